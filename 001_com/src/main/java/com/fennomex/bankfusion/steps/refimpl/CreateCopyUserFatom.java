/*
 * Copies an existing reference user onto a linked user, either creating the linked user or
 * re-synchronising an existing one. process reads the reference user's row, zones, groups and
 * applications into a UserDetail and overlays the linked user's ID, name and locales. It then
 * either creates new rows for each of these or diffs them against the linked user's rows and adds
 * or removes the difference. Entitlements are copied or diffed only when the reference user's
 * update-entitlement flag is 1. Every call obtains its persistence factory from
 * BankFusionThreadLocal, so all work uses the current thread's factory.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.LinkedUserInput;
import bf.com.oblatro.bankfusion.attributes.UserEntitlementInput;
import bf.com.oblatro.bf.attributes.UserApplications;
import bf.com.oblatro.bf.attributes.UserDetail;
import bf.com.oblatro.bf.attributes.UserGroups;
import bf.com.oblatro.bf.attributes.UserZones;

import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.AuditBOColumns;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOEntitlements;
import com.fennomex.bankfusion.bo.refimpl.IBOHostUser;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroupUser;
import com.fennomex.bankfusion.bo.refimpl.IBOUser;
import com.fennomex.bankfusion.bo.refimpl.IBOZoneUser;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.DeleteEntrySecurityReferral;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * The class contains a fatom to create a copy of an existing user. Afterwards it removes
 * the security referral entry of the processed user.
 */
public class CreateCopyUserFatom extends AbstractCreateCopyUserFatom {
	private static final long serialVersionUID = 1L;
	/**
	 * cvsRevision
	 */
	public static final String cvsRevision = "$Revision: 1.1 $";

	public CreateCopyUserFatom(BankFusionEnvironment env) {
		super(env);
	}

	@Override
	public void process(BankFusionEnvironment env) {
		// processName starts null and becomes the operation type, or a mapped service name, before
		// any create or update runs, so the finally block always has a name to pass.
		String processName = null;
		// Kept outside the try so the finally block can tell whether a reference user was ever
		// loaded.
		UserDetail refUserDetail=null;
		try
		{
			LinkedUserInput  userIn = getF_IN_LinkedUserInput();
			processName = getF_IN_operationType();
			String refUserId = userIn.getReferenceUserID();
			
			// A missing or empty reference ID ends processing with no output; refUserDetail is
			// still null, so the finally block deletes no security referral entry.
			if(refUserId == null || refUserId.equalsIgnoreCase(""))
			{
				return;
			}
			else
			{
				// The detail starts as the reference user's data, and the following setters
				// replace its identity and locales with the linked user's, so only branch, type,
				// zone, flags and memberships come from the reference user.
				refUserDetail = getReferenceUserDetail(refUserId);
				refUserDetail.setReferenceUserID(refUserId);
				// The copy is marked as not being a reference user itself.
				refUserDetail.setReferenceUser(false);
				
				refUserDetail.setUserID(userIn.getUserID());
				refUserDetail.setUserName(userIn.getUserName());
				refUserDetail.setLanguageLocale(userIn.getLanguageLocale());
				refUserDetail.setCountryLocale(userIn.getCountryLocale());
				refUserDetail.setVariantLocale(userIn.getVariantLocale());
				
				// Each branch first maps the incoming operation name to the service name used for
				// the referral cleanup. Any other operation type changes no rows but still returns
				// the detail and deletes the referral under the original operation name.
				if(getF_IN_operationType().equalsIgnoreCase("CreateUserfromReferenceUserService"))
				{
					processName = "CreateUserService";
					createLinkedUser(refUserDetail);	
				}
				else if(getF_IN_operationType().equalsIgnoreCase("ReSynchroniseSpecificUserService"))
				{
	
					processName = "UpdateUserDetailService";
					updateLinkedUser(refUserDetail);		
				}
				
				setF_OUT_userOut(refUserDetail);
			}
		}
		finally
		{
			// Runs whether the create or update succeeded or threw, as long as a reference detail
			// was built. The entry is keyed by the linked user's ID, since setUserID has already
			// replaced the reference ID.
			if (refUserDetail != null)
				DeleteEntrySecurityReferral.deleteEntriyTosecurityReferral(refUserDetail.getUserID(),processName);
		}
		

	}

