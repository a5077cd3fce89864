/*
 * Result of a processed job: its status, output object, the job and its metadata, start and end
 * timestamps, and counts of retries, stale-state and lock-acquisition exceptions.
 */
package com.oblatro.bankfusion.subsystem.job;

import com.oblatro.bankfusion.subsystem.job.runtime.impl.BFJobStatus;

import java.io.Serializable;
import java.sql.Timestamp;

public interface IBFJobOutput extends Serializable {
	public BFJobStatus getStatus();
	public Object getOutput();
	public String getBFJobID();
	public IBFJobMetadata getBFJobMetada();
	public IBFJob getBFJob();
    public Timestamp getProcessStartTime();
    public Timestamp getProcessEndTime();
    public int getNumbStaleStateEx();
    public int getNumbLockAcqEx();	
    public int getRetryCount();
}
