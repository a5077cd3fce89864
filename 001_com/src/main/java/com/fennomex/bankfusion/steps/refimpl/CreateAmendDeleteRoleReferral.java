/*
 * Builds and raises a referral task that describes a request to create, amend or delete roles
 * (organisation groups). process evicts zone cache entries, asks SecurityReferralHelper whether
 * the named service needs a referral, and then fills an ordered details map. For deletes it reads
 * each role, its parent role and its permissions from persistence. For creates and amends it
 * describes the single role, and for amends it diffs the requested permissions against the role's
 * current GroupPermission rows. setPayLoad attaches the payload before the task is raised, and
 * initializePermissionIdNameMap must fill the two permission maps before the add and remove
 * calculations read them.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.MultipleGroupList;
import bf.com.oblatro.bankfusion.attributes.OrganisationGroupDetails;
import bf.com.oblatro.bankfusion.attributes.PermissionList;
import bf.com.oblatro.bankfusion.attributes.SecurityReferralPayLoad;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.fennomex.bankfusion.bo.refimpl.IBOGroupPermission;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroup;
import com.fennomex.bankfusion.bo.refimpl.IBOPermission;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CreateAmendDeleteRoleReferral extends AbstractCreateAmendDeleteRoleReferral implements ICreateAmendDeleteRoleReferral {
         
	private static final long serialVersionUID = 1L;
    public final static String cvsRevision = "$Revision: 1.1 $";
	
    /**
     * Maps a permission boID to its name, while permNameIdMap maps name back to boID. Only
     * initializePermissionIdNameMap fills them, and only on the create/amend path. They are never
     * cleared, so a reused instance keeps earlier entries, and for a duplicated name the last row
     * read wins.
     */
    private Map<String,String> permIDNameMap = new HashMap<String,String> ();
	private Map<String,String> permNameIdMap = new HashMap<String,String> ();

	static {
		Tracer.register("$Revision: 1.1 $");
	}

	// constructor
	public CreateAmendDeleteRoleReferral(){
		super();
	}
	/**
	 * The env argument is not used; only the implicit no-argument superclass constructor runs.
	 */
	public CreateAmendDeleteRoleReferral(BankFusionEnvironment env){
	}
	
	@Override
	@SuppressWarnings({"deprecation", "unchecked"})
	public void process(BankFusionEnvironment env) throws BankFusionException {
	    SecurityReferralHelper helper = new SecurityReferralHelper();	    
		OrganisationGroupDetails grps = getF_IN_group();
		MultipleGroupList rolesToDelete = getF_IN_RolesToDelete();

		ICacheService cacheMgr = getCache();
		// The eviction runs before the raisable check, so it happens even when no referral is
		// raised.
		cacheMgr.evictItemsByType("bfNonReplicationCache", "ZoneCacheKey");
		// When the helper reports that no referral is needed for this service, the method ends
		// without creating a task.
		if (!helper.isReferralRaisable(getF_IN_serviceName())){
		    return;
	    }
		
		ITaskService taskService = TaskService.getInstance();
		ITask task = taskService.createTask(getF_IN_taskName());
		// A LinkedHashMap keeps the details in the order they are put, which fixes the order the
		// entries are listed in.
		Map<String, Serializable> details = new LinkedHashMap<String, Serializable>();
     
		// Log the task
		if (getF_IN_serviceName().equalsIgnoreCase("DeleteGroupService")){ 
			
			task.setTaskDescription("Referral For Deleting Roles");
			task.setComment(" For Deleting " + helper.getGroups(rolesToDelete.getMultipleGroupList()) + " Role(s)");
			
			details.put("Role Name(s)", helper.getGroups(rolesToDelete.getMultipleGroupList()));
			
			// These accumulators build one string per field across all roles. Example: roles A
			// (permissions P1, P2, parent X) and B (permission P3, no parent found) give display
			// names "dispA;dispB", parents "X;BFRoot;" and permissions "P1,P2;P3;".
			String roleDisplayname = new String();
			String roleDescription = new String();
			String rolePermissions = new String();
			String parentRoles = new String();
			for(int i = 0; i<rolesToDelete.getMultipleGroupListCount(); i++){
				List params = new ArrayList();
				params.add(rolesToDelete.getMultipleGroupList(i).getGROUPNAME());
				IBOOrganisationGroup group = (IBOOrganisationGroup)BankFusionThreadLocal.getPersistanceFactory().findFirstByQuery("OrganisationGroup", "WHERE f_GROUPNAME=?",params,false);
				// Every role except the last gets a trailing ";" on its description and display
				// name. The else-if branch handles the last or only role without one, and both
				// branches end each parent name with ";".
				if ((rolesToDelete.getMultipleGroupListCount() > 1) && (i != (rolesToDelete.getMultipleGroupListCount()-1))){
				    roleDescription = roleDescription + group.getF_GROUPDESCRIPTION() + ";";
				    roleDisplayname = roleDisplayname + group.getF_GROUPDISPLAYNAME() + ";";
				    List params2 = new ArrayList();
					params2.add(group.getF_GROUPPARENTID());
					IBOOrganisationGroup parentGroup = (IBOOrganisationGroup)BankFusionThreadLocal.getPersistanceFactory().findFirstByQuery("OrganisationGroup", "WHERE boID=?",params2,false);
					// A parent id that matches no group is shown as BFRoot.
					parentRoles = parentRoles + (parentGroup == null ? "BFRoot" : parentGroup.getF_GROUPNAME()) + ";";
				    List params3 = new ArrayList();
					params3.add(group.getBoID());
					List grpPerMap = BankFusionThreadLocal.getPersistanceFactory().findByQuery("GroupPermission", "WHERE f_GROUPID=?",params3,null,false);
					// A role with no GroupPermission rows adds nothing to rolePermissions, not
					// even a ";" separator.
					if((grpPerMap!=null)&&(grpPerMap.size()>0)){
						for(int j = 0; j<grpPerMap.size(); j++){
							IBOGroupPermission grpPerm = (IBOGroupPermission)grpPerMap.get(j);
							List params4 = new ArrayList();
							params4.add(grpPerm.getF_PERMISSIONID());
							IBOPermission perm =(IBOPermission)BankFusionThreadLocal.getPersistanceFactory().findFirstByQuery("Permission", "WHERE boID=?",params4,false);							
							// Within one role, permissions are joined by ",", and the role's last
							// permission ends with ";".
							if((grpPerMap.size()>1)&&(j != (grpPerMap.size()-1))){
								rolePermissions = rolePermissions +perm.getF_PERMISSIONNAME()+",";
							} else {
								rolePermissions = rolePermissions +perm.getF_PERMISSIONNAME()+";";
							}
						}
					}
				} else if ((rolesToDelete.getMultipleGroupListCount() == 1) || (i == (rolesToDelete.getMultipleGroupListCount()-1))){
					roleDescription = roleDescription + group.getF_GROUPDESCRIPTION();
					roleDisplayname = roleDisplayname + group.getF_GROUPDISPLAYNAME();
					List params2 = new ArrayList();
					params2.add(group.getF_GROUPPARENTID());
					IBOOrganisationGroup parentGroup = (IBOOrganisationGroup)BankFusionThreadLocal.getPersistanceFactory().findFirstByQuery("OrganisationGroup", "WHERE boID=?",params2,false);
					parentRoles = parentRoles + (parentGroup == null ? "BFRoot" : parentGroup.getF_GROUPNAME()) + ";";
				    List params3 = new ArrayList();
					params3.add(group.getBoID());
					List grpPerMap = BankFusionThreadLocal.getPersistanceFactory().findByQuery("GroupPermission", "WHERE f_GROUPID=?",params3,null,false);
					if((grpPerMap!=null)&&(grpPerMap.size()>0)){
						for(int j = 0; j<grpPerMap.size(); j++){
							IBOGroupPermission grpPerm = (IBOGroupPermission)grpPerMap.get(j);
							List params4 = new ArrayList();
							params4.add(grpPerm.getF_PERMISSIONID());
							IBOPermission perm =(IBOPermission)BankFusionThreadLocal.getPersistanceFactory().findFirstByQuery("Permission", "WHERE boID=?",params4,false);							
							if((grpPerMap.size()>1)&&(j != (grpPerMap.size()-1))){
								rolePermissions = rolePermissions +perm.getF_PERMISSIONNAME()+",";
							} else {
								rolePermissions = rolePermissions +perm.getF_PERMISSIONNAME()+";";
							}
						}
					}
				}
			}
			details.put("Role Display Name(s)", roleDisplayname);
			details.put("Role Description(s)", roleDescription);
			details.put("Parent Role(s)", parentRoles);
			details.put("Role Permissions", rolePermissions);
			// For deletes the payload has no identifier or role name, and carries the full list of
			// groups to delete as its input value.
			setPayLoad(null, getF_IN_serviceName(), rolesToDelete.getMultipleGroupList(), null, task);
			task.setDetails(details);
			taskService.raiseTask(task);
			// Returning here keeps the create/amend steps below from running for a delete.
			return;
		} 
         // The permission maps are loaded here because CalculateAddedPermission and
         // CalculateRemovedPermission read them on the amend path.
         initializePermissionIdNameMap();
		
		details.put("Role Name", grps.getGroupName());
		
		// An empty parent id is shown as BFRoot; otherwise the parent group is looked up by its
		// boID and its name is shown.
		if (grps.getGroupParentID().equals("")){
			details.put("Parent Role", "BFRoot");
		} else{
			List parentParams = new ArrayList();
			parentParams.add(grps.getGroupParentID());
			IBOOrganisationGroup parent = (IBOOrganisationGroup)BankFusionThreadLocal.getPersistanceFactory().findFirstByQuery("OrganisationGroup", "WHERE boID=?",parentParams,false);
			details.put("Parent Role", parent.getF_GROUPNAME());
		}
		// Description and display name are listed only when they are non-null and non-empty.
		if (grps.getGroupDescription()!= null && !grps.getGroupDescription().equalsIgnoreCase("")){
			details.put("Role Description", grps.getGroupDescription());
		}
		if (grps.getGroupDisplayName()!= null && !grps.getGroupDisplayName().equalsIgnoreCase("")){
			details.put("Role DisplayName", grps.getGroupDisplayName());
		}

		// Any service name other than DeleteGroupService and CreateRoleService follows the amend
		// branch.
		if (getF_IN_serviceName().equalsIgnoreCase("CreateRoleService")){
			task.setTaskDescription("Referral For Creating Role");
			task.setComment(" For Create " + grps.getGroupName() + " Role");
			details.put("Permissions", helper.getGroups(getF_IN_permListToAdd().getPermissionName()));
		} else {
			// The role's boID is resolved from its name and parent id, and that boID selects its
			// current GroupPermission rows.
			String roleID = getRoleID(grps);
			List<IBOGroupPermission> existingPermission = getExistingPermissionForGroup(roleID);
			
		    task.setTaskDescription("Referral For Amending Role");
		    task.setComment(" For Amend " + grps.getGroupName() + " Role");
			
			// The added set is shown only when it has entries, so an amend that adds nothing lists
			// no "Added Permissions".
			Set<String> addedPerm = CalculateAddedPermission(existingPermission, getF_IN_permListToAdd());
			if (addedPerm.size() > 0)
			    details.put("Added Permissions", helper.getCommaSepratedValues(addedPerm));
			    
			// Removed permissions are computed only when a removal list is present and has
			// entries.
			if (getF_IN_permListToRemove()!=null && getF_IN_permListToRemove().getPermissionNameCount()>0)
			{
				Set<String> removedPerm = CalculateRemovedPermission(existingPermission, getF_IN_permListToRemove());
				if (removedPerm.size() > 0)
				    details.put("Removed Permissions", helper.getCommaSepratedValues(removedPerm));
			}
		}
		// For create and amend, the identifier is the role name and the payload's role name field
		// receives the parent id.
		setPayLoad(grps.getGroupName(), getF_IN_serviceName(), null, grps.getGroupParentID(), task);
		task.setDetails(details);
		taskService.raiseTask(task);
	}

	/**
	 * Looks the cache service up by the name "CacheService" from the current service manager.
	 */
	private ICacheService getCache() {
		IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
		return (ICacheService)sm.getServiceForName("CacheService");
	}

	/**
	 * @param idetifier
	 * @param processName
	 * @param inputValue
	 * @param roleName
	 * @param task
	 */
	private void setPayLoad(String idetifier, String processName, Object inputValue, String roleName, ITask task) {
		// The payload records the target and service name, and AddRecordSecurityReferral is set as
		// the task's business microflow.
		SecurityReferralPayLoad securityRef = new SecurityReferralPayLoad();
		securityRef.setIDENTIFIER(idetifier);
	    securityRef.setPROCESSNAME(processName);
	    securityRef.setINPUTVALUE(inputValue);
	    securityRef.setROLENAME(roleName);
		task.setPayLoad(securityRef);
		task.setBusinessMicroflowName("AddRecordSecurityReferral");  
	}
	
	/**
	 * @param existingPermission
	 * @param permissionList
	 * @return the requested permission names that the group does not have yet
	 */
	private Set<String> CalculateAddedPermission(List<IBOGroupPermission> existingPermission, PermissionList permissionList) {
		
		// Keeps requested names that exist in permNameIdMap, then drops the names of permissions
		// the group already holds. Example: requested {P1, P2, Unknown} where the group holds P1
		// gives {P2}. As a HashSet, the result collapses duplicates and keeps no order.
		Set<String> addedNewPermission = new HashSet<String>();
		
		for (int i = 0; i < permissionList.getPermissionNameCount(); i++) {
			if (permNameIdMap.get(permissionList.getPermissionName(i).getPermissionName())!=null)
				addedNewPermission.add(permissionList.getPermissionName(i).getPermissionName());
		}
		
		for (IBOGroupPermission groupPerm : existingPermission) {			
			addedNewPermission.remove(permIDNameMap.get(groupPerm.getF_PERMISSIONID()));
		}
		return addedNewPermission;
	}
	
	/**
	 * @param existingPermission
	 * @param permissionListToRemove
	 * @return the permission names to remove that the group currently has
	 */
	private Set<String> CalculateRemovedPermission(List<IBOGroupPermission> existingPermission, PermissionList permissionListToRemove) {
		
		// Collects the ids of the group's current permissions, then keeps each requested name
		// whose mapped id is among them. Example: the group holds ids {10, 11} and removal of P1
		// (10) and P9 (99) is requested, giving {P1}. Names absent from the map are dropped.
		Set<String> tempExistingPermission = new HashSet<String> ();
		Set<String> removedPermission = new HashSet<String> ();
		
		for (IBOGroupPermission groupPerm : existingPermission)
		{
			tempExistingPermission.add(groupPerm.getF_PERMISSIONID());
		}
		for (int i = 0; i<permissionListToRemove.getPermissionNameCount(); i++)
		{
			String permId = permNameIdMap.get(permissionListToRemove.getPermissionName(i).getPermissionName());
			if (permId != null && tempExistingPermission.contains(permId))
               removedPermission.add(permissionListToRemove.getPermissionName(i).getPermissionName());
		}
		return removedPermission;
	}
	
	/**
	 * This method initializes perm id name map and perm name id map 
	 * from the permission details in the db.
	 */
	private void initializePermissionIdNameMap(){
		
		
		   // Loads only the boID and name columns, so each row comes back as an Object[] with the
		   // id at index 0 and the name at index 1. A null result leaves both maps as they were.
		   IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		   ArrayList permissionListColumnNames = new ArrayList(2);
		   permissionListColumnNames.add("boID");
		   permissionListColumnNames.add("f_PERMISSIONNAME");
		   
		   List permList = factory.findAll("Permission",null,permissionListColumnNames,false);
		   Object[] permDataList = null; 
		   if (permList!=null){
			   for(int j = 0; j<permList.size(); j++){
				   permDataList = (Object[])permList.get(j);
			   	   this.permIDNameMap.put(permDataList[0].toString(),permDataList[1].toString());
				   this.permNameIdMap.put(permDataList[1].toString(),permDataList[0].toString());
			   }
	    }
	}
	
	/**
	 * Returns the boID of the first group whose name and parent id both match the given details.
	 */
	private String getRoleID(OrganisationGroupDetails roleDetail) {
		
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();

		ArrayList params = new ArrayList(2);
		params.add(roleDetail.getGroupName());
		params.add(roleDetail.getGroupParentID());

		IBOOrganisationGroup role = (IBOOrganisationGroup) factory.findFirstByQuery(
				"OrganisationGroup",
				" WHERE f_GROUPNAME =?  AND f_GROUPPARENTID =? ", params, true);
		return role.getBoID();
	}

	/**
	 * Returns the GroupPermission rows linked to the given group boID, one row per permission the
	 * group holds.
	 */
	private List<IBOGroupPermission> getExistingPermissionForGroup(String roleID) {
		
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		
		ArrayList params = new ArrayList();
		params.add(roleID);
		return factory.findByQuery("GroupPermission", " WHERE f_GROUPID =? ", params, null, true);		
	}
}
