/*
 * Searches event codes by number, description, module, severity, user-configurable flag and id,
 * and returns the matches as output rows. Matches whose number is already in the input table are
 * left out. process first collects the input numbers, then builds the query text with
 * getWhereClause and runs it through the thread's persistence factory. It then loads the
 * module-to-host lookup from getHostModuleHostMap, and uses that map to put display names in place
 * of raw module ids on each row. The output table is always set, even when it is empty.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.persistence.IGenericPersistentObject;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.GenericPersistentObject;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Step that searches event codes by number, description, module, severity and id, skipping codes already present in
 * the input list.
 */
public class SearchEventCodeByEventAndModule extends AbstractSearchEventCodeByEventAndModule {

    private static final long serialVersionUID = 1L;
    public static final String cvsRevision = "$Revision: 1.1 $";
    static {
        Tracer.register(cvsRevision);
    }

    public SearchEventCodeByEventAndModule() {
        super();
    }

    public SearchEventCodeByEventAndModule(BankFusionEnvironment env) {
        super();
    }

    public void process(final BankFusionEnvironment env) throws BankFusionException {

        final VectorTable eventGroupCodes = getF_IN_EventCodes();
        // Event numbers already in the caller's table; any query result whose number appears here
        // is skipped, and contains compares the Integer values by equals.
        List<Integer> existingEvenTgroupCodes = new ArrayList<Integer>();
        Map<String, Object> eventCodesMap = null;
        // Collect the event code numbers already in the input list.
        for (int i = 0; i < eventGroupCodes.size(); i++) {
            // Each input row must carry an Integer under EVENTCODENUMBER, or the cast fails.
            final Integer eventCode = (Integer) eventGroupCodes.getRowTags(i).get("EVENTCODENUMBER");
            existingEvenTgroupCodes.add(eventCode);
        }

        // Forming Query
        final StringBuilder whereClause = getWhereClause();

        final IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        // The query text carries its own SELECT and FROM, and 500 and true are passed with it; a
        // null iterator is treated below as no results.
        final Iterator<GenericPersistentObject> eventCodeListIterator = factory.findByQuery(null, whereClause.toString(),
                500, true);

        // Loaded once per call and read for every result row, so module names cost one extra query
        // rather than one per row.
        final Map<String, Object[]> hostModules = getHostModuleHostMap(factory);

        VectorTable eventCodes = new VectorTable();

        Integer userConfigurable = 0;
        String host = null;
        Map data = null;

        // Becomes 1 after the first row that is kept. For example, with results 10, 11 and 12
        // where 10 is already in the input, 11 gets SELECT true and 12 gets false.
        int count = 0;
        if (eventCodeListIterator != null) {
            while (eventCodeListIterator.hasNext()) {
                IGenericPersistentObject object = (GenericPersistentObject) eventCodeListIterator.next();
                data = object.getDataMap();
                // Reset for each result so a host from the previous row can't carry over when this
                // row's module has no lookup entry.
                host = null;
                Integer eventCodeNumber = (Integer) data.get("EventCodeNumber");
                if (!existingEvenTgroupCodes.contains(eventCodeNumber)) {
                    eventCodesMap = new HashMap<String, Object>();
                    eventCodesMap.put("EVENTCODENUMBER", eventCodeNumber);
                    // BOID and EVENTCODEID both hold the event code's boID.
                    eventCodesMap.put("BOID", (String) data.get("EventCodeId"));
                    eventCodesMap.put("EVENTCODEID", (String) data.get("EventCodeId"));
                    eventCodesMap.put("DESCRIPTION", (String) data.get("description"));
                    eventCodesMap.put("SEVERITY", (String) data.get("Severity"));
                    userConfigurable = (Integer) data.get("UserConfigurable");
                    // A stored 1 becomes Y and any other value becomes N.
                    eventCodesMap.put("USERCONFIGURABLE", userConfigurable.intValue() == 1 ? "Y" : "N");
                    String hostModule = (String) data.get("HostModule");
                    // Keeps the raw module id for HOSTMODULEID before hostModule is swapped for
                    // its display name.
                    final String hostModuleID = hostModule;
                    if (hostModule != null) {
                        final Object[] hostModuledata = hostModules.get(hostModule);
                        // When the module id has no lookup entry, HOSTMODULE keeps the raw id and
                        // Host ends up as an empty string.
                        if (hostModuledata != null && hostModuledata.length > 0) {
                            hostModule = (String) hostModuledata[0];
                            host = (String) hostModuledata[1];
                        }
                    }
                    if (host == null) {
                        host = "";
                    }
                    if (count == 0) {
                        eventCodesMap.put("SELECT", true);
                        count = 1;
                    } else {
                        eventCodesMap.put("SELECT", false);
                    }
                    eventCodesMap.put("HOSTMODULEID", hostModuleID);
                    eventCodesMap.put("Host", host);
                    eventCodesMap.put("HOSTMODULE", hostModule);
                    // Each kept result is wrapped as a one-row table and appended, so output order
                    // follows the query's description order.
                    eventCodes.addAll(new VectorTable(eventCodesMap));
                }
            }
        }
        setF_OUT_EventCodes(eventCodes);
    }