	/**
	 * Builds a UserDetail from the reference user's User row plus its group, zone and application
	 * rows. If no User row is found, the scalar fields stay unset but the memberships are still
	 * collected.
	 */
	private UserDetail getReferenceUserDetail(String refUserId)
	{

		UserDetail userTemp = new UserDetail();
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		IBOUser refUser  = (IBOUser) factory.findByPrimaryKey("User", refUserId, true);

		if(refUser!=null)
		{
			userTemp.setBranchSortCode(refUser.getF_BRANCHSORTCODE());
			userTemp.setUserType(refUser.getF_USERTYPE());
			userTemp.setZone(refUser.getF_ZONE());
			userTemp.setBMBranch(refUser.getF_BMBRANCH());
			// Only a stored value of exactly 1 sets the RSA flag; null or any other value gives
			// false.
			if (refUser.getF_RSAFLAG() != null && refUser.getF_RSAFLAG().equals(Short.valueOf((short)1)))
			{
				userTemp.setRSAFlag(true);
			}
			else
				userTemp.setRSAFlag(false);
			// This flag decides later whether entitlements are copied (create) or re-synchronised
			// (update).
			if (refUser.getF_UPDATEENTOFLINKEDUSER() == 1)
				userTemp.setUpdateEntitlementOFLinkedUser(true);
			else
				userTemp.setUpdateEntitlementOFLinkedUser(false);				
		}
		// Each of these helpers returns null when the reference user has no rows, and a null
		// result leaves that collection on the detail unset.
		UserGroups[] groups = getReferenceUserGroup(refUserId);
		if(groups!=null)
			userTemp.setUserGroups(groups);
		UserZones[] zones = getReferenceUserZone(refUserId); 
		if(zones!=null)
			userTemp.setUserZones(zones);
		UserApplications[] apps = getReferenceUserApp(refUserId); 
		if(apps!=null)
			userTemp.setUserApplications(apps);

		return userTemp;
	}
	
	
	/**
	 * Turns each OrganisationGroupUser row of the user into a UserGroups holding only its group
	 * ID, keeping the query's order. It returns null rather than an empty array when there are no
	 * rows.
	 */
	private UserGroups[] getReferenceUserGroup(String refUserId)
	{
		UserGroups[] groups = null;
		
		List<IBOOrganisationGroupUser> groupUserList = getExistingGroupsForUser(refUserId);
		if(groupUserList ==null || groupUserList.isEmpty())
			return groups;
		
		groups = new UserGroups[groupUserList.size()];

		UserGroups newUserGrp = null;
		for(int i=0;i<groupUserList.size();i++)
		{
			String groupID = groupUserList.get(i).getF_GROUPID(); 
			newUserGrp = new UserGroups();
			newUserGrp.setGroup(groupID);
			groups[i] = newUserGrp;
		}
		return groups;
	}
	
	/**
	 * Same pattern as the group reader: one UserZones per ZoneUser row, null when the user has
	 * none.
	 */
	private UserZones[] getReferenceUserZone(String refUserId)
	{
		UserZones[] zones = null;
		List<IBOZoneUser> zoneUserList = getExistingZoneForUser(refUserId);
		
		if(zoneUserList == null || zoneUserList.isEmpty())
			return zones;
		
		zones = new UserZones[zoneUserList.size()];
		
		UserZones newUserzone = null;
		for(int i=0;i<zoneUserList.size();i++)
		{
			String zone = zoneUserList.get(i).getF_ZONE(); 
			newUserzone = new UserZones();
			newUserzone.setZone(zone);
			zones[i] = newUserzone;
		}
		return zones;
		
	}
	
	/**
	 * One UserApplications per HostUser row, carrying the host ID as the application; null when
	 * there are none.
	 */
	private UserApplications[] getReferenceUserApp(String refUserId)
	{
		UserApplications[] apps = null;
		List<IBOHostUser> appUserList = getExistingAppForUser(refUserId);
		if(appUserList == null || appUserList.isEmpty())
			return apps;
		apps = new UserApplications[appUserList.size()];

		UserApplications newUserapp = null;
		for(int i=0;i<appUserList.size();i++)
		{
			String app = appUserList.get(i).getF_HOSTID(); 
			newUserapp = new UserApplications();
			newUserapp.setApplication(app);
			apps[i]=newUserapp;
		}
		
		return apps;
	
	}
	
