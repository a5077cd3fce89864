package com.oblatro.bankfusion.subsystem.job.runtime.impl;

import com.oblatro.bankfusion.subsystem.job.IBFJob;
import com.oblatro.bankfusion.subsystem.job.IBFJobCallback;
import com.oblatro.bankfusion.subsystem.job.IBFJobOutput;
import com.oblatro.bankfusion.subsystem.security.user.runtime.impl.BFInternalUserSession;

/**
 * Job callback that signs off the user of an auto-continued persistable job once it has been processed.
 */
public class MFAutoContinueJobCallback implements IBFJobCallback {

	/**
	 * Only a BFPersistableJob carries a user ID here; other job types finish without any session
	 * being signed off.
	 */
	public void bfJobProcessed(IBFJobOutput bfJobOutput) {
		IBFJob job = bfJobOutput.getBFJob();
		// If the job is a BFPersistableJob, sign off the user it ran for.
		if(job instanceof BFPersistableJob) {
			BFPersistableJob persisJob = (BFPersistableJob)job;
			// The session is signed off under the user ID the job holds, whatever the job's
			// outcome.
			BFInternalUserSession.getInstance().signOffSession(persisJob.getBFUserID(), true);
			
		}
	}

}