    /**
     * Joins Host to HostModule on the host id and maps each module boID to {module display name,
     * host display name}, in that order as process reads them. A null result gives an empty map,
     * and a repeated module id keeps the last row read.
     */
    private Map<String, Object[]> getHostModuleHostMap(final IPersistenceObjectsFactory factory) {
        final String query = "SELECT host.f_HOSTDISPLAYNAME as HostDisplayName, hostModule.f_HOSTMODULEDISPLAYNAME as ModuleDisplayName,"
                + "hostModule.boID as ModuleId " + " FROM Host host, HostModule hostModule where host.boID=hostModule.f_HOSTID";

        List<GenericPersistentObject> hostList = factory.findByQuery(null, query, null, true);
        Map<String, Object[]> hostModules = new HashMap<String, Object[]>();

        String host = null;
        Map data = null;
        if (hostList != null) {

            for (IGenericPersistentObject object : hostList) {
                data = object.getDataMap();
                String hostModule = (String) data.get("ModuleDisplayName");
                String hostModuleId = (String) data.get("ModuleId");
                host = (String) data.get("HostDisplayName");
                Object[] hostModuledata = { hostModule, host };
                hostModules.put(hostModuleId, hostModuledata);
            }
        } else {
            return hostModules;
        }

        return hostModules;
    }

    /**
     * Builds the full query from the step inputs. The number, description and id are prefix
     * matches, because a % is appended. The module id is matched without a wildcard, the severity
     * must be equal, and the user-configurable flag is always fixed to '1' or '0'. For example,
     * number 12, description Loan and the flag false give where CODE.f_EVENTCODENUMBER like '12%'
     * and CODE.f_DESCRIPTION like 'Loan%' and CODE.f_USERCONFIGURABLE = '0'.
     */
    private StringBuilder getWhereClause() {
        StringBuilder whereClause = new StringBuilder();
        String eventCodeNumberStr = getF_IN_EventCodeNumber();
        String eventCodeId = getF_IN_EventCode();
        // Trimmed first, so a severity of only spaces counts as empty and adds no condition.
        String severityID = getF_IN_Severity().trim();
        boolean userConfig = isF_IN_UserConfigurable();
        String eventDesc = getF_IN_EventDesc();
        String moduleId = getF_IN_ModuleId();

        // Prefix match on the event code number
        eventCodeNumberStr = escapeQuotes(eventCodeNumberStr) + "%";
        whereClause
                .append("SELECT CODE.boID as EventCodeId, CODE.f_EVENTCODENUMBER as EventCodeNumber, CODE.f_DESCRIPTION as description, CODE.f_HOSTMODULEID as HostModule, CODE.f_SEVERITY as Severity,CODE.f_USERCONFIGURABLE as UserConfigurable FROM EventCode CODE ");

        // The number condition is always present; an empty number gives like '%', which matches
        // every number.
        whereClause.append(" where CODE.f_EVENTCODENUMBER like '" + eventCodeNumberStr + "' ");
        if (eventDesc != null && !("".equals(eventDesc))) {
            eventDesc = escapeQuotes(eventDesc) + "%";
            whereClause.append(" and CODE.f_DESCRIPTION like '" + eventDesc + "'");
        }
        if (moduleId != null && !("".equals(moduleId))) {
            whereClause.append(" and CODE.f_HOSTMODULEID like '" + escapeQuotes(moduleId) + "'");
        }
        if (userConfig) {
            whereClause.append(" and CODE.f_USERCONFIGURABLE = '1'");
        } else {
            whereClause.append(" and CODE.f_USERCONFIGURABLE = '0'");
        }
        if (severityID != null && !("".equals(severityID))) {
            whereClause.append(" and CODE.f_SEVERITY = '" + escapeQuotes(severityID) + "'");
        }
        if (eventCodeId != null && !("".equals(eventCodeId))) {
            eventCodeId = escapeQuotes(eventCodeId) + "%";
            whereClause.append(" and CODE.boID like '" + eventCodeId + "'");
        }

        // This ordering decides which kept row comes first and so gets SELECT true.
        whereClause.append(" order by CODE.f_DESCRIPTION asc");
        return whereClause;
    }

    // Doubles single quotes so the value stays inside its quoted literal.
    private static String escapeQuotes(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