	/**
	 * Copies every entitlement row of the given user into input objects, field by field. It is
	 * used by the create path, where no comparison key is needed; it returns null for no rows.
	 */
	private UserEntitlementInput[] getUserEntitlement(String refUserId)
	{
		UserEntitlementInput[] userEntitlements = null;
		List<IBOEntitlements> entitlementList = getExistingEntitlementForUser(refUserId);
		if(entitlementList == null || entitlementList.isEmpty())
			return userEntitlements;
		userEntitlements = new UserEntitlementInput[entitlementList.size()];
		UserEntitlementInput newUserEnt = null;		

		for(int i=0;i<entitlementList.size();i++)
		{
			newUserEnt = new UserEntitlementInput();
			newUserEnt.setUserName(entitlementList.get(i).getF_USERNAME());
			newUserEnt.setGroupName(entitlementList.get(i).getF_GROUPNAME());
			newUserEnt.setEntitlementType(entitlementList.get(i).getF_ENTITLEMENTTYPE());
			newUserEnt.setEntitlementValue(entitlementList.get(i).getF_ENTITLEMENTVALUE());
			newUserEnt.setDESCRIPTION(entitlementList.get(i).getF_DESCRIPTION());
			newUserEnt.setPermissionName(entitlementList.get(i).getF_PERMISSIONNAME());
			newUserEnt.setZONE(entitlementList.get(i).getF_ZONE());
			userEntitlements[i]=newUserEnt;
		}
		return userEntitlements;	
	}
	
	/**
	 * Create path: the User row first, then zone, group and application rows, all under the linked
	 * user's ID. Entitlements follow only if the reference user's flag was 1.
	 */
	private void createLinkedUser(UserDetail copyUserDetail)
	{
		createNewUser(copyUserDetail);
		createZoneUser(copyUserDetail);
		createUserRole(copyUserDetail);
		createUserApplication(copyUserDetail);
		if(copyUserDetail.getUpdateEntitlementOFLinkedUser())
			crateUserEntitlement(copyUserDetail);
	}
	
	/**
	 * Update path: the existing User row is refreshed, then each membership table is diffed
	 * against the reference user's lists. Entitlements are diffed only when the reference flag is
	 * 1, using a key map built from the reference user's entitlement rows.
	 */
	private void updateLinkedUser(UserDetail copyUserDetail)
	{	
		updateSpecificUser(copyUserDetail);
		amendUserZones(copyUserDetail.getUserZones(), copyUserDetail.getUserID());
		amendUserGroups(copyUserDetail.getUserGroups(), copyUserDetail.getUserID());
		amendUserApplications(copyUserDetail.getUserApplications(), copyUserDetail.getUserID());
		if(copyUserDetail.getUpdateEntitlementOFLinkedUser())
			amendEntitlementOFLinkedUser(copyUserDetail.getUserID(), getUserEntitlementInMap(copyUserDetail.getReferenceUserID()));
	} 

	/**
	 * @param userGroup
	 * @param userID
	 * 
	 * Amend with the list of new group of the reference user.
	 * Find out added and removed groups by comparing existing groups with new group name from reference user.   
	 */
	private void amendUserGroups(UserGroups[] userGroup, String userID)
	{
		// Both difference sets are taken from the same snapshot of existing rows before any row is
		// created or removed, so the add and remove loops cannot affect each other.
		List<IBOOrganisationGroupUser> existingGroups = getExistingGroupsForUser(userID);
		Set<String> addedNewGroups = CalculateAddedGroups(existingGroups, userGroup);
		Set<String> removedGroups = CalculateRemovedGroups(existingGroups,userGroup);
		
		for (String grouppID : addedNewGroups) {
			createUserGroup(userID, grouppID);
		}
		
		for (String groupID : removedGroups) {
			removeUserGroup(userID, groupID);
		}
	}


	/**
	 * @param userID
	 * @return
	 * 
	 * Get list of existing  groups of the linked user.
	 */
	private List<IBOOrganisationGroupUser> getExistingGroupsForUser(String userID) {
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		ArrayList<Object> params = new ArrayList<Object>();
		params.add(userID);
		return  factory.findByQuery("OrganisationGroupUser", " WHERE f_USERNAME =? ", params, null, true);
	}


