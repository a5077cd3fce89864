package com.oblatro.bankfusion.subsystem.job.runtime.impl;

/**
 * Job metadata.
 * 
 */
public class BFJobMetadata extends AbstractJobMetadata {
	// empty implementation
}
