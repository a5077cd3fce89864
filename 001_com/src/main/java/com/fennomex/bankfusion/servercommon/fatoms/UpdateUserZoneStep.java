/*
 * Creates, amends or resynchronises a user record together with its zone, group and application
 * link rows, choosing the path from the operation type input. process first loads two pairs of
 * inverse lookup maps (group ID and name, host ID and display name), because every name-to-ID and
 * ID-to-name conversion reads them. Amendments work by set differences between the incoming lists
 * and the stored link rows. Users that point at the processed user as their reference user are
 * then brought into line, including their entitlements when the reference user allows it. A
 * security referral entry for the user and process name is deleted in a finally block, whatever
 * the outcome.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import bf.com.oblatro.bankfusion.attributes.UserEntitlementInput;
import bf.com.oblatro.bf.attributes.UserApplications;
import bf.com.oblatro.bf.attributes.UserDetail;
import bf.com.oblatro.bf.attributes.UserGroups;
import bf.com.oblatro.bf.attributes.UserZones;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.AuditBOColumns;
import com.fennomex.bankfusion.bo.refimpl.IBOEntitlements;
import com.fennomex.bankfusion.bo.refimpl.IBOHostUser;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroupUser;
import com.fennomex.bankfusion.bo.refimpl.IBOUser;
import com.fennomex.bankfusion.bo.refimpl.IBOZoneUser;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.steps.refimpl.AbstractUpdateUserZoneInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Inputs (operation type, user detail, removal lists, BFTC flag) and the output user detail come
 * through the inherited getF_IN_ and setF_OUT_ accessors.
 */
public class UpdateUserZoneStep extends AbstractUpdateUserZoneInfo {

    private static final long serialVersionUID = 1L;
    private static final transient Log LOG = LogFactory.getLog(UpdateUserZoneStep.class.getName());

    /**
     * Does nothing; the lookup maps this step needs are filled at the start of process instead.
     */
    public void init(BankFusionEnvironment env) throws BankFusionException {
    }

    public UpdateUserZoneStep(BankFusionEnvironment env) {
        super(env);
    }

    public UpdateUserZoneStep() {
        super();
    }
    /**
     * Group lookups filled by initializeGroupIdNameMap from OrganisationGroup boID and
     * f_GROUPNAME; they are never cleared, so a reused instance keeps older entries unless a later
     * load overwrites them.
     */
    private Map<String, String> groupIDNameMap = new HashMap<String, String>();
    private Map<String, String> groupNameIdMap = new HashMap<String, String>();
    /**
     * Host lookups filled by initializeAppIdNameMap from Host boID and f_HOSTDISPLAYNAME, kept the
     * same way as the group maps.
     */
    private Map<String, String> appNameIdMap = new HashMap<String, String>();
    private Map<String, String> appIDNameMap = new HashMap<String, String>();

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {

        // Declared outside the try so the finally block can read the user ID for the referral
        // cleanup.
        UserDetail userDetail = null;
        String processName = null;
        try {
            userDetail = getF_IN_userIn();

            // Must run before any branch, because name-to-ID conversion reads these maps; a name
            // missing from them becomes "" for groups or null for applications, and both are
            // skipped when rows are created.
            initializeGroupIdNameMap();
            initializeAppIdNameMap();

            userDetail.getUserID();

            // processName is passed to the cleanup in finally; the resynchronise branch overrides
            // it so the cleanup uses the update service name.
            processName = getF_IN_OperationType();
            // Comparisons ignore case; an operation type matching none of the three branches sets
            // no output and only the finally cleanup runs.
            if (getF_IN_OperationType().equalsIgnoreCase("CreateUserService")) {
                createUser(userDetail);
                // Output is the input detail as received: createUser converts zones, groups and
                // applications into local arrays and never writes them back.
                setF_OUT_userOut(userDetail);
                return;
            } else if (getF_IN_OperationType().equalsIgnoreCase("UpdateUserDetailService")) {
                // amendUser leaves the detail holding group and host IDs and the zone list with
                // the default zone, which updateLinkedUser then applies to linked users; the IDs
                // are turned back into names only afterwards, because the stored link rows hold
                // IDs.
                amendUser(userDetail);
                updateLinkedUser(userDetail);
                userDetail.setUserGroups(changeGroupIDToNameForGroup(userDetail.getUserGroups()));
                userDetail.setUserApplications(changeAppIDToNameForApp(userDetail.getUserApplications()));
                setF_OUT_userOut(userDetail);
                return;
            }else if (getF_IN_OperationType().equalsIgnoreCase("ReSynchroniseAllUsersService")) {
                processName = "UpdateUserDetailService";
                // Only the user ID of the input is used; the detail is rebuilt from stored rows,
                // whose group and application values are already IDs, so no name-to-ID conversion
                // is needed and the user's own row is not amended, only its linked users.
                userDetail = getReferenceUserDetail(userDetail.getUserID());
                updateLinkedUser(userDetail);
                userDetail.setUserGroups(changeGroupIDToNameForGroup(userDetail.getUserGroups()));
                userDetail.setUserApplications(changeAppIDToNameForApp(userDetail.getUserApplications()));
                setF_OUT_userOut(userDetail);
                return;
            }
        } finally {
            // Runs on every path, including exceptions and unmatched operation types.
            DeleteEntrySecurityReferral.deleteEntriyTosecurityReferral(userDetail.getUserID(), processName);
        }
    }

    /**
     * Inserts the User row first, then one link row per zone, group and application; group names
     * unknown to the lookup become "" and application names become null, and the create helpers
     * skip both.
     */
    private void createUser(UserDetail userDetail) {

        String userName = userDetail.getUserID();

        createUserDetail(userDetail);

        UserZones[] userZone = userDetail.getUserZones();
        String userDefaultZone = userDetail.getZone();
        // Ensures a ZoneUser row is also created for the user's default zone.
        userZone = getZoneListWithDefaultZone(userDefaultZone, userZone);

        createUserZones(userZone, userName);

        UserGroups[] userGroup = userDetail.getUserGroups();
        userGroup = changeGroupNameToIDForGroup(userGroup);
        createUserGroups(userGroup, userName);

        UserApplications[] userApp = userDetail.getUserApplications();
        userApp = changeAppNameToIDForApp(userApp);
        createUserApps(userApp, userName);

    }