	/**
	 * @param existingGroups
	 * @param userGroup
	 * @return
	 * 
	 * if group from reference user is not exist in linked user group 
	 * then new group is added to the linked user.
	 */
	private Set<String> CalculateAddedGroups(List<IBOOrganisationGroupUser> existingGroups,UserGroups[] userGroup) {
		// Set difference reference minus existing: with reference groups {A, B} and existing {B,
		// C}, this returns {A}. Duplicate group IDs collapse in the set, so each is created once.
		Set<String> addedNewGroups = new HashSet<String>();
		for (int i=0; i<userGroup.length; i++)
		{
			addedNewGroups.add(userGroup[i].getGroup());
		}
		
		for (IBOOrganisationGroupUser groupUser : existingGroups) {
			addedNewGroups.remove(groupUser.getF_GROUPID());
		}
		return addedNewGroups;
	}


	/**
	 * @param existingGroups
	 * @param userGroup
	 * @return
	 * 
	 * if group is not exist in reference user group but exist in linked user group
	 * then existing group is removed from the linked user group.
	 */
	private Set<String> CalculateRemovedGroups(List<IBOOrganisationGroupUser> existingGroups,UserGroups[] userGroup) {
		// Set difference existing minus reference: for the same example, reference {A, B} and
		// existing {B, C}, this returns {C}.
		Set<String> removedGroup = new HashSet<String>();
		for (IBOOrganisationGroupUser groupUser : existingGroups) {
			removedGroup.add(groupUser.getF_GROUPID());
		}
		for (int i=0; i<userGroup.length; i++)
		{
			removedGroup.remove(userGroup[i].getGroup());
		}
		return removedGroup;
	}

	
	/**
	 * @param userID
	 * @param groupID
	 * 
	 * Create new group for the user
	 */
	private void createUserGroup(String userID, String groupID) {
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		// A fresh stateless instance is filled with user and group and handed to create, which
		// inserts the membership row.
		IBOOrganisationGroupUser groupUser = (IBOOrganisationGroupUser)factory.getStatelessNewInstance("OrganisationGroupUser");
		groupUser.setF_USERNAME(userID);
		groupUser.setF_GROUPID(groupID);
		factory.create("OrganisationGroupUser", groupUser);
		
	}


