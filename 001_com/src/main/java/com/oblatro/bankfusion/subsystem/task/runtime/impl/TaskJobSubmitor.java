/*
 * Submits a task job to the job service. execute gets the job executor from the service manager
 * under "JobService", has TaskJob build a persistable job from the TaskJobData and submits it,
 * returning the new job id. If submission throws, the thread's persistence transaction is rolled
 * back, the error is logged and null is returned instead of the exception.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.job.IBFJobExecutor;
import com.oblatro.bankfusion.subsystem.job.IBFPersistableJob;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TaskJobSubmitor {
	private static final transient Log logger = LogFactory.getLog(TaskJob.class.getName());
     
	private IServiceManager serviceManager;
	
	/**
	 * The service manager is fetched once per instance, while the job executor is looked up again
	 * on each getJobExecutor call.
	 */
	public TaskJobSubmitor() {
		ServiceManagerFactory serviceManagerFactory = ServiceManagerFactory
	    .getInstance();
	    serviceManager = serviceManagerFactory.getServiceManager();				
	}  
	
	private IBFJobExecutor getJobExecutor() {	
		IBFJobExecutor bfJobExecutor = (IBFJobExecutor) serviceManager.getServiceForName("JobService");
		if(bfJobExecutor == null) {
			logger.fatal("Unable to acquire Job Service");
			return null;
		}    
		return bfJobExecutor;
	} 
	
	/**
	 * Returns the id from the executor, or null when submission throws.
	 */
	private String submitBFTaskJob(IBFPersistableJob taskJob){
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		String jobID = null;
		try { 
			jobID = getJobExecutor().submitBFPersistableJob(taskJob);
		}catch (Exception e) {
			factory.rollbackTransaction();
			logger.error("Error while submitting the job. Error message is " + e.getMessage(), e);	
		}
		return jobID;
	}
	
	
	public Object execute(TaskJobData taskJobData){
		TaskJob taskJob = new TaskJob(); 
		return submitBFTaskJob(taskJob.getTaskJob(getJobExecutor(), taskJobData));		
	}

}