    // Appends the default zone to the list when it is not already present.
    private UserZones[] getZoneListWithDefaultZone(String defaulZone, UserZones[] zoneList) {
        boolean isUserZoneContainDefaultZone = false;
        // Matching ignores case, so a default "z1" is treated as present when the list holds "Z1".
        for (int i = 0; i < zoneList.length; i++) {
            if (zoneList[i].getZone().equalsIgnoreCase(defaulZone)) {
                isUserZoneContainDefaultZone = true;
            }
        }
        UserZones[] newUserZones = null;
        if (!isUserZoneContainDefaultZone) {
            // Example: zones [A, B] with default C give a new array [A, B, C] of fresh UserZones
            // copies; if the default is already there the original array is returned unchanged.
            newUserZones = new UserZones[zoneList.length + 1];
            UserZones newUserzone = null;
            int j = 0;
            for (j = 0; j < zoneList.length; j++) {
                newUserzone = new UserZones();
                newUserzone.setZone(zoneList[j].getZone());
                newUserZones[j] = newUserzone;
            }
            newUserzone = new UserZones();
            newUserzone.setZone(defaulZone);
            newUserZones[j] = newUserzone;
            return newUserZones;

        } else {
            return zoneList;
        }

    }

    /**
     * Builds a detail from the stored User row and the link tables; flags stored as 1 become true
     * and any other value false, and if the row is missing only the link lists are filled.
     */
    private UserDetail getReferenceUserDetail(String refUserId) {

        UserDetail userTemp = new UserDetail();
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        IBOUser refUser = (IBOUser) factory.findByPrimaryKey("User", refUserId, true);
        if (refUser != null) {
            userTemp.setUserID(refUser.getBoID());
            userTemp.setBranchSortCode(refUser.getF_BRANCHSORTCODE());
            userTemp.setUserType(refUser.getF_USERTYPE());
            userTemp.setZone(refUser.getF_ZONE());
            userTemp.setBMBranch(refUser.getF_BMBRANCH());
            userTemp.setOSUserID(refUser.getF_OSUSERID());
            if (refUser.getF_REFERENCEUSER() == 1) {
                userTemp.setReferenceUser(true);
            } else {
                userTemp.setReferenceUser(false);
            }
            if (refUser.getF_UPDATEENTOFLINKEDUSER() == 1) {
                userTemp.setUpdateEntitlementOFLinkedUser(true);
            } else {
                userTemp.setUpdateEntitlementOFLinkedUser(false);
            }
            // The RSA flag is a boxed short, so a null value is treated as false rather than
            // unboxed.
            if (refUser.getF_RSAFLAG() != null && refUser.getF_RSAFLAG().equals((short) 1)) {
                userTemp.setRSAFlag(true);
            } else {
                userTemp.setRSAFlag(false);
            }
        }
        // Groups and applications come back as stored IDs (f_GROUPID, f_HOSTID), not names.
        UserGroups[] groups = getReferenceUserGroup(refUserId);
        if (groups != null) {
            userTemp.setUserGroups(groups);
        }
        UserZones[] zones = getReferenceUserZone(refUserId);
        // Zones are set even when none are found, as an empty list, unlike groups and
        // applications, which are left as they are when absent.
        userTemp.setUserZones(zones != null ? zones : new UserZones[0]);
        UserApplications[] apps = getReferenceUserApp(refUserId);
        if (apps != null) {
            userTemp.setUserApplications(apps);
        }

        return userTemp;
    }

    /**
     * Returns null when the user has no group rows, otherwise one UserGroups per row holding its
     * group ID, in query order.
     */
    private UserGroups[] getReferenceUserGroup(String refUserId) {

        UserGroups[] groups = null;
        List<IBOOrganisationGroupUser> groupUserList = getExistingGroupsForUser(refUserId);
        if (groupUserList != null && !groupUserList.isEmpty()) {
            groups = new UserGroups[groupUserList.size()];
            UserGroups newUserGrp = null;
            for (int i = 0; i < groupUserList.size(); i++) {
                String groupID = groupUserList.get(i).getF_GROUPID();
                newUserGrp = new UserGroups();
                newUserGrp.setGroup(groupID);
                groups[i] = newUserGrp;
            }

            return groups;
        } else {
            return groups;
        }

    }

    /**
     * Returns null when the user has no zone rows, otherwise one UserZones per stored zone.
     */
    private UserZones[] getReferenceUserZone(String refUserId) {

        UserZones[] zones = null;
        List<IBOZoneUser> zoneUserList = getExistingZoneForUser(refUserId);
        if (zoneUserList != null && !zoneUserList.isEmpty()) {
            zones = new UserZones[zoneUserList.size()];
            UserZones newUserzone = null;
            for (int i = 0; i < zoneUserList.size(); i++) {
                String zone = zoneUserList.get(i).getF_ZONE();
                newUserzone = new UserZones();
                newUserzone.setZone(zone);
                zones[i] = newUserzone;
            }

            return zones;
        } else {
            return zones;
        }

    }

    /**
     * Returns null when the user has no host rows, otherwise one UserApplications per row holding
     * its host ID.
     */
    private UserApplications[] getReferenceUserApp(String refUserId) {

        UserApplications[] apps = null;
        List<IBOHostUser> appUserList = getExistingAppForUser(refUserId);
        if (appUserList != null && !appUserList.isEmpty()) {
            apps = new UserApplications[appUserList.size()];
            UserApplications newUserapp = null;
            for (int i = 0; i < appUserList.size(); i++) {
                String app = appUserList.get(i).getF_HOSTID();
                newUserapp = new UserApplications();
                newUserapp.setApplication(app);
                apps[i] = newUserapp;
            }

            return apps;
        } else {
            return apps;
        }
    }

