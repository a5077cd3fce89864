/*
 * Lists the organisation groups associated with one event group. process runs a generic query that
 * joins event groups, organisation groups and the association table on the event group id.
 * populateEventGrpRoleList then turns each result row into a table row of six string columns plus
 * a SELECT flag. getString turns any null or non-String column value into an empty string, so
 * every cell holds a String. Only the row at result index zero can be marked selected.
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

public class GetEventGroupRoleAssocForDelete extends AbstractGetEventGroupRoleAssocForDelete implements
        IGetEventGroupRoleAssocForDelete {

    private static final long serialVersionUID = 1L;

    public GetEventGroupRoleAssocForDelete() {
    }

    public GetEventGroupRoleAssocForDelete(BankFusionEnvironment env) {

    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {

        String eventGroupID = getF_IN_EventGroup();
        IPersistenceObjectsFactory persistenceObjectsFactory = BankFusionThreadLocal.getPersistanceFactory();
        ArrayList<String> params = new ArrayList<String>();
        params.add(eventGroupID);
        String querystring = "SELECT a.boID as EVENTGROUPID, a.f_EVENTGRPDISPLAYNAME as EVENTGROUPDISPLAYNAME, "
                + "a.f_EventGRPSHORTDESC as EVENTGRPSHORTDESC, b.f_GROUPNAME as GROUPNAME, "
                + "b.f_GROUPDISPLAYNAME as GROUPDISPLAYNAME, b.f_GROUPDESCRIPTION as GROUPDESCRIPTION "
                + "FROM EventGroup a,OrganisationGroup b,EventGrpRoleAssoc c";

        // The association row links both sides: its event group id matches the event group key and
        // its role id matches the organisation group key. The ? is bound to the input event group
        // id.
        querystring = querystring + " WHERE a.boID=c.f_EVENTGROUPID AND c.f_ROLEID=b.boID AND a.boID = ?";

        List data = persistenceObjectsFactory.executeGenericQuery(querystring, params, null, false);
        VectorTable eventGrpRolesList = new VectorTable();
        // The rows are appended to the new table, which is set as output even when the query found
        // nothing.
        populateEventGrpRoleList(data, eventGrpRolesList);
        setF_OUT_EventGroupRoles(eventGrpRolesList);

    }

    /**
     * Rows are appended to the table passed in; a null or empty list leaves it unchanged.
     */
    @SuppressWarnings("unchecked")
    private void populateEventGrpRoleList(List data, VectorTable eventGrpRolesList) {
        if (data != null && !data.isEmpty()) {
            Map<String, Object> eventGroupRoleMap = null;
            String EVENTGROUPID = "";
            String EVENTGROUPDISPLAYNAME = "";
            String EVENTGRPSHORTDESC = "";
            String GROUPNAME = "";
            String GROUPDISPLAYNAME = "";
            String GROUPDESCRIPTION = "";

            // The column variables are declared outside the loop, but all six are reassigned for
            // each added row, so no value carries over from the previous row.
            for (int i = 0; i < data.size(); i++) {
                GenericPersistentObject persistentObject = (GenericPersistentObject) data.get(i);
                eventGroupRoleMap = new HashMap<String, Object>();
                Map dataMap = persistentObject.getDataMap();
                // A row with a null or empty data map is skipped entirely.
                if (dataMap != null && !dataMap.isEmpty()) {
                    EVENTGROUPID = getString(dataMap.get("EVENTGROUPID"));
                    EVENTGROUPDISPLAYNAME = getString(dataMap.get("EVENTGROUPDISPLAYNAME"));
                    EVENTGRPSHORTDESC = getString(dataMap.get("EVENTGRPSHORTDESC"));
                    GROUPNAME = getString(dataMap.get("GROUPNAME"));
                    GROUPDISPLAYNAME = getString(dataMap.get("GROUPDISPLAYNAME"));
                    GROUPDESCRIPTION = getString(dataMap.get("GROUPDESCRIPTION"));

                    // Selection depends on the result index, not on the rows added, so if the
                    // first row is skipped no row is selected. Example: three rows give SELECT
                    // true, false, false.
                    if (i == 0) {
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
    }

    /**
     * Returns the value only when it is a String; a number or any other object becomes an empty
     * string, just as null does.
     */
    private String getString(Object obj) {
        String empty = "";
        if (obj != null && obj instanceof String) {
            return (String) obj;
        }
        return empty;
    }

}
