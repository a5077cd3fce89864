package com.oblatro.bankfusion.common.service;

import com.oblatro.bankfusion.common.util.BankFusionMBeanSupport;
import com.fennomex.bankfusion.services.Service;
import com.fennomex.bankfusion.utils.Tracer;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.management.Attribute;
import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXServiceURL;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base of the service manager. {@link #start()} brings up the services of the registry that the
 * subclass supplies through {@link #getServiceRegistry()}; {@link #execute()} then opens the node to
 * JMX clients through the configured connectors and adaptors. The MBean server of the node is
 * reached through {@link #bfMBeanSupport}, which the subclass sets once its registry is loaded.
 */
public abstract class AbstractServiceManager {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log LOG = LogFactory.getLog(AbstractServiceManager.class.getName());

    /** JMX domain of the service MBeans: each service is "BankFusion:Service=&lt;name&gt;". */
    private static final String DOMAIN = "BankFusion";

    /** Holds the MBean server of this node; set by the service manager when it loads its registry. */
    public static BankFusionMBeanSupport bfMBeanSupport;

    /** Address of the first JMX connector server started by {@link #execute()}. */
    private static String connectorURL;

    /** URL of the first JMX adaptor started by {@link #execute()}. */
    private static String adaptorURL;

    /**
     * Returns the loaded service configuration.
     */
    protected abstract ServiceRegistry getServiceRegistry();

    /**
     * Creates and starts the services of the registry, in two passes over the service list. The
     * first pass creates each service from its class (no-argument constructor), stores it in its
     * profile as the service reference and registers it as the MBean
     * "BankFusion:Service=&lt;service name&gt;". The second pass calls start() on each service in
     * list order. As every service can be looked up before the first one starts, a service may use
     * another one in its start() whatever their order in the list.
     */
    public void start() {
        openConnectors();
        final Vector profiles = getServiceRegistry().getService();
        for (final Iterator iterator = profiles.iterator(); iterator.hasNext();) {
            final ServiceProfile profile = (ServiceProfile) iterator.next();
            final Service service = createService(profile);
            profile.setServiceReference(service);
            final Hashtable<String, String> keys = new Hashtable<String, String>();
            keys.put("Service", profile.getServiceName());
            registerMBean(service, DOMAIN, keys);
        }
        for (final Iterator iterator = profiles.iterator(); iterator.hasNext();) {
            final ServiceProfile profile = (ServiceProfile) iterator.next();
            LOG.info("Starting service " + profile.getServiceName());
            profile.getServiceReference().start();
        }
    }

    private Service createService(final ServiceProfile profile) {
        try {
            final Class<?> serviceClass = Class.forName(profile.getServiceClassName(), true, Thread.currentThread()
                    .getContextClassLoader());
            return (Service) serviceClass.getDeclaredConstructor().newInstance();
        } catch (final ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create service " + profile.getServiceName() + " of class "
                    + profile.getServiceClassName(), e);
        }
    }

    /**
     * Starts the configured JMX connector servers, before the services start, so that a service
     * can read {@link #getConnectorURL()} in its start(). A connector is created from its class
     * with the standard (JMXServiceURL, Map, MBeanServer) constructor for the address
     * <code>service:jmx:&lt;type&gt;://&lt;host&gt;:&lt;port&gt;</code> and started; the address of
     * the first one is what {@link #getConnectorURL()} returns. A connector that fails is logged
     * and the others are still started.
     */
    private void openConnectors() {
        final MBeanServer mBeanServer = bfMBeanSupport.getMBeanServer();
        final String host = getHostAddress();
        final Vector connectors = getServiceRegistry().getJMXConnector();
        if (connectors != null) {
            for (final Iterator iterator = connectors.iterator(); iterator.hasNext();) {
                final ConnectorProfile profile = (ConnectorProfile) iterator.next();
                try {
                    final JMXServiceURL url = new JMXServiceURL("service:jmx:" + profile.getConnectorType() + "://"
                            + host + ":" + profile.getPortID());
                    final JMXConnectorServer connectorServer = (JMXConnectorServer) Class
                            .forName(profile.getConnectorClassName(), true,
                                    Thread.currentThread().getContextClassLoader())
                            .getConstructor(JMXServiceURL.class, Map.class, MBeanServer.class)
                            .newInstance(url, null, mBeanServer);
                    connectorServer.start();
                    if (connectorURL == null) {
                        connectorURL = connectorServer.getAddress().toString();
                    }
                    LOG.info("JMX connector started at " + connectorServer.getAddress());
                } catch (final Exception e) {
                    LOG.error("Cannot start JMX connector " + profile.getConnectorClassName() + " on port "
                            + profile.getPortID(), e);
                }
            }
        }
    }

    /**
     * Starts the configured protocol adaptors. An adaptor is created from its class (no-argument
     * constructor), registered as "BankFusion:Adaptor=&lt;port&gt;", given its port through the
     * "Port" attribute and started through the "start" operation; the first one gives
     * {@link #getAdaptorURL()} (<code>http://&lt;host&gt;:&lt;port&gt;</code>). An adaptor that
     * fails is logged and the others are still started.
     */
    protected void execute() {
        final MBeanServer mBeanServer = bfMBeanSupport.getMBeanServer();
        final String host = getHostAddress();
        final Vector adaptors = getServiceRegistry().getJMXAdaptor();
        if (adaptors != null) {
            for (final Iterator iterator = adaptors.iterator(); iterator.hasNext();) {
                final AdaptorProfile profile = (AdaptorProfile) iterator.next();
                try {
                    final Object adaptor = Class.forName(profile.getAdaptorClassName(), true,
                            Thread.currentThread().getContextClassLoader()).getDeclaredConstructor().newInstance();
                    final ObjectName name = new ObjectName(DOMAIN + ":Adaptor=" + profile.getPortID());
                    mBeanServer.registerMBean(adaptor, name);
                    mBeanServer.setAttribute(name, new Attribute("Port", Integer.valueOf(profile.getPortID())));
                    mBeanServer.invoke(name, "start", null, null);
                    if (adaptorURL == null) {
                        adaptorURL = "http://" + host + ":" + profile.getPortID();
                    }
                    LOG.info("JMX adaptor " + profile.getAdaptorClassName() + " started on port " + profile.getPortID());
                } catch (final Exception e) {
                    LOG.error("Cannot start JMX adaptor " + profile.getAdaptorClassName() + " on port "
                            + profile.getPortID(), e);
                }
            }
        }
    }

    private static String getHostAddress() {
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (final UnknownHostException e) {
            LOG.error("Cannot resolve the address of this host", e);
            return "localhost";
        }
    }

    /**
     * Returns the address of this node's JMX connector server (the URL other nodes connect to), or
     * null when no connector has been started.
     */
    public static String getConnectorURL() {
        return connectorURL;
    }

    /**
     * Returns the URL of this node's JMX protocol adaptor, or null when no adaptor has been
     * started.
     */
    public String getAdaptorURL() {
        return adaptorURL;
    }

    /**
     * Registers an MBean with the node's MBean server under the name <code>domain:keys</code>. A
     * failed registration (for instance a name already in use) is logged, not thrown.
     */
    public void registerMBean(final Object mbean, final String domain, final Hashtable keys) {
        ObjectName name = null;
        try {
            name = new ObjectName(domain, keys);
            bfMBeanSupport.getMBeanServer().registerMBean(mbean, name);
        } catch (final JMException e) {
            LOG.error("Cannot register MBean " + (name == null ? domain + ":" + keys : name.toString()), e);
        }
    }

    /**
     * Removes an MBean from the node's MBean server. A failure (for instance a name that is not
     * registered) is logged, not thrown.
     */
    public void unRegisterMBean(final ObjectName name) {
        try {
            bfMBeanSupport.getMBeanServer().unregisterMBean(name);
        } catch (final JMException e) {
            LOG.error("Cannot unregister MBean " + name, e);
        }
    }
}
