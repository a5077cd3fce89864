/*
 * Raises a referral task for a user-management service call unless a property named after the
 * service in conf/bankfusion.properties switches it off. process creates the task from the task
 * name and builds a details map of labelled values picked by the service name. For many services
 * it also attaches a SecurityReferralPayLoad and the business microflow
 * "AddRecordSecurityReferral" through one of the two setPayLoad overloads. Each branch only adds
 * or removes keys in the map, and the map is set on the task just before the task is raised.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.SecurityReferralPayLoad;
import bf.com.oblatro.bankfusion.attributes.UserEntitlementInput;

import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The class is used to raise the referral . 
 * This is used when user performs certain actions on Manage Groups,Manage Event Group,etc.
 * 
*/

public class UserManagementReferral extends AbstractUserManagementReferral {
	
	private static final long serialVersionUID = 1L;
	private static final String GROUPNAME = "GROUPNAME";
	private static final String ROLENAME = "ROLENAME";
	private static final String OFFLINE_PERMISSIONS = "Offline Permissions";
	private static final String USER = "USER";
	private static final String ENTTYPE = "Entitlement Type";
	private static final String DELETE_GROUP_SERVICE = "DeleteGroupService";
	private static final String DEFINE_OFFLINE_PERMISSION ="DefineOffLinePermissionService";
    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$
	
	static {
        //to track our code's version using Tracer.
        Tracer.register(cvsRevision);
    }

    private static final String TRUE = "true";
	private static final String FALSE = "false";
	
    public UserManagementReferral() {
		
	}
	
	public UserManagementReferral(BankFusionEnvironment env) {
		
	}

	/* (non-Javadoc)
	   * @see com.fennomex.bankfusion.steps.refimpl.AbstractUserManagementReferral#process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
	*/
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
	   String serviceName = getF_IN_ServiceName();
	   // Returning here means no task is created and the zone cache entries are not evicted.
	   if(!isReferralRaisable(serviceName)) {
	       return;	   
	   }
	   	// USER is put in first as the default entry, and branches that describe something other
	   	// than a user remove it again.
	   	Map<String, Serializable> details = new HashMap<String, Serializable>();
		ITaskService taskService = TaskService.getInstance();
		ITask task = taskService.createTask(getF_IN_TaskName());			
		task.setComment(getF_IN_Comment());		
		details.put(USER, getF_IN_UserName());
		VectorTable orgGroupsVector = getF_IN_OrganisationGroups();
		// This eviction runs for every raisable service before the branch is chosen, so it happens
		// even when no branch matches.
		getCache().evictItemsByType("bfNonReplicationCache", "ZoneCacheKey");
		// The first matching branch wins. Most names are compared case-sensitively, while a few
		// further down ignore case. A service name that matches no branch still raises a task,
		// carrying only the USER detail and no payload.
		if(serviceName.equals("MaintainUserSupervisorsService")){
			task.setTaskDescription("Referral For Maintain user supervisor");
			setPayLoad(getF_IN_UserName(),serviceName,null,task);
		}
		else if (serviceName.equals(DEFINE_OFFLINE_PERMISSION)){
			if (orgGroupsVector.hasData()) {	
                Object[] UserNamesArray = orgGroupsVector.getColumn("PERMISSIONNAME"); //$NON-NLS-1$
				details.put(OFFLINE_PERMISSIONS, getGroups(UserNamesArray));				
			}
			// USER is removed even when the vector is empty, so the task can then carry an empty
			// details map.
			details.remove(USER);
		}
		else if (serviceName.equals(DELETE_GROUP_SERVICE)){			
			// In this branch USER is removed only when the vector has rows; with no rows the
			// details keep the user name.
			if (orgGroupsVector.hasData()) {	
                Object[] UserNamesArray = orgGroupsVector.getColumn(GROUPNAME);
				details.put(ROLENAME, getGroups(UserNamesArray));
				details.remove(USER);
			}
		}
		else if (serviceName.equals("CreateEventGroupService") || serviceName.equals("UpdateEventGroupService")) {			
			// For event group services the user name input carries the event group id.
			details.put("EVENTGROUPID", getF_IN_UserName());	
			details.remove(USER);
			setPayLoad(getF_IN_UserName(),serviceName,null,task);
		}
		else if (serviceName.equals("DeleteEventGroupService")) { 
			if (orgGroupsVector.hasData()) {	
                Object[] eventGroupsArray = orgGroupsVector.getColumn("EVENTGROUPID"); //$NON-NLS-1$
				details.put("EVENTGROUPID", getGroups(eventGroupsArray));	
				details.remove(USER);				
				// The identifier is null here and the raw array goes into the payload, while the
				// details get the ";"-joined string.
				setPayLoad(null,serviceName,(Object)eventGroupsArray,task);
			}
		}
		else if(serviceName.equals("AttachRoleToEventGrp_SRV")) { 
			if (orgGroupsVector.hasData()) {	
                Object[] eventGroupsArray = orgGroupsVector.getColumn("EVENTGRPROLE"); //$NON-NLS-1$
				details.put("EVENTGRPROLE", getGroups(eventGroupsArray));
				details.remove(USER);
				setPayLoad(null,serviceName,(Object)eventGroupsArray,task);
			}
		}
		else if(serviceName.equalsIgnoreCase("RemoveRoleFromEventGroup")) { 
			if (orgGroupsVector.hasData()) {	
                Object[] eventGroupsArray = orgGroupsVector.getColumn("EVENTGRPROLE"); //$NON-NLS-1$
				details.put("EVENTGRPROLE", getGroups(eventGroupsArray));
				details.remove(USER);
				setPayLoad(null,serviceName,(Object)eventGroupsArray,task);
		   }
		}
		else if(serviceName.equalsIgnoreCase("AmendArtefactPermissionServiceMF")) { 
			details.put("PERMISSIONNAME", getF_IN_UserName());	
			details.remove(USER);	
			setPayLoad(getF_IN_UserName(),serviceName,null,task);
		}
		else if(serviceName.equalsIgnoreCase("CreateEventCodeService")) {
			setPayLoad(getF_IN_UserName(),serviceName,null,task);
			details.put("EVENTCODEID", getF_IN_UserName());
			details.put("EVENTCODENUMBER", getF_IN_tempInputtag());
			details.remove(USER);
		}
		else if(serviceName.equals("DeleteEventCodeService") || serviceName.equals("AmendEventCodeService")) {
			details.put("EVENTCODENUMBER", getF_IN_UserName());
			details.remove(USER);
			setPayLoad(getF_IN_UserName(),serviceName,null,task);
		}
		else if(serviceName.equals("AmendEntitlement")) {
			// A non-UserEntitlementInput input fails this cast with a ClassCastException, and a
			// null input fails on the next line.
			UserEntitlementInput userEntitleMent = (UserEntitlementInput) getF_IN_InputValue();
			// This branch replaces USER with the entitlement's user name rather than removing it.
			details.put(USER, userEntitleMent.getUserName());
			details.put(ROLENAME, userEntitleMent.getGroupName());
			details.put(ENTTYPE, userEntitleMent.getEntitlementType());
			// The six-argument overload also records the entitlement type and the role name in the
			// payload.
			setPayLoad(getF_IN_UserName(),serviceName,null,userEntitleMent.getEntitlementType(),userEntitleMent.getGroupName(),task);
		}
		
