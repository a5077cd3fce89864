package com.oblatro.bankfusion.common.service;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.Vector;

/**
 * The service configuration (service.xml, read with Castor): the services to create and start, in
 * order ({@link ServiceProfile}), the services to use instead when the system property
 * <code>ServerInTestMode</code> is "true", the JMX adaptors ({@link AdaptorProfile}) and
 * connectors ({@link ConnectorProfile}) to start, and the provider of the MBean server.
 */
public class ServiceRegistry {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /** The services, in start order. */
    protected Vector services;

    /** The services used in place of {@link #services} when the server runs in test mode. */
    protected Vector servicesInTestMode;

    private Vector jmxAdaptors;

    private Vector jmxConnectors;

    private MBeanServiceProvider mBeanServiceProvider = new MBeanServiceProvider();

    /**
     * Prepares the loaded configuration for use: a list missing from the file becomes an empty
     * list, and when the system property <code>ServerInTestMode</code> is "true" (any case) the
     * test-mode services become the service list, so that they are the ones the service manager
     * creates, starts and reports.
     */
    protected void configureServiceProfile() {
        if (services == null) {
            services = new Vector();
        }
        if (servicesInTestMode == null) {
            servicesInTestMode = new Vector();
        }
        if (jmxAdaptors == null) {
            jmxAdaptors = new Vector();
        }
        if (jmxConnectors == null) {
            jmxConnectors = new Vector();
        }
        if ("true".equalsIgnoreCase(System.getProperty("ServerInTestMode"))) {
            services = servicesInTestMode;
        }
    }

    public Vector getService() {
        return services;
    }

    public void setService(Vector services) {
        this.services = services;
    }

    public Vector getServicesInTestMode() {
        return servicesInTestMode;
    }

    public void setServicesInTestMode(Vector servicesInTestMode) {
        this.servicesInTestMode = servicesInTestMode;
    }

    public Vector getJMXAdaptor() {
        return jmxAdaptors;
    }

    public void setJMXAdaptor(Vector jmxAdaptors) {
        this.jmxAdaptors = jmxAdaptors;
    }

    public Vector getJMXConnector() {
        return jmxConnectors;
    }

    public void setJMXConnector(Vector jmxConnectors) {
        this.jmxConnectors = jmxConnectors;
    }

    public MBeanServiceProvider getMBeanServiceProvider() {
        return mBeanServiceProvider;
    }

    public void setMBeanServiceProvider(MBeanServiceProvider mBeanServiceProvider) {
        this.mBeanServiceProvider = mBeanServiceProvider;
    }
}
