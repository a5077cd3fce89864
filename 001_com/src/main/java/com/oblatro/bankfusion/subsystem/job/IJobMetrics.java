/*
 * Per-job execution metrics: start and end setters that take no timestamp, a retry count raised
 * with a retriable exception, lock and stale-state counts, and execution time.
 */
package com.oblatro.bankfusion.subsystem.job;

import com.fennomex.bankfusion.servercommon.exceptions.RetriableException;

import java.sql.Timestamp;

public interface IJobMetrics {
    public Timestamp getProcessStartTime();
    public void setProcessStartTime();
    public Timestamp getProcessEndTime();    
    public void setProcessEndTime();
    public void incrementRetryCount(RetriableException exceptionThrown);
    public int getRetryCount();
    public int getLockAcquistionCount();
    public int getStaleStateCount();
    public long calculateExecutionTime();
}
