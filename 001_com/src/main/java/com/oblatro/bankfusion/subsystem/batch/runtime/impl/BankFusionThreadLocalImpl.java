package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBankFusionThreadLocal;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;

import java.util.Locale;

/**
 * A delegating Object of {@link BankFusionThreadLocal}
 */
public class BankFusionThreadLocalImpl implements IBankFusionThreadLocal {

	/**
	 * To get the persistance factory of a thread local. 
	 * @return The IPersistenceObjectsFactory expected.
	 */
	public IPersistenceObjectsFactory getPersistanceFactory() {
		// This class holds no state of its own. Every method forwards to the static
		// BankFusionThreadLocal, so all instances see the same per-thread values.
		return BankFusionThreadLocal.getPersistanceFactory();
	}

	/**
	 * To set the persistance factory in a thread local. 
	 * @param persistanceFactory the IPersistenceObjectsFactory to set
	 */
	public void setPersistanceFactory(IPersistenceObjectsFactory persistanceFactory) {
		// Like the other setters, this affects only the calling thread. Values set here are not
		// visible to work handed to another thread.
		BankFusionThreadLocal.setPersistanceFactory(persistanceFactory);
	}

	/**
	 * To get the user session of a thread local. 
	 * @return The IUserSession  object.
	 */
	public IUserSession getUserSession() {
		return BankFusionThreadLocal.getUserSession();
	}

	/**
	 * To get the user id of a thread local. 
	 * @return The IUserSession id.
	 */
	public String getUserId() {
		return BankFusionThreadLocal.getUserId();
	}

	/**
	 * To get the user locale.
	 * @return The Locale of thread local.
	 */
	public Locale getUserLocale() {
		return BankFusionThreadLocal.getUserLocale();
	}

	/**
	 * To set the user session in a thread local. 
	 * @param userSession the IUserSession to set
	 */
	public void setUserSession(IUserSession userSession) {
		BankFusionThreadLocal.setUserSession(userSession);
	}

	/**
	 * To set the user locator in a thread local. 
	 * @param userLocator the ObjectLocator to set
	 */
	public void setUserLocator(ObjectLocator userLocator) {
		BankFusionThreadLocal.setUserLocator(userLocator);
	}

	/**
	 * To get the user locator of a thread local. 
	 * @return The ObjectLocator object.
	 */
	public ObjectLocator getUserLocator() {
		return BankFusionThreadLocal.getUserLocator();
	}

	/**
	 * To set the runtime mf id in a thread local. 
	 * @param runtimeMFId The runtimeMFId to set
	 */
	public void setRuntimeMFId(String runtimeMFId) {
		BankFusionThreadLocal.setRuntimeMFId(runtimeMFId);

	}

	/**
	 * To get the runtime mf id of a thread local. 
	 * @return the runtime mf id.
	 */
	public String getRuntimeMFId() {
		return BankFusionThreadLocal.getRuntimeMFId();
	}

	/**
	 * To clean up data threadlocal. 
	 */
	public void cleanUp() {
		// Clears the calling thread's values. Work that reuses the thread afterwards must set what
		// it needs again.
		BankFusionThreadLocal.cleanUp();

	}

	/**
	 * To set the user locale in a thread local. 
	 * @param userLocale the Locale to set
	 */
	public void setTempUserLocale(Locale userLocale) {
		// Pair with clearTempLocale so the temporary locale does not outlive the work that needed
		// it.
		BankFusionThreadLocal.setTempUserLocale(userLocale);
	}

	/**
	 * To clear the temp locale of a thread local. 
	 */
	public void clearTempLocale() {
		BankFusionThreadLocal.clearTempLocale();
	}

	/**
	 * To set the Channel in a thread local. 
	 * @param channel the Channel to set
	 */
	public void setChannel(String channel) {
		BankFusionThreadLocal.setChannel(channel);
	}

	/**
	 * To get the Channel of a thread local. 
	 * @return the Channel what was set up .
	 */
	public String getChannel() {
		return BankFusionThreadLocal.getChannel();
	}

	/**
	 * To set the tcp worker thread id in a thread local. 
	 * @param tcpWorkerThreadID the tcpWorkerThreadID to set
	 */
	public void setTcpWorkerThreadID(String tcpWorkerThreadID) {
		BankFusionThreadLocal.setTcpWorkerThreadID(tcpWorkerThreadID);
	}

	/**
	 * To get the tcp worker Thread Id of a thread local. 
	 * @return the tcpWorkerThreadID what was set up .
	 */
	public String getTcpWorkerThreadID() {
		return BankFusionThreadLocal.getTcpWorkerThreadID();
	}

	/**
	 * To set the MessageGUID in a thread local. 
	 * @param MessageGUID the MessageGUID to set
	 */
	public void setMessageGUID(String MessageGUID) {
		BankFusionThreadLocal.setMessageGUID(MessageGUID);
	}

	/**
	 * To get the MessageGUID of a thread local. 
	 * @return the MessageGUID what was set up .
	 */
	public String getMessageGUID() {
		return BankFusionThreadLocal.getMessageGUID();
	}

    /* (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.batch.IBankFusionThreadLocal#getUserZone()
     */
    public String getUserZone()
    {
        return BankFusionThreadLocal.getUserZone();
    }

    /* (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.batch.IBankFusionThreadLocal#setUserZone(java.lang.String)
     */
    public void setUserZone(String zone)
    {
        // Zone is read and written here in the same way as the other per-thread values.
        BankFusionThreadLocal.setUserZone(zone);
    }  
}