	/**
	 * @param userID
	 * @param groupID
	 * 
	 * Remove group from the user
	 */
	private void removeUserGroup(String userID, String groupID) {
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		// Matches the single membership row for this user and group; only the first match is
		// removed.
		String whereClause = " WHERE f_USERNAME = ? AND f_GROUPID = ? ";
		ArrayList<String> params = new ArrayList<String>(2);
		params.add(userID);
		params.add(groupID);
		IBOOrganisationGroupUser userGroup = (IBOOrganisationGroupUser) factory.findFirstByQuery("OrganisationGroupUser", whereClause, params, true);
		factory.remove("OrganisationGroupUser", userGroup);
		
	}

/**
 * Same add/remove diff as amendUserGroups, applied to ZoneUser rows keyed by zone.
 */
private void amendUserZones(UserZones[] userZone, String userID)
{
	List<IBOZoneUser> existingZones = getExistingZoneForUser(userID);
	Set<String> addedNewZones = CalculateAddedZones(existingZones,userZone);
	Set<String> removedZones = CalculateRemovedZones(existingZones,userZone);
	
	for (String zone : addedNewZones) {
		createUserZone(userID, zone);
	}
	
	for (String zone : removedZones) {
		removeUserZone(userID, zone);
	}


}

/**
 * Zones in the reference list that the linked user lacks; these get new ZoneUser rows.
 */
private Set<String> CalculateAddedZones(List<IBOZoneUser> existingZones,UserZones[] userZone) {
	Set<String> addedNewZones = new HashSet<String>();
	for (int i=0; i<userZone.length; i++)
	{
		addedNewZones.add(userZone[i].getZone());
	}
	for (IBOZoneUser zone : existingZones) {
		addedNewZones.remove(zone.getF_ZONE());
	}
	return addedNewZones;}

/**
 * Zones the linked user has that the reference list lacks; these rows are removed.
 */
private Set<String> CalculateRemovedZones(List<IBOZoneUser> existingZones,UserZones[] userZone) {
	Set<String> removedZones = new HashSet<String>();
	for (IBOZoneUser zone : existingZones) {
		removedZones.add(zone.getF_ZONE());
	}
	for (int i=0; i<userZone.length; i++)
	{
		removedZones.remove(userZone[i].getZone());
	}
	return removedZones;
	}

/**
 * ZoneUser rows are keyed by f_USERID, unlike group rows, which use f_USERNAME.
 */
private List<IBOZoneUser> getExistingZoneForUser(String userID) {
	
	IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
	ArrayList<Object> params = new ArrayList<Object>();
	params.add(userID);
	
	return  factory.findByQuery("ZoneUser", " WHERE f_USERID =? ", params, null, true);
}


private void createUserZone(String userID, String zone) {
	IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
	// The new row links the user ID to one zone; the caller decides which zones need rows.
	IBOZoneUser zoneUser = (IBOZoneUser)factory.getStatelessNewInstance("ZoneUser");
	zoneUser.setF_USERID(userID);
	zoneUser.setF_ZONE(zone);
	factory.create("ZoneUser", zoneUser);
	
}


private void removeUserZone(String userID, String zone) {
	IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
	// Only the first ZoneUser row matching user and zone is removed.
	String whereClause = " WHERE f_USERID = ? AND f_ZONE = ? ";
	ArrayList<String> params = new ArrayList<String>(2);
	params.add(userID);
	params.add(zone);
	IBOZoneUser userZone = (IBOZoneUser) factory.findFirstByQuery("ZoneUser", whereClause, params, true);
	factory.remove("ZoneUser", userZone);
	
}

private void amendUserApplications(UserApplications[] userApp, String userID)
{	List<IBOHostUser> existingApps = getExistingAppForUser(userID);
	Set<String> addedNewApps = CalculateAddedApps(existingApps,userApp);
	Set<String> removedApps = CalculateRemovedApps(existingApps,userApp);
	// Null or empty application IDs are skipped in both loops, so such values neither create nor
	// remove HostUser rows.
	for (String app : addedNewApps) {
		if(app!=null && !app.equalsIgnoreCase(""))
			createUserApp(userID, app);
	}
	
	for (String app : removedApps) {
		if(app!=null && !app.equalsIgnoreCase(""))
			removeUserApp(userID, app);
	}


}

/**
 * Application IDs in the reference list that the linked user does not yet have.
 */
private Set<String> CalculateAddedApps(List<IBOHostUser> existingApps,UserApplications[] userApp) {
	Set<String> addedNewApps = new HashSet<String>();
	for (int i=0; i<userApp.length; i++)
	{
		addedNewApps.add(userApp[i].getApplication());
	}
	for (IBOHostUser app : existingApps) {
		addedNewApps.remove(app.getF_HOSTID());
	}
	return addedNewApps;
	}

/**
 * Application IDs the linked user has that the reference list no longer contains.
 */
private Set<String> CalculateRemovedApps(List<IBOHostUser> existingApps,UserApplications[] userApp) {
	Set<String> removedApps = new HashSet<String>();
	for (IBOHostUser app : existingApps) {
		removedApps.add(app.getF_HOSTID());
	}
	for (int i=0; i<userApp.length; i++)
	{
		removedApps.remove(userApp[i].getApplication());
	}
	return removedApps;
	}

/**
 * HostUser rows for the user; each row's host ID is treated as one application.
 */
private List<IBOHostUser> getExistingAppForUser(String userID) {
	
	IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
	ArrayList<Object> params = new ArrayList<Object>();
	params.add(userID);
	
	return  factory.findByQuery("HostUser", " WHERE f_USERID =? ", params, null, true);
}


private void createUserApp(String userID, String app) {
	IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
	// The host ID stored here is the application value taken from the reference user's rows.
	IBOHostUser appUser = (IBOHostUser) factory.getStatelessNewInstance("HostUser");
	appUser.setF_USERID(userID);
	appUser.setF_HOSTID(app);
	factory.create("HostUser", appUser);
	
}


private void removeUserApp(String userID, String app) {
	IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
	// Only the first HostUser row matching user and host is removed.
	String whereClause = " WHERE f_USERID = ? AND f_HOSTID = ? ";
	ArrayList<String> params = new ArrayList<String>(2);
	params.add(userID);
	params.add(app);
	IBOHostUser userApp = (IBOHostUser) factory.findFirstByQuery("HostUser", whereClause, params, true);
	factory.remove("HostUser", userApp);
	
}
	/**
	 * Inserts the linked user's User row. The primary key is the linked user ID, while F_USERID
	 * receives the user name.
	 */
	private void createNewUser(UserDetail copyUserDetail)
	{

		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		IBOUser newUser = (IBOUser) factory.getStatelessNewInstance("User");
		newUser.setBoID(copyUserDetail.getUserID());
		newUser.setF_BRANCHSORTCODE(copyUserDetail.getBranchSortCode());
		newUser.setF_USERTYPE(copyUserDetail.getUserType());
		newUser.setF_LANGUAGELOCALE(copyUserDetail.getLanguageLocale());
		newUser.setF_COUNTRYLOCALE(copyUserDetail.getCountryLocale());
		newUser.setF_VARIANTLOCALE(copyUserDetail.getVariantLocale());
		newUser.setF_ZONE(copyUserDetail.getZone());
		// The new row records which reference user it was copied from, is stored as a
		// non-reference user, and has its own update-entitlement flag cleared.
		newUser.setF_REFERENCEUSERNAME(copyUserDetail.getReferenceUserID());
		newUser.setF_REFERENCEUSER(0);
		newUser.setF_USERID(copyUserDetail.getUserName());
		newUser.setF_BMBRANCH(copyUserDetail.getBMBranch());
		newUser.setF_UPDATEENTOFLINKEDUSER(0);
		// A null RSA flag is stored as 0, so only an explicit true gives 1.
		if (copyUserDetail.getRSAFlag() != null && copyUserDetail.getRSAFlag()) 
			newUser.setF_RSAFLAG((short)1);
		else
			newUser.setF_RSAFLAG((short)0);
		factory.create("User", newUser);
	}
	
