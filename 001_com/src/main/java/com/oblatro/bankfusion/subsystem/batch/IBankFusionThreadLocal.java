/*
 * Declares thread-scoped context for batch work: persistence factory, user session, locator,
 * runtime id, channel, worker thread id, message GUID and user zone. Getters give back what the
 * paired setters stored. cleanUp and clearTempLocale reset that state.
 */
package com.oblatro.bankfusion.subsystem.batch;

import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;

import java.util.Locale;

/**
 * thread based storage 
 */
public interface IBankFusionThreadLocal {
    
    IPersistenceObjectsFactory getPersistanceFactory();
    
    void setPersistanceFactory(IPersistenceObjectsFactory factory);
    
    IUserSession getUserSession();
    
    /**
     * There is no setter for the user id or the user locale, so these values are not stored
     * directly through this interface.
     */
    String getUserId();
    
    Locale getUserLocale();
    
    void setUserSession(IUserSession session);
    
    void setUserLocator(ObjectLocator userLocator);
    
    ObjectLocator getUserLocator();
    
    void setRuntimeMFId(String id);
    
    String getRuntimeMFId();
    
    public void cleanUp();
    
    /**
     * Pairs with clearTempLocale, which is the way to drop the temporary locale.
     */
    public void setTempUserLocale(Locale tempUserLocale);
    
    public void clearTempLocale();

    public void setChannel(String aChannel);

    public String getChannel();

    /**
     * @return the tcpWorkerThreadID
     */
    public String getTcpWorkerThreadID();

    /**
     * @param tcpWorkerThreadID the tcpWorkerThreadID to set
     */
    public void setTcpWorkerThreadID(String tcpWorkerThreadID);
    
    public void setMessageGUID(String messageGUID);
    
    public String getMessageGUID();
    
    public String getUserZone();
    
    public void setUserZone(String aUserZone);
    
}
