/*
 * Gathers a user's stored details for display: the user record, the zones, groups and
 * applications, each split into those linked to the user and those still available, and, where
 * relevant, linked-user and reference-user information. process runs setUserDetail first, because
 * the later setters write arrays into the UserDetail object it stores as output. Each membership
 * setter follows the same pattern. It reads the user's link rows into a set, loads every
 * configured item, and sorts each item into an associated table or an available table, along with
 * a row count. All reads use the thread-local persistence factory passed down from process.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.UserApplications;
import bf.com.oblatro.bf.attributes.UserDetail;
import bf.com.oblatro.bf.attributes.UserGroups;
import bf.com.oblatro.bf.attributes.UserZones;

import com.fennomex.bankfusion.bo.refimpl.IBOHost;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroup;
import com.fennomex.bankfusion.bo.refimpl.IBOUser;
import com.fennomex.bankfusion.bo.refimpl.IBOZone;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This Retrieves the details of user like user zones ,user role ,user apps etc.
 */

public class GetUserDetailStep extends AbstractGetUserDetailStep {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";
    
    /**
     * A group with this name, compared ignoring case, is left out of both role tables and out of
     * the user's group array.
     */
    private static final String BFROOT = "BFRoot";

    public GetUserDetailStep(BankFusionEnvironment env) {
        super(env);
    }

    /** The process. */
    @Override
    public void process(BankFusionEnvironment env) {
        String userID = getF_IN_UserID();
        // A null or empty user id ends the step before any lookup, and every output stays unset.
        if (userID == null || userID.equalsIgnoreCase("")) {
            return;
        }
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();

        setUserDetail(userID, factory);
        setUserZones(userID, factory);
        setUserGroup(userID, factory);
        setUserApp(userID, factory);

        String referenceUserID = getF_OUT_UserDetail().getReferenceUserID();
        boolean isReferenceUser = getF_OUT_UserDetail().isReferenceUser();

        // The linked-user count is computed only when the loaded user is flagged as a reference
        // user.
        if (isReferenceUser)
            setLinkedUserCount(userID, factory);

        // A user without a reference user id has no reference name to look up.
        if (referenceUserID == null || referenceUserID.equalsIgnoreCase("")) {
            return;
        }
        setReferenceUserName(getF_OUT_UserDetail().getReferenceUserID(), factory);
        return;
    }

    /**
     * This method populate all the zones associated and not associated to the selected user.
     * 
     * @param userID
     * @param factory
     */

    private void setUserZones(String userID, IPersistenceObjectsFactory factory) {

        IBOZone zone = null;
        Map zoneMap = null;
        //fetch the zones associated with the user from zoneUser table from db.
        List zoneUserList;
        ArrayList zoneUserColumnNames = new ArrayList(1);
        zoneUserColumnNames.add("f_ZONE");
        ArrayList params = new ArrayList(1);
        params.add(userID);
        // Only the f_ZONE column is requested, and each element's toString value is put into the
        // set. A zone counts as associated when that value equals its system prefix.
        zoneUserList = factory.findByQuery("ZoneUser", " WHERE f_USERID =? ", params,
                null, zoneUserColumnNames, false);

        //get the associated zones and add them to a hash set.
        Set associatedZoneSet = new HashSet();
        for (int i = 0; i < zoneUserList.size(); i++) {
            associatedZoneSet.add(zoneUserList.get(i).toString());
        }

        //fetch all the zones configured.
        List zoneList = factory.findAll("Zone", null, false);

        VectorTable associatedZoneList = new VectorTable();

        VectorTable availZoneList = new VectorTable();
        // Sized to the number of distinct zone links. Slots fill in the order zones are returned
        // by findAll.
        UserZones[] zones = new UserZones[associatedZoneSet.size()];
        UserZones newUserzone = null;
        int count = 0;
        for (int j = 0; j < zoneList.size(); j++) {
            zone = (IBOZone) zoneList.get(j);
            zoneMap = new HashMap();
            zoneMap.put("ZONE", zone.getF_SYSTEMPREFIX());
            zoneMap.put("SELECT", false);
            zoneMap.put("BOID", zone.getBoID());
            if (associatedZoneSet.contains(zone.getF_SYSTEMPREFIX())) {
                associatedZoneList.addAll(new VectorTable(zoneMap));

                // userDetailZones
                newUserzone = new UserZones();
                newUserzone.setZone(zone.getF_SYSTEMPREFIX());
                zones[count++] = newUserzone;
            } else {
                availZoneList.addAll(new VectorTable(zoneMap));
            }

        }

        getF_OUT_UserDetail().setUserZones(zones);
        setF_OUT_associatedZoneList(associatedZoneList);
        setF_OUT_associatedZoneList_NOOFROWS(associatedZoneList.size());
        setF_OUT_availableZoneList(availZoneList);
        setF_OUT_availableZoneList_NOOFROWS(availZoneList.size());

    }

