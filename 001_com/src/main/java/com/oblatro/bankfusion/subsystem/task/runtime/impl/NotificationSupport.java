package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.common.util.BankFusionJMXSupport;
import com.fennomex.bankfusion.services.AbstractService;

import java.util.ArrayList;
import java.util.Iterator;

import javax.management.ListenerNotFoundException;
import javax.management.MBeanNotificationInfo;
import javax.management.Notification;
import javax.management.NotificationBroadcaster;
import javax.management.NotificationBroadcasterSupport;
import javax.management.NotificationListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base service that broadcasts JMX notifications locally and sends them point to point to the connected nodes.
 */
public abstract class NotificationSupport extends AbstractService implements NotificationBroadcaster {

	/**
	 * Method name that BankFusionJMXSupport.pointToPoint invokes on the remote service.
	 */
	protected static final String NOTIFICATION_METHOD_NAME = "handleNotification";
	
	protected static final String NOTIFICATION_CLIENT_SERVICE_NAME = "BankFusion:Service=EventListener";
	protected static final String NOTIFICATION_USER_SERVICE_NAME="BankFusion:Service=UserService";
	protected static final String NOTIFICATION_MICROFLOW_SERVICE_NAME="BankFusion:Service=MicroFlowService";	
		
	private NotificationBroadcasterSupport notificationBroadcasterSupport;
	
	/**
	 * Used to count received notifications
	 */
	private int notificationsReceived = 0;
	
	private static final transient Log logger = LogFactory.getLog(NotificationSupport.class.getName());
		
	/**
	 * Returns the broadcaster support, creating it on first use.
	 */
	private NotificationBroadcasterSupport getNotificationBroadcasterSupport() {
		// Created on first use, so listeners added before any broadcast share this instance.
		if (notificationBroadcasterSupport == null)
			notificationBroadcasterSupport = new NotificationBroadcasterSupport();
		return notificationBroadcasterSupport;			
	}
	
	
	/**
	 * Used to count Processed notifications
	 */
	private int notificationsProcessed = 0;
	
	/**
	 * @see javax.management.NotificationBroadcaster#removeNotificationListener(javax.management.NotificationListener)
	 */
	
	public void removeNotificationListener(NotificationListener listener)
		throws ListenerNotFoundException {
		getNotificationBroadcasterSupport().removeNotificationListener(listener);

	}

	/**
	 * Gets the notificationsReceived.
	 * @return Returns a int
	 */
	protected int getNotificationsReceived() {
		return notificationsReceived;
	}

	/**
	 * Increment the notificationsReceived.
	 */
	protected void incrementNotificationsReceived() {
		notificationsReceived++;
	}
	
	/**
	 * Gets the notificationsProcessed.
	 * @return Returns an int
	 */
	protected int getNotificationsProcessed() {
		return notificationsProcessed;
	}

	/**
	 * Increment the notificationsProcessed.
	 */
	protected void incrementNotificationsProcessed() {
		notificationsProcessed++;
	}
	
