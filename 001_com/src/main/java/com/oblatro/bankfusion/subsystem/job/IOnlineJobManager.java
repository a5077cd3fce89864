/*
 * Manages online jobs: submission may throw InterruptedException, status is looked up by job ID,
 * jobs can be cancelled and queued jobs counted.
 */
package com.oblatro.bankfusion.subsystem.job;

import com.oblatro.bankfusion.subsystem.job.runtime.impl.BFOnlineJob;
import com.oblatro.bankfusion.subsystem.job.runtime.impl.JobStatus;

public interface IOnlineJobManager {

	public void submitBFOnlineJob(BFOnlineJob bfOnlineJob) throws InterruptedException;
	public JobStatus getJobStatus(String jobId);
	public boolean cancelBFJob(String bfJobID);
	public int getNumberOfQueuedJobs();
}
