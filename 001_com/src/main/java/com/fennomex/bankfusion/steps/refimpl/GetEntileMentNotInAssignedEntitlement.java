/*
 * Splits a list of branch entitlement values into those already assigned to a user and role and
 * those still available. process first narrows the input branch list by the entitlement feature
 * setting and then checks that a user name and a group name are given. It then loads the values
 * assigned for the requested zone and permission and sorts each branch into one of two output
 * tables. Both helpers read Entitlements records through the thread's persistence factory;
 * filterEntitlementForAdmin uses the logged-in user, while getAssignedEntSet uses the user in the
 * input.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.EntitlementInput;
import bf.com.oblatro.bankfusion.attributes.EntitlementValue;
import bf.com.oblatro.bankfusion.attributes.EntitlementValueList;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.fennomex.bankfusion.bo.refimpl.IBOEntitlements;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class provide branch that are not in entitled list
 */

public class GetEntileMentNotInAssignedEntitlement extends AbstractGetEntileMentNotInAssignedEntitlement {
    private static final long serialVersionUID = 1L;

    public GetEntileMentNotInAssignedEntitlement(BankFusionEnvironment env) {
        super(env);
    }

    private static final transient Log logger = LogFactory.getLog(GetEntileMentNotInAssignedEntitlement.class
            .getName());

    public void process(final BankFusionEnvironment env) throws BankFusionException {

        // Filtering runs before the user and role checks, so its query is made even when a check
        // then fails.
        final EntitlementValueList branchList = filterEntitlementForAdmin(getF_IN_BranchList());
        final VectorTable assignedBranch = new VectorTable();
        final VectorTable availableBranch = new VectorTable();
        Map<String, Object> branchRecord = null;
        final String userID = getF_IN_entInput().getUserName();

        // A missing or blank user raises business error 11400052 and returns before any output is
        // set.
        if (userID == null || userID.trim().equals("")) {
            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
                    11400052, new Object[] {}, logger, env);
            return;
        }

        final String roleName = getF_IN_entInput().getGroupName();

        // A missing or blank group name raises business error 11400069, again with outputs left
        // unset.
        if (roleName == null || roleName.trim().equals("")) {
            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
                    11400069, new Object[] {}, logger, env);
            return;
        }

        // Values already held for the requested zone and permission decide which output table each
        // branch goes to.
        Set<String> associatedZoneSet = getAssignedEntSet(getF_IN_entInput());
        for (int i = 0; i < branchList.getEntitlementValueListCount(); i++) {
            branchRecord = new HashMap<String, Object>();
            branchRecord.put("ENTITLEMENTVALUE", branchList.getEntitlementValueList(i).getENTITLEMENTVALUE());
            branchRecord.put("DESCRIPTION", branchList.getEntitlementValueList(i).getDESCRIPTION());
            // Rows in both tables start unselected.
            branchRecord.put("SELECT", false);

            // Membership is an exact, case-sensitive string match; e.g. branches A, B and C with
            // assigned set {B} give assigned [B] and available [A, C].
            if (associatedZoneSet.contains(branchList.getEntitlementValueList(i).getENTITLEMENTVALUE())) {
                assignedBranch.addAll(new VectorTable(branchRecord));
            } else {
                availableBranch.addAll(new VectorTable(branchRecord));
            }

        }
        setF_OUT_AssignedBranchList(assignedBranch);
        setF_OUT_AvailableBranchList(availableBranch);
    }

    /**
     * @param branchList
     * @return branchList if entitlement is disabled and filtered list if entitlement is enabled
     */
    private EntitlementValueList filterEntitlementForAdmin(EntitlementValueList branchList) {

        // Boolean.valueOf accepts "true" in any case; a missing property defaults to "FALSE",
        // which leaves the list unfiltered.
        boolean entitlementEnabled = Boolean.valueOf(BankFusionPropertySupport.getProperty(
                "conf/bankfusion.properties",
                "EntitlementEnabled",
                "FALSE"));

        if (entitlementEnabled) {
            EntitlementValueList newBranchList = new EntitlementValueList();
            EntitlementValue entvalue = null;
            // The logged-in user from the thread, not the user in the input, decides which
            // branches may be offered.
            String loginUser = BankFusionThreadLocal.getUserId();

            Set<String> resultSet = new HashSet<String>();

            IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
            String entitlementType = getF_IN_entInput().getEntitlementType();
            // Matches Entitlements rows for the logged-in user and the requested entitlement type,
            // with the two values bound in that order.
            String query = new StringBuilder("WHERE f_USERNAME=?")
                    .append(" AND ").append("f_ENTITLEMENTTYPE").append(" =?").toString();
            ArrayList<String> queryParams = new ArrayList<String>();
            queryParams.add(loginUser);
            queryParams.add(entitlementType);
            List<IBOEntitlements> result = factory.findByQuery("Entitlements", query, queryParams, null,
                    false);

            for (IBOEntitlements entitlement : result) {
                resultSet.add(entitlement.getF_ENTITLEMENTVALUE());
            }

            for (int i = 0; i < branchList.getEntitlementValueListCount(); i++) {
                String entitlement = branchList.getEntitlementValueList(i).getENTITLEMENTVALUE();
                // Branches with a null value, or not held by the logged-in user, are dropped; kept
                // ones are copied with their description.
                if (entitlement != null && resultSet.contains(entitlement)) {
                    entvalue = new EntitlementValue();
                    entvalue.setDESCRIPTION(branchList.getEntitlementValueList(i).getDESCRIPTION());
                    entvalue.setENTITLEMENTVALUE(entitlement);
                    newBranchList.addEntitlementValueList(entvalue);

                }
            }

            return newBranchList;
        } else { // returns same list if entitlement is disabled
            return branchList;
        }

    }

    /**
     * Collects the entitlement values that the input user holds under the given type and group for
     * the requested zone and permission.
     */
    private Set<String> getAssignedEntSet(EntitlementInput entInput) {
        final String zoneName = entInput.getZONE(); // requested zone
        final String permissionName = entInput.getPermissionName(); // requested permission

        // set to store zone assigned
        Set<String> associatedZoneSet = new HashSet<String>();

        final ArrayList<String> params = new ArrayList<String>();
        params.add(entInput.getUserName());
        params.add(entInput.getEntitlementType());
        // Bind order follows the WHERE clause: user, entitlement type, group.
        params.add(entInput.getGroupName());

        final IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        List<IBOEntitlements> entitlementValueList = factory.findByQuery("Entitlements",
                " WHERE f_USERNAME = ? AND f_ENTITLEMENTTYPE = ? AND f_GROUPNAME = ?", params, null, true);
        for (IBOEntitlements entitlementObject : entitlementValueList) {
            // Zone and permission are compared ignoring case, so "north" matches a stored "NORTH".
            if (entitlementObject.getF_ZONE().equalsIgnoreCase(zoneName)
                    && entitlementObject.getF_PERMISSIONNAME().equalsIgnoreCase(permissionName)) {
                associatedZoneSet.add(entitlementObject.getF_ENTITLEMENTVALUE());
            }
        }
        return associatedZoneSet;
    }

}