	/**
	 * @see javax.management.NotificationBroadcaster#addNotificationListener(javax.management.NotificationListener, javax.management.NotificationFilter, java.lang.Object)
	 */
	public void addNotificationListener(
		NotificationListener listener,
		javax.management.NotificationFilter filter,
		Object handback)
		throws IllegalArgumentException {
		getNotificationBroadcasterSupport().addNotificationListener(listener, filter, handback);

	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see javax.management.NotificationBroadcaster#getNotificationInfo()
	 */
	public MBeanNotificationInfo[] getNotificationInfo() {
		return getNotificationBroadcasterSupport().getNotificationInfo();
	}

	/**
	 * Send a notification to all registered listeners on this node.
	 * 
	 * @param notification
	 *            Notification
	 */
	protected void broadcast(Notification notification) {
		// Reaches only listeners registered on this node; remote nodes are reached through
		// pointToPointServer.
		getNotificationBroadcasterSupport().sendNotification(notification);
	}

	/**
     * Sends a notification to every connected node and removes the nodes on which it was not replicated.
     * 
     * @param notification -
     *            The notification to send
     * @param serviceName -
     *            name of the notification service.
     */
    protected void pointToPointServer(Notification notification, String serviceName) {
    	
    	// connectedNodes is static and shared, mapping each host name to its URL.
    	Iterator iter = com.oblatro.bankfusion.common.service.AbstractService.connectedNodes.keySet().iterator();
    	String host = null;
    	String URL = null;
    	// Failed hosts are removed only after the loop, so the key set is not modified while its
    	// iterator is in use.
    	ArrayList nonAvailableNodes = new ArrayList();
    	while (iter.hasNext()) {
    		
    		 host = (String) iter.next();
    		URL = com.oblatro.bankfusion.common.service.AbstractService.connectedNodes.get(host);
    		Object retVal =  BankFusionJMXSupport.pointToPoint(notification,URL, serviceName, NOTIFICATION_METHOD_NAME);
    		// Debug messages are built only when debug logging is on.
    		if(logger.isDebugEnabled()){
    			StringBuffer logMessage = new StringBuffer();
				logMessage.append(new StringBuilder("Sending notification to point URL = :").append(URL).toString());
				logMessage.append(new StringBuilder(" Host = :").append(host).toString());
				logger.debug(logMessage);
    		}
    		// A null or false reply counts as a failure and drops the host. A non-Boolean reply
    		// throws ClassCastException.
    		Boolean replicated = (Boolean)retVal;
    		if(replicated != null && replicated.booleanValue()){
    			if(logger.isDebugEnabled()){
    				StringBuffer logMessage = new StringBuffer();
    				logMessage.append(new StringBuilder("Replicating on Host: ").append(host).toString());
    				logger.debug(logMessage);
    			}
    		}else{
    			if(logger.isDebugEnabled()){
    				StringBuffer logMessage = new StringBuffer();
    				logMessage.append(new StringBuilder("Failed to  Replicate on host: ").append(host).toString());
    				logger.debug(logMessage);
    			}
    			nonAvailableNodes.add(host);
    		}
    	}
    	Iterator nodesIterator = nonAvailableNodes.iterator();
    	while(nodesIterator.hasNext()){
    		String inactiveNode = (String)nodesIterator.next();
    		if(logger.isDebugEnabled()){
    			StringBuffer logMessage = new StringBuffer();
    			logMessage.append(new StringBuilder("Removing Inactive Host: ").append(inactiveNode).toString());
    			logger.debug(logMessage);
    		}
    		com.oblatro.bankfusion.common.service.AbstractService.connectedNodes.remove(inactiveNode);
    	}
    	
    }
    
    
    /**
     * Builds a notification and sends it to every connected node.
     * 
     * @param NotifType -
     *            the notification type
     * @param objectLocctorStringRepresentation -
     *            the source of the notification
     * @param serviceName -
     *            name of the notification service.
     */
    protected void notify(String NotifType,String objectLocctorStringRepresentation,String serviceName) {
    	// Message is empty and the sequence number is always 1. This goes only to remote nodes,
    	// not to local listeners.
    	Notification nf = new Notification(NotifType,"",1,objectLocctorStringRepresentation);
    	pointToPointServer(nf, serviceName);
    }

	/**
	 * Return the contents of the object as a String representation
	 * 
	 * @return String
	 */
	public String toString() {
		StringBuffer objectAsString = new StringBuffer();
		objectAsString.append(new StringBuilder(this.getClass().getName()).append(
			" ( ").toString());
		objectAsString.append("notificationBroadcasterSupport: ").append(
			notificationBroadcasterSupport).append(", ");
		objectAsString.append("notificationsReceived: ").append(
			notificationsReceived).append(", ");
		objectAsString.append("notificationsProcessed: ").append(
			notificationsProcessed).append(", ");
		objectAsString.append(" )");
		return objectAsString.toString();
	}

}
