/*
 * Builds a persistable job for a task from TaskJobData. The job comes from the given executor and
 * gets a fresh metadata object. Its requester id starts at a fixed default and, for
 * scheduler-started task groups, is taken from the scheduler job parameters along with the
 * contention context and retry limit. The metadata's parameter map, the processable and callback
 * class names, the raising user read from the persisted task group and the user zone are then set
 * on the job.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.job.IBFJobExecutor;
import com.oblatro.bankfusion.subsystem.job.IBFJobMetadata;
import com.oblatro.bankfusion.subsystem.job.IBFPersistableJob;
import com.oblatro.bankfusion.subsystem.job.runtime.impl.BFContentionContext;
import com.oblatro.bankfusion.subsystem.job.runtime.impl.BFJobMetadata;
import com.oblatro.bankfusion.subsystem.scheduler.mbean.impl.SchedulerService;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskGroup;
import com.fennomex.bankfusion.messaging.gateway.interfaces.IInvocationMode;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.tasks.ITask;

import java.util.HashMap;
import java.util.Map;

public class TaskJob {

	public IBFPersistableJob getTaskJob(IBFJobExecutor taskJobExecutor,TaskJobData jobData){
		IBFPersistableJob job = taskJobExecutor.createBFPersistableJob();
		IBFJobMetadata taskJobMetadata = new BFJobMetadata();
		job.setBFJobMetadata(taskJobMetadata);
		// The channel type must be non-null, since equals is called on it below; a null value
		// throws NullPointerException.
		String channelType = jobData.getTask().getTaskGroup().getChannelType();
		// default requester id, overridden by scheduler job parameters if present
		job.setRequesterID("Task_System_Job_Requestor");
		// Only scheduler-started groups consult the scheduler, looking up parameters by the job
		// data's microflow id.
		if(channelType.equals(IInvocationMode.SCHEDULAR_START.getSourceID())){
			SchedulerService schedulerService = getSchedulerService();
			HashMap jobParams = schedulerService.getJobParameters(jobData.getMicroflowId());
			setSchedulerJobParams(job, taskJobMetadata, jobParams);
		}
		// Built after the scheduler step, but it only fills the parameter map and does not touch
		// the values set there.
		taskJobMetadata.setParameters(getParameters(jobData,channelType));
		// Both classes are named by string, so renaming or moving them requires changing these
		// literals.
		job.setProcessableClass("com.oblatro.bankfusion.subsystem.task.runtime.impl.TaskJobProcessable");
		job.setStatusCallbackClass("com.oblatro.bankfusion.subsystem.task.runtime.impl.TaskJobCallback");
		
		// Read from the persisted task group rather than the in-memory one; an empty string is
		// used when no record is found.
		job.setBFUserID(getTaskRaisedBy(jobData.getTask()));
		job.setZone(jobData.getUserZone());
		return job;
	}

	/*
	 * Copies the contention context, retry count and requester id from the
	 * scheduler job parameters into the job and its metadata.
	 */
	private void setSchedulerJobParams(IBFPersistableJob job,
			IBFJobMetadata taskJobMetadata, HashMap jobParams) {
		// A null map leaves the metadata untouched and keeps the default requester id.
		if(jobParams!=null){
			BFContentionContext contentionContext=null;
			// A missing entry still sets the contention context, explicitly to null.
			if(jobParams.get("ContentionContext")!=null)
				contentionContext=(BFContentionContext)jobParams.get("ContentionContext");
			taskJobMetadata.setContentionContext(contentionContext);
			int retryCount=0;
			// A missing entry gives a maximum of 0 retries; a value that is not an Integer throws
			// ClassCastException.
			if(jobParams.get("RETRYCOUNT")!=null)
				retryCount=(Integer)jobParams.get("RETRYCOUNT");
			taskJobMetadata.setMaximumRetries(retryCount);
			String reqId=null;
			// A missing entry resets the requester to the same default that getTaskJob sets.
			if(jobParams.get("REQUESTERID")!=null)
				reqId=(String)jobParams.get("REQUESTERID");
			else
				reqId="Task_System_Job_Requestor";
			job.setRequesterID(reqId);
			
		}
	}

	/**
	 * Protected, so subclasses can change the map; the six values are stored as given, including
	 * nulls, which HashMap accepts.
	 */
	protected Map getParameters(TaskJobData jobData,String channelType){
		Map parameters = new HashMap();
		parameters.put("Parked_Bp_Id", jobData.getBusinessProcessId());
		parameters.put("Parked_Mf_Id", jobData.getMicroflowId());
		parameters.put("CHANNEL_TYPE", channelType);
		parameters.put("TASK_STATUS", jobData.getStatus());
		parameters.put("TASK_COMMENTS", jobData.getComments());
		parameters.put("Task_GROUP_ID", jobData.getTaskGroupId());
		return parameters;
	}
	
	/**
	 * Retrieves the user who raised the task group from the persisted task group.
	 *
	 * @return the raising user, or an empty string if the task group is not found
	 */
	private String getTaskRaisedBy(ITask task) {
		String userName = "";
		TasksPersistenceHelper helper = new TasksPersistenceHelper();
		final String taskGroupId = task.getTaskGroup().getTaskGroupId();
		// Looks the group up by id with the thread-local persistence factory, so this must run on
		// a thread where that factory is set.
		IBOTaskGroup boTaskGroup = helper.getIBOTaskGroup(taskGroupId,BankFusionThreadLocal.getPersistanceFactory());
		if (boTaskGroup != null) {
			userName=boTaskGroup.getF_RAISEDBY();
		}
		return userName;
	}
	
	/**
	 * Resolved by name on each call and cast; a service under that name of another type throws
	 * ClassCastException.
	 */
	private SchedulerService getSchedulerService() {
		IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
		return (SchedulerService)sm.getServiceForName("SchedulerService");
	}
}
