package com.oblatro.bankfusion.subsystem.job.runtime.impl;

import com.oblatro.bankfusion.subsystem.job.IBFJob;
import com.oblatro.bankfusion.subsystem.job.IBFJobCallback;
import com.oblatro.bankfusion.subsystem.job.IBFJobMetadata;
import com.oblatro.bankfusion.subsystem.job.IBFJobOutput;
import com.oblatro.bankfusion.subsystem.job.IJobOutputFactory;
import com.oblatro.bankfusion.subsystem.job.IJobThreadPool;
import com.oblatro.bankfusion.subsystem.job.IOnlineJobListener;
import com.oblatro.bankfusion.subsystem.job.IOnlineJobManager;
import com.oblatro.bankfusion.subsystem.job.IOnlineJobWorkerFactory;
import com.oblatro.bankfusion.subsystem.job.mbean.impl.BFJobService;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The OnlineJobManager is responsible for managing online BFJob requests submitted to the BFJobService. 
 * It provides the required methods to execute a new BFJob and get details
 * about its queued and executing BFJobs. The jobs are handed over to a ThreadPool which executes the
 * jobs within the specified thread bounds (CorePoolSize, MaximumPoolSize). 
 *
 */
public class OnlineJobManager implements IOnlineJobManager, IOnlineJobListener {

    /** The thread pool in which the jobs will be executed. */
    private IJobThreadPool threadPool;

    /** The hash map holding the jobs which are monitored by this manager. */
    private HashMap<String,OnlineJobHolder> jobMonitor = new HashMap<String,OnlineJobHolder>();

    /** The job service shutdown flag. */
    private boolean jobServiceShutdown = false;

    /** The logger */
    private final static Log logger = LogFactory.getLog(BFJobService.class.getName());
    
    /** The job output factory which will create BFJobOutput objects. */
    private IJobOutputFactory jobOutputFactory = new IJobOutputFactory(){
        
        /**
         * {@inheritDoc}
         */
        public IBFJobOutput createJobOutput(BFJobStatus bfJobStatus, Object output,IBFJob bfJob) {
            return new BFJobOutput(bfJobStatus, output,bfJob);
        }
    };

    /** The online job worker factory which will create BFJobWorker objects. */
    private IOnlineJobWorkerFactory onlineJobWorkerFactory = new IOnlineJobWorkerFactory (){
        
        /**
         * {@inheritDoc}
         */
        public BFOnlineJobWorker createOnlineJobWorker(BFOnlineJob job) {
            return new BFOnlineJobWorker(job);
        }
        
        /**
         * {@inheritDoc}
         */
        @Override
        public BFOnlineJobWorker createOnlineJobWorker(BFOnlineJob job, IPersistenceObjectsFactory persistenceFactory) {
            return new BFOnlineJobWorker(job,persistenceFactory);
        }
        
    }; 
    
    /**
     * The OnlineJobManager constructor. 
     * @param bufferSize The buffer size.
     * @param corePoolSize The core pool size.
     * @param maximumPoolSize The maximum pool size.
     * @param keepAliveTime The keep alive time.
     * @param queuePollInterval The interval after which the queue will be polled for new task.
     */
    public OnlineJobManager(int bufferSize, int corePoolSize, int maximumPoolSize, int keepAliveTime, int queuePollInterval) {
        threadPool = new OnlineJobThreadPool(bufferSize,
            corePoolSize, maximumPoolSize, keepAliveTime, queuePollInterval);       
    }

    /**
     * Creates a manager that runs its jobs in the given thread pool.
     */
    OnlineJobManager(IJobThreadPool threadPool){
        this.threadPool = threadPool;
    }
    
    /**
     * Sets the  number of threads to keep in the pool, even if they are idle.
     * @param poolSize The number of threads to keep in the pool, even if they are idle.
     */
    public void setCorePoolSize(int poolSize) {
        threadPool.setCorePoolSize(poolSize);
    }