    /**
     * The order matters: the User row is updated first to learn whether the reference user
     * changed, and the group comparison runs before the group links change.
     */
    private void amendUser(UserDetail userDetail) {
        String userName = userDetail.getUserID();

        int isRefUserChanged = updateUserDetail(userDetail);
        // Receives the groups while they are still names, since the conversion to IDs happens
        // further down, and must see the stored groups before amendUserGroups alters them.
        createChangedGroupVector(userName, userDetail.getUserGroups(), isRefUserChanged);
        String userDefaultZone = userDetail.getZone();
        UserZones[] userZone = userDetail.getUserZones();
        userZone = getZoneListWithDefaultZone(userDefaultZone, userZone);
        // Each converted array is stored back on the detail so updateLinkedUser and the output
        // conversion work on the same values.
        userDetail.setUserZones(userZone);
        amendUserZones(userZone, userName);

        UserApplications[] userApp = userDetail.getUserApplications();
        userApp = changeAppNameToIDForApp(userApp);
        userDetail.setUserApplications(userApp);
        amendUserApplications(userApp, userName);

        UserGroups[] userGroup = userDetail.getUserGroups();
        userGroup = changeGroupNameToIDForGroup(userGroup);
        userDetail.setUserGroups(userGroup);
        amendUserGroups(userGroup, userName);

        // 1 means the user now points at a reference user ID different from the one stored.
        if (isRefUserChanged == 1) {
            amendEntitltmentforMainUser(userName, userDetail.getReferenceUserID());
        }

    }

    /**
     * userGroup holds group IDs. New IDs are always added; removal deletes everything not listed
     * when the call comes from BFTC or a resynchronisation, otherwise only the groups named in the
     * removal input.
     */
    private void amendUserGroups(UserGroups[] userGroup, String userID) {
        List<IBOOrganisationGroupUser> existingGroups = getExistingGroupsForUser(userID);
        Set<String> addedNewGroups = CalculateAddedGroups(existingGroups, userGroup);
        for (String groupID : addedNewGroups) {
            // Empty IDs, which unknown group names turn into, are skipped.
            if (groupID != null && !groupID.equalsIgnoreCase("")) {
                createUserGroup(userID, groupID);
            }
        }

        // BFTC and resynchronisation remove everything not listed; other callers pass an explicit removal list.
        if (isF_IN_isFromBFTC() || getF_IN_OperationType().equalsIgnoreCase("ReSynchroniseAllUsersService")) {
            Set<String> removedGroups = CalculateRemovedGroups(existingGroups, userGroup);
            for (String groupID : removedGroups) {
                if (groupID != null && !groupID.equalsIgnoreCase("")) {
                    removeUserGroup(userID, groupID);
                }
            }
        } else if (getF_IN_UserGroupsToRemove() != null && getF_IN_UserGroupsToRemove().getGroupCount() > 0) {
            for (int i = 0; i < getF_IN_UserGroupsToRemove().getGroupCount(); i++) {
                // The group removal list holds names, so each is mapped to its ID; names absent
                // from the lookup are ignored.
                String groupName = getF_IN_UserGroupsToRemove().getGroup(i);
                if ((groupName != null) && !(groupName.equals("")) && groupNameIdMap.get(groupName) != null) {
                    removeUserGroup(userID, groupNameIdMap.get(groupName));
                }
            }
        }

    }

    /**
     * Group links are keyed by f_USERNAME, while zone and host links use f_USERID.
     */
    private List<IBOOrganisationGroupUser> getExistingGroupsForUser(String userID) {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        ArrayList<Object> params = new ArrayList<Object>();
        params.add(userID);
        return factory.findByQuery("OrganisationGroupUser", " WHERE f_USERNAME =? ", params, null, true);
    }

    /**
     * Incoming minus stored; example: incoming {G1, G2} with stored {G2, G3} gives {G1}. Null
     * entries are skipped, and matching is exact because it uses a HashSet.
     */
    private Set<String> CalculateAddedGroups(List<IBOOrganisationGroupUser> existingGroups, UserGroups[] userGroup) {
        Set<String> addedNewGroups = new HashSet<String>();
        for (int i = 0; i < userGroup.length; i++) {
            if (userGroup[i] != null) {
                addedNewGroups.add(userGroup[i].getGroup());
            }
        }
        for (IBOOrganisationGroupUser groupUser : existingGroups) {
            addedNewGroups.remove(groupUser.getF_GROUPID());
        }

        return addedNewGroups;
    }

    /**
     * Stored minus incoming; with the example above this gives {G3}.
     */
    private Set<String> CalculateRemovedGroups(List<IBOOrganisationGroupUser> existingGroups, UserGroups[] userGroup) {
        Set<String> removedGroup = new HashSet<String>();
        for (IBOOrganisationGroupUser groupUser : existingGroups) {
            removedGroup.add(groupUser.getF_GROUPID());
        }
        for (int i = 0; i < userGroup.length; i++) {
            removedGroup.remove(userGroup[i].getGroup());
        }
        return removedGroup;
    }

    /**
     * An empty group ID creates no row.
     */
    private void createUserGroup(String userID, String groupID) {
        if (groupID.equalsIgnoreCase("")) {
            return;
        }
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        IBOOrganisationGroupUser groupUser = (IBOOrganisationGroupUser) factory.getStatelessNewInstance("OrganisationGroupUser");
        groupUser.setF_USERNAME(userID);
        groupUser.setF_GROUPID(groupID);
        factory.create("OrganisationGroupUser", groupUser);
    }

    private void removeUserGroup(String userID, String groupID) {
        if (groupID.equalsIgnoreCase("")) {
            return;
        }
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        String whereClause = " WHERE f_USERNAME = ? AND f_GROUPID = ? ";
        ArrayList<String> params = new ArrayList<String>(2);
        params.add(userID);
        params.add(groupID);
        // Only the first matching row is fetched and removed, so each call removes at most one
        // link.
        IBOOrganisationGroupUser userGroup = (IBOOrganisationGroupUser) factory.findFirstByQuery("OrganisationGroupUser", whereClause, params, true);
        factory.remove("OrganisationGroupUser", userGroup);
    }

