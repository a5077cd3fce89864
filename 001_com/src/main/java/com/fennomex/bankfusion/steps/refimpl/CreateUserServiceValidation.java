/*
 * Checks a user's details before the user is created or updated, and reports the outcome through
 * the step's output result and through business error or warning events. process first looks the
 * user ID up case-insensitively in the User table, which is only an existence check that depends
 * on the action name. It then hands off to performValidation, which runs field checks followed by
 * database lookups for the default zone, branch, zones, groups and applications being added or
 * removed. Each failing check writes the message and status into one shared Result, raises an
 * event numbered for that check, and usually returns at once. The private helpers answer single
 * yes/no lookups against locale tables and user association tables.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.Result;
import bf.com.oblatro.bf.attributes.UserApplications;
import bf.com.oblatro.bf.attributes.UserAppsToRemove;
import bf.com.oblatro.bf.attributes.UserDetail;
import bf.com.oblatro.bf.attributes.UserGroups;
import bf.com.oblatro.bf.attributes.UserGroupsToRemove;
import bf.com.oblatro.bf.attributes.UserZones;
import bf.com.oblatro.bf.attributes.UserZonesToRemove;

import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOHostUser;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroup;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroupUser;
import com.fennomex.bankfusion.bo.refimpl.IBOZoneUser;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The step's inputs (user detail, action, removal lists, the BFTC flag) and its output result are
 * read and written through the accessors it inherits. Checks run one after another, so the first
 * failing check that returns decides the reported message.
 */
public class CreateUserServiceValidation extends AbstractCreateUserServiceValidation {

    private static final long serialVersionUID = 1L;

    /**
     * CVS revision information.
     */
    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * Logger for this class
     */
    private static final transient Log logger = LogFactory.getLog(CreateUserServiceValidation.class.getName());

    /**
     * Needs no setup; every input is read when process runs.
     */
    public CreateUserServiceValidation() {
    }

    /**
     * The environment argument is not kept; process receives its own env on each call.
     */
    public CreateUserServiceValidation(BankFusionEnvironment env) {
    }

    /**
     * Checks that the user exists or not according to the action, then validates the user details.
     * 
     * @param env
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        // When no user detail is supplied, the whole body is skipped and no output result is set.
        UserDetail user = getF_IN_userDetail();

        Result result = new Result();
        String action = getF_IN_Action();

        if (user != null) {

            String userId = user.getUserID();
            // A null ID skips the lookup, because toUpperCase would fail on it; performValidation
            // then reports the blank user ID error.
            if (userId == null) {
                performValidation(user, result, env);
                return;
            }

            ArrayList<String> userParams = new ArrayList<String>();
            // The ID is upper-cased and the query upper-cases boID, so the match ignores case: an
            // input of "abc1" finds a stored "ABC1", and the reverse also holds.
            userParams.add(userId.toUpperCase());
            List listOfusers = BankFusionThreadLocal.getPersistanceFactory().findByQuery("User",
                    "WHERE UPPER ( boID ) =?", userParams, false);

            // A create must not find a match, and an update must find one. Any other action name
            // skips both checks and goes straight to the field validation.
            if (action.equalsIgnoreCase("CreateUserService")) {
                if (listOfusers != null && listOfusers.size() > 0) {
                    result.setMessage("User Already Exists");
                    result.setStatus(false);
                    setF_OUT_result(result);
                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400050, new Object[] { userId }, logger, env);
                    return;
                }
            } else if (action.equalsIgnoreCase("UpdateUserDetailService")) {
                // A null list is treated the same as an empty one, so an update is rejected
                // whenever no stored user matches.
                if (listOfusers == null || listOfusers.size() == 0) {
                    result.setMessage("User Does Not Exist");
                    result.setStatus(false);
                    setF_OUT_result(result);
                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400051, new Object[] { userId }, logger, env);
                    return;
                }
            }

            // Runs only after the existence check passes, or for an action that has no existence
            // check.
            performValidation(user, result, env);
        }

    }

    /**
     * @param user
     * @param result
     * @param env
     */

