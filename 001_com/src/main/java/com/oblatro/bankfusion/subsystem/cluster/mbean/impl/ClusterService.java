/*
 * Keeps each node of a replicated deployment aware of its peers. On start it writes this node's
 * row in the Cluster table, reads every row and calls registerHost on each other host through the
 * connector, adding to the shared connectedNodes map each peer that answers true. A peer records
 * the caller when its own registerHost runs. unRegisterHost either drops an entry locally or
 * forwards the call to the named host, and both stop and modifyConnectedNodes use it to spread
 * departures. The disconnected-node collection filled during stop is what cleanUp hands to the
 * concurrent DAO.
 */
package com.oblatro.bankfusion.subsystem.cluster.mbean.impl;

import com.oblatro.bankfusion.common.util.BankFusionConnectorSupport;
import com.oblatro.bankfusion.subsystem.cluster.IClusterService;
import com.oblatro.bankfusion.subsystem.cluster.runtime.impl.ClusterFailoverHandlerThread;
import com.oblatro.bankfusion.subsystem.job.IConcurrentDao;
import com.oblatro.bankfusion.subsystem.job.runtime.impl.ConcurrentDao;
import com.oblatro.bankfusion.subsystem.persistence.runtime.util.BankFusionServiceHelper;
import com.oblatro.bankfusion.subsystem.thread.IBFThreadService;
import com.fennomex.bankfusion.bo.refimpl.IBOCluster;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.services.AbstractService;
import com.fennomex.bankfusion.services.AbstractServiceManager;
import com.fennomex.bankfusion.services.ServiceStatus;
import com.fennomex.bankfusion.utils.BankFusionMessages;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Cluster Service contains methods related to Distributed Computing. It
 * registers this node with the other nodes of the cluster and keeps track of
 * the connected nodes.
 * 
 */
