/*
 * Notified of an online job's status, keyed by job ID.
 */
package com.oblatro.bankfusion.subsystem.job;

import com.oblatro.bankfusion.subsystem.job.runtime.impl.JobStatus;

public interface IOnlineJobListener {

	public void notifyJobStatus(String jobId, JobStatus onlineJobStatus);
}
