/*
 * Exposes the subsystem property-file interface here; it declares nothing of its own.
 */
package com.fennomex.bankfusion.batch.process.properties;

public interface IBatchProcessPropertyFile extends com.oblatro.bankfusion.subsystem.batch.IBatchProcessPropertyFile {
	
}
