package com.fennomex.bankfusion.scheduler.core;

/**
 * This class provides an extension point to the
 * {@link com.oblatro.bankfusion.subsystem.scheduler.runtime.impl.ExecuteScheduledBP}
 * by an Expert.
 */
public class ExecuteScheduledBP extends
	com.oblatro.bankfusion.subsystem.scheduler.runtime.impl.ExecuteScheduledBP {

}
