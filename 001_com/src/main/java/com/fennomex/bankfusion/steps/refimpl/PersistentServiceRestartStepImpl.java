/*
 * Invokes the persistence service's restart operation over JMX without making the calling step
 * wait. process reads all Cluster rows on the calling thread and hands them to a runnable started
 * on a new thread. The runnable connects to each row's connector URL or, when there are no rows,
 * builds one URL per locally configured JMX connector from the local host address. After the
 * restart attempts it pushes a restart message to logged-in users.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.common.service.ConnectorProfile;
import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.CometNotifier;
import com.oblatro.bankfusion.subsystem.thread.BFThreadFactory;
import com.fennomex.bankfusion.bo.refimpl.IBOCluster;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Restarts the persistence service over JMX on every known node.
 */
public class PersistentServiceRestartStepImpl extends AbstractPersistentServiceRestartStep {

	/**
	 * The JMX user id and password are read under these keys from the properties file on every
	 * restart call.
	 */
	private static final String USERID = "Cluster.JMXUserId";
	private static final String PASSWORD = "Cluster.JMXPassword";
	/**
	 * Object name of the persistence service MBean, and the operation invoked on it, which takes
	 * no parameters.
	 */
	private static final String PERSISTENCE_SERVICE = "BankFusion:Service=PersistenceService";
    private static final String RESTART_METHOD = "reStart";
    private static final String JMX_SERVICE_URL_PREFIX = "service:jmx:";
    
    private final static transient Log LOG = LogFactory.getLog(PersistentServiceRestartStepImpl.class.getName());

	public PersistentServiceRestartStepImpl() {
		super();
	}

	public PersistentServiceRestartStepImpl(BankFusionEnvironment env) {
	}

	class RestartPersistenceService implements Runnable {
		/**
		 * Held as given; a null or empty list selects the connector fallback in run.
		 */
		private final List<IBOCluster> clusterList;

		RestartPersistenceService(List<IBOCluster> clusterList) {
			this.clusterList = clusterList;
		}

		public void run() {
			if (clusterList != null && !clusterList.isEmpty()) {
				for (IBOCluster cluster : clusterList) {
					LOG.debug("About to invoke restart on persistence service with JMX URL: " + cluster.getF_CONNECTORURL());
					restart(cluster.getF_CONNECTORURL());
				}
			} else {
				// Cluster table is empty, so fall back to the locally configured JMX connectors.
				IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
				Object[] connectorProfiles = serviceManager.getJMXConnectors();
				for (Object obj : connectorProfiles) {
					ConnectorProfile connectorProfile = (ConnectorProfile)obj;
					String serviceURL = JMX_SERVICE_URL_PREFIX + connectorProfile.getConnectorType() + "://" + getIPAddress() + ":" + connectorProfile.getPortID();
					LOG.debug("About to invoke restart on persistence service with JMX URL: " + serviceURL);
					restart(serviceURL);
				}
			}
			// Notify logged in UXP users about the restart
			CometNotifier cometNotifier = new CometNotifier();
			LOG.info("Sending notification to all UXP logged in users");
			// Sent once after all restarts have been attempted, whatever their outcome.
			cometNotifier.sendNotification("Persistence Service Restarted!");
		}

		private void restart(String jmxServiceURL) {
			JMXConnector jmxConnector = null;
			Map<String, String[]> environment = new HashMap<String, String[]>();
			// Credentials go in as a two-element user and password array under the standard
			// jmx.remote.credentials key.
			String[] creds = { BankFusionPropertySupport.getProperty("conf/bankfusion.properties", USERID, null),
					BankFusionPropertySupport.getProperty("conf/bankfusion.properties", PASSWORD, null) };
			environment.put("jmx.remote.credentials", creds);
			try {
				JMXServiceURL jmxUrl = new JMXServiceURL(jmxServiceURL);
				jmxConnector = JMXConnectorFactory.connect(jmxUrl, environment);
				MBeanServerConnection jmxMBeanServerConnection = jmxConnector.getMBeanServerConnection();
				ObjectName persistenceService = new ObjectName(PERSISTENCE_SERVICE);
				// Null signature and parameter arrays invoke the no-argument form of the
				// operation.
				Object retVal = jmxMBeanServerConnection.invoke(persistenceService, RESTART_METHOD, null, null);
				LOG.debug(retVal);
			} catch (Exception e) {
				// Any failure, from a malformed URL to a refused connection, is logged and
				// swallowed, so the next node is still tried.
				LOG.error(e.getMessage(), e);
			} finally {
				// The connector is closed only if connect succeeded; a failure to close is logged,
				// not thrown.
				if (jmxConnector != null) {
					try {
						jmxConnector.close();
					} catch (IOException ioe) {
						LOG.error(ioe.getMessage(), ioe);
					}
				}
			}
		}

		private String getIPAddress() {
			try {
				InetAddress inAddr = InetAddress.getLocalHost();
				return inAddr.getHostAddress();
			} catch (UnknownHostException e) {
				return null;
			}
		}

	}

	public void process(BankFusionEnvironment env) throws BankFusionException {
		List<IBOCluster> clusterList = null;
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		// The cluster rows are read here, before the restart thread starts.
		clusterList = factory.findAll("Cluster", null, true);		
		final RestartPersistenceService restartService = new RestartPersistenceService(clusterList);
		
		// The restart runs on a separate thread so the step returns without waiting for it.
		final Thread restartThread = BFThreadFactory.getInstance().getNewThread(restartService, "PersistentServiceRestartViaUDF");
		
		restartThread.start();
	}
}
