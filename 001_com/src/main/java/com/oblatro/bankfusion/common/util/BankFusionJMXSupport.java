package com.oblatro.bankfusion.common.util;

import javax.management.Notification;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Sends JMX notifications to the notification listener MBean of one node.
 */
public class BankFusionJMXSupport {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * Hands a notification to a listener MBean of another node, through the listener operation
	 * <code>(Notification notification, Object handback)</code>, with no handback.
	 * 
	 * @param notification
	 *            the notification
	 * @param url
	 *            address of the JMX connector of the node
	 * @param serviceName
	 *            MBean name of the listener, e.g. "BankFusion:Service=EventListener"
	 * @param methodName
	 *            name of the listener operation, e.g. "handleNotification"
	 * @return Boolean.TRUE (or the result of the operation) when the notification was delivered,
	 *         Boolean.FALSE when the call failed
	 */
	public static Object pointToPoint(Notification notification, String url, String serviceName, String methodName) {
		return new BankFusionConnectorSupport(url, serviceName).invoke(methodName,
				new Object[] { notification, null },
				new String[] { Notification.class.getName(), Object.class.getName() });
	}
}