		task.setDetails(details);
		taskService.raiseTask(task);
	}
	
	/**
	 * A referral is raised unless the service is switched off in bankfusion.properties.
	 */
	private boolean isReferralRaisable(String serviceName) {
	   // A missing property defaults to "true". The check is case-sensitive, so "true" raises the
	   // referral, while "false", "TRUE" or any other value suppresses it.
	   String result = BankFusionPropertySupport.getProperty("conf/bankfusion.properties",serviceName,TRUE);
	   if(result.equals(TRUE)) {
	       return true;
	   }
      return false;
      
   }



    /**
     * Joins the values with ";" and no trailing separator, so ["A","B","C"] gives "A;B;C" and an
     * empty array gives "". An element that is not a String fails the cast.
     */
    private String getGroups(Object[] GroupNamesArray) {
		 StringBuffer groups = new StringBuffer();
		 for(int i=0; i<GroupNamesArray.length; i++) {
           groups.append((String) GroupNamesArray[i]);
           if (i+1 != GroupNamesArray.length) {
                  groups.append(";"); //$NON-NLS-1$
           }
		 }
		 return groups.toString();	 
	}
	
	/**
	 * Return the cache service
	 * 
	 * @return ICacheService cacheService
	 */
	private ICacheService getCache() {
		// The service is looked up again on every call rather than kept in a field.
		IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
		return (ICacheService) sm.getServiceForName("CacheService");
	}
	
	
	/**
	 * Builds a fresh payload on each call and sets it and the microflow name on the task. Unlike
	 * the six-argument overload, it leaves the entitlement type and role name unset.
	 */
	private void setPayLoad(String idetifier, String processName,Object inputValue,ITask task) {
		SecurityReferralPayLoad securityRef=new SecurityReferralPayLoad();
		securityRef.setIDENTIFIER(idetifier);
		securityRef.setPROCESSNAME(processName);
		securityRef.setINPUTVALUE(inputValue);
		task.setPayLoad(securityRef);
		task.setBusinessMicroflowName("AddRecordSecurityReferral");			
	}
	/**
	 * Used only for AmendEntitlement, where the referral also needs the entitlement type and role
	 * name.
	 */
	private void setPayLoad(String idetifier, String processName,Object inputValue,String entitleMentType,String roleName,ITask task) {
		SecurityReferralPayLoad securityRef=new SecurityReferralPayLoad();
		securityRef.setIDENTIFIER(idetifier);
		securityRef.setPROCESSNAME(processName);
		securityRef.setINPUTVALUE(inputValue);
		securityRef.setENTITLEMENTTYPE(entitleMentType);
		securityRef.setROLENAME(roleName);
		task.setPayLoad(securityRef);
		task.setBusinessMicroflowName("AddRecordSecurityReferral");			
	}


}
