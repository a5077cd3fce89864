/*
 * Storage operations for the job subsystem: submitting and cancelling offline jobs, recording
 * completion, fetching new jobs using a key generator, freeing contention contexts, reading and
 * updating node configuration, counting queued jobs overall and for the current node, and
 * resetting or cleaning up entries for given node IDs.
 */
package com.oblatro.bankfusion.subsystem.job;

import com.fennomex.bankfusion.bo.refimpl.IBORetrievedJob;

import java.util.Collection;
import java.util.List;

public interface IConcurrentDao {

	public void submitOfflineJob(IInternalPersistableJob job);
	
    public boolean cancelJob(String bfJobID);
    
    public void cancelJobs(String groupID);
	
	public void recordCompletion(IInternalPersistableJob job);
	
	/**
	 * Batch form of completion recording, taking a list of jobs instead of one.
	 */
	public void recordCompletion(List<IInternalPersistableJob> jobs);
	
    public void freeContentionContext(String contextId);
	
	public Collection<IBORetrievedJob> getNewJobs(IBFJobKeyGenerator jobKeyGenerator, int numberToRetrieve);
	
	public void setRetrievedJobs(Collection<IBORetrievedJob> pojoRetrievedJobs);
	
	public INodeConfiguration getNodeConfiguration();
	
	public void updateNodeConfiguration(INodeConfiguration node);
	
	public int getTotalJobsInQueue();
	
	public int getCurrentNodeTotalJobsInQueue();
	
	public void resetJobs(Collection<String> nodeIds);
	
	public void cleanupClusterEntries(Collection<String> nodeIds);
	
	/**
	 * Resets the failures due to errors thrown during retrieval of jobs 
	 */
	public boolean resetFailedJobDueToErrors(List failedJobs);
}
