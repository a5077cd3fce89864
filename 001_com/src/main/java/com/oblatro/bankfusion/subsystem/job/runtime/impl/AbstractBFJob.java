/*
 * Base for runnable jobs that holds a job's identity, priority, metadata and requester, plus the
 * metrics gathered while it runs. Callers mark the start with setProcessStartTime, count each
 * retriable failure through incrementRetryCount and mark the end with setProcessEndTime.
 * calculateExecutionTime then gives the time between the two marks.
 */
package com.oblatro.bankfusion.subsystem.job.runtime.impl;

import com.oblatro.bankfusion.subsystem.job.IBFJob;
import com.oblatro.bankfusion.subsystem.job.IBFJobMetadata;
import com.oblatro.bankfusion.subsystem.job.IJobMetrics;
import com.fennomex.bankfusion.servercommon.exceptions.RetriableException;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * An abstract job that keeps its metadata and execution metrics
 */
abstract class AbstractBFJob implements Serializable, IBFJob,	IJobMetrics {

	private static final long serialVersionUID = 1L;

	private String jobID;

	private int priority;
	
	private IBFJobMetadata jobMetadata;
	
	private String requesterID;
	
	private int retryCount;
	
	private int lockAcquisitionCount;

	private int staleStateCount;

	private Timestamp startTime;

	private Timestamp endTime;
	
	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setBFJobMetadata(IBFJobMetadata jobMetadata) {
		this.jobMetadata = jobMetadata;
	}

	public void setRequesterID(String id) {
		this.requesterID = id;
	}

	public int getPriority() {
		return priority;
	}

	public IBFJobMetadata getBFJobMetadata() {
		return jobMetadata;
	}

	public String getRequesterID() {
		return requesterID;
	}

	protected String getJobID() {
		return jobID;
	}

	public void setJobID(String id){
		this.jobID = id;
	}
	
	public int getRetryCount(){
		return retryCount;
	}
	
	/**
	 * Every retriable failure adds one to retryCount. Only the two message numbers below also add
	 * to a category counter, so retryCount can be greater than the sum of the two categories.
	 */
	public void incrementRetryCount(RetriableException retriableException) {
		this.retryCount = this.retryCount + 1;
		int exceptionNumber = retriableException.getMessageNumber();
		// stale state error
		if(exceptionNumber == 10300077){
			staleStateCount++;
		// lock acquisition error
		} else if(exceptionNumber == 11500135){
			lockAcquisitionCount++;
		}
	}

	public Timestamp getProcessEndTime() {
		return endTime;
	}

	public void setProcessEndTime() {
		endTime = new Timestamp(System.currentTimeMillis());
	}

	public Timestamp getProcessStartTime() {
		return startTime;
	}

	public void setProcessStartTime() {
		// The start is recorded only once, on the first attempt. Later calls leave it unchanged,
		// so the measured time covers all retries. For example, start at 1000 ms, a retry at 1200
		// ms and the end at 1500 ms give 500, not 300.
		if(this.getRetryCount() == 0 && startTime == null){
			startTime = new Timestamp(System.currentTimeMillis());
		}
	}

	//@see com.oblatro.bankfusion.subsystem.job.IJobMetrics#getLockAcquistionCount()
	public int getLockAcquistionCount() {
		return lockAcquisitionCount;
	}

	//@see com.oblatro.bankfusion.subsystem.job.IJobMetrics#getStaleStateCount()
	public int getStaleStateCount() {
		return staleStateCount;
	}

	//@see com.oblatro.bankfusion.subsystem.job.IJobMetrics#calculateExecutionTime()
	public long calculateExecutionTime() {
		// Both marks must be set first; if either is null, this throws NullPointerException.
		return getProcessEndTime().getTime() - getProcessStartTime().getTime();
	}

}
