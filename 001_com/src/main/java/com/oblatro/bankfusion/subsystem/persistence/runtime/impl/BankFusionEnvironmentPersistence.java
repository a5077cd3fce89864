package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.oblatro.bankfusion.common.BankFusionEnvironmentCommon;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Wrapper for BankFusionThreadLocal
 */
public class BankFusionEnvironmentPersistence extends  BankFusionEnvironmentCommon implements Serializable {

	private static final long serialVersionUID = 2696830998334766466L;

	/**
	 * Entries are keyed by the Thread object itself, so an entry stays until removeFactory runs on
	 * that same thread.
	 */
	private final transient Map threadPersistenceFactoryMap = Collections.synchronizedMap(new HashMap(3));
	
	public BankFusionEnvironmentPersistence() {
		
	}
	
	/**
	 * Gets the Persistence Factory associated with the current thread from the BankFusionThreadLocal
	 * if it exists or null.
	 */
	public IPersistenceObjectsFactory getFactory() {
		// Reads BankFusionThreadLocal directly; whatever setFactory stored in the map has no
		// effect on this result.
		IPersistenceObjectsFactory fact = com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal.getPersistanceFactory();
		return fact;
	}	

	/**
	 * Sets the persistence factory for the calling thread
	 * @param factory the factory.
	 * */
	public void setFactory(IPersistenceObjectsFactory factory) {
		// Replaces any factory stored earlier by the same thread.
		threadPersistenceFactoryMap.put(Thread.currentThread(), factory);
	}

	/**
	 * Remove the persistence factory associated with the calling thread 
	 */
	public void removeFactory() {
		// Only removes the entry when called from the thread that stored it.
		threadPersistenceFactoryMap.remove(Thread.currentThread());
	}

	/**
	 * Get the current user id from the BankFusionThreadLocal.
	 */
	public String getUserID() {
		// Assumes a user session is bound to the calling thread; the session is used without a
		// null check, as in the getters below.
		IUserSession userSession = com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal.getUserSession();
		return userSession.getUserId();	
	}

	public String getUserType() {
		IUserSession userSession = com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal.getUserSession();
		return userSession.getUserType();
						
	}

	public String getDrawerNumber() {
		IUserSession userSession = com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal.getUserSession();
		return userSession.getDrawerNumber();
	}

	/**
	 * Get the current user branch from the BankFusionThreadLocal.
	 */
	public String getUserBranch() {
		IUserSession userSession = com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal.getUserSession();
		return userSession.getBranchSortCode();
	}

	public String getUserBranchName() {
		IUserSession userSession = com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal.getUserSession();
		return userSession.getBranchName();
	}

	public IUserSession getUserSession() {
		IUserSession userSession = com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal.getUserSession();
		return userSession;
	}

	public void setUserSession(IUserSession newSession) {
		// session should always come from BankFusionThreadLocal so this method is not necessary.
	}

	/*
	 * return the microflow Id of the current transaction
	 */
	public String getRuntimeMicroflowID() {		
		return com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal.getRuntimeMFId();
	}
	
	/**
	 * This method generates to String representation of this object.
	 *
	 * @return String
	 */
	public String toString() {
		final String TAB = "    ";

		String retValue = "";

		// Only the hash code is shown, e.g. "BankFusionEnvironmentPersistence ( 12345     )" with
		// four spaces from TAB before " )".
		retValue = "BankFusionEnvironmentPersistence ( " + hashCode() + TAB
				+ " )";

		return retValue;
	}

}
