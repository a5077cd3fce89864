/*
 * Applies a permission create or amend request to the Permission and ZonePermission records. The
 * operation name picks the path. A create inserts the permission and then one zone row per
 * supplied zone. An amend updates the permission found by its name, then adds, updates and removes
 * its zone rows against those already stored. Whatever happens, the matching security referral
 * entry is cleared afterwards, keyed by permission name and operation.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.PermissionDetails;
import bf.com.oblatro.bankfusion.attributes.all.ZonePermList;
import bf.com.oblatro.bankfusion.attributes.all.ZonePermissionList;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.AuditBOColumns;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOPermission;
import com.fennomex.bankfusion.bo.refimpl.IBOZonePermission;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.DeleteEntrySecurityReferral;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Step for managing Permissions - creating new Permission Amending existing
 * Permission
 * 
 * 
 */
public class CreateAmendPermissionStep extends AbstractCreateAmendPermissionStep implements ICreateAmendPermissionStep {
	private static final long serialVersionUID = 1L;
	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	public CreateAmendPermissionStep() {
	}

	public CreateAmendPermissionStep(BankFusionEnvironment env) {
	}

	/**
	 * This method gets executed while running the step created.
	 * 
	 * @param env
	 * @throws BankFusionException
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {
		PermissionDetails permDetail = null;
		String permID = null;
		// Only AmendPermissionService and CreatePermissionService change data, and the match
		// ignores case. Any other value skips both branches, but the referral entry is still
		// cleared.
		String processName = getF_IN_Operation();
		// The finally block clears the referral entry whether the create or amend completes or
		// throws.
		try{
		ZonePermissionList zonePermissionListToAdd = getF_IN_AssociatedZones();
		
		permDetail = new PermissionDetails();
		permDetail.setHostModuleID(getF_IN_HostModuleId());
		permDetail.setPermissionName(getF_IN_PermissionName());
		permDetail.setLongDescription(getF_IN_LongDescription());
		permDetail.setShortDescription(getF_IN_ShortDescription());

		if (processName != null && processName.equalsIgnoreCase("AmendPermissionService")) {
			permID = updatePermission(permDetail); // Update existing permission
			// The BoID returned by the update links the zone rows to this permission.
			amendZonePermissions(zonePermissionListToAdd, permID, isF_IN_isFromBFTC(),getF_IN_ZoneListToRemove()); // ammend zone permission 
		} else if (processName != null && processName.equalsIgnoreCase("CreatePermissionService")) {
			permID = createPermission(permDetail);  // Create new Permission
			createZonePermissions(zonePermissionListToAdd, permID); // Create zone permissions
		} 
		}finally{
			//clear the security referral
			DeleteEntrySecurityReferral.deleteEntriyTosecurityReferral(permDetail.getPermissionName(), processName);
		}
	}

	/**
	 * Create Zone Permission with details
	 * 
	 * @param zonePermissionList
	 * @param permID
	 */
	public void createZonePermissions(ZonePermissionList zonePermissionList, String permID) {
		// Entries that are null, or whose zone is null or empty, are skipped, so no zone row is
		// created for them.
		for (int i = 0; i < zonePermissionList.getZonePermListCount(); i++) {
			ZonePermList zonePerm = zonePermissionList.getZonePermList(i);
			if (zonePerm != null && zonePerm.getZONE() != null && !zonePerm.getZONE().equals("")) {
				createZonePermission(permID, zonePerm.getZONE(), zonePerm.getALLOWINCOB());
			}
		}
	}


