/*
 * Runs a microflow through a newly obtained microflow manager and keeps thread-local state
 * consistent around the run. The main executeMF overload sets the user zone, decides which runtime
 * microflow id the thread carries, and checks or sets optimized mode. It then runs the manager,
 * stores the first outgoing message descriptor and returns the activity step's input tags. A
 * finally block restores the previous runtime id unless the call came from a route, and the other
 * overloads supply defaults or build an environment from a user locator.
 */
package com.oblatro.bankfusion.subsystem.microflow.runtime.impl;

import com.oblatro.bankfusion.subsystem.microflow.IMicroFlowService;
import com.oblatro.bankfusion.subsystem.security.runtime.util.UtilHelper;
import com.oblatro.bankfusion.subsystem.security.user.runtime.impl.UserZoneDetails;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.messaging.core.MessageDescriptor;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.microflow.IMFManager;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IExternalInteractionStep;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class contains the code to execute microflows
 */
public final class MFExecuter {

    private static final transient Log      LOG                  = LogFactory
	                                                                 .getLog(MFExecuter.class
			                                                                 .getName());

    /**
     * Defaults to no parameters and to subprocess mode, so optimized mode is checked rather than
     * set.
     */
    public static HashMap executeMF(String mfID,
            BankFusionEnvironment env) {
	    return executeMF(mfID, env, null, true);
    }

    public static HashMap executeMF(String mfID,
            BankFusionEnvironment env, Map params) {
	    return executeMF(mfID, env, params, true);
    }

    public static HashMap executeMF(String mfID,
            BankFusionEnvironment env, Map params, boolean isSubprocess) {
		setZone(params);
		// The runtime id present on entry is saved so resetEnvironment can restore it; when it is
		// null or empty, the new manager's id is used instead.
		String oldMFId = BankFusionThreadLocal.getRuntimeMFId();

		// Initialize the microflow manager
		IMFManager mfManager = getNewMFManagerInstance(env);

		HashMap outPutMap = null;

		if (oldMFId == null || oldMFId.equals("")) {
			BankFusionThreadLocal.setRuntimeMFId(mfManager.getRunTimeMFID());
		} else {
			BankFusionThreadLocal.setRuntimeMFId(oldMFId);
		}

	    if (LOG.isDebugEnabled()) {
		    LOG.debug("Start executing microflow process : "
				    + mfID + ".");
	    }

		try {
			// The condition groups as (source is neither BFTC nor UXP) or no old id. For example,
			// source BFTC with old id A keeps A, while any other source replaces A with this
			// manager's id.
			if (!BankFusionThreadLocal.getSourceId().equals("BFTC") //$NON-NLS-1$
					&& !BankFusionThreadLocal.getSourceId().equals("UXP")     //$NON-NLS-1$
					|| oldMFId == null || oldMFId.equals("")) { //$NON-NLS-1$
				BankFusionThreadLocal.setRuntimeMFId(mfManager.getRunTimeMFID());
			}

			boolean isNewOptimized = MicroflowHelper.isMFOptimized(mfID, env);

			// A subprocess call must match the optimized mode already on the thread and raises
			// error event 11500056 on a mismatch. A top-level call instead sets the mode from this
			// microflow on both the manager and the thread.
			if (isSubprocess) {
				boolean hasOptError = MicroflowHelper.isInvalidSubprocessOptimizedMode(
					BankFusionThreadLocal.isMFOptimized(), isNewOptimized);
				if (hasOptError) {
					Object[] messageParams = { mfID,
							BankFusionThreadLocal.getMFId() };
					TechnicalEventSupport.getInstance()
							.raiseTechnicalErrorEvent(11500056,
									messageParams, LOG);
				}
			} else {
				mfManager.setOptimizedMode(isNewOptimized);
				BankFusionThreadLocal.setMFOptimizedMode(isNewOptimized);
			}

			// Unless params carry Is_From_Route set to TRUE, the environment data gets TRUE under
			// key 458; a null params map counts as not coming from a route.
			if (params == null
			        || (params != null
					&& (!params.containsKey("Is_From_Route")
					|| !params.get("Is_From_Route")
							.equals(Boolean.TRUE))))
				if (env != null && env.getData() != null) {
					env.getData().put(
							"458",
							Boolean.TRUE);
				}

			// Execute the microflow
			HashMap aOutputData = mfManager.executeMF(mfID, env,
					params);

			mfManager.checkForInterruptions(true);
			mfManager.recordWorkFlowCompletion();

			// Extract the outgoing MessageDescriptor from the activity step
			ActivityStep activityStep = (ActivityStep) aOutputData
					.get("038");
			// A descriptor is published only for an external interaction step; the returned map is
			// then taken from the in-tags of the activity step found under key 038.
			getOutgoingDescriptor(activityStep);

			// extract other relevant attributes
			outPutMap = (HashMap) activityStep.getInTags();

			if (LOG.isDebugEnabled()) {
				LOG.debug("End executing microflow process : "
								+ mfID + ".");
			}
		} finally {
			// The same route test decides whether to reset, and doing it in finally restores the
			// runtime id even when execution throws; calls from a route skip the reset.
			if (params == null
			        || (params != null
					&& (!params.containsKey("Is_From_Route")
					|| !params.get("Is_From_Route")
							.equals(Boolean.TRUE)))) {
                resetEnvironment(env, oldMFId, mfManager
	                    .getRunTimeMFID());
			}
		}

		return outPutMap;
    }

