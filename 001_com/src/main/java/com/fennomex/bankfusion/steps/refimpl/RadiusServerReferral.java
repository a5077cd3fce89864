/*
 * Raises a review referral task for Radius server maintenance and related configuration changes,
 * choosing the task content from the service name input. process normalises that name through
 * getServiceName and asks isReferralRaisable whether referrals are switched on for it in
 * conf/bankfusion.properties. It then takes one of five branches: create or amend, delete servers,
 * configure properties, add an email recipient, or delete email recipients. Each branch builds a
 * details map and a SecurityReferralPayLoad, attaches them to a task created from the task name
 * input, sets the AddRecordSecurityReferral microflow and raises the task through the shared task
 * service.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.SecurityReferralPayLoad;
import bf.com.oblatro.bankfusion.attributes.all.RSAProperties;
import bf.com.oblatro.bankfusion.attributes.all.RadiusNotificationRecepient;
import bf.com.oblatro.bankfusion.attributes.all.RadiusNotificationRecepientList;
import bf.com.oblatro.bankfusion.attributes.all.RadiusServerNames;

import com.oblatro.bankfusion.common.exception.BankFusionException;
import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This Step will be used to raise referrals for all Radius Server manitenance activities 
 * 
 */
public class RadiusServerReferral extends AbstractRadiusServerReferral implements IRadiusServerReferral {

	/**
	 * Generated Serial Version ID 
	 */
	private static final long serialVersionUID = 1L;
	
	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * Microflow name that every branch of process gives the raised task.
	 */
	private static final String ADDRECORD_SECURITYREFERRAL = "AddRecordSecurityReferral";

	private static final transient Log logger = LogFactory.getLog(RadiusServerReferral.class.getName());

	public RadiusServerReferral() {
	}

	public RadiusServerReferral(BankFusionEnvironment env) {
	}
	
	
	/**
	 * Maps the service name input to its canonical spelling by a case-insensitive match against
	 * the six handled names, so "deleteradiusserverservice" returns "DeleteRadiusServerService".
	 * Any other name returns an empty string, and a null input throws NullPointerException at the
	 * first comparison.
	 */
	private String getServiceName(){
		
		String service = this.getF_IN_ServiceName();
		
		if(service.equalsIgnoreCase("CreateRadiusServerService")){
			return "CreateRadiusServerService";
		}else if(service.equalsIgnoreCase("AmendRadiusServerService")){
			return "AmendRadiusServerService";
		}else if(service.equalsIgnoreCase("DeleteRadiusServerService")){
			return "DeleteRadiusServerService";
		}else if(service.equalsIgnoreCase("ConfigureDFAProperties")){
			return "ConfigureDFAProperties";
		}else if(service.equalsIgnoreCase("AddEmailRecipientService")){
			return "AddEmailRecipientService";
		}else if(service.equalsIgnoreCase("DeleteEmailRecipientsService")){
			return "DeleteEmailRecipientsService";
		}
		return "";
	}

