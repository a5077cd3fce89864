/*
 * Runs one check of host reachability: it finds a system user that has a security context, runs
 * the configured status microflow as that user inside a transaction, and reads the isOffline flag
 * from the result map. After the commit it records the flag in the shared HostStatusTemporaryCache
 * singleton and compares it with the cached overall status. Only a move from a status other than
 * OFFLINE or FORCEDOFFLINE to OFFLINE, or from OFFLINE back to COMM_AVAIL, updates the cache,
 * writes an audit entry, notifies users through the TaskNotifier and sends a BranchStatusChange
 * notification. Exceptions are logged and an unfinished transaction is rolled back.
 */
package com.oblatro.bankfusion.offline.impl;

import bf.com.oblatro.bankfusion.attributes.BranchStatusChange;

import com.oblatro.bankfusion.common.HostStatusTemporaryCache;
import com.oblatro.bankfusion.offline.helper.OfflineServiceHelper;
import com.oblatro.bankfusion.offline.state.StatusEnum;
import com.oblatro.bankfusion.subsystem.security.user.IUserService;
import com.oblatro.bankfusion.subsystem.security.user.mbean.impl.UserService;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.TaskNotifier;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.servercommon.microflow.MFExecuter;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class is to determine host online or offline status and notify to UI 
 */
public  class BFOfflineThread implements Runnable {

	private static final Log LOG = LogFactory.getLog(BFOfflineThread.class);

	/**
	 * Name of the microflow executed on each run; fixed at construction.
	 */
	private final String OfflieStatusIndicatorMicroflow;
	/**
	 * Created once per instance and reused by every run to push status changes to users.
	 */
	private final TaskNotifier taskNotifier;

	public BFOfflineThread(String OfflieStatusIndicatorMicroflow) {
		this.OfflieStatusIndicatorMicroflow = OfflieStatusIndicatorMicroflow;		
		taskNotifier=new TaskNotifier();
	}

	@Override
	public void run() {
		// Tracks whether a rollback is owed: set just after beginTransaction and cleared after the
		// commit, so the catch block rolls back only a transaction this run opened and did not
		// finish.
		boolean transactionOpen = false;
		try{
			IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
			IUserService userSession = (UserService) serviceManager.getServiceForName("UserService");
			List<ObjectLocator>  userLocatorAsList     = userSession.getUserLocatorAsList("system");
			ObjectLocator        userLocator  = null;

			// use the first system user locator that has a security context
			for(ObjectLocator objectLocator : userLocatorAsList){
				IUserSession usm = userSession.getUserSession(objectLocator);
				Object securityContext = usm.getSecurityContext();
				if (securityContext != null){
					userLocator     = objectLocator;
					break;
				}
			}
			IPersistenceObjectsFactory persistenceFactory = BankFusionThreadLocal.getPersistanceFactory();
			persistenceFactory.beginTransaction();
			transactionOpen = true;

			// The microflow runs with the chosen system user's locator as its identity, and no
			// input parameters are passed.
			Object executionResult =  MFExecuter.executeMF(OfflieStatusIndicatorMicroflow,null,userLocator.getStringRepresentation());
			// Defaults to offline, so if the microflow returns anything other than a Map the host
			// is treated as unreachable.
			Boolean isOffline=true;
			if(executionResult instanceof Map){
				isOffline = (Boolean)((Map)executionResult).get("isOffline");
			}
			LOG.info(new StringBuilder("Network Offline ").append(isOffline));

			// The commit comes before any cache update, so a commit failure leaves the cached
			// status untouched.
			persistenceFactory.commitTransaction();
			transactionOpen = false;
			HostStatusTemporaryCache hostStatusTemporaryCache=HostStatusTemporaryCache.getInstance();
			hostStatusTemporaryCache.updateNetworkOffline(isOffline);
			OfflineServiceHelper helper = new OfflineServiceHelper();
			// Read after updateNetworkOffline; the branches below compare the fresh network flag
			// with this overall status.
			StatusEnum currentStatus = hostStatusTemporaryCache.getOverAllHostStatus();
			BranchStatusChange statusChange = new BranchStatusChange();
			// OLDSTATUS and TIMESTAMP are filled before the decision, but the object is sent only
			// when a transition below also sets NEWSTATUS.
			statusChange.setOLDSTATUS(currentStatus.toString());
			statusChange.setTIMESTAMP(new Timestamp(new Date().getTime()));
			
			boolean sendNotification = false;
			// FORCEDOFFLINE is excluded so this check never overwrites it; for example isOffline
			// true with COMM_AVAIL cached moves to OFFLINE, while isOffline true with
			// FORCEDOFFLINE cached changes nothing.
			if(isOffline && !currentStatus.equals(StatusEnum.OFFLINE) && !currentStatus.equals(StatusEnum.FORCEDOFFLINE)){
				hostStatusTemporaryCache.updateOverAllStatusCache(StatusEnum.OFFLINE);
				helper.performAudit(currentStatus, StatusEnum.OFFLINE);
				statusChange.setNEWSTATUS(StatusEnum.OFFLINE.toString());	
				sendNotification = true;
				taskNotifier.notifyUserStatus(StatusEnum.OFFLINE);
			}else if (!isOffline && currentStatus.equals(StatusEnum.OFFLINE)){
				hostStatusTemporaryCache.updateOverAllStatusCache(StatusEnum.COMM_AVAIL);
				helper.performAudit(currentStatus, StatusEnum.COMM_AVAIL);
				statusChange.setNEWSTATUS(StatusEnum.COMM_AVAIL.toString());	
				sendNotification = true;
				taskNotifier.notifyUserStatus(StatusEnum.COMM_AVAIL);
			}
			if(sendNotification){
				// currentStatus still holds the value read before the update, while the second
				// lookup returns the new cached value, so the log shows old and new status.
				LOG.info(new StringBuilder("Branch status changed from ").append(currentStatus.getStatus()).append(" to ").append(hostStatusTemporaryCache.getOverAllHostStatus().getStatus()));
				helper.sendStatusNotification(statusChange);
			}


		}catch(Exception e){
			LOG.error(new StringBuilder("Error while executing OfflineStatusIndicatorMicroflow, ").append(e.getMessage()));
			// Rollback is attempted only if the failure came between begin and commit; errors from
			// the rollback itself are logged and swallowed, so run does not throw.
			if(transactionOpen){
				try{
					BankFusionThreadLocal.getPersistanceFactory().rollbackTransaction();
				}catch(Exception rollbackException){
					LOG.error(new StringBuilder("Error while rolling back transaction, ").append(rollbackException.getMessage()));
				}
			}
		}
	}

}
