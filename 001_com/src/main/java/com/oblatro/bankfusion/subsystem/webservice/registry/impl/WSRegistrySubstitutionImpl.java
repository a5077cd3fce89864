/*
 * Finds the registry services that may stand in for a logical service. It asks the
 * WSRegistryService for its adapter factory and its configured adapter class, then queries that
 * adapter with a value object that carries only the service name. The service lookup runs on every
 * call, while the factory reuses one initialised adapter per class name.
 */
package com.oblatro.bankfusion.subsystem.webservice.registry.impl;

import com.oblatro.bankfusion.subsystem.webservice.registry.IWSRegistrySubstitution;
import com.oblatro.bankfusion.subsystem.webservice.registry.IWebServiceRegistry;
import com.oblatro.bankfusion.subsystem.webservice.registry.util.BFJAXRValueObject;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.registry.IWSRegistryService;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Looks the substitutes of a logical service up in the registry of the WSRegistryService.
 */
public class WSRegistrySubstitutionImpl implements IWSRegistrySubstitution {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    public Collection getMatchingServices(String logicalService) {
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        // The cast requires the service registered under "WSRegistryService" to implement
        // IWSRegistryService.
        IWSRegistryService wsRegistryService = (IWSRegistryService) serviceManager.getServiceForName("WSRegistryService");
        IWebServiceRegistry registry = wsRegistryService.getWebServiceRegisteryFactory().getWebServiceRegistery(
                wsRegistryService.getWebServiceRegistryClass());
        BFJAXRValueObject valueObject = new BFJAXRValueObject();
        valueObject.setServiceName(logicalService);
        Collection services = registry.findMatchingServices(valueObject);
        // A null answer from the adapter becomes an empty list, so callers can iterate without a
        // null check.
        return services == null ? new ArrayList() : services;
    }
}
