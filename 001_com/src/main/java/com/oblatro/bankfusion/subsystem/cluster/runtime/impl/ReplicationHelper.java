/*
 * Replicates a microflow manager through the MicroFlowService, keyed by the object locator its
 * user session holds for the microflow's run-time id. The environment overload first makes sure
 * the current user's session has that entry and replicates the session through the UserService.
 * Both outer overloads end in the manager-and-session overload.
 */
package com.oblatro.bankfusion.subsystem.cluster.runtime.impl;

import com.oblatro.bankfusion.subsystem.microflow.IMicroFlowService;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.security.user.IUserService;
import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.microflow.IMFManager;
import com.fennomex.bankfusion.servercommon.microflow.MicroflowHelper;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

/**
*
* This is a helper class for ClusterService to replicate the MicroflowManager Instance and 
*  UserSession to other nodes in the ClusterService.
*
*/ 
public class ReplicationHelper {

	public void replicate(IUserSession userSession) {
		IMFManager mfManager = new MicroflowHelper().getMFManager();
		replicate(mfManager, userSession);
		
	}

	public void replicate(IMFManager mfManager,BankFusionEnvironment environment) {
	
		IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
		IUserService userService = (IUserService) sm.getServiceForName("UserService");
		IUserSession userSession = userService.getUserSession(BankFusionThreadLocal.getUserLocator());
		// The session is looked up by the current thread's user locator; a run-time id with no
		// locator yet is registered under that user locator, otherwise it is added again with the
		// locator it already has.
		if (userSession.getObjectLocator(mfManager.getRunTimeMFID()) == null) {
			userSession.addMFInstanceToUserSession(mfManager.getRunTimeMFID(), BankFusionThreadLocal.getUserLocator());
		} else {
			userSession.addMFInstanceToUserSession(mfManager.getRunTimeMFID(), userSession.getObjectLocator(mfManager.getRunTimeMFID()));
		}
		// The user session is replicated after the microflow entry has been added to it and before
		// the microflow itself.
		userService.replicateUser(userSession, BankFusionThreadLocal.getUserLocator());
		replicate(mfManager, userSession);		
	}
	
	public void replicate(IMFManager mfManager, IUserSession userSession) {
	
		IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
		IMicroFlowService mfService = (IMicroFlowService) sm.getServiceForName("MicroFlowService");
		mfService.replicateMF(mfManager, userSession.getObjectLocator(mfManager.getRunTimeMFID()));
	}
	

}
