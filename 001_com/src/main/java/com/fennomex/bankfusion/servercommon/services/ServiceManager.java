package com.fennomex.bankfusion.servercommon.services;

/** This class is responsible for retrieving a service from the serviceContainer. It abstracts the
 * service container implementation
 */
@SuppressWarnings("deprecation")
public class ServiceManager extends com.oblatro.bankfusion.common.runtime.service.ServiceManager {
    
    /**
     * Casts to this subclass, so it throws ClassCastException if another manager type was set.
     */
    public static synchronized com.fennomex.bankfusion.servercommon.services.ServiceManager getInstance() {
        return (ServiceManager)ServiceManagerFactory.getInstance().getServiceManager();
    }
    
}
