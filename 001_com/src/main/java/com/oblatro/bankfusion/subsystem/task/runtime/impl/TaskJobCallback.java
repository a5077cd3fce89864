/*
 * Handles the end of a job that resumed a parked microflow. It reads the parked microflow id and
 * the channel type from the job's parameter map, picks a response handler for that channel and
 * gives it the job output, then signs off the job's user. Output that is a
 * MicroflowIsParkedException ends the callback at once, so no handler runs and no sign-off
 * happens. Logoff is requested only when the channel equals the BFTC_START source id, ignoring
 * case.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.job.IBFJob;
import com.oblatro.bankfusion.subsystem.job.IBFJobCallback;
import com.oblatro.bankfusion.subsystem.job.IBFJobOutput;
import com.oblatro.bankfusion.subsystem.job.runtime.impl.BFPersistableJob;
import com.oblatro.bankfusion.subsystem.microflow.runtime.exception.MicroflowIsParkedException;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.scheduler.runtime.impl.SchedulerResponseHandler;
import com.oblatro.bankfusion.subsystem.security.user.runtime.impl.BFInternalUserSession;
import com.oblatro.bankfusion.subsystem.task.ITaskResponseHandler;
import com.fennomex.bankfusion.messaging.gateway.interfaces.IInvocationMode;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TaskJobCallback implements IBFJobCallback{
	
	private static final transient Log LOGGER = LogFactory.getLog(TaskJobCallback.class.getName());

	
	public void bfJobProcessed(IBFJobOutput bfJobOutput) {
		
		HashMap params = (HashMap) bfJobOutput.getBFJobMetada().getParameters();
		String mfId = (String)params.get("Parked_Mf_Id");
		String channelType = (String)params.get("CHANNEL_TYPE");
		boolean doLogOff = false; 
		
		if (bfJobOutput.getOutput() instanceof MicroflowIsParkedException ){
		      return;
		}
		ITaskResponseHandler taskResponseHandler = getChannelHandler(channelType);
		if (taskResponseHandler != null) {
			
			taskResponseHandler.handleResponse(bfJobOutput.getOutput(),params);
		}
		if (LOGGER.isDebugEnabled()){
			LOGGER.debug("TaskJobCallback called back for microflow : " + mfId);
		}
		doLogOff = IInvocationMode.BFTC_START.getSourceID().equalsIgnoreCase(channelType);
		IBFJob job = bfJobOutput.getBFJob();
		// The user id comes from BFPersistableJob, so any other job type leaves the session signed
		// on.
		if(job instanceof BFPersistableJob) {
			BFInternalUserSession.getInstance().signOffSession(((BFPersistableJob)job).getBFUserID(), doLogOff);
		}
				
		
	}
	/**
	 * Returns null for a null or empty channel and for BFTC_START (ignoring case), so the caller
	 * skips handling. The scheduler source id, matched case-sensitively, gets a new
	 * SchedulerResponseHandler. Any other channel gets the external-system handler from the
	 * thread-local context.
	 */
	protected ITaskResponseHandler getChannelHandler(String channel){
		if (channel == null || channel.equals("")){
			return null;
		}
		if (channel.equals(IInvocationMode.SCHEDULAR_START.getSourceID())){
			return new SchedulerResponseHandler();
		}else if(channel.equalsIgnoreCase(IInvocationMode.BFTC_START.getSourceID())){
			return null;	
		
		}
		return BankFusionThreadLocal.getExtSystemResponseHandler();
	}

}