    /**
     * This method populate all the roles associated and not associated to the user.
     * 
     * @param userID
     * @param factory
     */

    private void setUserGroup(String userID, IPersistenceObjectsFactory factory) {
        List roleUserList;
        ArrayList roleUserColumnNames = new ArrayList(1);
        roleUserColumnNames.add("f_GROUPID");
        ArrayList params = new ArrayList(1);
        params.add(userID);
        // Links are matched against the group's BoID, not its name.
        roleUserList = factory.findByQuery("OrganisationGroupUser", " WHERE f_USERNAME =? ",
                params, null, roleUserColumnNames, false);
        Set associatedRoleSet = new HashSet();
        for (int i = 0; i < roleUserList.size(); i++)
            associatedRoleSet.add(roleUserList.get(i).toString());

        List roleList = factory.findAll("OrganisationGroup", null, false);

        VectorTable associatedRoleList = new VectorTable();

        VectorTable availRoleList = new VectorTable();

        UserGroups[] groups = new UserGroups[associatedRoleSet.size()];
        UserGroups newUserGrp = null;
        IBOOrganisationGroup role = null;
        Map roleMap = null;
        int count = 0;

        for (int j = 0; j < roleList.size(); j++) {
            role = (IBOOrganisationGroup) roleList.get(j);
             // The root group is skipped before the membership test, so a user linked to it ends
             // up with fewer filled slots than the set size.
             if(BFROOT.equalsIgnoreCase(role.getF_GROUPNAME()) ) 
                 
                 continue;
           
            roleMap = new HashMap();
            roleMap.put("GROUPNAME", role.getF_GROUPNAME());
            roleMap.put("SELECT", false);
            roleMap.put("BOID", role.getBoID());
            if (associatedRoleSet.contains(role.getBoID())) {
                associatedRoleList.addAll(new VectorTable(roleMap));
                newUserGrp = new UserGroups();
                newUserGrp.setGroup(role.getF_GROUPNAME());
                groups[count++] = newUserGrp;
            }

            else
                availRoleList.addAll(new VectorTable(roleMap));
        }
        // Trims the trailing empty slots left by skipped or unmatched groups. For example, three
        // links with one being BFRoot give an array of length 2.
        if (count < groups.length)
            groups = Arrays.copyOf(groups, count);
        getF_OUT_UserDetail().setUserGroups(groups);
        setF_OUT_associatedRoleList(associatedRoleList);
        setF_OUT_associatedRoleList_NOOFROWS(associatedRoleList.size());
        setF_OUT_availableRoleList(availRoleList);
        setF_OUT_availableRoleList_NOOFROWS(availRoleList.size());

    }

    /**
     * This method populate all the application associated and not associated to the user.
     * 
     * @param userID
     * @param factory
     */

