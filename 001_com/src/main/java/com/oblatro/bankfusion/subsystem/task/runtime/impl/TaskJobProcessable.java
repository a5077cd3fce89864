/*
 * Runs a job that unparks a microflow. setParameters and setBFUserId must be called before
 * process, which puts the parked ids, a new environment and the channel into the thread-local
 * context, makes sure the user's session is active and has UnParkMicroflowHelper resume the
 * microflow at "current". The helper's map becomes the job output. A collected-events failure that
 * holds event 11000005 is rethrown as a plain exception carrying that event and the task comments.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.common.eventcode.ITechnicalEventSupport;
import com.oblatro.bankfusion.subsystem.job.IBFJobProcessable;
import com.oblatro.bankfusion.subsystem.microflow.runtime.impl.UnParkMicroflowHelper;
import com.oblatro.bankfusion.subsystem.security.user.runtime.impl.BFInternalUserSession;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.events.IEvent;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.exceptions.CollectedEventsDialogException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TaskJobProcessable implements IBFJobProcessable {

	private static final transient Log logger = LogFactory.getLog(TaskJobProcessable.class
			.getName());

	/**
	 * Set by setParameters; process reads the keys Parked_Mf_Id, Parked_Bp_Id, CHANNEL_TYPE and
	 * TASK_COMMENTS, so this map must be set before process runs.
	 */
	private Map params; 
	private transient ITechnicalEventSupport technicalEventSupport = null;
	private String bfUserid;
	public Object process() {	
		HashMap returnObj = new HashMap();
		String microflowId= (String)params.get("Parked_Mf_Id");
		String bpId = (String)params.get("Parked_Bp_Id");
		// With no persistence factory on this thread, technical error event 10300025 is raised
		// with a short text insert.
		if(null == BankFusionThreadLocal.getPersistanceFactory()) {
			Object[] eventTextInserts = { "PersistanceFactory object is null" };
			getTechnicalEventSupport().raiseTechnicalErrorEvent(
					10300025, eventTextInserts, logger);
		}
		if (logger.isDebugEnabled()){
			logger.debug("TaskJobProcessable received a request to unpark microflow : "
					+ microflowId );
		}
		
		try {
			BankFusionEnvironment environment = new BankFusionEnvironment(null);
			// The ids and environment go into the thread-local context before the session check
			// and the unpark, so later calls on this thread see this same environment.
			setThreadLocalData(microflowId,bpId,environment);	
			String channelType = (String)params.get("CHANNEL_TYPE");
			BankFusionThreadLocal.setChannel(channelType);
			BFInternalUserSession.getInstance().ensureUserSessionActive(bfUserid,environment);
			if (logger.isDebugEnabled()){
				logger.debug("Session created for USER "+BankFusionThreadLocal.getUserSession().getUserId());
			}
	        // The environment data must be in place before unParkMicroflow is called, because the
	        // helper receives this environment.
	        setEnvironmentData(environment);
			UnParkMicroflowHelper unParkMicroflowHelper = new UnParkMicroflowHelper();
			BankFusionThreadLocal.setMicroflowUNParking(true);
			returnObj = unParkMicroflowHelper.unParkMicroflow(microflowId,
					"current", environment);
			

		}catch(BankFusionException e){
			// Only a CollectedEventsDialogException is examined. The first collected event
			// numbered 11000005 replaces it with a new exception that keeps that event's number
			// and description and adds the task comments, and the loop stops there. Any other
			// exception, or a collection without that event, is rethrown unchanged.
			if (e instanceof com.fennomex.bankfusion.exceptions.CollectedEventsDialogException){
				CollectedEventsDialogException collectedEventsDialogException = (CollectedEventsDialogException) e;
				List collectedEvents = collectedEventsDialogException.getErrors();
				if (collectedEvents.size()!=0){
					for (Iterator it = collectedEvents.iterator();  it.hasNext();) {
						IEvent event = (IEvent) it.next();
						int num = event.getEventNumber();
						if (num == 11000005){
							e = new BankFusionException(event.getEventNumber(),event.getDescription());
							e.setComments((String)params.get("TASK_COMMENTS"));
							break;
						}
					}
				}	
			}
			throw e;
		}
		return returnObj; 
	}

	
	private ITechnicalEventSupport getTechnicalEventSupport() {
		if (technicalEventSupport == null) {
			technicalEventSupport = TechnicalEventSupport.getInstance();
		}
		return technicalEventSupport;
	}

	
	/**
	 * Replaces the environment's data map with one holding false under "350" and "current" under
	 * "349", and stores TRUE under "070" as a separate environment object.
	 */
	private void setEnvironmentData (  BankFusionEnvironment environment) {
		HashMap data = new HashMap();
		data.put("350", new Boolean(false));
		data.put(  "349", "current");
		environment.putObject("070", Boolean.TRUE);
		
		environment.setData(data);
	
	}    
	/**
	 * The thread-local MF id receives the business process id, while the runtime MF id receives
	 * the microflow id.
	 */
	private void setThreadLocalData(String microflowId, String bpId,
			BankFusionEnvironment environment) {
		BankFusionThreadLocal.setMFId(bpId);
		BankFusionThreadLocal.setRuntimeMFId(microflowId);
		BankFusionThreadLocal.setBankFusionEnvironment(environment);
	}

	public void setParameters(Map params) {	
		this.params = params;		
	}

	
	public void setBFUserId(String userName) {	
		this.bfUserid = userName;		
	}


}
