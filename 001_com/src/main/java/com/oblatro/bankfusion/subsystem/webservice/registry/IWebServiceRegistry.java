package com.oblatro.bankfusion.subsystem.webservice.registry;

import java.util.Collection;
import java.util.List;

import javax.xml.registry.JAXRException;

/**
 * A web service registry (UDDI) in which services are published, looked up and removed. The
 * services are described by value objects (BFJAXRValueObject for the JAXR registry).
 */
public interface IWebServiceRegistry {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * Connects to the registry and makes sure the default organisation exists.
     */
    public void initRegistry() throws JAXRException;

    /**
     * Creates the default organisation (business entity) when the registry has none.
     */
    public void createDefaultOrganization();

    /**
     * @return the access URI of the service described by the value object, or null
     */
    public String findServiceEndPoint(Object valueObject);

    /**
     * @return the registry's services whose name ends with the service name of the value object
     */
    public Collection findMatchingServices(Object valueObject);

    /**
     * @return the WSDL location of the service described by the value object, or null
     */
    public String findWSDLLocation(Object valueObject);

    /**
     * Publishes the services described by the value objects.
     * 
     * @return true when the registry saved them
     */
    public boolean publishService(List valueObjects);

    /**
     * Removes the service described by the value object.
     * 
     * @return true when at least one service was removed
     */
    public boolean unpublishService(Object valueObject);
}
