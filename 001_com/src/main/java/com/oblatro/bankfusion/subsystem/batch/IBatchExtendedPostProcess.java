package com.oblatro.bankfusion.subsystem.batch;

/**
 *         <p>
 *         Extension for the available post processes to allow behaviour on cancel and return status to be changed
 */
public interface IBatchExtendedPostProcess extends com.fennomex.bankfusion.batch.process.IBatchPostProcess {

    /**
     * called in the event that the batch is cancelled, this is delegated to the post process as a means of notification and update post processing
     * as required.
     */
    public void batchCancelled();
}