    /**
     * Sets the maximum number of threads to allow in the pool. 
     * @param maxPoolSize The maximum number of threads to allow in the pool.
     */
    public void setMaximumPoolSize(int maxPoolSize) {
        threadPool.setMaximumPoolSize(maxPoolSize);
    }

    /**
     * Sets the time limit for which threads may remain idle before being terminated.
     * @param time The time limit for which threads may remain idle before being terminated.
     */
    public void setKeepAliveTime(int time) {
        threadPool.setKeepAliveTime(time);
    }

    /**
     * Sets the interval after which the thread will poll the blocking queue for new jobs.
     * @param queuePollInterval The queue poll interval.
     */
    public void setQueuePollInterval(int queuePollInterval) {
        threadPool.setQueuePollInterval(queuePollInterval);
    }
    
    /**
     * {@inheritDoc}
     */
    public void submitBFOnlineJob(BFOnlineJob job)  throws InterruptedException {
        // The holder is registered before submission so that a status notification from the worker
        // always finds it.
        OnlineJobHolder jobHolder = new OnlineJobHolder(job,JobStatus.QUEUED);
        synchronized (this) {
            jobMonitor.put(job.getJobID(),jobHolder);
        }
        submitJob(job);
    }


    /**
     * Gets the number of queued jobs.
     * @return The number of queued jobs.
     */
    public int getNumberOfQueuedJobs(){
        return threadPool.getNumberOfQueuedJobs();
    }
    
    /**
     * Gets the job status.
     * @param jobID The job id.
     * @return Returns the status of the job.
     */
    public JobStatus getJobStatus(String jobID){
        // UNKNOWN for ids never submitted and for jobs already removed after completion or final
        // failure.
        JobStatus jobStatus = JobStatus.UNKNOWN;
        synchronized (this) {
            if ( jobMonitor.containsKey(jobID)){
                jobStatus = jobMonitor.get(jobID).getJobStatus();
            }
        }
        return jobStatus;
    }
    
    /**
     * {@inheritDoc}
     */
    public boolean cancelBFJob(String bfJobID){
            return false;
    }

    /**
     * Submits the job to the thread pool.
     * @param job The job.
     * @throws InterruptedException 
     */
    private void submitJob(BFOnlineJob job ) throws InterruptedException {
        // This manager registers as the worker's listener, so status changes come back through
        // notifyJobStatus.
        BFOnlineJobWorker jobWorker = onlineJobWorkerFactory.createOnlineJobWorker(job);
        jobWorker.registerListener(this);
        // Only the executeJob call is timed.
        long startTime = System.currentTimeMillis();
        threadPool.executeJob(jobWorker);
        long endTime = System.currentTimeMillis();
        if (logger.isDebugEnabled()){
            logger.debug("Time taken to execute the job "+job.getBFJobID()+
                        "is "+(endTime-startTime) + " milli seconds");
        }
    }