public class ClusterService extends AbstractService implements
        IClusterService, ClusterServiceMBean {

    public static final String cvsRevision = "$Revision: 1.5 $";
    private static final transient Log logger = LogFactory
            .getLog(ClusterService.class.getName());

    /**
     * Host ID and connector URL of this node, filled in start only when the service manager
     * replicates; both are sent to peers, and the ID is compared against the target ID of incoming
     * calls.
     */
    private String thisHostID = null;

    private String thisHostURL = null;

    /**
     * Static flag read by registerHost: while false, incoming registrations are recorded locally;
     * when true, the next one triggers a reply registration and then resets it to false.
     */
    private static boolean sendNotification = false;

    /**
     * Interval in milliseconds; start replaces it with Cluster.healthCheckInterval from
     * conf/bankfusion.properties, which defaults to 60000.
     */
    private int healthCheckInterval = 60 * 1000;

    /**
     * Host IDs treated as down; stop sets it to a one-element list holding this host's ID, and
     * cleanUp passes it on to the DAO.
     */
    private Collection<String> disConnectedNodeCollection = null;

    private ClusterFailoverHandlerThread clusterFailoverHandlerThread = null;

    private IConcurrentDao concurrentDao = null;

    /**
     * Returns the service name
     * 
     * @return String
     */
    protected String getServiceName() {
        return "ClusterService";
    }

    /**
     * Returns Connected nodes.
     * 
     * @return String[]
     */
    public String[] getConnectedNodes() {
        // Sized from the shared map and filled with one entry per key, e.g. key "2" with URL "u"
        // gives "Host : 2 on URL : u".
        String[] list = new String[com.oblatro.bankfusion.common.service.AbstractService.connectedNodes.size()];
        Iterator iter = com.oblatro.bankfusion.common.service.AbstractService.connectedNodes.keySet().iterator();
        int count = 0;
        String host = null;
        while (iter.hasNext()) {
            host = (String) iter.next();
            list[count++] = ("Host : " + host + " on URL : " + com.oblatro.bankfusion.common.service.AbstractService.connectedNodes
                    .get(host));
        }
        return list;
    }

    /**
     * Returns Disconnected nodes.
     * 
     * @return disConnectedNodeCollection
     */
    public Collection<String> getDisConnectedNodes() {
        return disConnectedNodeCollection;
    }

    /**
     * Sets disconnected nodes.
     * 
     */
    public void setDisConnectedNodes(Collection<String> disConnectedNodeCollection) {
        this.disConnectedNodeCollection = disConnectedNodeCollection;
    }

    /**
     * Modifies Connected nodes.
     * 
     */
    public void modifyConnectedNodes(Collection<String> disconnectedNodes) {
        // Null and empty input both return without contacting any host.
        if (disconnectedNodes == null) {
            return;
        } else if (disconnectedNodes != null && disconnectedNodes.size() > 0) {
            Iterator<String> disconnectIterator = disconnectedNodes.iterator();
            int size = disconnectedNodes.size();
            String disconnectedNode = null;
            // Iterates a clone because unRegisterHost removes keys from the shared map when the
            // target is this node, and that removal would break an iterator over the live map.
            Map<String, String> clonedConnectedNodes = (Map<String, String>) ((HashMap<String, String>) com.oblatro.bankfusion.common.service.AbstractService.connectedNodes)
                    .clone();
            // For each disconnected ID, every other known host, this node included, is told to
            // drop it; the entry whose ID matches the disconnected node is skipped because it is
            // the host being removed.
            for (int i = 0; i < size; i++) {
                disconnectedNode = disconnectIterator.next();
                Iterator iter = clonedConnectedNodes.keySet().iterator();
                String toHostUrl = null, toHostID = null;
                while (iter.hasNext()) {
                    toHostID = (String) iter.next();
                    toHostUrl = clonedConnectedNodes.get(toHostID);
                    if (toHostID.equals(disconnectedNode)) {
                        continue;
                    } else {
                        unRegisterHost(disconnectedNode, toHostID, toHostUrl);
                    }
                }
            }
        }
    }

    /**
     * Starts the service.
     * 
     */
    @Override
    public void start() {
        super.start();
        // The interval is read before the replicate check, so it is set on every start.
        initServiceParams();
        IServiceManager sm = ServiceManagerFactory.getInstance()
                .getServiceManager();
        if (sm.isReplicate()) {
            // The ID and URL must be set before insertClusterEntry, which stores them in this
            // node's row.
            thisHostID = String.valueOf(sm.getHostID());
            thisHostURL = AbstractServiceManager.getConnectorURL();
            insertClusterEntry();
            IPersistenceObjectsFactory ipof = BankFusionServiceHelper
                    .getPrivatePersistenceFactory();
            try {
                // Find other hosts and register on them
                // Dumps all entries in the CLUSTER table
                Iterator nodeIter = ipof.findAll("Cluster", 10, true);
                // The query is committed at once; the iterator is then walked to register on every
                // host except this one.
                ipof.commitTransaction();
                String toHostURL = null;
                String toHostID = null;
                while (nodeIter.hasNext()) {
                    IBOCluster clusterNode = (IBOCluster) nodeIter.next();
                    toHostURL = clusterNode.getF_CONNECTORURL();
                    toHostID = clusterNode.getBoID();
                    if (toHostID.equals(thisHostID)) {
                        continue;
                    } else {
                        // Sends directly to the peer instead of recording it, so incoming calls
                        // from peers take the receiving branch of registerHost.
                        sendRemoteNotification(toHostID, toHostURL);
                    }
                }
                // This block and the loop below only log the known hosts at debug level; they
                // change nothing.
                if (com.oblatro.bankfusion.common.service.AbstractService.connectedNodes.size() > 0
                        && logger.isDebugEnabled()) {
                    logger
                            .debug("############   Node: "
                                    + thisHostID
                                    + "  Local cache details   ##############");
                }
                Set keySet = com.oblatro.bankfusion.common.service.AbstractService.connectedNodes.keySet();
                Iterator hostIter = keySet.iterator();
                while (hostIter.hasNext()) {
                    String host = (String) hostIter.next();
                    String hostURL = com.oblatro.bankfusion.common.service.AbstractService.connectedNodes
                            .get(host);
                    if (logger.isDebugEnabled()) {
                        logger.debug("Host: " + host + " HostURL: " + hostURL);
                    }
                }
            } finally {
                // The private session is closed even when a remote registration throws.
                ipof.closePrivateSession();
            }
        }
        // The status becomes RUNNING and the failover handler is fetched whether or not the node
        // replicates.
        status = ServiceStatus.RUNNING;
        startClusterFailoverHandlerThread();
    }

    private transient IBFThreadService bfThreadService = null;

    /**
     * Looked up by name from the service manager on first use and cached; stop uses it to
     * decrement the thread count.
     */
    private IBFThreadService getBfThreadService() {
        if (bfThreadService == null) {
            bfThreadService = (IBFThreadService) getServiceManager()
                    .getServiceForName("ThreadService");
        }
        return bfThreadService;
    }

    private IServiceManager getServiceManager() {
        return ServiceManagerFactory.getInstance().getServiceManager();
    }

    /**
     * Ensures this node's ID has a Cluster row. Missing row: create it. Row with the same URL
     * (stored value trimmed first): delete and recreate it, refreshing start time, IP and adaptor
     * URL. Row with a different URL: log two error messages and leave the row as it is.
     */
    private void insertClusterEntry() {
        String clusterMsg = BankFusionMessages.getInstance()
                .getFormattedEventMessage(11500137, null, null, true);
        IPersistenceObjectsFactory privatePersistenceObjectsFactory = BankFusionServiceHelper
                .getPrivatePersistenceFactory();
        try {
            IBOCluster clusterNode = (IBOCluster) privatePersistenceObjectsFactory
                    .findByPrimaryKey("Cluster", thisHostID, true);
            if (clusterNode == null) {
                createCluster(privatePersistenceObjectsFactory);
            } else {
                String oldHostURL = clusterNode.getF_CONNECTORURL().trim();
                // Committed before removeClusterEntry, which opens its own private session for the
                // delete.
                privatePersistenceObjectsFactory.commitTransaction();
                if (oldHostURL.equals(thisHostURL)) {
                    removeClusterEntry();
                    IPersistenceObjectsFactory persistenceFactory = BankFusionServiceHelper
                            .getPrivatePersistenceFactory();
                    createCluster(persistenceFactory);
                } else {
                    if (logger.isErrorEnabled()) {
                        String message = BankFusionMessages
                                .getInstance()
                                .getFormattedEventMessage(
                                        11500079,
                                        new Object[] { thisHostID },
                                        null, true);
                        logger.error(message);
                    }
                    if (logger.isErrorEnabled()) {
                        logger.error(clusterMsg);
                    }
                }
            }
        } finally {
            if (privatePersistenceObjectsFactory != null) {
                privatePersistenceObjectsFactory.closePrivateSession();
            }
        }
    }

    /**
     * Fills a new row from this node's current values and commits it; closing the session is left
     * to the caller.
     */
    private void createCluster(IPersistenceObjectsFactory persistenceFactory) {
        IBOCluster clustNode = (IBOCluster) persistenceFactory
                .getStatelessNewInstance("Cluster");
        clustNode.setBoID(String.valueOf(thisHostID));
        clustNode.setF_STARTTIME(new Timestamp(System.currentTimeMillis()));
        clustNode.setF_CONNECTORURL(thisHostURL);
        clustNode.setF_IPADDRESS(BankFusionConnectorSupport.getIPAddress());
        IServiceManager sm = ServiceManagerFactory.getInstance()
                .getServiceManager();
        clustNode.setF_ADAPTORURL(sm.getAdaptorURL());
        persistenceFactory.create("Cluster", clustNode);
        persistenceFactory.commitTransaction();
    }

    /**
     * Deletes by primary key: a blank instance carrying only the host ID is passed to remove.
     */
    private void removeClusterEntry() {
        IPersistenceObjectsFactory ipof = BankFusionServiceHelper
                .getPrivatePersistenceFactory();
        try {
            IBOCluster clusterNode = (IBOCluster) ipof
                    .getStatelessNewInstance("Cluster");
            clusterNode.setBoID(thisHostID);
            ipof.remove("Cluster", clusterNode);
            ipof.commitTransaction();
        } finally {
            ipof.closePrivateSession();
        }
    }

    /**
     * Stops the service.
     */
    @Override
    public void stop() {
        // Clean-up, remote unregistering, marking this node down and stopping the handler happen
        // only on replicated nodes; the thread-count decrement and super.stop always run.
        IServiceManager sm = ServiceManagerFactory.getInstance()
                .getServiceManager();
        if (sm.isReplicate()) {
            ServiceManagerFactory.getInstance().getServiceManager()
                    .doCleanUp4ClusterEnv(true, false);
            Iterator iter = com.oblatro.bankfusion.common.service.AbstractService.connectedNodes.keySet().iterator();
            String toHostUrl = null, toHostID = null;
            while (iter.hasNext()) {
                toHostID = (String) iter.next();
                toHostUrl = com.oblatro.bankfusion.common.service.AbstractService.connectedNodes.get(toHostID);
                if (toHostID.equals(thisHostID)) {
                    continue;
                } else {
                    // thisHostID is the departing host and toHostID differs from it, so
                    // unRegisterHost takes its forwarding branch for that peer.
                    unRegisterHost(thisHostID, toHostID, toHostUrl);
                }
            }

            // Records this node as the only disconnected host, so a later cleanUp clears its
            // cluster entries.
            Collection<String> downNodeCollection = new ArrayList<String>();
            downNodeCollection.add(thisHostID);
            setDisConnectedNodes(downNodeCollection);
            stopClusterFailoverHandlerThread();
        }
        getBfThreadService().decrementThreadCount();
        super.stop();
    }

    /**
     * Registers Host.
     */
    public void registerHost(String fromHostID, String fromUrl, String toHostID) {
        // Calls routed to a different node are logged and ignored; nothing is recorded.
        if (toHostID.equals(thisHostID) == false) {
            if (logger.isFatalEnabled()) {
                logger.fatal("Incorrect Routing Host: " + thisHostID
                        + " does not match toHost: " + toHostID);
            }
            return;
        }

        // url stays null, so reciveRemoteNotification never finds a matching URL and always adds
        // the sender.
        String url = null;

        if (sendNotification == false) {
            reciveRemoteNotification(fromHostID, fromUrl, url);
        } else {
            sendRemoteNotification(fromHostID, fromUrl);
            sendNotification = false;
        }
    }

    /**
     * Unregisters the host.
     */
    public void unRegisterHost(String fromHostID, String toHostID, String toUrl) {
        // The target branch drops fromHostID from the shared map; a peer that receives the
        // forwarded call below ends up here when its ID equals toHostID.
        if (thisHostID.equals(toHostID)) {
            com.oblatro.bankfusion.common.service.AbstractService.connectedNodes.remove(fromHostID);
            if (logger.isDebugEnabled()) {
                logger.debug("UnRegistered Host: " + fromHostID
                        + " from Host : " + thisHostID);
            }
        } else {
            BankFusionConnectorSupport bc = new BankFusionConnectorSupport(
                    toUrl, BankFusionConnectorSupport.CLUSTER_SERVICE);
            // Forwards the same three arguments to the host at toUrl, so the removal runs on that
            // host.
            Object retVal = bc.invoke("unRegisterHost", new Object[] {
                    fromHostID, toHostID, toUrl }, new String[] {
                    String.class.getName(), String.class.getName(),
                    String.class.getName() });
            // The connector answers every call (Boolean.FALSE when the peer cannot be reached), so
            // the local entry and cluster clean-up are touched whether or not the peer was told.
            if (retVal != null) {
                if (logger.isDebugEnabled()) {
                    logger
                            .debug(" UnRegistered Host :  " + fromHostID
                                    + " from local cache");
                }
                com.oblatro.bankfusion.common.service.AbstractService.connectedNodes.remove(fromHostID);
                ServiceManagerFactory.getInstance().getServiceManager()
                        .doCleanUp4ClusterEnv(false, true);
            }
            if (logger.isDebugEnabled()) {
                logger.debug(" UnRegistered Host:  " + fromHostID
                        + " from local cache");
            }
        }
    }

    /**
     * Calls registerHost on the peer with this node as sender and the peer as target; a true reply
     * adds the peer's ID and URL to the shared map.
     */
    private void sendRemoteNotification(String fromHostID, String fromUrl) {
        if (logger.isDebugEnabled()) {
            logger.debug("Host: " + thisHostID + " registering to: "
                    + fromHostID);
        }
        BankFusionConnectorSupport bc = new BankFusionConnectorSupport(fromUrl,
                BankFusionConnectorSupport.CLUSTER_SERVICE);
        Object retVal = bc.invoke("registerHost", new Object[] { thisHostID,
                thisHostURL, fromHostID }, new String[] {
                String.class.getName(), String.class.getName(),
                String.class.getName() });
        Boolean success = ((Boolean) retVal).booleanValue();
        if (success) {
            if (logger.isDebugEnabled()) {
                logger.debug("Adding  Active Host: " + fromHostID
                        + " to local cache");
            }
            com.oblatro.bankfusion.common.service.AbstractService.connectedNodes.put(fromHostID, fromUrl);
        }
    }

    /**
     * Adds the sender unless fromUrl equals url, then logs the whole map at debug level.
     */
    private void reciveRemoteNotification(String fromHostID, String fromUrl,
            String url) {
        if (fromUrl.equals(url)) {
            if (logger.isDebugEnabled()) {
                logger.debug("Host: " + fromHostID
                        + " already registered on Host: " + thisHostID);
            }
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug("Host: " + thisHostID
                        + " recieved notification from:  " + fromHostID);
                logger.debug("Host: " + fromHostID + " registered on: "
                        + thisHostID);

            }
            com.oblatro.bankfusion.common.service.AbstractService.connectedNodes.put(fromHostID, fromUrl);
        }

        if (com.oblatro.bankfusion.common.service.AbstractService.connectedNodes.size() > 0
                && logger.isDebugEnabled()) {
            logger.debug("############   Node:" + thisHostID);
        }
        Set keySet = com.oblatro.bankfusion.common.service.AbstractService.connectedNodes.keySet();
        Iterator hostIter = keySet.iterator();
        while (hostIter.hasNext()) {
            String host = (String) hostIter.next();
            String hostURL = com.oblatro.bankfusion.common.service.AbstractService.connectedNodes.get(host);
            if (logger.isDebugEnabled()) {
                logger.debug("Host: " + host + " HostURL: " + hostURL);
            }
        }

    }

    /**
     * Returns the health check interval time .
     * 
     * @return Health Check interval.
     */
    public int getHealthCheckInterval() {
        return healthCheckInterval;
    }

    /**
     * Sets the health Check Interval time.
     * 
     */
    public void setHealthCheckInterval(int healthCheckInterval) {
        this.healthCheckInterval = healthCheckInterval;
    }

    /**
     * A non-numeric property value makes Integer.parseInt throw, which aborts start.
     */
    private void initServiceParams() {
        String healthCheckTime = BankFusionPropertySupport
                .getProperty(
                        "conf/bankfusion.properties",
                        "Cluster.healthCheckInterval",
                        "60000");
        setHealthCheckInterval(Integer.parseInt(healthCheckTime));
    }

    /**
     * Only fetches the shared handler instance; stop shuts it down if it was obtained.
     */
    private void startClusterFailoverHandlerThread() {
        clusterFailoverHandlerThread = ClusterFailoverHandlerThread
                .getInstance();
    }

    private void stopClusterFailoverHandlerThread() {
        if (clusterFailoverHandlerThread != null) {
            clusterFailoverHandlerThread.shutdown();
        }
    }

    /**
     * Cleans up.
     * 
     */
    public void cleanUp() {
        // A null or empty collection means no DAO call.
        if (disConnectedNodeCollection != null
                && disConnectedNodeCollection.size() > 0) {
            getConcurrentDao().cleanupClusterEntries(disConnectedNodeCollection);
        }
    }

    /**
     * Created on first use, so a node that never runs cleanUp never builds one.
     */
    private IConcurrentDao getConcurrentDao() {
        if (concurrentDao == null) {
            concurrentDao = new ConcurrentDao();
        }
        return concurrentDao;
    }
}