    private void setUserApp(String userID, IPersistenceObjectsFactory factory) {
        List appUserList;
        ArrayList appUserColumnNames = new ArrayList(1);
        appUserColumnNames.add("f_HOSTID");
        ArrayList params = new ArrayList(1);
        params.add(userID);
        appUserList = factory.findByQuery("HostUser", " WHERE f_USERID =? ", params, null,
                appUserColumnNames, false);

        Set associatedAppSet = new HashSet();
        for (int i = 0; i < appUserList.size(); i++) {
            associatedAppSet.add(appUserList.get(i).toString());
        }

        List appList = factory.findAll("Host", null, false);

        VectorTable associatedAppList = new VectorTable();

        VectorTable availAppList = new VectorTable();
        UserApplications[] apps = new UserApplications[associatedAppSet.size()];
        UserApplications newUserapp = null;
        IBOHost app = null;
        Map appMap = null;
        int count = 0;

        for (int j = 0; j < appList.size(); j++) {
            app = (IBOHost) appList.get(j);
            appMap = new HashMap();
            appMap.put("HOSTDISPLAYNAME", app.getF_HOSTDISPLAYNAME());
            appMap.put("SELECT", false);
            appMap.put("BOID", app.getBoID());
            // An application counts as associated when its BoID is among the HostUser f_HOSTID
            // values for this user.
            if (associatedAppSet.contains(app.getBoID())) {
                associatedAppList.addAll(new VectorTable(appMap));
                newUserapp = new UserApplications();
                newUserapp.setApplication(app.getF_HOSTDISPLAYNAME());
                apps[count++] = newUserapp;
            }

            else
                availAppList.addAll(new VectorTable(appMap));
        }

        getF_OUT_UserDetail().setUserApplications(apps);
        setF_OUT_associatedAppList(associatedAppList);
        setF_OUT_associatedAppList_NOOFROWS(associatedAppList.size());
        setF_OUT_availableAppList(availAppList);
        setF_OUT_availableAppList_NOOFROWS(availAppList.size());

    }

    /**
     * This method populate the details of the user ie :user Name ,user type and various other details.
     * 
     * @param userID
     * @param factory
     */

    private void setUserDetail(String userID, IPersistenceObjectsFactory factory) {

        // Loads the user record by primary key. Every later setter reads or extends the UserDetail
        // object built here, so this must run first.
        IBOUser user = (IBOUser) factory.findByPrimaryKey("User", userID, true);
        UserDetail userDetail = new UserDetail();
        userDetail.setUserID(userID);
        userDetail.setUserName(user.getF_USERID());
        userDetail.setUserType(user.getF_USERTYPE());
        userDetail.setCountryLocale(user.getF_COUNTRYLOCALE());
        userDetail.setLanguageLocale(user.getF_LANGUAGELOCALE());
        userDetail.setVariantLocale(user.getF_VARIANTLOCALE());
        // The stored numeric flags become booleans: only the value 1 means true.
        userDetail.setRSAFlag(user.getF_RSAFLAG().shortValue() == 1 ? true : false);
        userDetail.setReferenceUser(user.getF_REFERENCEUSER() == 1 ? true : false);
        userDetail
                .setUpdateEntitlementOFLinkedUser(user.getF_UPDATEENTOFLINKEDUSER() == 1 ? true
                        : false);
        userDetail.setReferenceUserID(user.getF_REFERENCEUSERNAME());
        userDetail.setZone(user.getF_ZONE());
        userDetail.setBranchSortCode(user.getF_BRANCHSORTCODE());
        userDetail.setBMBranch(user.getF_BMBRANCH());
        userDetail.setOSUserID(user.getF_OSUSERID());

        setF_OUT_UserDetail(userDetail);

    }

    /**
     * The setLinkedUserCount method sets the Linked User Count
     * based on whether the user is a reference user or not
     * @param userID
     * @param factory
     */
    private void setLinkedUserCount(String userID, IPersistenceObjectsFactory factory) {
        ArrayList params = new ArrayList(1);
        params.add(userID);
        // Counts the users whose reference user name equals this user's id. A null result counts
        // as zero.
        List linedUserLIst = factory.findByQuery("User",
                "WHERE f_REFERENCEUSERNAME= ? ", params, true);
        int linkedUserCount = 0;
        if (linedUserLIst != null)
            linkedUserCount = linedUserLIst.size();

        setF_OUT_LinkedUserCount(linkedUserCount);
    }

    /**
     * This method sets the reference user name of the selected user to the returned vector table
     * 
     * @param userID
     * @param factory
     */
    private void setReferenceUserName(String userID, IPersistenceObjectsFactory factory) {
        IBOUser user = (IBOUser) factory.findByPrimaryKey("User", userID, true);
        // If no user matches the reference id, the reference user name output is left unset.
        if (user != null)
            setF_OUT_ReferenceUserName(user.getF_USERID());
    }
}
