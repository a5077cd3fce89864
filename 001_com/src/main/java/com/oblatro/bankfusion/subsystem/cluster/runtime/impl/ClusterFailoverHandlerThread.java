/*
 * Watches cluster membership from a background loop. Each pass reads every row of the Cluster
 * table and opens and closes a JMX connection to each row's connector URL; any node whose attempt
 * throws counts as disconnected. When a pass finds such nodes, their ids go to the cluster
 * service, the service manager runs its cluster clean-up, the cluster service updates its
 * connected nodes, and the UserLoginNode rows for those ids are bulk-deleted. getInstance builds
 * the single instance and starts it on a daemon thread; shutdown clears the shared running flag
 * and interrupts that thread.
 */
package com.oblatro.bankfusion.subsystem.cluster.runtime.impl;

import com.oblatro.bankfusion.subsystem.cluster.mbean.impl.ClusterService;
import com.oblatro.bankfusion.subsystem.security.user.IUserService;
import com.oblatro.bankfusion.subsystem.thread.IBFThreadService;
import com.fennomex.bankfusion.bo.refimpl.IBOCluster;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *
 * This is a seperate thread class that runs perpetually to detect
 *  when a node fails from the Cluster. If a failover occurs, it notifies the
 *  service manager and the BFCluster service to take further actions accordingly.
 *
 */
public class ClusterFailoverHandlerThread implements Runnable {

    public static final String cvsRevision = "$Revision: 1.1 $";

    private static final transient Log logger = LogFactory.getLog(ClusterFailoverHandlerThread.class.getName());

	private transient ClusterService clusterService = null;

	/**
	 * Static and volatile so that shutdown, called from another thread, is seen by the loop at its
	 * next check; getInstance sets it back to true before starting a new thread.
	 */
	private static volatile boolean running = true;
	/**
	 * Single instance, guarded by the class lock in getInstance; shutdown sets it to null so the
	 * next getInstance call builds and starts a fresh thread.
	 */
	private static ClusterFailoverHandlerThread clusterFailOverHandlerTh = null;
	/**
	 * The only thread allowed to keep looping: after a restart replaces it, a thread left from
	 * before fails the check in run and stops.
	 */
	private static volatile Thread failoverThreadRef = null;

	static {
        Tracer.register(cvsRevision);
    }

	/**
	 * getInstance.
	 * 
	 * @return -- Returns the instance of type ClusterFailoverHandlerThread
	 */
	public synchronized static ClusterFailoverHandlerThread getInstance() {

		ClusterFailoverHandlerThread CFailoverHandlerTh = null;
		if (clusterFailOverHandlerTh == null) {
			clusterFailOverHandlerTh = new ClusterFailoverHandlerThread();
			final IServiceManager serviceMgr = ServiceManagerFactory.getInstance().getServiceManager();
			final IBFThreadService threadService =
			        (IBFThreadService) serviceMgr.getServiceForName("ThreadService");
			// Without a thread service, no thread is started and this call returns null.
			if (threadService == null) {
				logger.fatal("Thread Service not loaded");
				return null;
			}
			final Thread thread = threadService.getNewThread(clusterFailOverHandlerTh);
			thread.setDaemon(true);
			// The flag is set before the thread starts, since an earlier shutdown leaves it false
			// and the new loop would otherwise exit at once.
			setRunning(true);
			// Recorded before start so the new thread passes the identity check in run on its
			// first iteration.
			failoverThreadRef = thread;
			thread.start();
			if (logger.isDebugEnabled()) {
				logger.debug("ClusterFailoverHandlerThread Started");
			}
			CFailoverHandlerTh = clusterFailOverHandlerTh;
		} else {
			CFailoverHandlerTh = clusterFailOverHandlerTh;
		}

		return CFailoverHandlerTh;

	}

    private ClusterFailoverHandlerThread() {

    }

    private IServiceManager getServiceManager() {
        return ServiceManagerFactory.getInstance().getServiceManager();
    }

    private ClusterService getBfClusterService() {

        // Looks the service up only while the cache is empty and the service manager lists a
        // profile equal to ServiceProfile("ClusterService"); otherwise the cached value, possibly
        // null, is returned.
        if (clusterService == null
                && ServiceManagerFactory.getInstance().getServiceManager().getAllServices().contains(
                        new com.oblatro.bankfusion.common.service.ServiceProfile("ClusterService"))) {
            clusterService = (ClusterService) getServiceManager().getServiceForName("ClusterService");
        }
       
       return clusterService;
	}

