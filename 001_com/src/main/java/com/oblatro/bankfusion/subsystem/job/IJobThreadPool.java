package com.oblatro.bankfusion.subsystem.job;

import com.oblatro.bankfusion.subsystem.job.runtime.impl.JobWorker;

public interface IJobThreadPool {

    /**
     * May block, so callers must handle InterruptedException.
     */
    void executeJob(JobWorker jobWorker) throws InterruptedException;

    void shutdown();

    /**
     * Set the core pool size
     * @param corePoolSize
     */
    void setCorePoolSize(int corePoolSize);

    /**
     * set the maximum number of threads
     * @param maxPoolSize
     */
    void setMaximumPoolSize(int maxPoolSize);

    /**
     * set the keep alive time for the jobs
     * @param keepAliveTime
     */
    void setKeepAliveTime(int keepAliveTime);

    /**
     * set the queue poll interval
     * @param TimeInMilliSeconds
     */
    void setQueuePollInterval(int TimeInMilliSeconds);

    /**
     * 
     * @return the number of jobs that are queued for execution in the JobThreadPool
     */
    int getNumberOfQueuedJobs();

}
