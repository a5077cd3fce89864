package com.oblatro.bankfusion.subsystem.webservice.registry.mbean.impl;

import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.oblatro.bankfusion.subsystem.webservice.registry.impl.WebServiceRegistryFactory;
import com.fennomex.bankfusion.servercommon.services.registry.IWSRegistryService;
import com.fennomex.bankfusion.services.AbstractService;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * The web service registry service ("WSRegistryService"): hands out the factory of the registry
 * adapters and the adapter class configured by WSRegistry.class in conf/bankfusion.properties
 * (the JAXR/UDDI adapter by default).
 */
public class WSRegistryService extends AbstractService implements WSRegistryServiceMBean, IWSRegistryService {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /** Registry adapter used when conf/bankfusion.properties names none. */
    public static final String DEFAULT_REGISTRY_CLASS = "com.oblatro.bankfusion.subsystem.webservice.registry.impl.JAXRegistryAdapter";

    private final WebServiceRegistryFactory factory = new WebServiceRegistryFactory();

    protected String getServiceName() {
        return "WSRegistryService";
    }

    public WebServiceRegistryFactory getWebServiceRegisteryFactory() {
        return factory;
    }

    public String getWebServiceRegistryClass() {
        return BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "WSRegistry.class",
                DEFAULT_REGISTRY_CLASS);
    }
}
