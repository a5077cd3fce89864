/*
 * Builds a table of event groups together with the roles linked to them, filtered by group id and
 * display name. process runs two queries with the same filter. The first joins EventGroup,
 * EventGrpRoleAssoc and OrganisationGroup and gives one row per group and role pair. The second
 * returns the groups that have no role link at all. Both result lists go through
 * populateEventGrpRoleList, which appends to one shared output table and uses the isFirstList
 * field to mark a single row as selected.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.GenericPersistentObject;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetEventGrpAndRoles extends AbstractGetEventGrpAndRoles {
    /**
     * Set once a row has been marked SELECT true. It lives on the instance and nothing resets it,
     * so later process calls on the same instance mark no row.
     */
    boolean isFirstList = false;

    private static final long serialVersionUID = 1L;

    /**
     * Constructor for GetEventGrpAndRoles.
     * 
     * @param env
     */
    public GetEventGrpAndRoles(BankFusionEnvironment env) {
        super();
    }

    /**
     * Constructor for GetEventGrpAndRoles.
     */
    public GetEventGrpAndRoles() {
        super();
    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        String eventGroupID = getF_IN_EVENTGROUPID();
        String eventGroupDisplayName = getF_IN_EVENTGROUPDISPLAYNAME();

        // Null, empty or the --All-- option become the pattern %%, which LIKE matches against any
        // non-null value. Any other value is used as the LIKE pattern as given, so text without
        // wildcards must match exactly.
        if (eventGroupID == null || eventGroupID.equals("") || eventGroupID.equalsIgnoreCase("--All--")) {
            eventGroupID = "%%";
        }
        if (eventGroupDisplayName == null || eventGroupDisplayName.equals("")) {
            eventGroupDisplayName = "%%";
        }
        IPersistenceObjectsFactory persistenceObjectsFactory = BankFusionThreadLocal.getPersistanceFactory();
        // The order must match the two ? placeholders: group id first, then the text matched
        // against f_EVENTGRPDISPLAYNAME. Both queries reuse this list.
        ArrayList<String> params = new ArrayList<String>();
        params.add(eventGroupID);
        params.add(eventGroupDisplayName);
        List dataList = persistenceObjectsFactory
                .executeGenericQuery(
                        "SELECT a.boID as EVENTGROUPID, a.f_EVENTGRPDISPLAYNAME as EVENTGROUPDISPLAYNAME, a.f_EventGRPSHORTDESC as EVENTGRPSHORTDESC, b.f_GROUPNAME as GROUPNAME, b.f_GROUPDISPLAYNAME as GROUPDISPLAYNAME, b.f_GROUPDESCRIPTION as GROUPDESCRIPTION "
                                + "FROM EventGroup a,OrganisationGroup b,EventGrpRoleAssoc c "
                                + "WHERE a.boID=c.f_EVENTGROUPID AND c.f_ROLEID=b.boID AND a.boID LIKE ? AND a.f_EVENTGRPDISPLAYNAME LIKE ?",
                        params, null, false);

        // Rows from both queries collect here in query order: group and role pairs first, then
        // groups without roles.
        VectorTable eventGrpRolesList = new VectorTable();
        populateEventGrpRoleList(dataList, eventGrpRolesList);
        // These are groups with no row in EventGrpRoleAssoc. Their rows carry no GROUP columns, so
        // those fields come out as empty strings.
        dataList = persistenceObjectsFactory
                .executeGenericQuery(
                        "SELECT boID as EVENTGROUPID,f_EVENTGRPDISPLAYNAME as EVENTGROUPDISPLAYNAME,f_EventGRPSHORTDESC as EVENTGRPSHORTDESC "
                                + "FROM EventGroup WHERE boID NOT IN (SELECT f_EVENTGROUPID FROM EventGrpRoleAssoc) AND boID LIKE ? AND f_EVENTGRPDISPLAYNAME LIKE ?",
                        params, null, false);
        populateEventGrpRoleList(dataList, eventGrpRolesList);
        setF_OUT_eventGrpAndRoles(eventGrpRolesList);
    }

    private void populateEventGrpRoleList(List dataList, VectorTable eventGrpRolesList) {
        // A null or empty result adds nothing and leaves isFirstList as it was, so if the first
        // query finds nothing, the first row of the second query is still marked.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        GenericPersistentObject persistentObject = null;

        Map<String, Object> eventGroupRoleMap = null;
        for (int i = 0; i < dataList.size(); i++) {
            persistentObject = (GenericPersistentObject) dataList.get(i);
            eventGroupRoleMap = new HashMap<String, Object>();
            Map dataMap = persistentObject.getDataMap();
            // A row with a null or empty data map is skipped and adds no output row.
            if (dataMap != null && !dataMap.isEmpty()) {
                String EVENTGROUPID = checkForNull((dataMap.get("EVENTGROUPID")));
                String EVENTGROUPDISPLAYNAME = checkForNull((dataMap.get("EVENTGROUPDISPLAYNAME")));
                String EVENTGRPSHORTDESC = checkForNull((dataMap.get("EVENTGRPSHORTDESC")));
                String GROUPNAME = checkForNull((dataMap.get("GROUPNAME")));
                String GROUPDISPLAYNAME = checkForNull((dataMap.get("GROUPDISPLAYNAME")));
                String GROUPDESCRIPTION = checkForNull((dataMap.get("GROUPDESCRIPTION")));

                // Only index 0 of the first list that reaches this point is selected. For example,
                // if the joined query returns three rows and the second query returns two, just
                // the first joined row gets SELECT true.
                if (i == 0 && !isFirstList) {
                    isFirstList = true;
                    eventGroupRoleMap.put("SELECT", true);
                } else {
                    eventGroupRoleMap.put("SELECT", false);
                }
                eventGroupRoleMap.put("EVENTGROUPID", EVENTGROUPID);
                eventGroupRoleMap.put("EVENTGROUPDISPLAYNAME", EVENTGROUPDISPLAYNAME);
                eventGroupRoleMap.put("EVENTGRPSHORTDESC", EVENTGRPSHORTDESC);
                eventGroupRoleMap.put("GROUPNAME", GROUPNAME);
                eventGroupRoleMap.put("GROUPDISPLAYNAME", GROUPDISPLAYNAME);
                eventGroupRoleMap.put("GROUPDESCRIPTION", GROUPDESCRIPTION);
                eventGrpRolesList.addAll(new VectorTable(eventGroupRoleMap));
            }
        }
    }

    /**
     * Returns the value itself when it is a String; null and values of any other type, such as a
     * number, become an empty string.
     */
    private String checkForNull(Object obj) {
        String EMPTYSTRING = "";
        if (obj != null && obj instanceof String) {
            return ((String) obj);
        }
        return EMPTYSTRING;
    }

}