	/*
	 * The referral(s) will be raised by this method based on the configuration in the property file.
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {

		// This branch takes create and amend, because the other four handled names are excluded
		// here and each has its own branch below; an unrecognised name, mapped to an empty string,
		// also passes the exclusions. The property check comes first in every branch, so when
		// referrals are switched off for the service no branch matches and nothing is raised.
		if (this.isReferralRaisable(getServiceName()) && !getServiceName().equalsIgnoreCase("DeleteRadiusServerService") && !getServiceName().equalsIgnoreCase("ConfigureDFAProperties") && !getServiceName().equalsIgnoreCase("AddEmailRecipientService") && !getServiceName().equalsIgnoreCase("DeleteEmailRecipientsService")) {
			final ITaskService taskService = TaskService.getInstance();
			final ITask task = taskService.createTask(this.getF_IN_Task());
			// LinkedHashMap keeps insertion order, so the details appear in the order they are put
			// below.
			final Map<String, Serializable> details = new LinkedHashMap<String, Serializable>();
			
			//Populating the Details for the Referral
			details.put("RadiusServer", this.getF_IN_ServerName());
			details.put("IP Address", this.getF_IN_IPAddress());
			// Both ports are converted with toString, so a null port throws NullPointerException
			// before the task is raised.
			details.put("Accounting Port", getF_IN_AccountingPort().toString());
			details.put("Authentication Port", getF_IN_AuthenticationPort().toString());
			details.put("Shared Secret", this.getF_IN_SharedSecret());
			
			final SecurityReferralPayLoad securityRef = new SecurityReferralPayLoad();
			// The server name is the referral identifier and the canonical service name is the
			// process name.
			securityRef.setIDENTIFIER(this.getF_IN_ServerName());
			securityRef.setPROCESSNAME(getServiceName());
			task.setPayLoad(securityRef);

			// Only create and amend get a comment; any other name reaching this branch leaves the
			// task comment unset.
			if(getServiceName().equalsIgnoreCase("CreateRadiusServerService")){
				task.setComment("Referral for Create Radius Server");
			}else if(getServiceName().equalsIgnoreCase("AmendRadiusServerService")){
				task.setComment("Referral for Amend Radius Server");
			}
			
			task.setBusinessMicroflowName(ADDRECORD_SECURITYREFERRAL);
			task.setDetails(details);
			taskService.raiseTask(task);
		}else if (this.isReferralRaisable(getServiceName()) && getServiceName().equalsIgnoreCase("DeleteRadiusServerService")) {
			RadiusServerNames serversToDelete = this.getF_IN_ServerNames();
			// A null or empty server list raises no referral at all.
			if(serversToDelete != null && serversToDelete.getServerNameCount() > 0 ){
				final ITaskService taskService = TaskService.getInstance();
				final ITask task = taskService.createTask(this.getF_IN_Task());
				final Map<String, Serializable> details = new LinkedHashMap<String, Serializable>();
				// The names are shown joined by ';', while the whole RadiusServerNames object goes
				// into the payload as its input value, with no identifier set.
				details.put("Server(s)", this.getGroups(serversToDelete.getServerName()));
				SecurityReferralPayLoad securityRef = new SecurityReferralPayLoad();
				securityRef.setINPUTVALUE(serversToDelete);
				securityRef.setPROCESSNAME(getServiceName());
				task.setPayLoad(securityRef);
				task.setBusinessMicroflowName(ADDRECORD_SECURITYREFERRAL);
				task.setComment("Referral for Deleting Radius Server(s)");
				task.setDetails(details);
				taskService.raiseTask(task);
			}
		}else if (this.isReferralRaisable(getServiceName()) && getServiceName().equalsIgnoreCase("ConfigureDFAProperties")) {
			final ITaskService taskService = TaskService.getInstance();
			final ITask task = taskService.createTask(this.getF_IN_Task());
			final Map<String, Serializable> details = new LinkedHashMap<String, Serializable>();
			RSAProperties properties = this.getF_IN_RSAProperties();
			
			//Populating the Details for the Referral
			details.put("DFA Required", properties.getDFASupport().toString());
			details.put("Radius Server Fail Over Time", properties.getRadiusServerFailOverTime().toString());
			details.put("Total Fail Over Time", properties.getRadiusTotalFailOver().toString());
			details.put("From Email Address", properties.getFromEmailAddress());
			
			final SecurityReferralPayLoad securityRef = new SecurityReferralPayLoad();
			// The identifier is the fixed text ConfigureDFAProperties rather than an input value.
			securityRef.setIDENTIFIER("ConfigureDFAProperties");
			securityRef.setPROCESSNAME(getServiceName());
			task.setPayLoad(securityRef);
			task.setBusinessMicroflowName(ADDRECORD_SECURITYREFERRAL);
			task.setComment("Referral Configuring DFA Properties");
			task.setDetails(details);
			taskService.raiseTask(task);
		}else if (this.isReferralRaisable(getServiceName()) && getServiceName().equalsIgnoreCase("AddEmailRecipientService")) {
			
			final ITaskService taskService = TaskService.getInstance();
			final ITask task = taskService.createTask(this.getF_IN_Task());
			final Map<String, Serializable> details = new LinkedHashMap<String, Serializable>();
			// For this service the server name input carries the recipient name and the IP address
			// input carries the email address.
			final String name = this.getF_IN_ServerName();
			final String emailAddress = this.getF_IN_IPAddress();
			details.put("Name",name);
			details.put("Email Address",emailAddress);
			
			final SecurityReferralPayLoad securityRef = new SecurityReferralPayLoad();
			securityRef.setIDENTIFIER(name);
			securityRef.setPROCESSNAME(getServiceName());
			task.setPayLoad(securityRef);
			task.setBusinessMicroflowName(ADDRECORD_SECURITYREFERRAL);
			task.setComment("Referral For Adding E-Mail Recipient");
			task.setDetails(details);
			taskService.raiseTask(task);
		
		}else if (this.isReferralRaisable(getServiceName()) && getServiceName().equalsIgnoreCase("DeleteEmailRecipientsService")) {
			final ITaskService taskService = TaskService.getInstance();
			final ITask task = taskService.createTask(this.getF_IN_Task());
			final Map<String, Serializable> details = new LinkedHashMap<String, Serializable>();
			// The generic input is cast to RadiusNotificationRecepientList, so any other type
			// throws ClassCastException.
			final RadiusNotificationRecepientList listToDelete = (RadiusNotificationRecepientList)this.getF_IN_INPUT();
			details.put("Name(s) To Delete",this.getRecepientsToDelete(listToDelete.getRecepient()));
			SecurityReferralPayLoad securityRef = new SecurityReferralPayLoad();
			// As with server deletion, the whole list travels as the payload's input value and
			// only the joined names appear in the details.
			securityRef.setINPUTVALUE(listToDelete);
			securityRef.setPROCESSNAME(getServiceName());
			task.setPayLoad(securityRef);
			task.setBusinessMicroflowName(ADDRECORD_SECURITYREFERRAL);
			task.setComment("Referral For Deleting E-Mail Recipient(s)");
			task.setDetails(details);
			taskService.raiseTask(task);
		}
	}

	/*
	 * Joins the given names with ';'.
	 */
	private String getGroups( final Object[] GroupNamesArray) {
		// Each element is cast to String and appended, with ';' between neighbours but not after
		// the last: ["A","B","C"] gives "A;B;C", one element gives "A", and an empty array gives
		// an empty string.
		StringBuffer groups = new StringBuffer();
		for (int i = 0; i < GroupNamesArray.length; i++) {
			groups.append((String)GroupNamesArray[i]);
			if (i + 1 != GroupNamesArray.length) {
				groups.append(";");
			}
		}
		return groups.toString();
	}
	
	/**
	 * Joins the getName values of the recipient elements in the same way as getGroups, so
	 * recipients named X and Y give "X;Y"; an element of any other type throws ClassCastException.
	 */
	private String getRecepientsToDelete( final Object[] GroupNamesArray) {
		StringBuffer groups = new StringBuffer();
		for (int i = 0; i < GroupNamesArray.length; i++) {
			groups.append(((RadiusNotificationRecepient)GroupNamesArray[i]).getName());
			if (i + 1 != GroupNamesArray.length) {
				groups.append(";");
			}
		}
		return groups.toString();
	}

	/**
	 * Looks up the service name as a key in conf/bankfusion.properties, defaulting to "true" when
	 * it is absent, and returns true only for a value equal to "true" ignoring case, so "TRUE"
	 * enables the referral and "yes" or "false" disable it.
	 */
	private boolean isReferralRaisable(String serviceName) {
		String value = BankFusionPropertySupport.getProperty("conf/bankfusion.properties",serviceName,"true");
		if (value.equalsIgnoreCase("true")) {
			return true;
		}
		return false;
	}
}