    /**
     * Same add and remove rules as amendUserGroups, except that the zone removal list is used as
     * given, with no name lookup.
     */
    private void amendUserZones(UserZones[] userZone, String userID) {
        List<IBOZoneUser> existingZones = getExistingZoneForUser(userID);
        Set<String> addedNewZones = CalculateAddedZones(existingZones, userZone);
        Set<String> removedZones = CalculateRemovedZones(existingZones, userZone);

        for (String zone : addedNewZones) {
            if (zone != null && !zone.equalsIgnoreCase("")) {
                createUserZone(userID, zone);
            }
        }

        if (isF_IN_isFromBFTC() || getF_IN_OperationType().equalsIgnoreCase("ReSynchroniseAllUsersService")) {
            for (String zone : removedZones) {
                if (zone != null && !zone.equalsIgnoreCase("")) {
                    removeUserZone(userID, zone);
                }
            }
        } else if (getF_IN_UserZonesToRemove() != null && getF_IN_UserZonesToRemove().getZoneCount() > 0) {
            for (int i = 0; i < getF_IN_UserZonesToRemove().getZoneCount(); i++) {
                String zone = getF_IN_UserZonesToRemove().getZone(i);
                if ((zone != null) && !(zone.equals(""))) {
                    removeUserZone(userID, zone);
                }
            }
        }

    }

    /**
     * Incoming zones minus stored ones; example: incoming [A, B], stored [B] gives {A}.
     */
    private Set<String> CalculateAddedZones(List<IBOZoneUser> existingZones, UserZones[] userZone) {
        Set<String> addedNewZones = new HashSet<String>();
        for (int i = 0; i < userZone.length; i++) {
            addedNewZones.add(userZone[i].getZone());
        }
        for (IBOZoneUser zone : existingZones) {
            addedNewZones.remove(zone.getF_ZONE());
        }
        return addedNewZones;
    }

    /**
     * Stored zones minus incoming ones; example: stored [B, C], incoming [A, B] gives {C}.
     */
    private Set<String> CalculateRemovedZones(List<IBOZoneUser> existingZones, UserZones[] userZone) {
        Set<String> removedZones = new HashSet<String>();
        for (IBOZoneUser zone : existingZones) {
            removedZones.add(zone.getF_ZONE());
        }
        for (int i = 0; i < userZone.length; i++) {
            removedZones.remove(userZone[i].getZone());
        }
        return removedZones;
    }

    private List<IBOZoneUser> getExistingZoneForUser(String userID) {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        ArrayList<Object> params = new ArrayList<Object>();
        params.add(userID);
        return factory.findByQuery("ZoneUser", " WHERE f_USERID =? ", params, null, true);
    }

    /**
     * Inserts one ZoneUser row linking the user to the zone.
     */
    private void createUserZone(String userID, String zone) {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        IBOZoneUser zoneUser = (IBOZoneUser) factory.getStatelessNewInstance("ZoneUser");
        zoneUser.setF_USERID(userID);
        zoneUser.setF_ZONE(zone);
        factory.create("ZoneUser", zoneUser);
    }

    /**
     * Removes only the first ZoneUser row matching both user and zone.
     */
    private void removeUserZone(String userID, String zone) {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        String whereClause = " WHERE f_USERID = ? AND f_ZONE = ? ";
        ArrayList<String> params = new ArrayList<String>(2);
        params.add(userID);
        params.add(zone);
        IBOZoneUser userZone = (IBOZoneUser) factory.findFirstByQuery("ZoneUser", whereClause, params, true);
        factory.remove("ZoneUser", userZone);
    }

    /**
     * userApp holds host IDs after conversion; the removal list values are passed as given and
     * matched against f_HOSTID.
     */
    private void amendUserApplications(UserApplications[] userApp, String userID) {
        List<IBOHostUser> existingApps = getExistingAppForUser(userID);
        Set<String> addedNewApps = CalculateAddedApps(existingApps, userApp);
        Set<String> removedApps = CalculateRemovedApps(existingApps, userApp);

        for (String app : addedNewApps) {
            if (app != null && !app.equalsIgnoreCase("")) {
                createUserApp(userID, app);
            }
        }

        if (isF_IN_isFromBFTC() || getF_IN_OperationType().equalsIgnoreCase("ReSynchroniseAllUsersService")) {
            for (String app : removedApps) {
                if (app != null && !app.equalsIgnoreCase("")) {
                    removeUserApp(userID, app);
                }
            }
        } else if (getF_IN_UserAppsToRemove() != null && getF_IN_UserAppsToRemove().getApplicationCount() > 0) {
            for (int i = 0; i < getF_IN_UserAppsToRemove().getApplicationCount(); i++) {
                String app = getF_IN_UserAppsToRemove().getApplication(i);
                if ((app != null) && !(app.equals(""))) {
                    removeUserApp(userID, app);
                }
            }
        }

    }

    /**
     * Incoming host IDs minus stored ones; a null ID from an unknown display name may end up in
     * the set and is skipped by the caller.
     */
    private Set<String> CalculateAddedApps(List<IBOHostUser> existingApps, UserApplications[] userApp) {
        Set<String> addedNewApps = new HashSet<String>();
        for (int i = 0; i < userApp.length; i++) {
            addedNewApps.add(userApp[i].getApplication());
        }
        for (IBOHostUser zone : existingApps) {
            addedNewApps.remove(zone.getF_HOSTID());
        }
        return addedNewApps;
    }

    /**
     * Stored host IDs minus incoming ones, used only on the BFTC or resynchronise path.
     */
    private Set<String> CalculateRemovedApps(List<IBOHostUser> existingApps, UserApplications[] userApp) {
        Set<String> removedApps = new HashSet<String>();
        for (IBOHostUser app : existingApps) {
            removedApps.add(app.getF_HOSTID());
        }
        for (int i = 0; i < userApp.length; i++) {
            removedApps.remove(userApp[i].getApplication());
        }
        return removedApps;
    }

    private List<IBOHostUser> getExistingAppForUser(String userID) {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        ArrayList<Object> params = new ArrayList<Object>();
        params.add(userID);
        return factory.findByQuery("HostUser", " WHERE f_USERID =? ", params, null, true);
    }

    /**
     * Inserts one HostUser row linking the user to the host ID.
     */
    private void createUserApp(String userID, String app) {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        IBOHostUser appUser = (IBOHostUser) factory.getStatelessNewInstance("HostUser");
        appUser.setF_USERID(userID);
        appUser.setF_HOSTID(app);
        factory.create("HostUser", appUser);
    }

