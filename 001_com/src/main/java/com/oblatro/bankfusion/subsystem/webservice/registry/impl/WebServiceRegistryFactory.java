package com.oblatro.bankfusion.subsystem.webservice.registry.impl;

import com.oblatro.bankfusion.subsystem.webservice.registry.IWebServiceRegistry;
import com.oblatro.bankfusion.subsystem.webservice.runtime.exception.WebServiceExceptionHandler;
import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Map;

import javax.xml.registry.JAXRException;

/**
 * Creates the web service registry adapters by class name. Each adapter class is created and
 * initialised (connected to its registry) once; later requests get the same adapter.
 */
public class WebServiceRegistryFactory {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final Map<String, IWebServiceRegistry> REGISTRIES = new HashMap<String, IWebServiceRegistry>();

    /**
     * @param className
     *            class of the adapter, implementing IWebServiceRegistry
     * @return the initialised adapter
     */
    public IWebServiceRegistry getWebServiceRegistery(String className) {
        synchronized (REGISTRIES) {
            IWebServiceRegistry registry = REGISTRIES.get(className);
            if (registry == null) {
                registry = (IWebServiceRegistry) BankFusionClassLoader.getInstance(className);
                try {
                    registry.initRegistry();
                } catch (JAXRException e) {
                    WebServiceExceptionHandler.raiseBankFusionEvents(11600021, new Object[] { "Cannot connect to the registry "
                            + className + ": " + e.getMessage() }, "Cannot connect to the registry " + className + ": "
                            + e.getMessage());
                }
                REGISTRIES.put(className, registry);
            }
            return registry;
        }
    }
}
