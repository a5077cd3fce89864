package com.fennomex.bankfusion.batch.process.properties;

/**
 * This class is used to load the batch related properties
 * 
 * 
 */
public class BatchPropertyLoader extends com.oblatro.bankfusion.subsystem.batch.runtime.impl.BatchPropertyLoader {
}