	/**
	 * Loads the linked user by ID and overwrites branch, type, zone, BM branch and flags from the
	 * reference data. When no row exists, nothing is changed. Locale fields are not touched here.
	 */
	private void updateSpecificUser(UserDetail copyUserDetail)
	{

		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		IBOUser user = (IBOUser) factory.findByPrimaryKey("User", copyUserDetail.getUserID(), true);
		if(user!= null)
		{
			user.setF_BRANCHSORTCODE(copyUserDetail.getBranchSortCode());
			user.setF_USERTYPE(copyUserDetail.getUserType());
			user.setF_ZONE(copyUserDetail.getZone());
			user.setF_BMBRANCH(copyUserDetail.getBMBranch());
			user.setF_UPDATEENTOFLINKEDUSER(0);
			user.setF_REFERENCEUSER(0);
			if (copyUserDetail.getRSAFlag() != null && copyUserDetail.getRSAFlag()) 
				user.setF_RSAFLAG((short)1);
			else
				user.setF_RSAFLAG((short)0);
			// Stamps the record system date with the time AuditBOColumns supplies for created or
			// modified rows.
			user.setF_RECSYSDATE(AuditBOColumns.getCreatedOnORModifiedOnTime());
		}
	}
	
	private void createZoneUser(UserDetail copyUserDetail)
	{
		// Creates one ZoneUser row per zone on the detail; a null or empty zone list creates
		// nothing.
		if(copyUserDetail.getUserZones() != null && copyUserDetail.getUserZonesCount()>0)
		{
			for (int i = 0; i < copyUserDetail.getUserZonesCount(); i++) 
			{	
				createUserZone(copyUserDetail.getUserID(), copyUserDetail.getUserZones(i).getZone());
			}
		}
	}
	
	private void createUserRole(UserDetail copyUserDetail)
	{
		// Creates one group membership per UserGroups entry, reading entries by index up to the
		// reported count.
		if(copyUserDetail.getUserGroups() != null && copyUserDetail.getUserGroupsCount()>0)
		{
			for (int i = 0; i < copyUserDetail.getUserGroupsCount(); i++) 
			{	
				createUserGroup(copyUserDetail.getUserID(), copyUserDetail.getUserGroups(i).getGroup());
			}
		}
	}
	
