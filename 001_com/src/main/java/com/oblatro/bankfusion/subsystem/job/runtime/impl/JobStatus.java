package com.oblatro.bankfusion.subsystem.job.runtime.impl;

/**
 * Used for internal monitoring. Represents status of job in TaskExecutor.
 * 
 */
public enum JobStatus {
    /**
     * Job is not known to the TaskExecutor
     */
    UNKNOWN,
    /**
     * Job is known to the TaskExecutor but a thread has not yet processed it
     */
    QUEUED,
    /**
     * A thread from the task executor is currently processing a job
     */
    RUNNING,
    /**
     * The job hit a retriable failure and will be retried
     */
    RETRY,
    /**
     * Processing of the job has finished
     */
    COMPLETED;
}
