package com.oblatro.bankfusion.common.service;

import com.fennomex.bankfusion.services.Service;

import java.util.Hashtable;
import java.util.Vector;

import javax.management.ObjectName;

/**
 * The registry of the running BankFusion services of this node: services are looked up here by
 * name, and the node's host id, JMX registration and cluster operations are reached through it.
 */
public interface IServiceManager {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * Creates and starts every configured service.
     */
    public void start();

    /**
     * Returns the running service registered under the given name (e.g. "PersistenceService").
     * An unknown name raises a technical error event.
     */
    public Service getServiceForName(String name);

    /**
     * Returns the host id of this node.
     */
    public int getHostID();

    /**
     * Returns the service profiles ({@link ServiceProfile}) of all configured services.
     */
    public Vector getAllServices();

    /**
     * Returns true once every service has been started.
     */
    public boolean isSystemStarted();

    /**
     * Returns the next number of the node-wide object reference sequence.
     */
    public int getNextObjectReference();

    /**
     * Returns true when objects are replicated for the cluster.
     */
    public boolean isReplicate();

    /**
     * Lets every service clean up (after a failover) and/or recover (when the cache is
     * retained).
     */
    public void doCleanUp4ClusterEnv(boolean failover, boolean retainCache);

    /**
     * Registers an MBean with the node's MBean server under <code>domain:keys</code>.
     */
    public void registerMBean(Object mbean, String domain, Hashtable keys);

    /**
     * Removes an MBean from the node's MBean server.
     */
    public void unRegisterMBean(ObjectName name);

    /**
     * Returns the JMX connector profiles ({@link ConnectorProfile}) of this node.
     */
    public Object[] getJMXConnectors();

    /**
     * Returns the URL of the JMX protocol adaptor of this node, or null when none is running.
     */
    public String getAdaptorURL();
}