    /**
     * run.The thread continuously runs ,Periodically interval checks disconnected nodes of the
     * cluster.If Failover detection occurs, List of the affected Nodes are updated to the
     * ClusterService and DB.
     */
    public void run() {

        Collection<String> disconnectedNodes = null;

        while (isRunning() && Thread.currentThread() == failoverThreadRef) {

            disconnectedNodes = performDisconnectedNodesCheck();
            // Null (no persistence factory) and empty (every connector answered) both skip
            // handling for this pass; a node that stays unreachable while its Cluster row remains
            // is reported again on every later pass.
            if (disconnectedNodes != null && disconnectedNodes.size() > 0) {
                getBfClusterService().setDisConnectedNodes(disconnectedNodes);
                ServiceManagerFactory.getInstance().getServiceManager().doCleanUp4ClusterEnv(true,
                        true);
                getBfClusterService().modifyConnectedNodes(disconnectedNodes);
                cleanUpUserLoginNodeForDisconnectedNodes(disconnectedNodes);
            }

            try {
                // The interval is read on each pass and taken as milliseconds, so a value of 30000
                // gives 30 seconds between checks.
                TimeUnit.MILLISECONDS.sleep(getBfClusterService().getHealthCheckInterval());
            } catch (InterruptedException e) {
                logger.warn(e);
                // Restores the interrupt status that sleep cleared; after shutdown the running
                // flag is already false, so the loop ends at its next check.
                Thread.currentThread().interrupt();

            }
        } // End of while loop

        if (logger.isDebugEnabled()) {
            logger.debug("ClusterFailoverHandlerThread Stopped");
        }
	}

    private void cleanUpUserLoginNodeForDisconnectedNodes(Collection<String> disconnectedNodes) {

        if (logger.isDebugEnabled()) {
            logger.debug("Clean Up of UserLoginNode");
        }
        IPersistenceObjectsFactory factory = getPrivateFactory();

        ArrayList disconnectedNodeList = new ArrayList<String>(disconnectedNodes);
        try {
            factory.beginTransaction();
            factory.bulkDelete("UserLoginNode", " WHERE f_NODEID IN (?)", disconnectedNodeList);
            factory.commitTransaction();

        } catch (Exception e) {
            // A failed delete is logged and rolled back; the private session is always
            // closed.
            logger.error("Clean Up of UserLoginNode failed for nodes : " + disconnectedNodeList, e);
            factory.rollbackTransaction();
        } finally {
            factory.closePrivateSession();
        }
    }

    private IUserService getUserService() {
        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        return (IUserService) sm.getServiceForName("UserService");
    }

    private Collection<String> performDisconnectedNodesCheck() {

        List clusterList = null;
        Collection<String> disconnectedNodes = new ArrayList<String>();

        IPersistenceObjectsFactory iFactory = null;
        iFactory = getPrivateFactory();
        // Null is returned only here, when no private factory is available; run treats it like an
        // empty result.
        if (iFactory == null) {
            return null;
        }
        try {

            iFactory.beginTransaction();
            clusterList = iFactory.findAll("Cluster",null, true);
            if (clusterList != null && clusterList.size() > 0) {
                Iterator<IBOCluster> clusterIterator = clusterList.iterator();
                int clusterSize = clusterList.size();
                IBOCluster cluster = null;
                String hostId = null;
                String jmxURL = null;
                for (int i = 0; i < clusterSize; i++) {
                    cluster = clusterIterator.next();
                    hostId = cluster.getBoID();
                    jmxURL = cluster.getF_CONNECTORURL();
                    JMXConnector connector = null;
                    try {
                        // A node counts as connected only if a JMX connection opens, and that
                        // connection is closed at once; any exception, including a malformed or
                        // null URL, marks the node's id as disconnected.
                        JMXServiceURL serviceURL = new JMXServiceURL(jmxURL);
                        connector = JMXConnectorFactory.connect(serviceURL);
                        connector.close();
                    } catch (Exception e) {
                        logger.info("Disconnected Node from cluster : " + hostId);                      
                        disconnectedNodes.add(hostId);
                    }
                }
            }
            iFactory.commitTransaction();
        } catch (Exception e) {

            logger.error("Disconnected nodes check failed", e);
            iFactory.rollbackTransaction();
            // If reading the table fails, the transaction is rolled back and the ids collected
            // before the failure are still returned.
            return disconnectedNodes;

        } finally {
            iFactory.closePrivateSession();
        }
        return disconnectedNodes;
    }
   
    private IPersistenceObjectsFactory getPrivateFactory() {

        final IPersistenceService persistenceService =
                (IPersistenceService) getServiceManager().getServiceForName("PersistenceService");

        IPersistenceObjectsFactory iFactory = null;

        iFactory = persistenceService.getPrivatePersistenceFactory(false);

        return iFactory;
    }

	private static boolean isRunning() {
		return running;
	}

	private static void setRunning(boolean flag) {
		running = flag;
	}	

	/**
	 * Clearing the flag ends the loop at its next check, and the interrupt cuts short any sleep in
	 * progress.
	 */
	public void shutdown() {

        if (logger.isDebugEnabled()) {
            logger.debug("ClusterFailoverHandlerThread Requested to Stop");
        }
        setRunning(false);
        if (failoverThreadRef != null) {
            failoverThreadRef.interrupt();
        }
        clusterFailOverHandlerTh = null;
        
    }   
}
