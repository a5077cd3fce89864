package com.oblatro.bankfusion.subsystem.webservice.registry.mbean.impl;

import com.fennomex.bankfusion.services.Service;

/**
 * Management interface of the web service registry service.
 */
public interface WSRegistryServiceMBean extends Service {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * @return the class of the registry adapter (WSRegistry.class in conf/bankfusion.properties)
     */
    public String getWebServiceRegistryClass();
}