    /**
     * Removes only the first HostUser row matching both user and host ID.
     */
    private void removeUserApp(String userID, String app) {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        String whereClause = " WHERE f_USERID = ? AND f_HOSTID = ? ";
        ArrayList<String> params = new ArrayList<String>(2);
        params.add(userID);
        params.add(app);
        IBOHostUser userApp = (IBOHostUser) factory.findFirstByQuery("HostUser", whereClause, params, true);
        factory.remove("HostUser", userApp);
    }

    /**
     * Writes the input fields onto the loaded User object and returns 1 when a non-reference user
     * gets a reference user ID that differs from the stored one, otherwise 0; a missing row also
     * gives 0.
     */
    private int updateUserDetail(UserDetail userDetail) {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        IBOUser user = (IBOUser) factory.findByPrimaryKey("User", userDetail.getUserID(), true);
        int refUserChanged = 0;
        if (user != null) {
            user.setF_USERTYPE(userDetail.getUserType());

            user.setF_LANGUAGELOCALE(userDetail.getLanguageLocale());
            user.setF_COUNTRYLOCALE(userDetail.getCountryLocale());
            user.setF_VARIANTLOCALE(userDetail.getVariantLocale());

            user.setF_ZONE(userDetail.getZone());
            user.setF_OSUSERID(userDetail.getOSUserID());

            // Example: stored reference "A", input "b" gives 1; input "a" gives 0 because the
            // comparison ignores case. A reference user, or a blank reference ID, clears the
            // stored reference name.
            if (userDetail.getReferenceUser() == false && userDetail.getReferenceUserID() != null && !userDetail.getReferenceUserID().equalsIgnoreCase("")) {

                if ((user.getF_REFERENCEUSERNAME() == null || !user.getF_REFERENCEUSERNAME().equalsIgnoreCase(userDetail.getReferenceUserID()))) {
                    refUserChanged = 1;
                }
                user.setF_REFERENCEUSERNAME(userDetail.getReferenceUserID());

            } else if (!"".equalsIgnoreCase(user.getF_REFERENCEUSERNAME())) {
                user.setF_REFERENCEUSERNAME(null);
            }

            if (userDetail.getReferenceUser()) {
                user.setF_REFERENCEUSER(1);
            } else {
                user.setF_REFERENCEUSER(0);
            }

            // Stored as 1 only when the user is also a reference user.
            if (userDetail.isUpdateEntitlementOFLinkedUser() && userDetail.getReferenceUser()) {
                user.setF_UPDATEENTOFLINKEDUSER(1);
            } else {
                user.setF_UPDATEENTOFLINKEDUSER(0);
            }

            // f_USERID receives the user name, while the row's key is the user ID.
            user.setF_USERID(userDetail.getUserName());

            // Sort code and BM branch exclude each other: a non-blank sort code clears BM branch,
            // otherwise BM branch is taken from the input and the sort code cleared.
            if (userDetail.getBranchSortCode() != null && !userDetail.getBranchSortCode().equalsIgnoreCase("")) {
                user.setF_BRANCHSORTCODE(userDetail.getBranchSortCode());

                if (!"".equalsIgnoreCase(user.getF_BMBRANCH())) {
                    user.setF_BMBRANCH(null);
                }
            } else {
                user.setF_BMBRANCH(userDetail.getBMBranch());

                if (!"".equalsIgnoreCase(user.getF_BRANCHSORTCODE())) {
                    user.setF_BRANCHSORTCODE(null);
                }
            }

            if (userDetail.getRSAFlag()) {
                user.setF_RSAFLAG((short) 1);
            } else {
                user.setF_RSAFLAG((short) 0);
            }

            // Stamps the record time from the audit helper on every successful amendment.
            user.setF_RECSYSDATE(AuditBOColumns.getCreatedOnORModifiedOnTime());

        }

        return refUserChanged;
    }

    /**
     * Inserts a new User row keyed by the user ID; only one of sort code or BM branch is set, and
     * no reference user name is written at creation.
     */
    private void createUserDetail(UserDetail userDetail) {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        IBOUser user = (IBOUser) factory.getStatelessNewInstance("User");
        user.setBoID(userDetail.getUserID());
        user.setF_USERID(userDetail.getUserName());
        user.setF_USERTYPE(userDetail.getUserType());
        if (userDetail.getBranchSortCode() != null && !userDetail.getBranchSortCode().equalsIgnoreCase("")) {
            user.setF_BRANCHSORTCODE(userDetail.getBranchSortCode());
        } else {
            user.setF_BMBRANCH(userDetail.getBMBranch());
        }
        user.setF_COUNTRYLOCALE(userDetail.getCountryLocale());
        user.setF_LANGUAGELOCALE(userDetail.getLanguageLocale());
        user.setF_VARIANTLOCALE(userDetail.getVariantLocale());
        user.setF_OSUSERID(userDetail.getOSUserID());

        if (userDetail.getReferenceUser()) {
            user.setF_REFERENCEUSER(1);
        } else {
            user.setF_REFERENCEUSER(0);
        }
        // As in the update, the linked-entitlement flag becomes 1 only for a reference user.
        if (userDetail.getUpdateEntitlementOFLinkedUser() && userDetail.getReferenceUser()) {
            user.setF_UPDATEENTOFLINKEDUSER(1);
        } else {
            user.setF_UPDATEENTOFLINKEDUSER(0);
        }

        if (userDetail.getRSAFlag()) {
            user.setF_RSAFLAG((short) 1);
        } else {
            user.setF_RSAFLAG((short) 0);
        }

        user.setF_ZONE(userDetail.getZone());
        factory.create("User", user);

    }

