/*
 * Empty subclass exposing the subsystem batch property-file implementation from this package.
 */
package com.fennomex.bankfusion.batch.process.properties;

public class BatchProcessPropertyFile extends com.oblatro.bankfusion.subsystem.batch.runtime.impl.BatchProcessPropertyFile {
	
}
