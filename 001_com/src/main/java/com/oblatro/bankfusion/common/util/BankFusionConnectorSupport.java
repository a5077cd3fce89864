package com.oblatro.bankfusion.common.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Calls an operation of a service MBean of another node through that node's JMX connector.
 */
public class BankFusionConnectorSupport {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private static final transient Log LOG = LogFactory.getLog(BankFusionConnectorSupport.class.getName());

	/**
	 * MBean name of the cluster service.
	 */
	public static final String CLUSTER_SERVICE = "BankFusion:Service=ClusterService";

	private final String url;

	private final String serviceName;

	/**
	 * @param url
	 *            address of the JMX connector of the node, e.g. "service:jmx:rmi://host:port/..."
	 * @param serviceName
	 *            MBean name of the service, e.g. {@link #CLUSTER_SERVICE}
	 */
	public BankFusionConnectorSupport(String url, String serviceName) {
		this.url = url;
		this.serviceName = serviceName;
	}

	/**
	 * Calls an operation of the service.
	 * 
	 * @param operationName
	 *            name of the operation
	 * @param params
	 *            the arguments
	 * @param signature
	 *            class names of the parameters of the operation
	 * @return what the operation returns, Boolean.TRUE when it returns nothing, or Boolean.FALSE
	 *         when the call failed (the failure is logged)
	 */
	public Object invoke(String operationName, Object[] params, String[] signature) {
		JMXConnector connector = null;
		try {
			connector = JMXConnectorFactory.connect(new JMXServiceURL(url));
			Object result = connector.getMBeanServerConnection().invoke(new ObjectName(serviceName), operationName,
					params, signature);
			return result == null ? Boolean.TRUE : result;
		}
		catch (Exception e) {
			LOG.error("Call of " + operationName + " on " + serviceName + " at " + url + " failed", e);
			return Boolean.FALSE;
		}
		finally {
			if (connector != null) {
				try {
					connector.close();
				}
				catch (Exception e) {
					LOG.debug("Cannot close the connection to " + url, e);
				}
			}
		}
	}

	/**
	 * @return the IP address of this host
	 */
	public static String getIPAddress() {
		try {
			return InetAddress.getLocalHost().getHostAddress();
		}
		catch (UnknownHostException e) {
			LOG.error("Cannot resolve the address of this host", e);
			return InetAddress.getLoopbackAddress().getHostAddress();
		}
	}
}