    /**
     * Finds users whose f_REFERENCEUSERNAME equals this user ID. If this user is a reference user
     * they receive its type, zone, branch, RSA flag and links; if not, each one is detached by
     * clearing its reference name.
     */
    private void updateLinkedUser(UserDetail userDetail) {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        IBOUser linedUser = null;
        String linkedUserName = null;
        Map<String, UserEntitlementInput> userEntitlement = null;
        ArrayList<Object> params = new ArrayList<Object>();
        params.add(userDetail.getUserID());
        List<IBOUser> linedUserLIst = factory.findByQuery("User", "where f_REFERENCEUSERNAME= ? ", params, null, true);
        if (linedUserLIst != null && linedUserLIst.size() > 0) {
            // Loaded once and reused for every linked user.
            userEntitlement = getUserEntitlementInMap(userDetail.getUserID());

            for (int i = 0; i < linedUserLIst.size(); i++) {
                linkedUserName = linedUserLIst.get(i).getBoID();
                linedUser = (IBOUser) factory.findByPrimaryKey("User", linkedUserName, true);

                if (userDetail.isReferenceUser()) {

                    linedUser.setF_USERTYPE(userDetail.getUserType());
                    linedUser.setF_ZONE(userDetail.getZone());
                    // Unlike updateUserDetail, the branch field not copied here is left as it was
                    // on the linked user.
                    if (userDetail.getBranchSortCode() != null && !userDetail.getBranchSortCode().equalsIgnoreCase("")) {
                        linedUser.setF_BRANCHSORTCODE(userDetail.getBranchSortCode());
                    } else {
                        linedUser.setF_BMBRANCH(userDetail.getBMBranch());
                    }

                    if (userDetail.getRSAFlag()) {
                        linedUser.setF_RSAFLAG((short) 1);
                    } else {
                        linedUser.setF_RSAFLAG((short) 0);
                    }

                    // These arrays are already in ID form and include the default zone; the
                    // removal lists from the input also apply to each linked user when the
                    // full-removal path is not taken.
                    amendUserZones(userDetail.getUserZones(), linkedUserName);
                    amendUserGroups(userDetail.getUserGroups(), linkedUserName);
                    amendUserApplications(userDetail.getUserApplications(), linkedUserName);

                    // Entitlements are copied only when the reference user's detail asks for it.
                    if (userDetail.isUpdateEntitlementOFLinkedUser()) {
                        amendEntitlementOFLinkedUser(linkedUserName, userEntitlement);
                    }
                    linedUser.setF_RECSYSDATE(AuditBOColumns.getCreatedOnORModifiedOnTime());
                } else {
                    linedUser.setF_REFERENCEUSERNAME(null);
                }
            }
        }
    }

    /**
     * Copies the reference user's entitlements to this user only when the reference user's stored
     * linked-entitlement flag is 1.
     */
    private void amendEntitltmentforMainUser(String userName, String referenceUserName) {
        if (!isEntiltementTrue(referenceUserName)) {
            return;
        }

        Map<String, UserEntitlementInput> userEntitlement = getUserEntitlementInMap(referenceUserName);

        amendEntitlementOFLinkedUser(userName, userEntitlement);

    }

    private boolean isEntiltementTrue(String userName) {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        // Read with false as the last argument, unlike the reads used for amendment.
        IBOUser user = (IBOUser) factory.findByPrimaryKey("User", userName, false);
        if (user != null) {
            int updateEntitlement = user.getF_UPDATEENTOFLINKEDUSER();
            if (updateEntitlement == 1) {
                return true;
            }

        }
        return false;

    }

    /**
     * Makes the linked user's entitlements match the map: rows whose key is absent from the map
     * are deleted, and map entries whose key the user lacks are created. Keys must be built
     * exactly as in getUserEntitlementInMap.
     */
    private void amendEntitlementOFLinkedUser(String linkedUserName, Map<String, UserEntitlementInput> userEntitlement) {
        UserEntitlementInput newUserEnt;
        List<IBOEntitlements> linkedUserEntitlement = getExistingEntitlementForUser(linkedUserName);
        String entKey = null;
        Set<String> linkedUserEntSet = new HashSet<String>();
        for (IBOEntitlements entitlements : linkedUserEntitlement) {

            // Key is group-type-value, plus -permission and -zone when those are non-blank;
            // example: G, T, V, permission P, blank zone give "G-T-V-P". A null part is appended
            // by StringBuilder as "null".
            entKey = new StringBuilder().append(entitlements.getF_GROUPNAME()).append("-").append(entitlements.getF_ENTITLEMENTTYPE()).append("-").append(entitlements.getF_ENTITLEMENTVALUE()).toString();

            if (!(entitlements.getF_PERMISSIONNAME() == null) && !entitlements.getF_PERMISSIONNAME().equalsIgnoreCase("")) {
                entKey = new StringBuilder().append(entKey).append("-").append(entitlements.getF_PERMISSIONNAME()).toString();
            }
            if (!(entitlements.getF_ZONE() == null) && !entitlements.getF_ZONE().equalsIgnoreCase("")) {
                entKey = new StringBuilder().append(entKey).append("-").append(entitlements.getF_ZONE()).toString();
            }

            linkedUserEntSet.add(entKey);

            if (!userEntitlement.containsKey(entKey)) {
                deleteEntitlementForUser(linkedUserName, entitlements.getF_GROUPNAME(), entitlements.getF_ENTITLEMENTTYPE(), entitlements.getF_ENTITLEMENTVALUE(), entitlements.getF_PERMISSIONNAME(), entitlements.getF_ZONE());

            }
        }
        newUserEnt = null;
        // Creates the reference user's entitlements that the linked user does not yet hold.
        for (String key : userEntitlement.keySet()) {
            if (!linkedUserEntSet.contains(key)) {
                newUserEnt = userEntitlement.get(key);
                createEntitlementForUser(linkedUserName, newUserEnt);
            }

        }
    }

    /**
     * Queries on user, type, group and value, then matches permission and zone in Java so that
     * null and "" count as equal; every matching row is removed.
     */
    private void deleteEntitlementForUser(String userName, String groupName, String entitlementType, String entitlementValue, String permName, String zone) {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();

        // The parameter order follows the placeholders: user, type, group, value.
        ArrayList<String> paramsList = new ArrayList<String>(Arrays.asList(userName, entitlementType, groupName, entitlementValue));

        List<IBOEntitlements> entitlements = factory.findByQuery("Entitlements", " WHERE f_USERNAME = ? AND f_ENTITLEMENTTYPE = ? AND f_GROUPNAME = ? AND f_ENTITLEMENTVALUE = ?", paramsList, null, true);
        for (IBOEntitlements ent : entitlements) {
            if (sameValue(permName, ent.getF_PERMISSIONNAME()) && sameValue(zone, ent.getF_ZONE())) {
                factory.remove("Entitlements", ent);
            }
        }

    }

