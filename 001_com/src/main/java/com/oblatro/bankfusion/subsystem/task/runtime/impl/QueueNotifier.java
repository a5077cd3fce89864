package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.common.util.BankFusionCastorSupport;
import com.oblatro.bankfusion.subsystem.task.INotifier;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;

import org.apache.camel.CamelContext;
import org.apache.camel.component.bean.ProxyHelper;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Sends user notifications as marshalled XML through a Camel proxy bound to the "direct:start"
 * endpoint.
 */
public class QueueNotifier implements INotifier, IQueueNotifier {
	
	private final static transient Log LOG = LogFactory.getLog(QueueNotifier.class.getName());
	
	public void send(final String recipient, final String type) {
		// A notification without a body is sent with an empty message text.
		witeMessagesToQueue(recipient, type, "");
	}

	public void send(final String recipient, final String type, final String message) {
		witeMessagesToQueue(recipient, type, message);
	}
	/**
	 * Method witeMessagesToQueue.
	 * @param recipient
	 * @param type
	 * @param message
	 */
	public void witeMessagesToQueue(final String recipient, final String type, final String message) {
		
		final NotificationMessage notifMsg = new NotificationMessage();
		notifMsg.setMessage(message);
		notifMsg.setType(type);
		notifMsg.setUser(recipient);
		// Message, type and recipient user are marshalled using the notification mapping file.
		final String xmlMessage = BankFusionCastorSupport.marshall(notifMsg, "conf/tasks/NotificationMessageMapping.xml");
		send(xmlMessage);
	}
	
	/**
	 * Method send.
	 * @param msg
	 */
	private void send(final String msg) {
		// The Camel context is read from the "bfNonReplicationCache" cache under the
		// "camelCtxKey"/"camelCtxValue" keys.
		final IServiceManager srvMgr = ServiceManagerFactory.getInstance().getServiceManager();
		final ICacheService cache = (ICacheService) srvMgr.getServiceForName("CacheService");
		final CamelContext ctx = (CamelContext) cache.getCacheObject("bfNonReplicationCache", "camelCtxKey", "camelCtxValue");
		IQueueNotifier msgSender = null;
		try {
			// send the message through a proxy bound to the "direct:start" endpoint
			msgSender = (IQueueNotifier) ProxyHelper.createProxy(ctx.getEndpoint("direct:start"), new Class[]{IQueueNotifier.class});
			// Any failure, including a missing context, is logged as an error and not rethrown,
			// as with the other notifiers, so the caller's work goes on.
			msgSender.transformMessage(msg);
		} catch (Exception e) {
			LOG.error("Failed to send notification message", e);
		}
	}
	
	/**
	 * Method transformMessage.
	 * @param msg
	 * @return String
	 */
	public String transformMessage(final String msg) {
		// Returns its input unchanged; the proxy exposes this interface method to carry the text
		// to the endpoint.
		return msg;
	}

	/**
	 * Method getChannelId.
	 * @return String
	 */
	public String getChannelId() {
		return "2";
	}

}