	private void createUserApplication(UserDetail copyUserDetail)
	{
		// Creates one HostUser row per application entry, with no check for empty IDs, unlike the
		// update path.
		if(copyUserDetail.getUserApplications() != null && copyUserDetail.getUserApplicationsCount()>0)
		{
			for (int i = 0; i < copyUserDetail.getUserApplicationsCount(); i++) 
			{	
				createUserApp(copyUserDetail.getUserID(), copyUserDetail.getUserApplications(i).getApplication());
			}
		}
	}

	private void crateUserEntitlement(UserDetail copyUserDetail)
	{
		// Reads entitlements from the reference user, not from the detail, and recreates each one
		// under the linked user's ID.
		UserEntitlementInput[] userEntitlement = getUserEntitlement(copyUserDetail.getReferenceUserID());
		if(userEntitlement != null && userEntitlement.length>0)
		{
			for (int i = 0; i < userEntitlement.length; i++) 
			{
				createEntitlementForUser(copyUserDetail.getUserID(), userEntitlement[i]);
			}
		}
	}

	/**
	 * Two-way diff keyed by group-type-value, with permission and zone appended when non-empty.
	 * For example, group G1, type T, value V, no permission and zone Z1 give the key G1-T-V-Z1.
	 * The first loop deletes linked rows whose key the reference map lacks; the second creates
	 * reference entries whose key the linked user lacks.
	 */
	private void amendEntitlementOFLinkedUser(String linkedUserName, Map<String,UserEntitlementInput>userEntitlement) {
		
		List<IBOEntitlements> linkedUserEntitlement = getExistingEntitlementForUser(linkedUserName);
		String entKey = null;
		Set<String> linkedUserEntSet = new HashSet<String>();
		
		for (IBOEntitlements entitlements : linkedUserEntitlement) {
			// This key must be built exactly as in getUserEntitlementInMap, or every row would
			// look missing on one side and be deleted and recreated.
			entKey = entitlements.getF_GROUPNAME() + "-" + entitlements.getF_ENTITLEMENTTYPE() + "-" + entitlements.getF_ENTITLEMENTVALUE();
			if(entitlements.getF_PERMISSIONNAME()!= null && ! entitlements.getF_PERMISSIONNAME().equalsIgnoreCase("") )
				entKey = entKey + "-" + entitlements.getF_PERMISSIONNAME();
			if(entitlements.getF_ZONE()!= null && ! entitlements.getF_ZONE().equalsIgnoreCase("") )
				entKey = entKey + "-" + entitlements.getF_ZONE();
			// Records every linked key, including deleted ones, so the second loop only creates
			// entries the linked user never had.
			linkedUserEntSet.add(entKey);
			if(!userEntitlement.containsKey(entKey))
			{
				deleteEntitlementForUser(linkedUserName, entitlements.getF_GROUPNAME(), 
						entitlements.getF_ENTITLEMENTTYPE(), entitlements.getF_ENTITLEMENTVALUE(),
						entitlements.getF_PERMISSIONNAME(),entitlements.getF_ZONE());
				
			}
		}
		UserEntitlementInput newUserEnt = null;
	    for (String key : userEntitlement.keySet()) {
	    	if( !linkedUserEntSet.contains(key))
	    	{
	    		newUserEnt = userEntitlement.get(key);
	    		createEntitlementForUser(linkedUserName, newUserEnt);
	    	}	
	    }
		
	}

	
	/**
	 * The database query narrows rows by user, type, group and value, in the same order as the
	 * parameter list. Permission and zone are then compared in Java, ignoring case, and a null
	 * argument matches only a null column. Every row that passes both checks is removed.
	 */
	private void deleteEntitlementForUser(String userName, String groupName,
			String entitlementType, String entitlementValue, String  permName, String zone) {
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		ArrayList<String> paramsList = new ArrayList<String> (Arrays.asList(new String[]{userName,entitlementType, groupName, entitlementValue}));
		List<IBOEntitlements> entitlements = factory.findByQuery("Entitlements", " WHERE f_USERNAME = ? AND f_ENTITLEMENTTYPE = ? AND f_GROUPNAME = ? AND f_ENTITLEMENTVALUE = ?", paramsList, null, true);
		
			for (IBOEntitlements ent : entitlements) {
				boolean samePermission = permName == null ? ent.getF_PERMISSIONNAME() == null : permName.equalsIgnoreCase(ent.getF_PERMISSIONNAME());
				boolean sameZone = zone == null ? ent.getF_ZONE() == null : zone.equalsIgnoreCase(ent.getF_ZONE());
				if (samePermission && sameZone)
				{
					factory.remove("Entitlements", ent);
				}
			}	
	}
	
	
	private void createEntitlementForUser(String userName, UserEntitlementInput userEnt) {
		
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		// The application ID is set to a single space. Permission and zone are set only when
		// non-empty, so empty inputs leave those fields as the new instance holds them.
		IBOEntitlements entitlements = (IBOEntitlements) factory.getStatelessNewInstance("Entitlements");
		entitlements.setF_APPLICATIONID(" ");
		entitlements.setF_GROUPNAME(userEnt.getGroupName());
		entitlements.setF_USERNAME(userName);
		entitlements.setF_ENTITLEMENTTYPE(userEnt.getEntitlementType());
		entitlements.setF_ENTITLEMENTVALUE(userEnt.getEntitlementValue());
		entitlements.setF_DESCRIPTION(userEnt.getDESCRIPTION());
		if(  userEnt.getPermissionName() != null && !userEnt.getPermissionName().equalsIgnoreCase(""))
			entitlements.setF_PERMISSIONNAME( userEnt.getPermissionName());
		if(  userEnt.getZONE() != null && !userEnt.getZONE().equalsIgnoreCase(""))
			entitlements.setF_ZONE(userEnt.getZONE());
		factory.create("Entitlements", entitlements);
	}
	