    /**
     * Treats null as "" and ignores case; example: null and "" match, and "Z1" matches "z1".
     */
    private static boolean sameValue(String first, String second) {
        String left = first == null ? "" : first;
        String right = second == null ? "" : second;
        return left.equalsIgnoreCase(right);
    }

    /**
     * Writes the row under the target user name, whatever user the input came from; permission and
     * zone are set only when non-blank, the same parts the key leaves out when blank.
     */
    private void createEntitlementForUser(String userName, UserEntitlementInput userEnt) {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();

        IBOEntitlements entitlements = (IBOEntitlements) factory.getStatelessNewInstance("Entitlements");
        // The application ID is always a single space.
        entitlements.setF_APPLICATIONID(" ");

        entitlements.setF_GROUPNAME(userEnt.getGroupName());

        entitlements.setF_USERNAME(userName);
        entitlements.setF_ENTITLEMENTTYPE(userEnt.getEntitlementType());
        entitlements.setF_ENTITLEMENTVALUE(userEnt.getEntitlementValue());

        entitlements.setF_DESCRIPTION(userEnt.getDESCRIPTION());
        if (userEnt.getPermissionName() != null && !userEnt.getPermissionName().equalsIgnoreCase("")) {

            entitlements.setF_PERMISSIONNAME(userEnt.getPermissionName());
        }
        if (userEnt.getZONE() != null && !userEnt.getZONE().equalsIgnoreCase("")) {
            entitlements.setF_ZONE(userEnt.getZONE());
        }

        factory.create("Entitlements", entitlements);

    }

    /**
     * Maps each stored entitlement of the user to a key built the same way as in
     * amendEntitlementOFLinkedUser; when two rows share a key the later one wins, and no rows give
     * an empty map.
     */
    private Map<String, UserEntitlementInput> getUserEntitlementInMap(String refUserId) {
        String entKey = null;
        UserEntitlementInput newUserEnt = null;
        Map<String, UserEntitlementInput> userEntitlement = new HashMap<String, UserEntitlementInput>();
        List<IBOEntitlements> entitlementList = getExistingEntitlementForUser(refUserId);
        if (entitlementList != null && !entitlementList.isEmpty()) {
            for (int i = 0; i < entitlementList.size(); i++) {
                newUserEnt = new UserEntitlementInput();
                newUserEnt.setUserName(entitlementList.get(i).getF_USERNAME());
                newUserEnt.setGroupName(entitlementList.get(i).getF_GROUPNAME());
                newUserEnt.setEntitlementType(entitlementList.get(i).getF_ENTITLEMENTTYPE());
                newUserEnt.setEntitlementValue(entitlementList.get(i).getF_ENTITLEMENTVALUE());
                newUserEnt.setDESCRIPTION(entitlementList.get(i).getF_DESCRIPTION());
                newUserEnt.setPermissionName(entitlementList.get(i).getF_PERMISSIONNAME());
                newUserEnt.setZONE(entitlementList.get(i).getF_ZONE());
                entKey = new StringBuilder().append(entitlementList.get(i).getF_GROUPNAME()).append("-").append(entitlementList.get(i).getF_ENTITLEMENTTYPE()).append("-").append(entitlementList.get(i).getF_ENTITLEMENTVALUE()).toString();

                if (!(entitlementList.get(i).getF_PERMISSIONNAME() == null) && !entitlementList.get(i).getF_PERMISSIONNAME().equalsIgnoreCase("")) {
                    entKey = new StringBuilder().append(entKey).append("-").append(entitlementList.get(i).getF_PERMISSIONNAME()).toString();
                }
                if (!(entitlementList.get(i).getF_ZONE() == null) && !entitlementList.get(i).getF_ZONE().equalsIgnoreCase("")) {
                    entKey = new StringBuilder().append(entKey).append("-").append(entitlementList.get(i).getF_ZONE()).toString();
                }
                userEntitlement.put(entKey, newUserEnt);
            }
        } else {
            return userEntitlement;
        }
        return userEntitlement;
    }

    /**
     * Fetches all entitlement rows for the user name, with no ordering.
     */
    private List<IBOEntitlements> getExistingEntitlementForUser(String userName) {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();

        ArrayList<String> paramsList = new ArrayList<String>(Arrays.asList(userName));
        return factory.findByQuery("Entitlements", "WHERE f_USERNAME = ?", paramsList, null, true);

    }

    /**
     * Null or empty zones produce no row.
     */
    private void createUserZones(UserZones[] userZone, String userName) {
        for (int i = 0; i < userZone.length; i++) {
            String zone = userZone[i].getZone();
            if (zone != null && !"".equals(zone)) {
                createUserZone(userName, zone);
            }
        }

    }

    /**
     * Null application IDs, from display names unknown to the lookup, produce no row.
     */
    private void createUserApps(UserApplications[] userApp, String userName) {
        for (int i = 0; i < userApp.length; i++) {
            String app = userApp[i].getApplication();
            if (app != null && !"".equals(app)) {
                createUserApp(userName, app);
            }
        }

    }

    /**
     * Empty group IDs, from names unknown to the lookup, produce no row.
     */
    private void createUserGroups(UserGroups[] userGroup, String userName) {
        for (int i = 0; i < userGroup.length; i++) {
            String groupID = userGroup[i].getGroup();
            if (groupID != null && !"".equals(groupID)) {
                createUserGroup(userName, groupID);
            }
        }
    }

    /**
     * Returns a new array of the same length; example: with lookup {"Tellers" to "G7"}, names
     * ["Tellers", "Other"] become ["G7", ""]. Lookups are case-sensitive.
     */
    private UserGroups[] changeGroupNameToIDForGroup(UserGroups[] userGroup) {
        UserGroups[] newUserGroup = new UserGroups[userGroup.length];
        UserGroups newUserGrp = null;
        for (int i = 0; i < userGroup.length; i++) {
            newUserGrp = new UserGroups();
            if (groupNameIdMap.get(userGroup[i].getGroup()) == null) {
                newUserGrp.setGroup("");
                newUserGroup[i] = newUserGrp;
            } else {
                newUserGrp.setGroup(groupNameIdMap.get(userGroup[i].getGroup()));
                newUserGroup[i] = newUserGrp;
            }
        }
        return newUserGroup;
    }

