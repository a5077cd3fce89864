/*
 * Stops a security-administration request when a referral for the same item and process is already
 * pending in the SecurityReferral table. process picks the item identifiers by process name:
 * element names from the input collection for deletes, EVENTGRPROLE row tags for event-group role
 * changes, or the single identifier input. Each identifier then goes to a query on identifier and
 * process name, and any match raises business error event 10300242. Role and entitlement checks
 * join several values with "-" to form the key. User updates and entitlement amendments also check
 * the reference user or the linked users of the user.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import bf.com.oblatro.bankfusion.attributes.MultipleGroupList;
import bf.com.oblatro.bankfusion.attributes.PermissionNames;
import bf.com.oblatro.bankfusion.attributes.all.RadiusNotificationRecepientList;
import bf.com.oblatro.bankfusion.attributes.all.RadiusServerNames;
import bf.com.oblatro.bf.attributes.EventGroups;
import bf.com.oblatro.bf.attributes.UserInformation;

import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.bo.refimpl.IBOSecurityReferral;
import com.fennomex.bankfusion.bo.refimpl.IBOUser;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.steps.refimpl.AbstractCheckOutstandingReferral;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CheckOutstandingReferral extends AbstractCheckOutstandingReferral 
{
    /**
     * Passed to every raised error event rather than used for direct logging.
     */
    private static final transient Log logger = LogFactory.getLog(CheckOutstandingReferral.class.getName());
    private static final long serialVersionUID = 1L;
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }
    
    /**
     * Neither constructor sets any state; the environment argument is ignored.
     */
    public CheckOutstandingReferral() {
    }

    public CheckOutstandingReferral(BankFusionEnvironment env) {
    }

    @Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
    	
    	// No check of any kind is made while the thread-local flag reports that the microflow is
    	// unparking.
    	if(BankFusionThreadLocal.isMicroflowUNParking())
    	{
    		return;
    	}
    	
    	String identifier = getF_IN_identifier();
    	String processName = getF_IN_processName();
    	// The role-name input serves as the parent role id for role checks and as the role name
    	// for entitlement checks.
    	String parentid = getF_IN_roleName();
    	String entitlementType = getF_IN_entitlementType();
    	String identifierForDelete = null;
    	
    	// These five delete processes check every element of the collection in F_IN_inputValue
    	// rather than the single identifier; processName must be non-null because equalsIgnoreCase
    	// is called on it.
    	if(processName.equalsIgnoreCase("DeleteGroupService") || processName.equalsIgnoreCase("DeleteUserServiceMF") 
    			|| processName.equalsIgnoreCase("DeletePermissionService") || processName.equalsIgnoreCase("DeleteRadiusServerService")
    			|| processName.equalsIgnoreCase("DeleteEmailRecipientsService"))
    	{
    		Object inputCollection = null;
    		if(processName.equalsIgnoreCase("DeleteGroupService"))
    		{
    			// An input of any other type fails this cast with ClassCastException; an empty
    			// list runs no checks and returns.
    			inputCollection = (MultipleGroupList) getF_IN_inputValue();
    			for(int i=0; i<((MultipleGroupList)inputCollection).getMultipleGroupListCount(); i++)
    			{
    				identifierForDelete = ((MultipleGroupList)inputCollection).getMultipleGroupList(i).getGROUPNAME();
    				checkOutstandingRef(identifierForDelete, processName, env);
    			}
    			return;
    		}
    		else if(processName.equalsIgnoreCase("DeleteUserServiceMF"))
    		{
    			inputCollection = (UserInformation) getF_IN_inputValue();
    			for(int i=0; i<((UserInformation)inputCollection).getUserInformationCount(); i++)
    			{
    				identifierForDelete = ((UserInformation)inputCollection).getUserInformation(i).getUserID();
    				checkOutstandingRef(identifierForDelete, processName, env);
    			}
    			return;
    		}
    		else if(processName.equalsIgnoreCase("DeletePermissionService"))
    		{
    			inputCollection = (PermissionNames) getF_IN_inputValue();
    			for(int i=0; i<((PermissionNames)inputCollection).getPermissionNameCount(); i++)
    			{
    				identifierForDelete = ((PermissionNames)inputCollection).getPermissionName(i);
    				checkOutstandingRef(identifierForDelete, processName, env);
    			}
    			return;
    		}
    		else if(processName.equalsIgnoreCase("DeleteRadiusServerService"))
    		{
    			// A null or empty server list skips the inner block, and since this branch has no
    			// other statement, process ends with no check at all.
    			RadiusServerNames serversToDelete = (RadiusServerNames) getF_IN_inputValue();
    			if(serversToDelete != null && serversToDelete.getServerNameCount() > 0)
    			{
    				for(int i=0; i<serversToDelete.getServerNameCount(); i++)
    				{
    					identifierForDelete = serversToDelete.getServerName(i);
    	    			checkOutstandingRef(identifierForDelete, processName, env);
    				}
    				return;
    			}
    		}
    		else if(processName.equalsIgnoreCase("DeleteEmailRecipientsService"))
    		{
    			// As with servers, a null or empty recipient list ends process without any check.
    			RadiusNotificationRecepientList recepientsToDelete = (RadiusNotificationRecepientList) getF_IN_inputValue();
    			if(recepientsToDelete != null && recepientsToDelete.getRecepientCount() > 0)
    			{
    				for(int i=0; i<recepientsToDelete.getRecepientCount(); i++)
    				{
    					identifierForDelete = recepientsToDelete.getRecepient(i).getName();
    	    			checkOutstandingRef(identifierForDelete, processName, env);
    				}
    				return;
    			}
    		}
    	}
    	else if(processName.equalsIgnoreCase("CreateRoleService") || processName.equalsIgnoreCase("AmendPermissionToRole")){
             // The key joins the role id and the parent role, so role "R2" under parent "R1" is
             // looked up as "R2-R1".
             checkOutstandingRefForRole(identifier, processName, parentid, env);
         }
    	else if(processName.equalsIgnoreCase("ReSynchroniseSpecificUserService") || processName.equalsIgnoreCase("ReSynchroniseAllUsersService")
    		||processName.equalsIgnoreCase("UpdateUserDetailService")){
              // All three resynchronise and update process names are checked under
              // "UpdateUserDetailService", so only referrals stored under that name are found.
              checkOutstandingRef(identifier,"UpdateUserDetailService", env);
              checkOutStandingRefforRelatedUser(identifier, "UpdateUserDetailService", env);
         }else if(    processName.equalsIgnoreCase("CreateUserfromReferenceUserService")
        		 ||processName.equalsIgnoreCase("CreateUserService")){
             // Creating from a reference user and a plain create share the "CreateUserService"
             // process name for the lookup.
             checkOutstandingRef(identifier,"CreateUserService", env);
         }
        else if(processName.equalsIgnoreCase("AttachRoleToEventGrp_SRV")){
            // Each row of the VectorTable supplies its EVENTGRPROLE tag as the identifier, checked
            // under this same process name.
            VectorTable eventGrpRoleAssoc = (VectorTable)getF_IN_inputValue();
            for(int i = 0; i < eventGrpRoleAssoc.size(); i++){
                identifierForDelete = (String)((eventGrpRoleAssoc.getRowTags(i)).get("EVENTGRPROLE"));
                checkOutstandingRef(identifierForDelete, processName, env);
            }
            return;
        }
        else if(processName.equalsIgnoreCase("RemoveRoleFromEventGroup")) {
            VectorTable eventGrpRoleAssoc = (VectorTable)getF_IN_inputValue();
            for(int i = 0; i < eventGrpRoleAssoc.size(); i++){
                identifierForDelete = (String)((eventGrpRoleAssoc.getRowTags(i)).get("EVENTGRPROLE"));
                checkOutstandingRef(identifierForDelete, processName, env);
            }
            return;
        }else if(processName.equalsIgnoreCase("DeleteEventGroupService")){
            EventGroups eventGroups = (EventGroups)getF_IN_inputValue();
            // A null EventGroups input skips the loop and return, and the method ends with no
            // check.
            if(eventGroups != null) {
                for(int i = 0; i < eventGroups.getEventGroupIdsCount(); i++) {
                     checkOutstandingRef(eventGroups.getEventGroupIds(i).getEVENTGROUPID(),"DeleteEventGroupService",env);
                }
                return;
            }
        }else if(processName.equalsIgnoreCase("AmendEntitlement")){
        	 // A blank or null user identifier or role name skips both entitlement checks; the
        	 // entitlement type is not tested here.
        	 if(identifier == null || identifier.trim().equals("") || parentid == null || parentid.trim().equals("")){
        		 return;
        	 }
             checkOutstandingRefForEntitlement(identifier, parentid, entitlementType, "AmendEntitlement", env);
     		 checkOutStandingRefforRelatedUserForEntitlement(identifier, parentid, entitlementType, "AmendEntitlement", env);
        }else
            checkOutstandingRef(identifier, processName, env);
    }

    /**
     * The identifier is the only message argument of the error event.
     */
    private void checkOutstandingRef(String identifier, String ProcessName, BankFusionEnvironment env){
        if(isOutStandingReferralExist(identifier, ProcessName))
            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(10300242,new Object[]{identifier},logger,env);
    }

    /**
     * Returns true when the query finds at least one row for the identifier and process-name pair.
     */
    private boolean isOutStandingReferralExist(String identifier, String ProcessName) 
    {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        List<IBOSecurityReferral> securitRefList = null;
        ArrayList<String> params = new ArrayList<String>();
        params.add(identifier);
        params.add(ProcessName);
        // The placeholders are bound in list order, identifier first and process name second.
        String whereClause = "where BFIDENTIFIERPK=? and BFPROCESSNAMEPK=?";
        
        securitRefList = factory.findByQuery("SecurityReferral", whereClause, params, null, true);
        if(securitRefList.size() > 0)
            return true;
        return false;
    }

    private void checkOutstandingRefForRole(String identifier, String ProcessName, String parentRoleID, BankFusionEnvironment env){
        // The combined key is used only for the lookup; the error message reports the plain
        // identifier.
        String combinedIdentifier = identifier+"-"+parentRoleID;
        if(isOutStandingReferralExist(combinedIdentifier, ProcessName))
            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(10300242,new Object[]{identifier},logger,env);
    }
    
    private void checkOutstandingRefForEntitlement(String identifier, String roleName, String entType, String ProcessName, BankFusionEnvironment env){
        // For user "U1", role "R1" and type "T" the lookup key is "U1-R1-T".
        String combinedIdentifier = identifier+"-"+roleName+"-"+entType;
        if(isOutStandingReferralExist(combinedIdentifier, ProcessName))
            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(10300242,new Object[]{identifier},logger,env);
    }
    
    /**
     * Loads the user by primary key; nothing happens if it is not found. A user whose reference
     * flag is 1 has every user naming it as reference user checked; otherwise the user's own
     * reference user, if named, is checked.
     */
    private void checkOutStandingRefforRelatedUser(String userID, String processName, BankFusionEnvironment env){
    	ArrayList<String> param = new ArrayList<String>();
    	param.add(userID);
    	IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        List<IBOUser> linedUserLIst = null;
        
        IBOUser linkedUser = (IBOUser) factory.findByPrimaryKey("User", userID, true);
        if(linkedUser != null){
        	if(linkedUser.getF_REFERENCEUSER() == 1){
        		// Finds the users linked to this reference user by matching their reference user
        		// name column to the user id.
        		linedUserLIst = factory.findByQuery("User","WHERE f_REFERENCEUSERNAME = ?", param, null, true);
        		if(linedUserLIst != null && linedUserLIst.size() > 0){
        			for(int i=0; i<linedUserLIst.size(); i++){
        				if(isOutStandingReferralExist(linedUserLIst.get(i).getBoID(), processName)){
        					BusinessEventSupport.getInstance().raiseBusinessErrorEvent(10300242,new Object[]{"Linked User: "+linedUserLIst.get(i).getBoID()},logger,env);
        					// Stops after the first linked user with a pending referral, so at
        					// most one error is raised per call.
        					return;
        				}
        			}
        		}
        	}else if(linkedUser.getF_REFERENCEUSERNAME() != null && !linkedUser.getF_REFERENCEUSERNAME().equalsIgnoreCase("")){
        		if(isOutStandingReferralExist(linkedUser.getF_REFERENCEUSERNAME(), processName))
        			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(10300242,new Object[]{"Reference User: "+linkedUser.getF_REFERENCEUSERNAME()},logger,env);
        	}
        }
    }
    
    /**
     * Extends the entitlement check to related users, building each key from that user's id, the
     * role name and the entitlement type. Linked users are checked only when this user is a
     * reference user with the update-entitlement-of-linked-user flag also set to 1.
     */
    private void checkOutStandingRefforRelatedUserForEntitlement(String userID, String roleName, String entType, String processName, BankFusionEnvironment env){
    	ArrayList<String> param = new ArrayList<String>();
    	param.add(userID);
    	List<String> userList = new ArrayList<String>();
    	IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        List<IBOUser> linedUserLIst = null;
        
        IBOUser linkedUser = (IBOUser) factory.findByPrimaryKey("User", userID, true);
        if(linkedUser != null){
        	// A reference user without the update flag fails this test and falls to the else
        	// branch, which checks only its own reference user name.
        	if(linkedUser.getF_REFERENCEUSER() == 1 && linkedUser.getF_UPDATEENTOFLINKEDUSER() == 1){
        		linedUserLIst = factory.findByQuery("User","WHERE f_REFERENCEUSERNAME = ?", param, null, true);
        		if(linedUserLIst != null && linedUserLIst.size() > 0){
        			for(int i=0; i<linedUserLIst.size(); i++){
        				if(isOutStandingReferralExist(linedUserLIst.get(i).getBoID()+"-"+roleName+"-"+entType, processName)){
        					BusinessEventSupport.getInstance().raiseBusinessErrorEvent(10300242,new Object[]{"Linked User: "+linedUserLIst.get(i).getBoID()},logger,env);
        					return;
        				}
        			}
        		}
        	}else if(linkedUser.getF_REFERENCEUSERNAME() != null && !linkedUser.getF_REFERENCEUSERNAME().equalsIgnoreCase("")){
        		userList.add(linkedUser.getF_REFERENCEUSERNAME());
        		// The reference user is loaded so that its flags decide whether its entitlement
        		// referral matters; both must be 1 before the lookup runs.
        		IBOUser refUser = (IBOUser) factory.findByPrimaryKey("User", linkedUser.getF_REFERENCEUSERNAME(), true);
        		if(refUser != null && refUser.getF_REFERENCEUSER() == 1 && refUser.getF_UPDATEENTOFLINKEDUSER() == 1){
	        		// The key uses the reference user's name, so for reference user "REF", role
	        		// "R1" and type "T" it is "REF-R1-T".
	        		if(isOutStandingReferralExist(linkedUser.getF_REFERENCEUSERNAME()+"-"+roleName+"-"+entType, processName))
	        			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(10300242,new Object[]{"Reference User: "+linkedUser.getF_REFERENCEUSERNAME()},logger,env);
        		}
        	}
        }
    }

}
