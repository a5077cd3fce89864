package com.oblatro.bankfusion.subsystem.job.runtime.impl;

import com.oblatro.bankfusion.subsystem.job.IBFJob;
import com.oblatro.bankfusion.subsystem.job.IBFJobMetadata;
import com.oblatro.bankfusion.subsystem.job.IBFJobOutput;
import com.oblatro.bankfusion.subsystem.job.IJobMetrics;

import java.sql.Timestamp;

/**
 * Contains result of job execution ( IBFJob ). After completion of a job this
 * object will returned to job provider. If job is processed successfully then
 * getOutput() will return the processing result else returns the exception.
 *
 */
public class BFJobOutput implements IBFJobOutput {

    private final BFJobStatus bfJobStatus;
    private final Object output;
    private final IBFJob bfJob;

    /**
     * Fields are set once here. Job ID, metadata and metrics are read from the wrapped job at call
     * time.
     */
    public BFJobOutput(BFJobStatus bfJobStatus, Object output, IBFJob bfJob) {
        super();
        this.bfJobStatus = bfJobStatus;
        this.output = output;
        this.bfJob = bfJob;
    }

    /** (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.job.IBFJobOutput#getStatus()
     */
    public BFJobStatus getStatus() {
        return bfJobStatus;
    }

    /** (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.job.IBFJobOutput#getOutput()
     */
    public Object getOutput() {
        // Holds the process result when the status is SUCCESS and the thrown Throwable when it is
        // FAIL, as BFOnlineJobWorker builds it.
        return output;
    }

    /** (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.job.IBFJobOutput#getBFJobID()
     */
    public String getBFJobID() {
        return bfJob.getBFJobID();
    }

    /** (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.job.IBFJobOutput#getBFJobMetada()
     */
    public IBFJobMetadata getBFJobMetada() {
        return bfJob.getBFJobMetadata();
    }

    /** (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.job.IBFJobOutput#getBFJob()
     */
    public IBFJob getBFJob() {
        return bfJob;
    }
    
    /**
     * The metrics getters cast the wrapped job to IJobMetrics, so it must implement that interface
     * or these calls throw ClassCastException.
     */
    public int getRetryCount() {
        return ((IJobMetrics) bfJob).getRetryCount();
    }

    public Timestamp getProcessEndTime() {
        return ((IJobMetrics) bfJob).getProcessEndTime();
    }

    public Timestamp getProcessStartTime() {
        return ((IJobMetrics) bfJob).getProcessStartTime();
    }

    public int getNumbLockAcqEx() {
		return ((IJobMetrics) bfJob).getLockAcquistionCount();
	}

	public int getNumbStaleStateEx() {
		return ((IJobMetrics) bfJob).getStaleStateCount();
	}

	
}
