/*
 * Entry point for jobs: factory methods create online or persistable jobs, submit methods return a
 * String, and jobs can be cancelled singly by ID or by group.
 */
package com.oblatro.bankfusion.subsystem.job;

public interface IBFJobExecutor {

    public String submitBFOnlineJob(IBFOnlineJob job);

    public String submitBFPersistableJob(IBFPersistableJob job);

    public boolean cancelBFJob(String bfJobID);
    
    public void cancelBFJobs(String groupID);
    
    public IBFOnlineJob createBFOnlineJob();
    
    public IBFPersistableJob createBFPersistableJob();
    
    public String generateUniqueGroupId();
    
    public int getOfflineMaximumNumberOfJobs();
    
    public int getOfflineMaximumNumberOfThreads();
}
