/*
 * Returns the entitlements one role member holds for a requested zone and permission, as rows
 * ready for a selection grid. process checks that a user and group name are given, queries
 * Entitlements by user, entitlement type and group, and keeps only records whose zone and
 * permission match the request. When none match, it adds one placeholder row so the grid still
 * shows the group, zone and permission.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOEntitlements;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * $Revision: 1.1 $
 * 
 */
public class GetEntilementDataListImpl extends AbstractGetEntilementDataList {
    private static final long serialVersionUID = 1L;
    public static final String cvsRevision = "$Revision: 1.1 $";

    public GetEntilementDataListImpl() {

    }

    public GetEntilementDataListImpl(BankFusionEnvironment env) {

    }

    private static final transient Log logger = LogFactory.getLog(GetEntilementDataListImpl.class.getName());

    /**
     * This class fetches the Entitlements of a member of
     * a particular Group in the context of the user specified, for
     * the zone and permission name passed in the input. The list is
     * set as output only if an EntitlementType is given and it is not Currency.
     * 
     * @param env
     * @throws BankFusionException
     */
    public void process(final BankFusionEnvironment env) throws BankFusionException {

        // All reads go through the thread's persistence factory.
        final IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();

        // retrieve EntitlementType
        String entitlementType = getF_IN_EntitlementIn().getEntitlementType();

        final String userID = getF_IN_EntitlementIn().getUserName();
        // retrieve requested Zone
        String zoneName = getF_IN_EntitlementIn().getZONE();
        // retrieve requested permission name
        String permissionName = getF_IN_EntitlementIn().getPermissionName();

        // A missing or blank user raises business error 11400052 and stops before the query.
        if (userID == null || userID.trim().equals("")) {
            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
                    11400052, new Object[] {}, logger, env);
            return;
        }

        final String roleName = getF_IN_EntitlementIn().getGroupName();

        // A missing or blank group name raises business error 11400069.
        if (roleName == null || roleName.trim().equals("")) {
            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
                    11400069, new Object[] {}, logger, env);
            return;
        }

        VectorTable entitlementListTable = new VectorTable();

        ArrayList<String> params = new ArrayList<String>();
        params.add(userID);
        // The entitlement type is bound before its own null check below, so the query runs even
        // when the type is absent.
        params.add(entitlementType);
        params.add(roleName);

        Map<String, Object> groupEntitlementMap = null;

        List<IBOEntitlements> entitlementValueList = factory.findByQuery("Entitlements",
                " WHERE f_USERNAME = ? AND f_ENTITLEMENTTYPE = ? AND f_GROUPNAME = ?", params, null, true);
        for (IBOEntitlements entitlementObject : entitlementValueList) {

            // Zone and permission must both match ignoring case; other rows from the query are
            // skipped.
            if (entitlementObject.getF_ZONE().equalsIgnoreCase(zoneName)
                    && entitlementObject.getF_PERMISSIONNAME().equalsIgnoreCase(permissionName)) {

                groupEntitlementMap = new HashMap<String, Object>();
                // Each row starts unselected.
                groupEntitlementMap.put("SELECT", false);
                groupEntitlementMap.put("GROUPNAME", entitlementObject.getF_GROUPNAME());
                groupEntitlementMap.put("ENTITLEMENTVALUE", entitlementObject.getF_ENTITLEMENTVALUE());
                groupEntitlementMap.put("DESCRIPTION", entitlementObject.getF_DESCRIPTION());
                groupEntitlementMap.put("PERMISSIONNAME", entitlementObject.getF_PERMISSIONNAME());
                groupEntitlementMap.put("ZONE", entitlementObject.getF_ZONE());

                entitlementListTable.addAll(new VectorTable(groupEntitlementMap));
            }
        }

        // A placeholder row carries the requested group, permission and zone with empty value and
        // description, so the table never ends empty.
        if (entitlementListTable.size() == 0) {

            groupEntitlementMap = new HashMap<String, Object>();
            groupEntitlementMap.put("SELECT", false);
            groupEntitlementMap.put("GROUPNAME", roleName);
            groupEntitlementMap.put("ENTITLEMENTVALUE", "");
            groupEntitlementMap.put("DESCRIPTION", "");
            groupEntitlementMap.put("PERMISSIONNAME", permissionName);
            groupEntitlementMap.put("ZONE", zoneName);
            entitlementListTable.addAll(new VectorTable(groupEntitlementMap));
        }

        // These returns come after the table is built, so with no type, or with type "Currency" in
        // any case, the built table is not set as output.
        if (entitlementType == null || "".equals(entitlementType)) {
            return;
        }
        if (entitlementType.equalsIgnoreCase("Currency")) {
            return;
        }

        setF_OUT_EntilementList(entitlementListTable);

    }
}