	/**
	 * Logic for amending zone permissions
	 * @param zonePermissionList
	 * @param permID
	 */
	private void amendZonePermissions(ZonePermissionList zonePermissionList, String permID, boolean isFromBFTC,ZonePermissionList zonePermissionListToRemove) {
		// The stored zones are read before any row is added or removed, so both the added and
		// removed sets are computed against the state before the amend.
		List<IBOZonePermission> existingZones = getExistingZonesForPermission(permID);
		Set<String> addedNewZones = CalculateAddedZones(existingZones, zonePermissionList);

		// A zone that is not yet stored gets a new row. A zone that is already stored only has its
		// ALLOWINCOB flag updated. With stored {A, B} and input {B, C}, C is created and B is
		// updated.
		for (int i = 0; i < zonePermissionList.getZonePermListCount(); i++) {
			ZonePermList zonePerm = zonePermissionList.getZonePermList(i);
			if (zonePerm != null && zonePerm.getZONE() != null && !zonePerm.getZONE().equals("")) {
				if (addedNewZones.contains(zonePerm.getZONE()))
					createZonePermission(permID, zonePerm.getZONE(), zonePerm.getALLOWINCOB());
				else
					updateZonePermission(permID, zonePerm.getZONE(), zonePerm.getALLOWINCOB());
			}
		}
		
		// When the request is not from BFTC, only the zones in the explicit removal list are
		// deleted. Otherwise, every stored zone that is missing from the input list is deleted, so
		// the example above removes A.
		if(!isFromBFTC){
			if (zonePermissionListToRemove != null && zonePermissionListToRemove.getZonePermListCount() > 0) {
				for (int i = 0; i < zonePermissionListToRemove.getZonePermListCount(); i++) {
					ZonePermList zonePerm = zonePermissionListToRemove.getZonePermList(i);
					if (zonePerm != null && zonePerm.getZONE() != null && !zonePerm.getZONE().equals("")) {
						removeZonePermission(permID, zonePerm.getZONE());
					}
				}
			}
		}else{
			Set<String> removedZones = CalculateRemovedZones(existingZones, zonePermissionList);
			for (String removedZone : removedZones){
				removeZonePermission(permID, removedZone);
			}
		}
	}

	private List<IBOZonePermission> getExistingZonesForPermission(String permID) {
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		ArrayList<Object> params = new ArrayList<Object>();
		params.add(permID);

		// Returns every ZonePermission row whose permission ID equals permID.
		return factory.findByQuery("ZonePermission", " WHERE f_PERMISSIONID =? ", params, null, true);
	}

	/**
	 * Returns the non-empty input zones minus the stored zones. The comparison is an exact,
	 * case-sensitive string match, and duplicate input zones collapse into one entry.
	 */
	private Set<String> CalculateAddedZones(List<IBOZonePermission> existingZones, ZonePermissionList zonePermissionList) {
		Set<String> addedNewZones = new HashSet<String>();
		for (int i = 0; i < zonePermissionList.getZonePermListCount(); i++) { 
			if (zonePermissionList.getZonePermList(i) != null && zonePermissionList.getZonePermList(i).getZONE() != null
					&& !(zonePermissionList.getZonePermList(i).getZONE()).equalsIgnoreCase("")) {
				addedNewZones.add(zonePermissionList.getZonePermList(i).getZONE()); 
			}
		}

		for (IBOZonePermission zonePerm : existingZones)
			addedNewZones.remove(zonePerm.getF_ZONE());

		return addedNewZones;
	}
	
	/**
	 * Returns the stored zones minus every zone named in the input list. Null list entries are
	 * skipped, and removing a zone that is not in the set has no effect.
	 */
	private Set<String> CalculateRemovedZones(List<IBOZonePermission> existingZones, ZonePermissionList zonePermissionList) {
		Set<String> removedZones = new HashSet<String>();
		
		for (IBOZonePermission zonePerm : existingZones){
			removedZones.add(zonePerm.getF_ZONE());
		}

		for (int i = 0; i < zonePermissionList.getZonePermListCount(); i++){
			if (zonePermissionList.getZonePermList(i) != null) {
				removedZones.remove(zonePermissionList.getZonePermList(i).getZONE());
			}
		}
		
		return removedZones;
	}

