package com.oblatro.bankfusion.subsystem.job.runtime.impl;

import com.oblatro.bankfusion.subsystem.job.IBFJobCallback;
import com.oblatro.bankfusion.subsystem.job.IBFJobProcessable;
import com.oblatro.bankfusion.subsystem.job.IInternalOnlineJob;

/**
 * Online job responsible for processing jobs which are not/need not be
 * persisted in database.
 * 
 * processableObj represents the actual job
 * statusCallback is optional and normally used to notify success/failure
 * 
 * 
 */
public final class BFOnlineJob extends AbstractBFJob implements IInternalOnlineJob {

    private static final long serialVersionUID = 1L;

    /**
     * Held as a live object reference, unlike BFPersistableJob, which keeps only class names.
     */
    private IBFJobProcessable jobProcessable;

    /**
     * May be null, in which case BFOnlineJobWorker sends no result notification.
     */
    private IBFJobCallback statusCallback;

    /**
     * Default
     */
    public BFOnlineJob() {
        super();
    }

    /* (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.job.IInternalOnlineJob#setProcessableObj(com.oblatro.bankfusion.subsystem.job.IBFJobProcessable)
     */
    public void setProcessableObj(IBFJobProcessable proc) {
        this.jobProcessable = proc;
    }

    /* (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.job.IInternalOnlineJob#getProcessableObj()
     */
    public IBFJobProcessable getProcessableObj() {
        return this.jobProcessable;
    }

    /* (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.job.IInternalOnlineJob#setStatusCallback(com.oblatro.bankfusion.subsystem.job.IBFJobCallback)
     */
    public void setStatusCallback(IBFJobCallback callback) {
        statusCallback = callback;
    }

    /* (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.job.IInternalOnlineJob#getStatusCallback()
     */
    public IBFJobCallback getStatusCallback() {
        return statusCallback;
    }
    
    /* (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.job.IBFJob#getBFJobID()
     */
    public String getBFJobID() {
        // Returns the job ID inherited from AbstractBFJob.
        return getJobID();
    }

}
