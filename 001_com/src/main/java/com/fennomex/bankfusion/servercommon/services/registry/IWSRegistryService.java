/*
 * Contract for a web service registry service, reporting its registry factory, its registry class
 * name and a status string.
 */
package com.fennomex.bankfusion.servercommon.services.registry;

import com.oblatro.bankfusion.subsystem.webservice.registry.impl.WebServiceRegistryFactory;

public interface IWSRegistryService {
    WebServiceRegistryFactory getWebServiceRegisteryFactory();
    String getWebServiceRegistryClass();
    public String getStatus();
}