    private void performValidation(UserDetail user, Result result, BankFusionEnvironment env) {
        if (user != null) {

            String userId = user.getUserID();
            String countryLocale = user.getCountryLocale();
            String variantLocale = user.getVariantLocale();
            String languageLocale = user.getLanguageLocale();
            String branchSortCode = user.getBranchSortCode();
            String bmBranch = user.getBMBranch();
            String zone = user.getZone();
            String userType = user.getUserType();

            // An empty or null ID stops validation at once, before the pattern and length checks,
            // which both assume some text is present.
            if (userId == null || userId.equals("")) {

                result.setMessage("UserID cannot be blank");
                result.setStatus(false);
                setF_OUT_result(result);
                BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400052, new Object[] {}, logger, env);
                return;
            }

            if (userId != null && userId.length() > 0) {
                // matches() tests the whole ID: it must begin with a letter, and no later
                // character may be '<', '>', ':' or a space. "ab1" passes, "1ab" fails on its
                // first character and "ab c" fails on the space. These two checks do not return,
                // so validation carries on past them.
                if (!userId.matches("[a-zA-Z]+[^<>: ]*[0-9a-zA-Z0-9]*[^<>: ]*")) {
                    result.setMessage("Invalid UserID");
                    result.setStatus(false);
                    setF_OUT_result(result);
                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400053, new Object[] {}, logger, env);
                } else if (userId.length() < 3 || userId.length() > 30) {

                    // Reached only when the pattern passed. "ab" fits the pattern but fails here
                    // with length 2, and 31 characters would fail on the upper bound of 30.
                    result.setMessage("Invalid length of UserID");
                    result.setStatus(false);
                    setF_OUT_result(result);
                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400054, new Object[] {}, logger, env);
                }
            }

            // Boolean.valueOf gives true only for "true" in any letter case. A missing key falls
            // back to "FALSE", so the branch checks below run by default.
            boolean multiAppEnabled = Boolean.valueOf(BankFusionPropertySupport.getProperty("conf/bankfusion.properties",
                    "MultiAppEnabled", "FALSE"));

            if (!multiAppEnabled) {
                if (branchSortCode != null && branchSortCode.length() > 0) {
                    // The limit is 8 characters, so "12345678" passes and "123456789" raises the
                    // length event. Blank codes never reach this test.
                    if (branchSortCode.length() > 8) {
                        result.setMessage("Invalid length of Branch sort code");
                        result.setStatus(false);
                        {
                            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400055, new Object[] {}, logger, env);
                        }
                    }
                }
                // A null value counts as blank, like an empty one. At least one of the branch sort
                // code or the accounting branch must be given.
                if ((branchSortCode == null || branchSortCode.equalsIgnoreCase(""))
                        && (bmBranch == null || bmBranch.equalsIgnoreCase(""))) {
                    result.setMessage("Select either Branch Sort Code or Accounting Branch");
                    result.setStatus(false);
                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400146, new Object[] {}, logger, env);
                }
                // When both are given, a warning event is raised rather than an error, and
                // validation goes on.
                if ((branchSortCode != null && !branchSortCode.equalsIgnoreCase(""))
                        && (bmBranch != null && !bmBranch.equalsIgnoreCase(""))) {
                    result
                            .setMessage("Both Branch Sort Code and Accounting Branch have been Selected,then Branch Sort Code will be Used");
                    result.setStatus(false);
                    BusinessEventSupport.getInstance().raiseBusinessWarningEvent(11400147, new Object[] {}, logger, env);
                }
            }

            // The default zone must be present. Everything in the else block, and the branch
            // lookup after it, relies on the zone being non-blank.
            if (zone == null || zone.equals("")) {

                result.setMessage("Default Zone Cannot Be Blank");
                result.setStatus(false);
                setF_OUT_result(result);
                BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400056, new Object[] {}, logger, env);
                return;
            } else {
                // A null or one-character type passes, so "S" is accepted and "ST" is rejected.
                if (userType != null && userType.length() > 1) {

                    result.setMessage("User Type can take only {S},{T},{N} etc");
                    result.setStatus(false);
                    setF_OUT_result(result);
                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400057, new Object[] {}, logger, env);
                    return;
                }

                // A missing country locale raises its event and returns without changing the
                // result message.
                if (countryLocale == null || countryLocale.equals("")) {
                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400058, new Object[] {}, logger, env);

                    return;
                } else {
                    // Always true in this branch. It leads to the lookup of the code's boID in
                    // CountryCode.
                    if (countryLocale != null && !countryLocale.equals("")) {
                        if (!this.isListContainCountryLocale(countryLocale)) {
                            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400081, new Object[] {}, logger, env);

                            return;
                        }
                    }
                }
                // The blank test trims the value but the length test does not. "GB" passes, while
                // " GB" is not blank and has length 3, so it fails.
                if (variantLocale != null && !variantLocale.trim().equals("")) {
                    // Any variant that is not blank must be exactly two characters long.
                    if (variantLocale.length() < 2 || variantLocale.length() > 2) {
                        BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400083, new Object[] {}, logger, env);

                        return;

                    }
                }

                // The language locale is required, then must exist as a boID in LanguageCode.
                if (languageLocale == null || languageLocale.equals("")) {
                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400060, new Object[] {}, logger, env);

                    return;
                } else {
                    if (languageLocale != null && !languageLocale.equals("")) {
                        if (!this.isListContainLanguageLocale(languageLocale)) {
                            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400082, new Object[] {}, logger, env);

                            return;
                        }
                    }
                }

                ArrayList<String> zoneParams = new ArrayList<String>();
                zoneParams.add(zone);
                // The default zone must match a Zone row by its system prefix; this is the same
                // query used below for each extra zone.
                List zoneResult = BankFusionThreadLocal.getPersistanceFactory().findByQuery("Zone",
                        "WHERE f_SYSTEMPREFIX=?", zoneParams, false);
                if (zoneResult == null || zoneResult.size() == 0) {
                    result.setMessage("Invalid Default Zone System Prefix");
                    result.setStatus(false);
                    setF_OUT_result(result);
                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400061, new Object[] {}, logger, env);

                    return;
                }

                // Each non-blank zone in the user's list is checked on its own, and the first
                // unknown prefix ends validation with that zone as the event argument.
                UserZones[] userZones = user.getUserZones();

                if (userZones != null && userZones.length > 0) {

                    for (int i = 0; i < userZones.length; i++) {

                        if (userZones[i].getZone() != null && !userZones[i].getZone().equals("")) {
                            ArrayList<String> userZoneParams = new ArrayList<String>();
                            userZoneParams.add(userZones[i].getZone());
                            List resultList = BankFusionThreadLocal.getPersistanceFactory().findByQuery("Zone",
                                    "WHERE f_SYSTEMPREFIX=?", userZoneParams, false);
                            if (resultList == null || resultList.size() == 0) {
                                result.setMessage("Invalid Zone System Prefix");
                                result.setStatus(false);
                                setF_OUT_result(result);
                                BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400061, new Object[] {userZones[i].getZone()}, logger, env);

                                return;
                            }
                            // The action is compared case-sensitively here, unlike the
                            // equalsIgnoreCase checks in process. Association checks run only for
                            // updates where isF_IN_isFromBFTC is false.
                            if ("UpdateUserDetailService".equals(getF_IN_Action())) {
                                if (!isF_IN_isFromBFTC()) {
                                    // A zone being added must not already be linked to the user.
                                    // The event is raised but the loop goes on to the next zone.
                                    if (isUserAndZoneIsAssociated(userId, userZones[i].getZone())) {
                                        BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400206, new Object[] {userZones[i].getZone()},
                                                logger, env);
                                    }
                                }
                            }
                        }
                    }

                }
            }
            // The zone is known to be non-blank here, because a blank zone returned earlier, so a
            // zonal factory can be obtained for it.
            if (null != branchSortCode && !branchSortCode.isEmpty()) {
                IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
                IPersistenceService pService = (IPersistenceService) serviceManager.getServiceForName("PersistenceService");
                IPersistenceObjectsFactory factory = pService.getZonalPersistenceFactory(zone);
                ArrayList<String> branchParams = new ArrayList<String>();
                branchParams.add(branchSortCode);
                // The branch is looked up by boID through the default zone's own persistence
                // factory, not through the thread-local one used elsewhere.
                List branchsortcodelist = factory.findByQuery("Branch", "WHERE boID=?", branchParams, false);
                if (branchsortcodelist == null || branchsortcodelist.size() == 0) {
                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400183, new Object[] {branchSortCode}, logger, env);
                }
            }

            // Group names are resolved with findFirstByQuery, so a null result means no
            // OrganisationGroup has that name.
            UserGroups[] userGroups = user.getUserGroups();

            if (userGroups != null && userGroups.length > 0) {

                for (int i = 0; i < userGroups.length; i++) {
                    if (userGroups[i].getGroup() != null && !userGroups[i].getGroup().equals("")) {
                        ArrayList<String> groupParams = new ArrayList<String>();
                        groupParams.add(userGroups[i].getGroup());
                        // The group's boID is kept for the association check, and its name is used
                        // as the event argument.
                        IBOOrganisationGroup orgGroup = (IBOOrganisationGroup) BankFusionThreadLocal
                                .getPersistanceFactory().findFirstByQuery("OrganisationGroup",
                                        "WHERE f_GROUPNAME=?", groupParams, false);

                        if (orgGroup == null) {
                            result.setMessage("Invalid Group Name");
                            result.setStatus(false);
                            setF_OUT_result(result);
                            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400062,
                                    new Object[] { userGroups[i].getGroup() }, logger, env);
                            return;
                        }
                        if ("UpdateUserDetailService".equals(getF_IN_Action())) {
                            if (!isF_IN_isFromBFTC()) {
                                // A group being added must not already be linked to the user;
                                // OrganisationGroupUser is matched on user name and group boID.
                                if (isUserAndGroupIsAssociated(userId, orgGroup.getBoID())) {
                                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400208,
                                            new Object[] { orgGroup.getF_GROUPNAME() }, logger, env);
                                }
                            }
                        }
                    }
                }

            }

            // Zones to remove go through the same prefix check as zones being added, but the
            // association test is the reverse: the user must already hold the zone.
            UserZonesToRemove userZonesToRemove = getF_IN_UserZonesToRemove();
            if (userZonesToRemove != null && userZonesToRemove.getZoneCount() > 0) {
                for (int i = 0; i < userZonesToRemove.getZoneCount(); i++) {
                    String zoneToRem = userZonesToRemove.getZone(i);
                    if (zoneToRem != null && !zoneToRem.equals("")) {
                        ArrayList<String> zoneToRemParams = new ArrayList<String>();
                        zoneToRemParams.add(zoneToRem);
                        List resultList = BankFusionThreadLocal.getPersistanceFactory().findByQuery("Zone",
                                "WHERE f_SYSTEMPREFIX=?", zoneToRemParams, false);
                        if (resultList == null || resultList.size() == 0) {
                            result.setMessage("Invalid Zone System Prefix");
                            result.setStatus(false);
                            setF_OUT_result(result);
                            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400061, new Object[] {zoneToRem}, logger, env);

                            return;
                        }
                        if ("UpdateUserDetailService".equals(getF_IN_Action())) {
                            if (!isF_IN_isFromBFTC()) {
                                // A zone can only be removed when it is linked to the user.
                                // Otherwise event 11400207 is raised and the loop goes on.
                                if (!isUserAndZoneIsAssociated(userId, zoneToRem)) {
                                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400207, new Object[] {zoneToRem}, logger, env);
                                }
                            }
                        }
                    }
                }
            }

            // Groups to remove are resolved by name, like added groups, and must already be linked
            // to the user for an update.
            UserGroupsToRemove userGroupsToRemove = getF_IN_UserGroupsToRemove();
            if (userGroupsToRemove != null && userGroupsToRemove.getGroupCount() > 0) {
                for (int i = 0; i < userGroupsToRemove.getGroupCount(); i++) {
                    String groupToRemove = userGroupsToRemove.getGroup(i);
                    if (groupToRemove != null && !groupToRemove.equals("")) {
                        ArrayList<String> groupToRemoveParams = new ArrayList<String>();
                        groupToRemoveParams.add(groupToRemove);
                        IBOOrganisationGroup orgGroup = (IBOOrganisationGroup) BankFusionThreadLocal
                                .getPersistanceFactory().findFirstByQuery("OrganisationGroup",
                                        "WHERE f_GROUPNAME=?", groupToRemoveParams, false);

                        if (orgGroup == null) {
                            result.setMessage("Invalid Group Name");
                            result.setStatus(false);
                            setF_OUT_result(result);
                            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400062,
                                    new Object[] {groupToRemove}, logger, env);

                            return;
                        }
                        if ("UpdateUserDetailService".equals(getF_IN_Action())) {
                            if (!isF_IN_isFromBFTC()) {
                                // A missing link raises event 11400180 with the group name,
                                // without returning.
                                if (!isUserAndGroupIsAssociated(userId, orgGroup.getBoID())) {
                                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400180,
                                            new Object[] {orgGroup.getF_GROUPNAME()}, logger, env);
                                }
                            }
                        }
                    }

                }
            }

            // Applications are matched against Host rows by display name. An unknown name ends
            // validation with event 11400091.
            UserApplications[] userApps = user.getUserApplications();

            if (userApps != null && userApps.length > 0) {
                for (int i = 0; i < userApps.length; i++) {
                    if (userApps[i].getApplication() != null && !userApps[i].getApplication().equals("")) {
                        ArrayList<String> appParams = new ArrayList<String>();
                        appParams.add(userApps[i].getApplication());
                        List resultList = BankFusionThreadLocal.getPersistanceFactory().findByQuery("Host",
                                "WHERE f_HOSTDISPLAYNAME=?", appParams, false);
                        if (resultList == null || resultList.size() == 0) {
                            result.setMessage("Invalid Application Name");
                            result.setStatus(false);
                            setF_OUT_result(result);
                            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400091,
                                    new Object[] {userApps[i].getApplication()}, logger, env);

                            return;
                        }
                        if ("UpdateUserDetailService".equals(getF_IN_Action())) {
                            if (!isF_IN_isFromBFTC()) {
                                // The display name as entered is passed as the host ID. An
                                // application already linked to the user raises event 11400213.
                                if (isUserAndAppIsAssociated(userId, userApps[i].getApplication())) {
                                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400213,
                                            new Object[] {userApps[i].getApplication()}, logger, env);
                                }
                            }
                        }
                    }

                }
            }

            // Removed applications use the same Host lookup as added ones, and for an update they
            // must already be linked to the user.
            UserAppsToRemove userAppsToRemove = getF_IN_UserAppsToRemove();
            if (userAppsToRemove != null && userAppsToRemove.getApplicationCount() > 0) {
                for (int i = 0; i < userAppsToRemove.getApplicationCount(); i++) {
                    String appToRem = userAppsToRemove.getApplication(i);
                    if (appToRem != null && !appToRem.equals("")) {
                        ArrayList<String> appToRemParams = new ArrayList<String>();
                        appToRemParams.add(appToRem);
                        List resultList = BankFusionThreadLocal.getPersistanceFactory().findByQuery("Host",
                                "WHERE f_HOSTDISPLAYNAME=?", appToRemParams, false);
                        if (resultList == null || resultList.size() == 0) {
                            result.setMessage("Invalid Application");
                            result.setStatus(false);
                            setF_OUT_result(result);
                            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400091, new Object[] {appToRem},
                                    logger, env);

                            return;
                        }
                        if ("UpdateUserDetailService".equals(getF_IN_Action())) {
                            if (!isF_IN_isFromBFTC()) {
                                // Raises event 11400212 when the user is not linked to the
                                // application being removed.
                                if (!isUserAndAppIsAssociated(userId, appToRem)) {
                                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400212, new Object[] {appToRem},
                                            logger, env);
                                }
                            }
                        }
                    }
                }
            }

            // Reached only when no check above returned. It overwrites any message set by the
            // checks that do not return with an empty, successful result.
            result.setMessage("");
            result.setStatus(true);
            setF_OUT_result(result);

        }
    }

    /**
     * Returns true when at least one CountryCode row has this boID. A null list from the query
     * counts as no match.
     */
    private boolean isListContainCountryLocale(String countryLocale) {
        IPersistenceObjectsFactory persFactory = BankFusionThreadLocal.getPersistanceFactory();
        String whereClause = " WHERE boID =?";
        ArrayList<String> param = new ArrayList<String>();
        param.add(countryLocale);
        // Uses the five-argument findByQuery with a null fourth argument and true as the last
        // flag, unlike the four-argument lookups in performValidation.
        List countryList = persFactory.findByQuery("CountryCode", whereClause, param, null, true);
        if (countryList != null && countryList.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Same shape as the country check, but queries LanguageCode by boID.
     */
    private boolean isListContainLanguageLocale(String languageLocale) {
        IPersistenceObjectsFactory persFactory = BankFusionThreadLocal.getPersistanceFactory();
        String whereClause = " WHERE boID =?";
        ArrayList<String> param = new ArrayList<String>();
        param.add(languageLocale);
        List languageList = persFactory.findByQuery("LanguageCode", whereClause, param, null, true);
        if (languageList != null && languageList.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * True when a ZoneUser row links the user ID to the zone prefix. Both values are bound in that
     * order to the two placeholders.
     */
    private  boolean isUserAndZoneIsAssociated(String userID, String zone) {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        ArrayList<String> params = new ArrayList<String>();
        params.add(userID);
        params.add(zone);

        // The user ID goes to f_USERID and the zone to f_ZONE; findFirstByQuery returns null when
        // no row matches.
        IBOZoneUser zoneUser = (IBOZoneUser) factory.findFirstByQuery("ZoneUser", " WHERE f_USERID =?  AND f_ZONE =? ",
                params, true);
        if (zoneUser == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The roleID argument is matched against f_GROUPID, and callers pass the group's boID rather
     * than its name.
     */
    private boolean isUserAndGroupIsAssociated(String userID, String roleID) {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        ArrayList<String> params = new ArrayList<String>();
        params.add(userID);
        params.add(roleID);

        // User ID and group ID fill the two placeholders in the order they were added to params.
        IBOOrganisationGroupUser orgGroupUser = (IBOOrganisationGroupUser) factory.findFirstByQuery(
                "OrganisationGroupUser", " WHERE f_USERNAME =?  AND f_GROUPID =? ", params, true);
        if (orgGroupUser == null) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * True when a HostUser row links the user to the given host ID. Callers pass the application
     * display name here.
     */
    private boolean isUserAndAppIsAssociated(String userID, String appID) {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        ArrayList<String> params = new ArrayList<String>();
        params.add(userID);
        params.add(appID);

        // A null result from findFirstByQuery means the user has no link to that host.
        IBOHostUser hostUser = (IBOHostUser) factory.findFirstByQuery("HostUser", " WHERE f_USERID =?  AND f_HOSTID =? ",
                params, true);
        if (hostUser == null) {
            return false;
        } else {
            return true;
        }
    }

}
