/*
 * Turns an auto-continue request into a persistable job on the job service. autoContinueMicroflow
 * hands the input object to createAndSubmitJob, which gets the executor from getJobExecutor and
 * creates a job naming the auto-continue processable and callback classes. It stores the input
 * object in the job metadata parameters and tags the job with requester, user and zone. It then
 * submits the job and logs the returned job id.
 */
package com.oblatro.bankfusion.subsystem.microflow.runtime.impl;

import com.oblatro.bankfusion.subsystem.job.IBFJobExecutor;
import com.oblatro.bankfusion.subsystem.job.IBFJobMetadata;
import com.oblatro.bankfusion.subsystem.job.IBFPersistableJob;
import com.oblatro.bankfusion.subsystem.job.runtime.eventcode.ConcurrentEventCodes;
import com.oblatro.bankfusion.subsystem.job.runtime.impl.BFJobMetadata;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.servercommon.microflow.IMFAutoContinueExecuter;
import com.fennomex.bankfusion.servercommon.microflow.MFAutoContinueConstants;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class is a default implementation of
 * {@link IMFAutoContinueExecuter}. It creates a new Persistable Job and submit
 * it to the thread pool.
 */
public class MFAutoContinueExecuter implements IMFAutoContinueExecuter{
    private static final Log LOGGER = LogFactory
	            .getLog(MFAutoContinueExecuter.class.getName());

	/*
	 * (non-Javadoc)
	 * @see com.fennomex.bankfusion.servercommon.microflow.IMFAutoContinueExecuter#autoContinueMicroflow(com.fennomex.bankfusion.servercommon.microflow.AutoContinueInputPojo)
	 */
	public void autoContinueMicroflow(
			com.fennomex.bankfusion.servercommon.microflow.AutoContinueInputPojo autoContinueInputPojo) {
	    createAndSubmitJob(autoContinueInputPojo);
    }

	/**
     * Creates a new job depending on the inputs specified and submits it for
     * processing
     * 
     */
    private void createAndSubmitJob(com.fennomex.bankfusion.servercommon.microflow.AutoContinueInputPojo autoContinueInputPojo) {
		// Each call builds its own parameter map and metadata object, so submitted jobs share
		// neither.
		IBFJobExecutor bfJobExecutor = null;

	    Map<String,com.fennomex.bankfusion.servercommon.microflow.AutoContinueInputPojo> parameters =
		                                               new HashMap<String,com.fennomex.bankfusion.servercommon.microflow.AutoContinueInputPojo>();

	    IBFJobMetadata jobMetadata = new BFJobMetadata();

	    bfJobExecutor = getJobExecutor();

	    IBFPersistableJob job = bfJobExecutor.createBFPersistableJob();

	    job.setProcessableClass(MFAutoContinueConstants.
		                               MF_AUTOCONTINUE_PROCESSABLE_CLASS_NAME);
	    job.setStatusCallbackClass(MFAutoContinueConstants.
		                              MF_AUTOCONTINUE_CALLBACK_CLASS_NAME);

	    // The whole input object is stored under this key in the job parameters; its user name is
	    // also copied onto the job itself below.
	    parameters.put("autoContinuePojoRetrievealKey",
	            autoContinueInputPojo);

	    jobMetadata.setParameters(parameters);
	    job.setBFJobMetadata(jobMetadata);
	    job.setRequesterID("Long_Running_Job_Requestor");
	    job.setBFUserID(autoContinueInputPojo.getUserName());
	    // The job is tagged with whatever zone is current on the calling thread at submission
	    // time.
	    job.setZone(BankFusionThreadLocal.getUserZone());

	    // The executor returns the job id on submission, and this method uses it only for the
	    // debug log.
	    String jobId = bfJobExecutor.submitBFPersistableJob(job);

	    logJobDetails(job, jobId);
	}
    
    /**
     * Retrieve the job executor service.
     * 
     */
    private IBFJobExecutor getJobExecutor() {
	    // The executor is looked up by the service name JobService on every call rather than
	    // cached.
	    IServiceManager mgr = ServiceManagerFactory.getInstance().getServiceManager();

	    IBFJobExecutor bfJobExecutor =
		    (IBFJobExecutor) mgr.getServiceForName("JobService");

	    // When the service is missing, a fatal log line is written and a technical error event is
	    // raised with the service name as its message parameter.
	    if (bfJobExecutor == null) {
		    if (LOGGER.isFatalEnabled()) {
		    	LOGGER.fatal("Unable to acquire Job Service");
		    }
		    TechnicalEventSupport eventSupport = TechnicalEventSupport.getInstance();
		    eventSupport.raiseTechnicalErrorEvent(
			        ConcurrentEventCodes.E_JOB_SERVICE_NOT_AVAILABLE,
			        new Object[] { "JobService" }, LOGGER);
	    }

	    return bfJobExecutor;
	}
    
    private void logJobDetails(IBFPersistableJob job, String jobId) {
	    if (LOGGER.isDebugEnabled()) {
		    // The contention context is always logged as an empty string; the requester id and the
		    // metadata's maximum retry count are read from the job.
		    String context = "";

		    StringBuffer sb = new StringBuffer(18);
		    sb.append(" Job Id : ").append(jobId);
		    sb.append(" Contention Context : ").append(context);
		    sb.append(" Requester Id : ").append(job.getRequesterID());
		    sb.append(" MaxRetryCount : ").append(job.getBFJobMetadata().getMaximumRetries());

		    LOGGER.debug(sb.toString());
	    }
    }

}
