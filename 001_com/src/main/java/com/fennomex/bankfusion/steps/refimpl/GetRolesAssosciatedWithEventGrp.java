/*
 * Lists the organisation groups linked to a given event group, as rows ready for a selectable
 * grid. One joined query returns each group's name, display name and description. Each result
 * becomes a row tagged with SELECT false. Those rows are appended in the order the query returns
 * them. No matches, or a null result, produce an empty table rather than an error.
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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This step retrieves Organization Groups Data based on the selected Event Group
 * 
 */
public class GetRolesAssosciatedWithEventGrp extends AbstractGetRolesAssosciatedWithEventGrp {

    private static final transient Log LOG = LogFactory.getLog(GetEntitlementValues.class.getName());

    /**
     * Default Constructor
     */
    public GetRolesAssosciatedWithEventGrp() {

    }

    /**
     * 
     * Default Contructor used by introspection
     * 
     * @param env environment
     */
    public GetRolesAssosciatedWithEventGrp(BankFusionEnvironment env) {

    }

    /**
     * @throws BankFusionException
     * @see AbstractGetRolesAssosciatedWithEventGrp#process
     * @param env environment
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {

        String eventGroupID = getF_IN_EventGroupID();
        IPersistenceObjectsFactory persistenceObjectsFactory = BankFusionThreadLocal.getPersistanceFactory();
        List dataList = null;
        List params = new ArrayList();
        // The event group id is the only bind value, matching the single '?' in the query.
        params.add(eventGroupID);
        // The join keeps only groups whose boID appears as f_ROLEID in an association row for this
        // event group. A group linked twice would appear twice.
        final String GROUPNAMELIST_ASSOCIATED_EVENTGROUP = "SELECT orgGrp.f_GROUPNAME,orgGrp.f_GROUPDISPLAYNAME,orgGrp.f_GROUPDESCRIPTION FROM OrganisationGroup orgGrp,EventGrpRoleAssoc evntGrpRoleAssc WHERE evntGrpRoleAssc.f_EVENTGROUPID =?  AND  evntGrpRoleAssc.f_ROLEID=orgGrp.boID";
        dataList = persistenceObjectsFactory.executeGenericQuery(GROUPNAMELIST_ASSOCIATED_EVENTGROUP, params, null, false);
        VectorTable orgGrpListTable = new VectorTable();
        if (dataList != null && !dataList.isEmpty()) {
            Map groupMap = null;
            String groupName;
            String groupDisplayName;
            for (int i = 0; i < dataList.size(); i++) {
                GenericPersistentObject persistentObject = (GenericPersistentObject) dataList.get(i);
                groupMap = new HashMap();
                // The generic result's data map is keyed by column position as a string, so "0",
                // "1" and "2" follow the SELECT list order: name, display name, description.
                groupName = (String) persistentObject.getDataMap().get("0");           
                groupDisplayName = (String) persistentObject.getDataMap().get("1");
                String groupDescription = (String) persistentObject.getDataMap().get("2");
                // Every row starts unselected, so the grid shows no pre-ticked groups.
                groupMap.put("SELECT", Boolean.FALSE);                          
                groupMap.put("GROUPNAME", groupName);               
                groupMap.put("GROUPDISPLAYNAME", groupDisplayName);               
                groupMap.put("GROUPDESCRIPTION", groupDescription);
                // Each map is wrapped in a one-row VectorTable and appended, which builds the
                // output table row by row.
                orgGrpListTable.addAll(new VectorTable(groupMap));
            }
        }          
        setF_OUT_orgGrpList(orgGrpListTable);

    }
}
