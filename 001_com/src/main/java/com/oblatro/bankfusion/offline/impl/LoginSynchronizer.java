/*
 * Repeats a host login locally: it takes the user id and client IP from the request data and the
 * user locator from the response header, stores the single sign-on URLs from the response on the
 * thread, and logs the user in through the login helper inside a transaction, bypassing
 * authentication. On success the session's channel is set to UXP. Failures in the login step are
 * rolled back, logged and raised as a technical event rather than thrown, and the thread's
 * persistence factory is then cleared.
 */
package com.oblatro.bankfusion.offline.impl;

import com.oblatro.bankfusion.common.command.ICommandRequest;
import com.oblatro.bankfusion.common.command.ICommandResponse;
import com.oblatro.bankfusion.common.eventcode.ITechnicalEventSupport;
import com.oblatro.bankfusion.common.eventcode.TechnicalEventSupport;
import com.oblatro.bankfusion.offline.IOfflineSynchronizer;
import com.oblatro.bankfusion.subsystem.security.ILoginHelper;
import com.oblatro.bankfusion.subsystem.security.runtime.eventcode.SecurityEventCodes;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LoginSynchronizer implements IOfflineSynchronizer {

	private static final transient Log LOG = LogFactory.getLog(LoginSynchronizer.class.getName());
	private static final String UXP="UXP";
	/**
	 * Must be set through setLoginHelper before synchronize, which uses it without a null check.
	 */
	private ILoginHelper 				loginHelper		  = null;
	private ITechnicalEventSupport		teSupport		  = null;

	public ILoginHelper getLoginHelper() {
		return loginHelper;
	}

	public void setLoginHelper(ILoginHelper loginHelper) {
		this.loginHelper = loginHelper;
	}
	
	   /**
	    * An injected instance wins; otherwise the shared singleton is looked up on each call.
	    */
	   private ITechnicalEventSupport getTechnicalEventSupport() {
	        if (teSupport != null) {
	            return teSupport;
	        }
	        return TechnicalEventSupport.getInstance();
	    }
	   
	   public void setTechnicalEventSupport(ITechnicalEventSupport tes) {
	        teSupport = tes;
	    }
	
	public void synchronize(ICommandRequest reqest, ICommandResponse response) {

        final String userLocAsString = response.getHeader().getUserLocator();
        final String userId  		 = (String)reqest.getData().get("048");
        final String clientIP		 = (String)reqest.getData().get("524");

        // Checked before any thread state changes, so invalid input throws without touching the
        // CAS URLs or the persistence factory; clientIP, by contrast, may be null.
        if(userId == null || userId.equals("") || userLocAsString == null || userLocAsString.equals("")){
        	throw new IllegalArgumentException("Invalid Arguments..for Login Synchronizer");
        }
        //Set the Single Sign-On URLs from the response
        final String casRestletUrl = (String) ((Map) response.getData()).get("CAS_RESTLET_URL"); //$NON-NLS-1$
        final String casValidateUrl = (String) ((Map) response.getData()).get("CAS_VALIDATE_URL"); //$NON-NLS-1$
        // The looked-up values, possibly null when the response has no such entry, are stored on
        // the thread before the login runs.
        BankFusionThreadLocal.setCASRestletUrl(casRestletUrl);
        BankFusionThreadLocal.setCASValidateUrl(casValidateUrl);
        IPersistenceObjectsFactory persistenceFactory = BankFusionThreadLocal.getPersistanceFactory();
        boolean transactionOpen = false;
        try{
        	loginHelper.setClientIP(clientIP);
            persistenceFactory.beginTransaction();
            transactionOpen = true;
            loginHelper.loginWithByPassingAuthentication(userId,new ObjectLocator(userLocAsString) );
            persistenceFactory.commitTransaction();
            transactionOpen = false;
        	// Runs after the commit, so a failure here reaches the catch with transactionOpen
        	// false and no rollback is attempted.
        	BankFusionThreadLocal.getUserSession().setChannelID(UXP);
        }catch (Exception e) {
			if (transactionOpen) {
				persistenceFactory.rollbackTransaction();
			}
			LOG.error(new StringBuilder("Login failed in branch ").append(e.getMessage()));
			getTechnicalEventSupport().raiseTechnicalErrorEvent(SecurityEventCodes.E_LOGIN_FAILED_IN_BRANCH, new Object[]{}, LOG);
		} finally{
			// Runs on success as well, so the factory read above is not left on the thread.
			BankFusionThreadLocal.setPersistanceFactory(null);
		}


	}
}