	/**
	 * Create Zone Permission with details
	 * 
	 * @param permID
	 * @param zone
	 * @param allowINCOB
	 */
	private void createZonePermission(String permID, String zone, boolean allowINCOB) {
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		IBOZonePermission zonePerm = (IBOZonePermission) factory.getStatelessNewInstance("ZonePermission");
		zonePerm.setF_PERMISSIONID(permID);
		zonePerm.setF_ZONE(zone);
		// The boolean is stored as a short: 1 for true and 0 for false.
		zonePerm.setF_ALLOWINCOB(allowINCOB ? (short) 1 : (short) 0);
		factory.create("ZonePermission", zonePerm);

	}
	
	/**
	 * Remove Zone Permission for a particular zone
	 * 
	 * @param permID
	 * @param zone
	 */
	private void removeZonePermission(String permID, String zone) {
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();

		ArrayList<String> params = new ArrayList<String>(2);
		params.add(permID);
		params.add(zone);

		// Only the first row matching both the permission ID and the zone is fetched and removed.
		IBOZonePermission zonePerm = (IBOZonePermission) factory.findFirstByQuery("ZonePermission", " WHERE f_PERMISSIONID =?  AND f_ZONE =? ",
				params, true);
		
		factory.remove("ZonePermission", zonePerm);
	}

	/**
	 * Update Zone Permission with details
	 * 
	 * @param permID
	 * @param zone
	 * @param allowINCOB
	 */
	private void updateZonePermission(String permID, String zone, boolean allowINCOB) {
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();

		ArrayList<String> params = new ArrayList<String>(2);
		params.add(permID);
		params.add(zone);

		// The flag is set on the object the factory returns, and no create or remove call follows
		// here.
		IBOZonePermission zonePerm = (IBOZonePermission) factory.findFirstByQuery("ZonePermission", " WHERE f_PERMISSIONID =?  AND f_ZONE =? ",
				params, true);
		// Update the existing record
		zonePerm.setF_ALLOWINCOB(allowINCOB ? (short) 1 : (short) 0);
	}

	/**
	 * Update existing Permission details
	 * 
	 * @param permDetail
	 *            Permission details
	 */
	private String updatePermission(PermissionDetails permDetail) {
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		IBOPermission permission;
		ArrayList<String> params = new ArrayList<String>(1);
		params.add(permDetail.getPermissionName());

		// The permission name is the lookup key, so an amend cannot rename a permission. Only the
		// host module, the descriptions and the record date are set.
		permission = (IBOPermission) factory.findFirstByQuery("Permission", " WHERE f_PERMISSIONNAME =? ", params, true);
		permission.setF_HOSTMODULEID(permDetail.getHostModuleID());
		permission.setF_LONGDESCRIPTION(permDetail.getLongDescription());
		permission.setF_SHORTDESCRIPTION(permDetail.getShortDescription());
		// An amend stamps the record date, while a create leaves it unset.
		permission.setF_RECSYSDATE(AuditBOColumns.getCreatedOnORModifiedOnTime());
		return permission.getBoID();
	}

	/**
	 * Create a new Permission with details
	 * 
	 * @param permDetail
	 *            Permission detail object
	 * @return The unique System generated ID of the Permission
	 */
	private String createPermission(PermissionDetails permDetail) {
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		IBOPermission permission = (IBOPermission) factory.getStatelessNewInstance("Permission");
		permission.setF_PERMISSIONNAME(permDetail.getPermissionName());
		permission.setF_HOSTMODULEID(permDetail.getHostModuleID());
		permission.setF_LONGDESCRIPTION(permDetail.getLongDescription());
		permission.setF_SHORTDESCRIPTION(permDetail.getShortDescription());
		// Every new permission is marked as allowed offline, whatever the request contained.
		permission.setF_ALLOWINOFFLINE(1);
		factory.create("Permission", permission);

		// The BoID is read after factory.create and is returned so the caller can key the new zone
		// rows with it.
		return permission.getBoID();
	}
	

}
