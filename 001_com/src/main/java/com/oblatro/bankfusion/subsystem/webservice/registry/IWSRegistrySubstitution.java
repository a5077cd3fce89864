package com.oblatro.bankfusion.subsystem.webservice.registry;

import java.util.Collection;

/**
 * Finds, in the web service registry, the services that may substitute a logical service: the
 * service itself and its re-implementations or modifications, whose names end with the logical
 * service name.
 */
public interface IWSRegistrySubstitution {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * @param logicalService
     *            name of the logical service
     * @return the registry's services (javax.xml.registry.infomodel.Service) whose name ends with
     *         the logical service name; empty when there are none
     */
    public Collection getMatchingServices(String logicalService);
}
