/*
 * Builds a notification listing the given user and role names, turns it into XML and sends it to a
 * JMS endpoint, but only when the SecurityNotification property in conf/bankfusion.properties is
 * true. sendNotificationToQueue reads the flag, checks the queue endpoint URI and calls
 * convertJavatoXml. That method gets a class loader from the microflow manager, builds a
 * PermissionNotification with one entry per name, and asks a complex-type convertor for its XML.
 * The microflow manager and repository service are fetched lazily and held in instance fields, so
 * one instance reuses them across calls.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import bf.com.oblatro.bankfusion.attributes.PermissionNotification;
import bf.com.oblatro.bankfusion.attributes.UserRoleNotification;

import com.oblatro.bankfusion.common.ComplexTypeConvertorFactory;
import com.oblatro.bankfusion.common.IComplexTypeConvertor;
import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.oblatro.bankfusion.subsystem.messaging.jms.JMSEndPointProcessor;
import com.oblatro.bankfusion.subsystem.messaging.runtime.util.JMSEndPointUri;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOUser;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.servercommon.microflow.IMFManager;
import com.fennomex.bankfusion.servercommon.microflow.IMicroflowHelper;
import com.fennomex.bankfusion.servercommon.microflow.MicroflowHelper;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SendEventMessageToQueue {
	private final static transient Log logger = LogFactory.getLog(SendEventMessageToQueue.class.getName());
	public static final String GET_PERMISSION_NOTIFICATION_DATA = "PermissionNotification";
	/**
	 * Assigned on each conversion from getMFManager, which hands back this value once it is
	 * non-null, so the first manager obtained is kept.
	 */
	private IMFManager mfManager = null;
	private IRepositoryService repositoryService;
	
	
	/**
	 * Does nothing unless the property equals "true", ignoring case; a missing property defaults
	 * to "false". Either list may be null. Exceptions from reading the property, building the XML
	 * or sending are caught and printed here, not passed to the caller.
	 */
	public void sendNotificationToQueue(ArrayList userList, ArrayList roleList, BankFusionEnvironment environment) {
		try {
			String notificationFlag = null;

			notificationFlag = BankFusionPropertySupport.getProperty(
					"conf/bankfusion.properties", "SecurityNotification",
					"false");
			if (notificationFlag.equalsIgnoreCase("true")) {
				// The queue endpoint URI is checked, not the general endpoint URI; null and empty
				// are treated alike.
				String endPointUri = getJMSQueueEndPoint();			
				if (endPointUri == null
						|| endPointUri.equalsIgnoreCase("")) {
					BusinessEventSupport.getInstance()
					.raiseBusinessErrorEvent(11400242, new Object[]{""}, logger, environment);
				}
		         String xmlData = convertJavatoXml(userList, roleList, environment);	         
		         
				// A null comes back when the convertor threw inside convertJavatoXml, and then
				// nothing is sent.
				if (xmlData != null) {
					JMSEndPointProcessor jmsProcessor = new JMSEndPointProcessor();
					jmsProcessor.sendEvent(xmlData);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Returns the XML, or null when conversion throws. Entries are indexed from zero with users
	 * first and roles after them. For example, users [a, b] and roles [admin] give a at 0 and b at
	 * 1 with type "User Name", and admin at 2 with type "Role Name".
	 */
	private String convertJavatoXml(ArrayList userList, ArrayList roleList, BankFusionEnvironment environment){
		  
		String xmlFromJava = null;
		BankFusionThreadLocal.getPersistanceFactory();
		 mfManager = getMFManager(environment);
         // The convertor is built on the microflow manager's class loader; if there is none yet,
         // the dynamic loader is reloaded once and fetched again.
         ClassLoader cl = mfManager.getNullPointerTollerentClassLoader();
         if (cl == null) {
                mfManager.reloadDynamicClassLoader();
                cl = mfManager.getNullPointerTollerentClassLoader();
         }
         IComplexTypeConvertor convertor = ComplexTypeConvertorFactory.getComplexTypeConvertor(cl);
         getRepositoryService().getAttributeData(GET_PERMISSION_NOTIFICATION_DATA);
         
         PermissionNotification permissionNotification = new PermissionNotification();
         UserRoleNotification userRoleNotification;
         			
        if( userList != null){
        	for ( int i = 0; i < userList.size(); i++){
        		// Elements are cast to String, so a non-string element throws ClassCastException,
        		// which the catch in sendNotificationToQueue handles.
        		String userName = (String) userList.get(i);
    			userRoleNotification = new UserRoleNotification();
				userRoleNotification.setUserOrRoleName(userName);
				userRoleNotification.setEventType("User Name");
				permissionNotification.addUserOrRoleNames(i, userRoleNotification);
        	}
        }
        
        if( roleList != null){
        	// roles are placed after the users
        	int userCount = userList != null ? userList.size() : 0;
        	for ( int i = 0; i < roleList.size(); i++){
        		String groupName = (String) roleList.get(i);
        		userRoleNotification = new UserRoleNotification();
				userRoleNotification.setUserOrRoleName(groupName);
				userRoleNotification.setEventType("Role Name");
				permissionNotification.addUserOrRoleNames(i+userCount, userRoleNotification);
        	}
        }
        
        try {
			xmlFromJava = convertor.getXmlFromJava(PermissionNotification.class.getName(), permissionNotification);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return xmlFromJava;
	}
	
	
	 /**
	  * Returns the held manager if there is one; otherwise it makes one through a MicroflowHelper
	  * on the given environment without storing it, and the caller stores it.
	  */
	 private IMFManager getMFManager(final BankFusionEnvironment environment) {
	        if (mfManager == null) {
	            final IMicroflowHelper microflowHelper = new MicroflowHelper(environment);
	            return microflowHelper.getMFManager();
	        }
	        return mfManager;
	    }
	
	 /**
	  * Looks up RepositoryService by name from the service manager on first use and keeps it in
	  * the field.
	  */
	 private IRepositoryService getRepositoryService() {
	        if (repositoryService == null) {
	            IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
	            repositoryService = (IRepositoryService) serviceManager
	                    .getServiceForName("RepositoryService");
	        }
	        return repositoryService;
	    }

	private String getEsperEndPoint() {
		return JMSEndPointUri.getEndPointURI();
	}
	
	private String getJMSQueueEndPoint() {
		return JMSEndPointUri.getQueueEndPointURI();
	}
	
	
	private boolean getUser(String userName, IPersistenceObjectsFactory persistanceFactory) {
		IBOUser user = (IBOUser) persistanceFactory.findByPrimaryKey("User", userName, true);
			if (user != null) {
				return true;
			} else {
				return false;
			}
		}
}
