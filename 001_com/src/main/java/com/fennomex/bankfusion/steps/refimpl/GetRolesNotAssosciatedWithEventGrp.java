/*
 * Finds organisation groups that are not yet linked to a given event group, filtered by name and
 * description patterns, for a search grid. Blank search inputs become match-all patterns. The
 * description clause is chosen so that a match-all search also returns groups with no description.
 * The group named BFRoot is always excluded. Results are shaped exactly like the associated-groups
 * list, with SELECT false on every row.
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

/**
 * This is the Business Class forAssigning Unassigned User Group To Group list. This
 * class acts as a backend Class which retrieves the ORGANISATION Group names from the
 * DB that are not associated to the selected Event Group Name and displays it in the
 * search option.
 * 
 */
public class GetRolesNotAssosciatedWithEventGrp extends AbstractGetRolesNotAssosciatedWithEventGrp {

    private static final long serialVersionUID = 1L;

    /**
     * Default Constructor
     */
    public GetRolesNotAssosciatedWithEventGrp() {

    }

    /**
     * 
     * Default constructor used by introspection
     * 
     * @param env environment
     */
    public GetRolesNotAssosciatedWithEventGrp(BankFusionEnvironment env) {

    }

    /**
     * @throws BankFusionException
     * @see AbstractGetRolesNotAssosciatedWithEventGrp#process
     * @param env environment
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {

        String eventGroupID = getF_IN_EVENTGROUPID();
        String searchGroup = getF_IN_SEARCHGROUP();
        String searchGroupDesc = getF_IN_SEARCHGROUPDESC();
        IPersistenceObjectsFactory persistenceObjectsFactory = BankFusionThreadLocal.getPersistanceFactory();
        List dataList = null;
        // "%%" is a LIKE pattern that matches any non-null string, so a blank name search matches
        // every group name.
        if (searchGroup == null || searchGroup.equals("")) {
            searchGroup = "%%";
        }
        if (searchGroupDesc == null || searchGroupDesc.equals("")) {
            searchGroupDesc = "%%";
        }
        // The query has four placeholders in a fixed order: excluded group name, event group id,
        // name pattern, description pattern. The parameter list below must add values in that same
        // order.
        String GROUPNAMELIST_NOT_IN_EVENTGROUP = "SELECT f_GROUPNAME,f_GROUPDISPLAYNAME,f_GROUPDESCRIPTION FROM OrganisationGroup WHERE f_GROUPNAME!=? AND boID NOT IN (SELECT f_ROLEID FROM EventGrpRoleAssoc WHERE f_EVENTGROUPID =? ) AND f_GROUPNAME LIKE ?";
        // LIKE never matches NULL, so a match-all description search adds "OR f_GROUPDESCRIPTION
        // is null". Otherwise groups without a description would vanish from an unfiltered search.
        // A real pattern such as "%pay%" uses the plain clause and excludes null descriptions.
        if (searchGroupDesc.equals("%%") || searchGroupDesc.equals("%")) {
            GROUPNAMELIST_NOT_IN_EVENTGROUP += " AND (f_GROUPDESCRIPTION LIKE ? OR f_GROUPDESCRIPTION is null)";
        } else {
            GROUPNAMELIST_NOT_IN_EVENTGROUP += " AND f_GROUPDESCRIPTION LIKE ?";
        }
        List params = new ArrayList();
        // "BFRoot" fills the f_GROUPNAME!=? placeholder, so that group never appears in the
        // results.
        params.add("BFRoot");
        params.add(eventGroupID);
        // The name input is bound as given, so callers supply their own wildcards. For example,
        // "ADM%" matches names starting with ADM, while "ADM" matches only that exact name.
        params.add(searchGroup);
        params.add(searchGroupDesc);
        dataList = persistenceObjectsFactory.executeGenericQuery(GROUPNAMELIST_NOT_IN_EVENTGROUP, params, null, false);
        VectorTable orgGrpListTable = new VectorTable();
        if (dataList != null && !dataList.isEmpty()) {
            Map groupMap = null;
            String groupName;
            String groupDisplayName;
            for (int i = 0; i < dataList.size(); i++) {
                GenericPersistentObject persistentObject = (GenericPersistentObject) dataList.get(i);
                groupMap = new HashMap();
                // Data-map keys "0", "1" and "2" are the selected columns by position: name,
                // display name, description.
                groupName = (String) persistentObject.getDataMap().get("0");             
                groupDisplayName = (String) persistentObject.getDataMap().get("1");
                String groupDescription = (String) persistentObject.getDataMap().get("2");
                groupMap.put("SELECT", Boolean.FALSE);
                groupMap.put("GROUPNAME", groupName);
                groupMap.put("GROUPDISPLAYNAME", groupDisplayName);
                groupMap.put("GROUPDESCRIPTION", groupDescription);
                orgGrpListTable.addAll(new VectorTable(groupMap));
            }
        }
        setF_OUT_orgGrpList(orgGrpListTable);

    }
}
