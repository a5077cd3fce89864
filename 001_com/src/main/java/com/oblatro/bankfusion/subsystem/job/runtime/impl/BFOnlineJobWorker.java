/*
 * Runs one in-memory job inside a transaction and reports the outcome through an optional callback
 * and an optional listener. run begins the transaction, passes the metadata parameters to the
 * processable, times and calls process, and then commits. A RetriableException rolls back and
 * counts a retry; any other error rolls back and reports FAIL with the error as output. The
 * listener hears RUNNING first and then RETRY or COMPLETED, and thread-local factories are cleaned
 * up at the end of every run.
 */
package com.oblatro.bankfusion.subsystem.job.runtime.impl;

import com.oblatro.bankfusion.subsystem.job.IBFJobCallback;
import com.oblatro.bankfusion.subsystem.job.IBFJobMetadata;
import com.oblatro.bankfusion.subsystem.job.IBFJobProcessable;
import com.oblatro.bankfusion.subsystem.job.IOnlineJobListener;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.exceptions.RetriableException;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Sub-class of JobWorker to handle online job objects
 */
public class BFOnlineJobWorker extends JobWorker {

    private static final transient Log logger = LogFactory.getLog(BFOnlineJobWorker.class.getName());

    /**
     * Associate worker with an online job
     * @param job
     */
    BFOnlineJobWorker(BFOnlineJob job) {
        this.job = job;
    }

    /**
     * Associate worker with an online job and supplied persistence factory
     * @param job
     * @param persistenceFactory
     */
    BFOnlineJobWorker(BFOnlineJob job, IPersistenceObjectsFactory persistenceFactory) {
        this.job = job;
        setPersistenceFactory(persistenceFactory);
    }
    
    /**
     * Only one listener is kept; a later call replaces it, and null turns notification off.
     */
    public void registerListener(IOnlineJobListener listener){
        this.listener = listener;
    }

    /**
     * Begin transaction and Invoke process method of IBFJobProcessable
     * Inform status via callbacks if supplied
     * @see java.lang.Runnable#run()
     */
    public void run() {
        notifyListener( JobStatus.RUNNING );
        IBFJobProcessable processable = null;
        IBFJobMetadata jobMetadata = null;
        Map parameters = null;
        Object output = null;
        IBFJobCallback callback = job.getStatusCallback();
        BFJobOutput response = null;
        boolean retry = false;
        try {
            startTransaction();
            processable = job.getProcessableObj();
            jobMetadata = job.getBFJobMetadata();
            // Jobs without metadata run with whatever parameters the processable already holds.
            if(jobMetadata!=null) {
            	parameters = job.getBFJobMetadata().getParameters();
            	processable.setParameters( parameters );
            }
            job.setProcessStartTime();
            output = processable.process();
            job.setProcessEndTime();
            // The callback runs only after commit. An exception thrown by it is logged here and
            // does not change the outcome of the job.
            commitTransaction();
            if (callback != null) {
                response = new BFJobOutput(BFJobStatus.SUCCESS, output, job);
                try {
                    callback.bfJobProcessed(response);
                } catch (Throwable callbackError) {
                    logger.error("Status callback for job " + job.getBFJobID() + " failed after commit", callbackError);
                }
                logger.info("Job " + job.getJobID() + " completed with status " + response.getStatus());
                logger.debug("Execution Time of "+job.getBFJobID()+" is "+job.calculateExecutionTime()+" milliseconds");
            }
        }catch(RetriableException r){
            job.setProcessEndTime();
            rollbackTransaction();
            retry = true;
            job.incrementRetryCount(r);
        }catch (Throwable t) {
            job.setProcessEndTime();
            IBFJobMetadata failedMetadata = job.getBFJobMetadata();
            logger.error("Job " +job.getBFJobID() + " failed. Metadata: "+(failedMetadata != null ? failedMetadata.getParameters() : null));
            rollbackTransaction();
            if (callback != null) {
                // On failure the callback receives the throwable itself as the output.
                response = new BFJobOutput(BFJobStatus.FAIL, t, job);
                callback.bfJobProcessed(response);
            }
        }finally{
            if( retry ){
                notifyListener(JobStatus.RETRY);
                logger.debug("Retrying job " +job.getBFJobID());
            }else{
                notifyListener(JobStatus.COMPLETED);
            }
            // Runs on every path so that factories bound to this thread do not carry over to later
            // work on the same thread.
            BankFusionThreadLocal.cleanUpAllFactories();
        }
    }
    
    /**
     * Reports the job id together with the status; skipped when no listener is registered.
     */
    private void notifyListener( JobStatus status ){
        if(listener != null){
            listener.notifyJobStatus(job.getJobID(), status);
        }
    }
    
    IOnlineJobListener listener; 
    BFOnlineJob job;

}
