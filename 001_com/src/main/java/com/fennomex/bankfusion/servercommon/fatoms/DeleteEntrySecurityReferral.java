/*
 * Removes SecurityReferral records for a finished process, deriving the identifier and stored
 * process name from the input process name. Bulk delete services pass a typed collection as the
 * input value, and one record is deleted for each element under that process name. Role,
 * entitlement and user services build a composite identifier or map onto a shared stored process
 * name. Any other name deletes the single record keyed by the identifier input. Each deletion runs
 * in its own private persistence session and transaction through the static
 * deleteEntriyTosecurityReferral, so a failure part way through a collection leaves the earlier
 * deletions committed.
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
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.steps.refimpl.AbstractDeleteEntrySecurityReferral;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.List;

public class DeleteEntrySecurityReferral extends AbstractDeleteEntrySecurityReferral {

    private static final long serialVersionUID = 1L;
    public static final String cvsRevision = "$Revision: 1.1 $";
    static  {
        Tracer.register(cvsRevision);
    }
    
	public DeleteEntrySecurityReferral() {
	}

       public DeleteEntrySecurityReferral(BankFusionEnvironment env) {
	}

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
    	
    	//Input Parameter for this Fatom
    	
    	String identifier = getF_IN_identifier();
    	
    	// This is a Process Name which need to delete from SecurityReferral BO
    	
    	String processName = getF_IN_processName();
    	// The role name and entitlement type are used only by the role and entitlement branches,
    	// where they become part of the identifier.
    	String roleName=getF_IN_roleName();
    	String entType=getF_IN_entitlementType();
        
    	// Filled in turn from each collection element before it is passed to the delete helper.
    	String identifierForDelete = null;
		// Checking whether the processName is multiple delete service or not
    	
		if (   processName.equalsIgnoreCase("DeleteGroupService")
			|| processName.equalsIgnoreCase("DeleteUserServiceMF")
			|| processName.equalsIgnoreCase("DeletePermissionService")
	        || processName.equalsIgnoreCase("DeleteEventGroupService")
            || processName.equalsIgnoreCase("AttachRoleToEventGrp_SRV")
            || processName.equalsIgnoreCase("RemoveRoleFromEventGroup")
            || processName.equalsIgnoreCase("DeleteRadiusServerService")
            || processName.equalsIgnoreCase("DeleteEmailRecipientsService")) {
			
			// condition if group is deleted from single Service	
			Object inputCollection=null;
			// The first three collection branches return after their loop whatever the count, so
			// an empty collection deletes nothing and skips the single entry delete below.
			if ((processName.equalsIgnoreCase("DeleteGroupService"))) {
				inputCollection=(MultipleGroupList)getF_IN_inputValue();
				for (int i = 0; i < ((MultipleGroupList) inputCollection).getMultipleGroupListCount(); i++) {
					identifierForDelete = ((MultipleGroupList) inputCollection).getMultipleGroupList(i).getGROUPNAME();
					deleteEntriyTosecurityReferral(identifierForDelete,processName);
				}
				return;
			}
			
			// condition if User is deleted from single Service
			else if ( (processName.equalsIgnoreCase("DeleteUserServiceMF"))) {
				inputCollection =(UserInformation)getF_IN_inputValue();
				for (int i = 0; i < ((UserInformation) inputCollection).getUserInformationCount(); i++) {
					identifierForDelete = ((UserInformation) inputCollection).getUserInformation(i).getUserID();
					deleteEntriyTosecurityReferral(identifierForDelete,processName);
				}
			    return;
			} 
	
			// condition if Permission is dleted from single Service
			 else if ( (processName.equalsIgnoreCase("DeletePermissionService"))) {
				 inputCollection =(PermissionNames)getF_IN_inputValue();
				for (int i = 0; i < ((PermissionNames) inputCollection).getPermissionNameCount(); i++) {
				    identifierForDelete = ((PermissionNames) inputCollection).getPermissionName(i);
				    deleteEntriyTosecurityReferral(identifierForDelete, processName);
				}
				return;
			}
			
            else if(processName.equalsIgnoreCase("DeleteEventGroupService")){
                EventGroups eventGroups=(EventGroups)getF_IN_inputValue();
                // A null input skips the inner block; as no later branch in the chain runs,
                // process then ends without deleting anything.
                if(eventGroups!=null){
                    for(int i=0;i<eventGroups.getEventGroupIdsCount();i++){
                        deleteEntriyTosecurityReferral(eventGroups.getEventGroupIds(i).getEVENTGROUPID(),"DeleteEventGroupService");
                    }
                    return;
                }    
            }
            else if(processName.equalsIgnoreCase("AttachRoleToEventGrp_SRV")){
                // Each row's EVENTGRPROLE tag becomes the identifier, and the process name is
                // stored as given.
                VectorTable roles=(VectorTable)getF_IN_inputValue();
                if(roles!=null){
                    for(int i=0;i<roles.size();i++){
                        deleteEntriyTosecurityReferral((String)roles.getRowTags(i).get("EVENTGRPROLE"),"AttachRoleToEventGrp_SRV");
                    }
                    return;
                }
            }
            else if(processName.equalsIgnoreCase("RemoveRoleFromEventGroup")){
                VectorTable roles=(VectorTable)getF_IN_inputValue();
                if(roles!=null){
                    for(int i=0;i<roles.size();i++){
                        deleteEntriyTosecurityReferral((String)roles.getRowTags(i).get("EVENTGRPROLE"),"RemoveRoleFromEventGroup");
                    }
                    return;
                }    
            }
            else if(processName.equalsIgnoreCase("DeleteRadiusServerService")){
                RadiusServerNames serversToDelete=(RadiusServerNames)getF_IN_inputValue();
                // A null or empty server list falls out of the chain, so nothing is deleted.
                if(serversToDelete!=null&&serversToDelete.getServerNameCount()>0){
                    for(int i=0;i<serversToDelete.getServerNameCount();i++){
                            identifierForDelete=serversToDelete.getServerName(i);
                            deleteEntriyTosecurityReferral(identifierForDelete, processName);
                    }
                    return;
                }
            }
            else if(processName.equalsIgnoreCase("DeleteEmailRecipientsService")){
                // This is the last collection branch, so it needs no return: the method ends after
                // the loop either way.
                RadiusNotificationRecepientList recepientsToDelete=(RadiusNotificationRecepientList) getF_IN_inputValue();
                if(recepientsToDelete!=null&&recepientsToDelete.getRecepientCount()>0){
                    for(int i=0;i<recepientsToDelete.getRecepientCount();i++){
                        identifierForDelete=recepientsToDelete.getRecepient(i).getName();
                        deleteEntriyTosecurityReferral(identifierForDelete, processName);
            }
              }
            }
            } // End of multiple delete service
        else if (processName.equalsIgnoreCase("CreateRoleService")||processName.equalsIgnoreCase("AmendPermissionToRole")) {
            // The stored identifier joins the identifier input and the role name, so "R1" with
            // role "ADMIN" gives "R1-ADMIN".
            deleteEntriyTosecurityReferral(identifier + "-" + getF_IN_roleName(), processName);
        }   
        else if (processName.equalsIgnoreCase("ReSynchroniseSpecificUserService") ||processName.equalsIgnoreCase("ReSynchroniseAllUsersService")|| processName.equalsIgnoreCase("UpdateUserDetailService")) {
            // All three resynchronise and update services share records stored under the single
            // name UpdateUserDetailService.
            deleteEntriyTosecurityReferral(identifier, "UpdateUserDetailService");
        } else if (processName.equalsIgnoreCase("CreateUserfromReferenceUserService") ||processName.equalsIgnoreCase("CreateUserService")) {
            // Both create user services share records stored under CreateUserService.
            deleteEntriyTosecurityReferral(identifier, "CreateUserService");
        } else if (processName.equalsIgnoreCase("AmendEntitlement")) {
        	String entIdeftifier="";
        	// Identifier, role and entitlement type are joined with hyphens, so "E1", "TELLER" and
        	// "T2" give "E1-TELLER-T2".
        	entIdeftifier=identifier + "-" + roleName+"-"+entType;
        	deleteEntriyTosecurityReferral(entIdeftifier, "AmendEntitlement");
        }
        // Delete single Entry from securityReferral BO
		else
		{ deleteEntriyTosecurityReferral(identifier, processName); }
		
	}
    
    
    /**
     * Opens a private session, starts a transaction, looks for records whose identifier and
     * process name match exactly, bulk deletes them when at least one exists, and commits; the
     * session is closed in the finally block whether or not these steps succeed.
     */
    public static void deleteEntriyTosecurityReferral(String identifier,String ProcessName) {
		// Getting connector for the Query 
		IPersistenceObjectsFactory factory = null;
		try {
			factory = getPrivateFactory();
		factory.beginTransaction();

		List<IBOSecurityReferral> securitRefList=null;

		// Both values are quote-escaped before being placed between single quotes, so "O'Brien"
		// becomes 'O''Brien'. A null value stays null and is concatenated as the text null.
		String whereClause = "where BFIDENTIFIERPK=" + "'" + escapeQuotes(identifier) + "' and BFPROCESSNAMEPK=" + "'" + escapeQuotes(ProcessName) + "'";
	           securitRefList = factory.findByQuery("SecurityReferral", whereClause,null, true);
		  // The same where clause drives both the lookup and the delete, so the delete targets
		  // exactly the rows just found and is skipped when none match.
		  if (securitRefList.size()>0) {
		   factory.bulkDelete("SecurityReferral", whereClause);
		  }
		factory.commitTransaction();
		} finally {
			factory.closePrivateSession();
		}
	} 

    // Doubles single quotes so the value cannot terminate the SQL string literal
    private static String escapeQuotes(String value) {
        // Each single quote is doubled, so "a'b" becomes "a''b"; null is passed through unchanged.
        return value == null ? null : value.replace("'", "''");
    }
    
    /**
     * Looks the persistence service up by name through the service manager and asks it for a
     * private persistence factory; the caller owns that factory's session and must close it.
     */
    private static IPersistenceObjectsFactory getPrivateFactory()
    {
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        return ((IPersistenceService) serviceManager.getServiceForName("PersistenceService")).getPrivatePersistenceFactory(false);
    }

}