    /**
     * Notifies the status of the job
     * @param jobId
     * @param status
     */
    public void notifyJobStatus(String jobId,JobStatus status) {
            // COMPLETED removes the job. RETRY resubmits the same job while its retry count is at
            // most the maximum in its metadata. Otherwise the client callback gets a FAIL output
            // and the job is removed.
            OnlineJobHolder jobHolder;
            synchronized (this) {
                jobHolder = jobMonitor.get(jobId);
            }
            jobHolder.setJobStatus(status);
            if ( status == JobStatus.COMPLETED ){
                synchronized (this) {
                    jobMonitor.remove(jobId);
                }
            }else if (status == JobStatus.RETRY ){
                IBFJobMetadata metadata = jobHolder.getOnlineJob().getBFJobMetadata();
                int maxRetry = 0;
                // With no metadata the job is neither resubmitted nor removed, and its status
                // stays RETRY.
                if ( metadata != null){
                    maxRetry = metadata.getMaximumRetries();
                    // The limit is inclusive, e.g. a maximum of 2 still resubmits at retry counts
                    // 0, 1 and 2.
                    if (jobHolder.getRetryCount() <= maxRetry){
                            jobHolder.setJobStatus(JobStatus.RETRY);
                        try {
                            submitJob(jobHolder.getOnlineJob());
                        } catch (InterruptedException e) {
                            // A job whose resubmission is interrupted is dropped from the monitor
                            // without notifying its callback.
                            synchronized (this) {
                                jobMonitor.remove(jobId);
                            }
                            e.printStackTrace();
                        }
                    }else {
                        // need to notify to the client on failure of job.
                        IBFJobCallback callback = jobHolder.getOnlineJob().getStatusCallback();
                        IBFJobOutput jobOutput = jobOutputFactory.createJobOutput(BFJobStatus.FAIL,null,jobHolder.getOnlineJob());
                        callback.bfJobProcessed(jobOutput);
                        synchronized (this) {
                            jobMonitor.remove(jobId);
                        }
                    }
                }
            }
        // Checked after every notification, so after setJobServiceShutdown the pool shuts down
        // once the last monitored job leaves the monitor.
        boolean shutdownPool;
        synchronized (this) {
            shutdownPool = jobServiceShutdown && jobMonitor.size() == 0;
        }
        if ( shutdownPool){
            threadPool.shutdown();
            logger.info("JobThreadPool has been shutdown");
        }
    }
  
    /**
     * JobHolder class holds the Job and its status.
     *
     */
    class OnlineJobHolder {
        
        /** The job object.*/
        private BFOnlineJob onlineJob;
        
        /** The job status */
        private JobStatus jobStatus;
        
        /** Number of times the job is executed */
        private int retryCount;
        
        /**
         * Creates an JobHolder with the specified BFJob and Status.
         * @param job The job.
         * @param status The job status.
         */
        public OnlineJobHolder(BFOnlineJob job,JobStatus status){
            this.onlineJob = job;
            this.jobStatus = status;
            retryCount = 0;
        }
        
        /**
         * Gets the job.
         * @return The job.
         */
        public BFOnlineJob getOnlineJob() {
            return onlineJob;
        }
        
        /**
         * Sets the jobStatus.
         * @param executionStatus The jobStatus to set.
         */
        public void setJobStatus(JobStatus executionStatus) {
            this.jobStatus = executionStatus;
        }
        
        /**
         * Returns the jobStatus.
         * @return Returns the jobStatus.
         */
        public JobStatus getJobStatus() {
            return jobStatus;
        }
        /**
         * @return Returns the retry count of the job.
         */
        public int getRetryCount() {
            // Read from the job rather than the holder, so the count follows the job object that
            // is resubmitted.
            return onlineJob.getRetryCount();
        }
    }

    /**
     * Sets the job monitor.
     * @param jobMonitor The jobMonitor to set.
     */
    void setJobMonitor(HashMap<String,OnlineJobHolder> jobMonitor) {
        this.jobMonitor = jobMonitor;
    }

    /**
     * Sets the Job Output Factory.
     * @param jobOutputFactory The jobOutputFactory to set.
     */
    void setJobOutputFactory( IJobOutputFactory jobOutputFactory) {
        this.jobOutputFactory = jobOutputFactory;
    }

    /**
     * Sets the Online Job Worker Factory.
     * @param onlineJobWorkerFactory The OnlineJobWorkerFactory to set.
     */
    void setOnlineJobWorkerFactory( IOnlineJobWorkerFactory onlineJobWorkerFactory) {
        this.onlineJobWorkerFactory = onlineJobWorkerFactory;
    }

    /**
     * Marks the manager. The pool is shut down at once if no monitored jobs remain, otherwise
     * later, in notifyJobStatus, once no monitored jobs remain.
     */
    public void setJobServiceShutdown(){
        boolean shutdownPool;
        synchronized (this) {
            jobServiceShutdown = true;
            shutdownPool = jobMonitor.size() == 0;
        }
        if ( shutdownPool){
            threadPool.shutdown();
            logger.info("JobThreadPool has been shutdown");
        }
    }
    
}
