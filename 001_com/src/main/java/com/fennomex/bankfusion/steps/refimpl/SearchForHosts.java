/*
 * Searches Host records by id, display name and short name, joining the filters that are given
 * with "and", and loads every host when all three are empty. Each host becomes a row with its id,
 * display name and short name. Only the first row has SELECT set to true. The output is always
 * set, and is an empty table when nothing is found.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOHost;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * SearchForHosts is a fusion step implementation that searches hosts by id, display name or short name.
 */
public class SearchForHosts extends AbstractSearchForHosts implements ISearchForHosts {
    public static final String            cvsRevision = "$Revision: 1.1 $";
    static {
        Tracer.register(cvsRevision);
    }
    private static final transient Log    logger = LogFactory.getLog(SearchForHosts.class.getName());

    public SearchForHosts() {
        super();
    }

    public SearchForHosts(BankFusionEnvironment env) {
        super();
    }

    public void process(final BankFusionEnvironment env) throws BankFusionException {
        String hostId = getF_IN_HostID();
        String hostName = getF_IN_HostName();
        String shortName = getF_IN_ShortName();
        final VectorTable outputResults = new VectorTable();
        // The clause starts with "WHERE "; flag records whether a condition has already been
        // added, so later ones are prefixed with " and ".
        StringBuilder whereClause = new StringBuilder("WHERE ");
        boolean flag = false;
        // A filter counts only when it is non-null and not the empty string; the query branch is
        // taken when at least one filter counts.
        if (((hostId != null) && !(hostId.equalsIgnoreCase("")))
                || ((hostName != null) && !hostName.equalsIgnoreCase("")) || ((shortName != null) && (!shortName.equalsIgnoreCase("")))) {

            if ((hostId != null) && (!hostId.equalsIgnoreCase(""))) {
                // No % is added, so each like matches exactly unless the caller supplies
                // wildcards. For example, id H1 with short name S gives WHERE boID like 'H1'  and
                // f_HOSTSHORTNAME like 'S'.
                whereClause = whereClause.append("boID like '" + escapeQuotes(hostId) + "' ");
                flag = true;
            }
            if ((hostName != null) && (!hostName.equalsIgnoreCase(""))) {
                if (flag) {
                    whereClause = whereClause.append(" and f_HOSTDISPLAYNAME like '" + escapeQuotes(hostName) + "' ");
                } else {
                    whereClause = whereClause.append("f_HOSTDISPLAYNAME like '" + escapeQuotes(hostName) + "' ");
                    flag = true;
                }
            }

            if ((shortName != null) && (!shortName.equalsIgnoreCase(""))) {
                if (flag) {
                    whereClause = whereClause.append(" and f_HOSTSHORTNAME like '" + escapeQuotes(shortName) + "'");
                } else {
                    whereClause = whereClause.append("f_HOSTSHORTNAME like '" + escapeQuotes(shortName) + "'");
                }

            }
            // Queries the Host entity with the built clause; results are cast to IBOHost below.
            final List hostResults = BankFusionThreadLocal.getPersistanceFactory().findByQuery("Host",
                    whereClause.toString(), null, false);
            if (hostResults != null && hostResults.size() > 0) {
                for (int i = 0; i < hostResults.size(); i++) {
                    final Map data = new HashMap();
                    final IBOHost host = (IBOHost) hostResults.get(i);
                    data.put("HOSTID", host.getBoID());
                    data.put("HOSTDISPLAYNAME", host.getF_HOSTDISPLAYNAME());
                    data.put("HOSTSHORTNAME", host.getF_HOSTSHORTNAME());
                    // Only the first row is preselected.
                    if (i == 0) {
                        data.put("SELECT", true);
                    } else {
                        data.put("SELECT", false);
                    }
                    outputResults.addAll(new VectorTable(data));
                }
                setF_OUT_SearchResults(outputResults);
            }
        } else {
            // With no filters at all, every Host is listed instead.
            final List allHosts = BankFusionThreadLocal.getPersistanceFactory().findAll("Host", null, false);
            if (allHosts != null && allHosts.size() > 0) {
                for (int i = 0; i < allHosts.size(); i++) {
                    final Map data = new HashMap();
                    final IBOHost host = (IBOHost) allHosts.get(i);
                    data.put("HOSTID", host.getBoID());
                    data.put("HOSTDISPLAYNAME", host.getF_HOSTDISPLAYNAME());
                    data.put("HOSTSHORTNAME", host.getF_HOSTSHORTNAME());
                    if (i == 0) {
                        data.put("SELECT", true);
                    } else {
                        data.put("SELECT", false);
                    }
                    outputResults.addAll(new VectorTable(data));
                }
                setF_OUT_SearchResults(outputResults);
            }
        }

        // Set again unconditionally, so the caller gets an empty table when no host matches.
        setF_OUT_SearchResults(outputResults);
    }

    // Doubles single quotes so the value stays inside its quoted literal.
    private static String escapeQuotes(String value) {
        return value == null ? null : value.replace("'", "''");
    }

}