	/**
	 * Builds a map from entitlement key to input copy for the reference user, returning an empty
	 * map rather than null when there are no rows. Rows that share a key collapse into one entry,
	 * and the later row wins.
	 */
	private Map<String,UserEntitlementInput> getUserEntitlementInMap(String refUserId)
	{
		String entKey = null;
		Map<String,UserEntitlementInput> userEntitlement = new HashMap<String,UserEntitlementInput>();
		List<IBOEntitlements> entitlementList = getExistingEntitlementForUser(refUserId);
		if(entitlementList == null || entitlementList.isEmpty())
			return userEntitlement;
		UserEntitlementInput newUserEnt = null;		

		for(int i=0;i<entitlementList.size();i++)
		{
			newUserEnt = new UserEntitlementInput();
			newUserEnt.setUserName(entitlementList.get(i).getF_USERNAME());
			newUserEnt.setGroupName(entitlementList.get(i).getF_GROUPNAME());
			newUserEnt.setEntitlementType(entitlementList.get(i).getF_ENTITLEMENTTYPE());
			newUserEnt.setEntitlementValue(entitlementList.get(i).getF_ENTITLEMENTVALUE());
			newUserEnt.setDESCRIPTION(entitlementList.get(i).getF_DESCRIPTION());
			newUserEnt.setPermissionName(entitlementList.get(i).getF_PERMISSIONNAME());
			newUserEnt.setZONE(entitlementList.get(i).getF_ZONE());
			// Same key format as in amendEntitlementOFLinkedUser: G1, T, V with permission P and
			// an empty zone give G1-T-V-P.
			entKey = entitlementList.get(i).getF_GROUPNAME() + "-" + entitlementList.get(i).getF_ENTITLEMENTTYPE() + "-" + entitlementList.get(i).getF_ENTITLEMENTVALUE();
			if(entitlementList.get(i).getF_PERMISSIONNAME()!= null && ! entitlementList.get(i).getF_PERMISSIONNAME().equalsIgnoreCase("") )
				entKey = entKey + "-" + entitlementList.get(i).getF_PERMISSIONNAME();
			if(entitlementList.get(i).getF_ZONE()!= null && ! entitlementList.get(i).getF_ZONE().equalsIgnoreCase("") )
				entKey = entKey + "-" + entitlementList.get(i).getF_ZONE();
			userEntitlement.put(entKey, newUserEnt);
		}
		return userEntitlement;	
	}
	
	/**
	 * All entitlement rows whose f_USERNAME equals the given value. It serves both the reference
	 * user (for copying) and the linked user (for diffing).
	 */
	private List<IBOEntitlements> getExistingEntitlementForUser(String userName)
	{
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		ArrayList<String> paramsList = new ArrayList<String> (Arrays.asList(new String[]{userName}));
		return factory.findByQuery("Entitlements", "WHERE f_USERNAME = ?", paramsList, null, true);
	}
}