    /**
     * Display names unknown to the lookup become null instead of "".
     */
    private UserApplications[] changeAppNameToIDForApp(UserApplications[] userApp) {
        UserApplications[] newUserApp = new UserApplications[userApp.length];
        UserApplications newUserApp1 = null;
        for (int i = 0; i < userApp.length; i++) {
            newUserApp1 = new UserApplications();
            newUserApp1.setApplication(appNameIdMap.get(userApp[i].getApplication()));
            newUserApp[i] = newUserApp1;
        }
        return newUserApp;
    }

    /**
     * Host IDs unknown to the lookup become null.
     */
    private UserApplications[] changeAppIDToNameForApp(UserApplications[] userApp) {
        UserApplications[] newUserApp = new UserApplications[userApp.length];
        UserApplications newUserApp1 = null;
        for (int i = 0; i < userApp.length; i++) {
            newUserApp1 = new UserApplications();
            newUserApp1.setApplication(appIDNameMap.get(userApp[i].getApplication()));
            newUserApp[i] = newUserApp1;
        }
        return newUserApp;
    }

    /**
     * Group IDs unknown to the lookup become "".
     */
    private UserGroups[] changeGroupIDToNameForGroup(UserGroups[] userGroup) {
        UserGroups[] newUserGroup = new UserGroups[userGroup.length];
        UserGroups newUserGrp = null;
        for (int i = 0; i < userGroup.length; i++) {
            newUserGrp = new UserGroups();
            if (groupIDNameMap.get(userGroup[i].getGroup()) == null) {
                newUserGrp.setGroup("");
                newUserGroup[i] = newUserGrp;
            } else {
                newUserGrp.setGroup(groupIDNameMap.get(userGroup[i].getGroup()));
                newUserGroup[i] = newUserGrp;
            }
        }
        return newUserGroup;
    }

    /**
     * Builds the set of group names that differ between input and storage. Example: input {A, B},
     * stored {B, C} give {A, C}. While the reference user is unchanged, each stored group missing
     * from the input is checked for entitlements.
     */
    private void createChangedGroupVector(String userID, UserGroups[] userGroup, int isRefUserChanged) {

        Set<String> groupSetForUser = new HashSet<String>();

        for (int i = 0; i < userGroup.length; i++) {
            String groupName = userGroup[i].getGroup();

            if (groupName != null && !groupName.equalsIgnoreCase("")) {
                groupSetForUser.add(groupName);
            }
        }

        List<IBOOrganisationGroupUser> userGroupList = getExistingGroupsForUser(userID);
        IBOOrganisationGroupUser orgGroupUser = null;
        if (userGroupList != null && userGroupList.size() > 0) {
            for (int j = 0; j < userGroupList.size(); j++) {
                orgGroupUser = userGroupList.get(j);
                Object groupId = orgGroupUser.getF_GROUPID();
                // Stored rows hold IDs, so each is turned into a name before comparing with the
                // input names.
                String groupName1 = groupIDNameMap.get(groupId).toString();

                if (!groupSetForUser.contains(groupName1)) {

                    if (isRefUserChanged == 0) {
                        checkEntitleMentisDefinedForGroup(userID, groupName1);
                    }
                    groupSetForUser.add(groupName1);

                } else {
                    groupSetForUser.remove(groupName1);
                }
            }
        }

        VectorTable changedGroupVector = new VectorTable();
        Map<String, String> groupMap = null;

        Iterator<String> grouPiter = groupSetForUser.iterator();

        // Each name in the resulting set becomes a one-row table with column GROUPNAME.
        while (grouPiter.hasNext()) {
            groupMap = new HashMap<String, String>();
            groupMap.put("GROUPNAME", grouPiter.next());
            changedGroupVector.addAll(new VectorTable(groupMap));
        }

    }

    /**
     * findAll with a column list returns each row as an Object array in that column order: [boID,
     * f_GROUPNAME]. If two groups share a name, the last one read wins in the name-to-ID map.
     */
    private void initializeGroupIdNameMap() {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();

        ArrayList<String> orgGroupListColumnNames = new ArrayList<String>(2);
        orgGroupListColumnNames.add("boID");
        orgGroupListColumnNames.add("f_GROUPNAME");
        List groupList = factory.findAll("OrganisationGroup", null, orgGroupListColumnNames, false);
        Object[] groupDataList = null;

        if (groupList != null) {
            for (int j = 0; j < groupList.size(); j++) {

                groupDataList = (Object[]) groupList.get(j);
                groupIDNameMap.put(groupDataList[0].toString(), groupDataList[1].toString());
                groupNameIdMap.put(groupDataList[1].toString(), groupDataList[0].toString());

            }
        }
    }

    /**
     * Same scheme for hosts: [boID, f_HOSTDISPLAYNAME], with a repeated display name resolving to
     * the last ID read.
     */
    private void initializeAppIdNameMap() {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();

        ArrayList<String> appListColumnNames = new ArrayList<String>(2);
        appListColumnNames.add("boID");
        appListColumnNames.add("f_HOSTDISPLAYNAME");
        List appList = factory.findAll("Host", null, appListColumnNames, false);
        Object[] appDataList = null;

        if (appList != null) {
            for (int j = 0; j < appList.size(); j++) {

                appDataList = (Object[]) appList.get(j);
                appIDNameMap.put(appDataList[0].toString(), appDataList[1].toString());
                appNameIdMap.put(appDataList[1].toString(), appDataList[0].toString());
            }
        }
    }

    /**
     * Raises business error 10300235, with user and group as arguments, when the user holds any
     * entitlement row under that group name.
     */
    private void checkEntitleMentisDefinedForGroup(String userName, String groupName) {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();

        List<IBOEntitlements> result = null;
        String query = "WHERE f_USERNAME= ? and f_GROUPNAME = ?";
        ArrayList<Object> params = new ArrayList<Object>();
        params.add(userName);
        params.add(groupName);
        result = factory.findByQuery("Entitlements", query, params, null, false);
        if (result.size() > 0) {
            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(10300235, new Object[]{userName, groupName}, LOG, null);
        }
    }
    
}
