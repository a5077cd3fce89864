/*
 * Creates or amends a role (an OrganisationGroup row) and the GroupPermission rows that link it to
 * permissions. process first loads every Permission row into two maps, id to name and name to id,
 * so that the permission names in the input lists can be turned into ids. It defaults a blank
 * parent id to "1". It then either creates the group and links each requested permission, or finds
 * the group by name and parent, updates it and adds or removes links. A finally block passes a
 * "name-parentId" key and the operation name to DeleteEntrySecurityReferral, even when the work
 * fails.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.OrganisationGroupDetails;
import bf.com.oblatro.bankfusion.attributes.Permission;
import bf.com.oblatro.bankfusion.attributes.PermissionList;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.AuditBOColumns;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOGroupPermission;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroup;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.DeleteEntrySecurityReferral;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Process for create and amend role
 * The method will call respective method to create, update, amend a permission to role
 */

public class CreateAmendRoleStep extends AbstractCreateAmendRoleStep implements
		ICreateAmendRoleStep {

	/**
	 * Maps a Permission boID to its name; it is filled together with permNameIdMap.
	 */
	private Map<String,String> permIDNameMap = new HashMap<String,String>();
	/**
	 * Maps a permission name to its Permission boID. Names are matched exactly and
	 * case-sensitively, and a name with no entry is skipped when links are added.
	 */
	private Map<String,String> permNameIdMap = new HashMap<String,String>();
	
	private static final long serialVersionUID = 1L;
	public static final String cvsRevision = "$Revision: 1.1 $";

	public CreateAmendRoleStep() {
		super();
	}

	public CreateAmendRoleStep(BankFusionEnvironment env) {
		super();
	}

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * Both branches depend on permNameIdMap, so the map load comes first; an operation other than
	 * the two recognised values does nothing beyond that load and the cleanup.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {
		// Declared outside the try so that the finally block can read them; both stay null if a
		// failure happens before they are assigned.
		String identifier = null;
		String processName = null;
		try {
		String operation = getF_IN_operation();
		// This has to run before any permission handling, because every name-to-id lookup reads
		// the map it fills.
		initializePermissionIdNameMap();
		String roleID = null;
		OrganisationGroupDetails groupDetails = getF_IN_RoleDetail();
		
		// A null or blank parent id becomes "1" before the identifier is built and before the role
		// is created.
		if(groupDetails.getGroupParentID() ==  null || groupDetails.getGroupParentID().equalsIgnoreCase("") ) {
			groupDetails.setGroupParentID("1");
		}
		// For example, group "Tellers" with parent "1" gives the key "Tellers-1", which the
		// finally block uses.
		identifier = new StringBuilder().append(groupDetails.getGroupName()).append("-").append(groupDetails.getGroupParentID()).toString();
		
		
		// The operation name is compared case-insensitively.
		if(operation != null && operation.equalsIgnoreCase("AmendPermissionToRole")) {
			processName = "AmendPermissionToRole";
			roleID = updateRole(getF_IN_RoleDetail());
			// The BFTC flag decides whether removals come from the explicit remove list or from a
			// diff against the add list.
			amendGroupPermissions(getF_IN_permissionListToADD(),roleID,isF_IN_isFromBFTC(),getF_IN_permissionListToRemove());
		} else if(operation != null && operation.equalsIgnoreCase("CreateRoleService")) {
			processName = "CreateRoleService";
			roleID = createRole(groupDetails);
			createGroupPermissions(getF_IN_permissionListToADD(),roleID);
		}
		}
		finally {
			DeleteEntrySecurityReferral.deleteEntriyTosecurityReferral(identifier,processName);
		}
	}

	/**
	 * Unknown, null or empty names are skipped. A name listed twice leads to two create calls,
	 * because no existing-link check is made here.
	 */
	public void createGroupPermissions(PermissionList groupPermission, String roleID) {
		for(int i =0; i < groupPermission.getPermissionNameCount(); i++) {
			Permission groupPerm = groupPermission.getPermissionName(i);
			if(groupPerm != null && groupPerm.getPermissionName() !=null && !groupPerm.getPermissionName().equals("") && permNameIdMap.get(groupPerm.getPermissionName()) != null) {
				createGroupPermission(roleID,permNameIdMap.get(groupPerm.getPermissionName()));
			}
		}
	}
	
	
	/**
	 * Adds the requested ids that are not yet linked. When BFTC is false, it removes each name in
	 * the remove list; when BFTC is true, groupPermission is the full wanted set and any link
	 * outside it is removed. Example: existing {P1,P2}, requested names map to {P2,P3}: P3 is
	 * added, and under BFTC P1 is removed.
	 */
	private void amendGroupPermissions(PermissionList groupPermission, String roleID, boolean isFromBFTC, PermissionList permListTORemove) {
		List<IBOGroupPermission> existingPermission = getExistingPermissionForGroup(roleID);
		Set<String> addedNewPermission = CalculateAddedPermission(existingPermission,groupPermission);
		for(String permID : addedNewPermission) {
			createGroupPermission(roleID,permID);
		}
		if(!isFromBFTC) {
			if(permListTORemove != null && permListTORemove.getPermissionNameCount() > 0) {
			for(int i = 0; i< permListTORemove.getPermissionNameCount();i++) {
				String permissionName = getF_IN_permissionListToRemove().getPermissionName(i).getPermissionName();
				if(permissionName != null && !permissionName.equals("")) {
					removeGroupPermission(roleID,permNameIdMap.get(permissionName));
				}
			}
		}
		} else {
			// existingPermission was read before the additions, so links created just above can
			// never be removed here.
			Set<String> removedPermission = CalculateRemovedPermission(existingPermission,groupPermission);
			for(String permID : removedPermission) {
				removeGroupPermission(roleID,permID);
			}
		}
	}

	/**
	 * Returns every GroupPermission row whose f_GROUPID equals roleID.
	 */
	private List<IBOGroupPermission> getExistingPermissionForGroup(String roleID) {
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		List<Object>  params = new ArrayList<Object>();
		params.add(roleID);
		return factory.findByQuery("GroupPermission", " WHERE f_GROUPID =? ", params, null, true);
	}

	/**
	 * Gives the requested ids minus the ids already linked; the HashSet collapses duplicate names
	 * that map to the same id.
	 */
	private Set<String> CalculateAddedPermission(
			List<IBOGroupPermission> existingPermission,
			PermissionList permissionList) {
		Set<String> addedNewPermission = new HashSet<String>();
		for(int i = 0; i < permissionList.getPermissionNameCount(); i++) {
				if(permNameIdMap.get(permissionList.getPermissionName(i).getPermissionName()) != null) {
					addedNewPermission.add(permNameIdMap.get((permissionList.getPermissionName(i).getPermissionName())));
				}
		}
		for(IBOGroupPermission groupPerm : existingPermission) {
			addedNewPermission.remove(groupPerm.getF_PERMISSIONID());
		}
		return addedNewPermission;
	}
	
	
	/**
	 * Gives the ids already linked minus the requested ids; requested names that are not in the
	 * map have no effect.
	 */
	private Set<String> CalculateRemovedPermission(
			List<IBOGroupPermission> existingPermission,
			PermissionList permissionList) {
		Set<String> removedPermission = new HashSet<String>();
		for(IBOGroupPermission groupPerm : existingPermission) {
			removedPermission.add(groupPerm.getF_PERMISSIONID());
		}
		for(int i = 0; i < permissionList.getPermissionNameCount(); i++) {
				if(permNameIdMap.get(permissionList.getPermissionName(i).getPermissionName()) != null) {
					removedPermission.remove(permNameIdMap.get((permissionList.getPermissionName(i).getPermissionName())));
				}
		}
		return removedPermission;
	}

	/**
	 * Inserts one link row without checking for an existing one; callers filter beforehand.
	 */
	private void createGroupPermission(String roleID,
			String permID) {
		IPersistenceObjectsFactory factory  = BankFusionThreadLocal.getPersistanceFactory();
		IBOGroupPermission groupPerm = (IBOGroupPermission) factory.getStatelessNewInstance("GroupPermission");
		groupPerm.setF_GROUPID(roleID);
		groupPerm.setF_PERMISSIONID(permID);
		factory.create("GroupPermission", groupPerm);
	}
	
	/**
	 * Removes the first link that matches the group and permission; if there is no match, nothing
	 * happens.
	 */
	private void removeGroupPermission(String roleID,
			String permID) {
		IPersistenceObjectsFactory factory  = BankFusionThreadLocal.getPersistanceFactory();
		ArrayList<String> params = new ArrayList<String>(2);
		params.add(roleID);
		params.add(permID);
		IBOGroupPermission groupPerm =(IBOGroupPermission)factory.findFirstByQuery("GroupPermission"," WHERE f_GROUPID =?  AND f_PERMISSIONID =? ", params, true);
		if(groupPerm != null) {
			factory.remove("GroupPermission", groupPerm);
		}
	}
	
	/**
	 * Finds the group by exact name and parent id, sets its description, display name and record
	 * date on the returned object, and returns its boID. If no group matches, role is null and the
	 * first setter throws NullPointerException.
	 */
	private String updateRole(OrganisationGroupDetails roleDetail) {
		IPersistenceObjectsFactory factory  = BankFusionThreadLocal.getPersistanceFactory();
		ArrayList<String> params = new ArrayList<String>(2);
		params.add(roleDetail.getGroupName());
		params.add(roleDetail.getGroupParentID());
		IBOOrganisationGroup role = (IBOOrganisationGroup)factory.findFirstByQuery("OrganisationGroup", " WHERE f_GROUPNAME =?  AND f_GROUPPARENTID =? ", params, true);
		role.setF_GROUPDESCRIPTION(roleDetail.getGroupDescription());
		role.setF_GROUPDISPLAYNAME(roleDetail.getGroupDisplayName());
		role.setF_RECSYSDATE(AuditBOColumns.getCreatedOnORModifiedOnTime());
		return role.getBoID();
	}
	
	/**
	 * The boID is read after create, and the caller uses it as the group id for the new links.
	 */
	private String createRole(OrganisationGroupDetails roleDetail) {
		IPersistenceObjectsFactory factory  = BankFusionThreadLocal.getPersistanceFactory();
		IBOOrganisationGroup role = (IBOOrganisationGroup) factory.getStatelessNewInstance("OrganisationGroup");
		role.setF_GROUPDESCRIPTION(roleDetail.getGroupDescription());
		role.setF_GROUPDISPLAYNAME(roleDetail.getGroupDisplayName());
		role.setF_GROUPNAME(roleDetail.getGroupName());
		role.setF_GROUPPARENTID(roleDetail.getGroupParentID());
		factory.create("OrganisationGroup", role);
		return role.getBoID();
	}

	/**
	 * Only the boID and f_PERMISSIONNAME columns are fetched, so each row is an Object[] with the
	 * id at index 0 and the name at index 1. The do/while with a break simply walks the list by
	 * index. If two rows share a name, the later row wins in permNameIdMap.
	 */
	private void initializePermissionIdNameMap() {
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		ArrayList<String> permissionListColumnNames = new ArrayList<String>(2);
		permissionListColumnNames.add("boID");
		permissionListColumnNames.add("f_PERMISSIONNAME");
		List permList = factory.findAll("Permission", null, permissionListColumnNames, false);
		Object dataRow[] = null;
		if (permList != null) {
			int i = 0;
			do {
				if (i >= permList.size())
				{
					break;
				}
				dataRow = (Object[]) permList.get(i);
				 Object data[] = dataRow;
				permIDNameMap.put(data[0].toString(),data[1].toString());
				permNameIdMap.put(data[1].toString(), data[0].toString());
				i++;
			} while (true);
		}
	}
}