	/**
	 * Sets the user zone from the parameters, falling back to the zone of the user session.
	 * 
	 * @param params microflow parameters
	 */
	private static void setZone(Map params) {
		if(params != null) {
			String zone = (String) params.get("zone");
			
			// An empty zone is ignored just like a missing one; a given zone is validated against
			// the user session before it is set.
			if (zone != null && !zone.equals("")) {
				UserZoneDetails userZoneDetails = new UserZoneDetails();
				userZoneDetails.validateZoneForUser(zone, BankFusionThreadLocal.getUserSession());
				BankFusionThreadLocal.setUserZone(zone);
			}
		}
	
		// For example, params without a zone and an empty thread zone fall back to the session's
		// zone.
		if(BankFusionThreadLocal.getUserZone() == null
				|| BankFusionThreadLocal.getUserZone().equals("")) {
			BankFusionThreadLocal.setUserZone(BankFusionThreadLocal.getUserSession().getZone());
		}
	}

	/**
     * This method returns the microflow manager instance
     * 
     * @param env environment
     * @return microflow manager instance
     */
	private static IMFManager getNewMFManagerInstance(
	        BankFusionEnvironment env) {
	    IServiceManager mgr = ServiceManagerFactory.getInstance()
		    .getServiceManager();
	    IMicroFlowService mfService = (IMicroFlowService) mgr
		    .getServiceForName("MicroFlowService");
	    return mfService.getNewMFManangerInstance(env);
    }

	/**
     * @param env environment
     * @param oldMFId previous microflow id
     * @param runTimeMFID runtime microflow id
     */
	private static void resetEnvironment(BankFusionEnvironment env,
	        String oldMFId, String runTimeMFID) {
		// The manager's runtime id is removed from the user session, then the saved id, which may
		// be null, is put back on the thread.
		BankFusionThreadLocal.getUserSession()
		        .removeRuntimeMFId(runTimeMFID, env);
		// Reset the runtime microflow Id back to the one before this
		// "sub-microflow execution"
		BankFusionThreadLocal.setRuntimeMFId(oldMFId);
    }

	private static void getOutgoingDescriptor(ActivityStep activityStep) {
	    if (activityStep != null) {
			Object eis = activityStep.getStep();
			if (eis instanceof IExternalInteractionStep) {
				List msgDescriptors = ((IExternalInteractionStep) eis).getMessageDescriptors();
			    MessageDescriptor outgoingForwardMsgDesc = null;

			    // Only the first descriptor in the list is kept; an empty list leaves the thread's
			    // current descriptor unchanged.
			    if (!msgDescriptors.isEmpty()) {
				    outgoingForwardMsgDesc = (MessageDescriptor) msgDescriptors
					    .get(0);
				    BankFusionThreadLocal
					    .setMessageDescriptor(outgoingForwardMsgDesc);
				}

			}
		}
	}

	/**
	 * Builds an environment from the user locator and makes it the thread's environment. It then
	 * runs in top-level mode, so optimized mode is set rather than checked.
	 */
	public static HashMap executeMF(String mfID, Map params, String userLocator) {

		UtilHelper helper = new UtilHelper();
		BankFusionEnvironment bankFusionEnvironment = helper.createEnvironment(userLocator, null);
		BankFusionThreadLocal.setBankFusionEnvironment(bankFusionEnvironment);
		return executeMF(mfID, bankFusionEnvironment, params, false);
	}


}
