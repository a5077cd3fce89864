package com.fennomex.bankfusion.batch.process.properties;

/**
 * The IBatchPropertyLoader interface.
 *  
 */
public interface IBatchPropertyLoader extends com.oblatro.bankfusion.subsystem.batch.IBatchPropertyLoader {
}
