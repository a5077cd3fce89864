package com.fennomex.bankfusion.batch.process.engine;

/**
 * The IBatchStatus interface contains the different statuses the batch can have.
 */
public interface IBatchStatus extends com.oblatro.bankfusion.subsystem.batch.IBatchStatus {
}
