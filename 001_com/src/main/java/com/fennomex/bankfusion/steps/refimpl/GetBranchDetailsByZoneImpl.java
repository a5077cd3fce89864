/*
 * Builds the table of branches a user may pick within a requested zone. It first reads the current
 * user's record to find a default branch and zone. When both are set, it puts that branch first
 * with SELECT true. It then joins the user's multi-branch assignments to the zone table for the
 * requested zone, optionally narrowed by a branch short code prefix. Each listed branch is loaded
 * from that zone's own persistence factory and optionally narrowed by a branch name prefix. Only
 * the first row added carries SELECT true, and the finished table is written to the BranchZoneInfo
 * output.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.persistence.IGenericPersistentObject;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.GenericPersistentObject;
import com.fennomex.bankfusion.bo.refimpl.IBOBranch;
import com.fennomex.bankfusion.bo.refimpl.IBOUser;
import com.fennomex.bankfusion.bo.refimpl.IBOZone;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetBranchDetailsByZoneImpl extends AbstractGetBranchDetailsByZone {

    /**
     * The vesion of this class.
     */
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private final static transient Log logger = LogFactory
            .getLog(GetBranchDetailsByZoneImpl.class.getName());

    /**
     * Constructor for GetBranchDetailsByZoneImpl.
     *
     * @param env
     */
    public GetBranchDetailsByZoneImpl(final BankFusionEnvironment env) {
        super(env);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void process(final BankFusionEnvironment env) {
        // Stays true until some row has been given SELECT true, so only the first row added is
        // marked selected.
        boolean select = true;
        final String zoneId = getF_IN_ZoneId();
        // A missing or empty zone id is rejected before any lookup, since it is needed both as a
        // query parameter and to pick the zonal factory.
        if (zoneId == null || "".equals(zoneId)) {
            throw new RuntimeException();
        }

        String defaultBranch = null;
        String defaultZone = null;

        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        ArrayList params = new ArrayList();
        // The user id is upper-cased and compared with upper(boID), so the user record is found
        // whatever the case of the stored id.
        params.add(BankFusionThreadLocal.getUserId().toUpperCase());
        List list = factory.findByQuery(
                                        "User",
                                        " WHERE  upper(boID) =? ",
                                        params,
                                        null,
                                        false); // user
                                                // sortcode
        if (list != null && !list.isEmpty()) {
            IBOUser user = (IBOUser) list.get(0);
            defaultBranch = user.getF_BRANCHSORTCODE();
            defaultZone = user.getF_ZONE();
        }

        //get the parameters
        String brchShortCode = getF_IN_BranchShortCode();
        String brchName = getF_IN_BranchName();
        String userName = BankFusionThreadLocal.getUserId();
        StringBuilder whereClause = new StringBuilder();
        Map zoneBranchMap = new HashMap();

        VectorTable zoneBranchList = new VectorTable();

        // Setting the deafult branch as retrieved from the User table as the
        // first record.
        if (defaultBranch != null && defaultZone != null) {
            IBOBranch branchDetails = (IBOBranch) factory.findByPrimaryKey("Branch",
                                                                           defaultBranch, true);
            params = new ArrayList();
            params.add(defaultZone);
            // The zone description is looked up by system prefix; if no zone matches, the row's
            // Zone value is null.
            list = factory.findByQuery(
                                       "Zone",
                                       " WHERE f_SYSTEMPREFIX =? ",
                                       params,
                                       null,
                                       true); // zone
            String zoneDesc = null;
            if (list != null && !list.isEmpty()) {
                IBOZone zoneDetails = (IBOZone) list.get(0); // returns only one
                                                             // record
                zoneDesc = zoneDetails.getF_DESCRIPTION();
            }

            zoneBranchMap.put("Zone", zoneDesc);
            zoneBranchMap.put("BranchShortCode",
                              branchDetails.getBoID());
            zoneBranchMap.put("SELECT", true);
            zoneBranchMap.put("BranchName",
                              branchDetails.getF_BRANCHNAME());
            zoneBranchMap
                    .put("ZipCode", branchDetails
                            .getF_POSTZIPCODE());

            zoneBranchList.addAll(new VectorTable(zoneBranchMap));
            // select is set to false indicating that first record at least has
            // been added to the vectortable.
            select = false;
        }

        // Branches of the requested zone assigned to the logged in user.
        String query = "SELECT zone.f_DESCRIPTION as zoneDescription, userMultiBranch."

        + "f_BRANCHSORTCODE" + " as branchShortCode FROM " + "Zone"
                + " zone, " + "USERMULTIBRANCH"
                + " userMultiBranch where zone.f_SYSTEMPREFIX = userMultiBranch."
                + "f_ZONE"

                + " and zone.f_SYSTEMPREFIX = ?"

                + " and userMultiBranch." + "f_USERNAME" + " = ?";

        // The query selects the zone description and assigned branch sort code for the requested
        // zone and user. Its aliases zoneDescription and branchShortCode are the keys read from
        // each result's data map below.
        whereClause.append(query);
        params = new ArrayList();
        params.add(zoneId);
        params.add(userName);

        // A short code filter becomes a prefix match: for input 10 the parameter is 10%, which
        // matches 100 and 1012 but not 210.
        if (brchShortCode != null && !"".equals(brchShortCode)) {
            whereClause.append(" and userMultiBranch.")
                    .append("f_BRANCHSORTCODE").append(" like ? ");
            params.add(brchShortCode + "%");
        }
        // Runs on the thread-local factory, so it must run before the factory variable is switched
        // to the zonal one below.
        List<GenericPersistentObject> zoneBranchGenList = factory.findByQuery(null, whereClause
                .toString(), params, true);

        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        IPersistenceService persServ = (IPersistenceService) serviceManager
                .getServiceForName("PersistenceService");
        // From here on, branches are loaded from the requested zone's own factory, not the
        // thread-local one used for the user, zone and assignment queries.
        factory = persServ.getZonalPersistenceFactory(zoneId);

        String zoneDescription = null;
        String branchShortCode = null;
        boolean addRecord = true;
        if (zoneBranchGenList != null) {
            for (IGenericPersistentObject object : zoneBranchGenList) {
                Map data = object.getDataMap();
                zoneDescription = (String) data.get("zoneDescription");
                branchShortCode = (String) data.get("branchShortCode");
                // The default branch is skipped because it was already added as the first row; a
                // null short code is skipped too.
                if (branchShortCode != null && !branchShortCode.equals(defaultBranch)) {
                    addRecord = true;
                    IBOBranch branchDetails = (IBOBranch) factory.findByPrimaryKey(
                                                                                   "Branch",
                                                                                   branchShortCode,
                                                                                   true);
                    // An assigned branch that has no record in the zonal store is left out.
                    if (branchDetails == null) {
                        continue;
                    }
                    // The name filter is a case-sensitive prefix test: input Main keeps Main
                    // Street but drops main street and Old Main.
                    if (brchName != null && !"".equals(brchName)) {
                        addRecord = false;
                        if (branchDetails.getF_BRANCHNAME().startsWith(brchName)) {
                            addRecord = true;
                        }
                    }
                    if (addRecord) {
                        zoneBranchMap.put("Zone", zoneDescription);
                        zoneBranchMap
                                .put("BranchShortCode",
                                     branchShortCode);
                        // Without a default row, the first branch passing the filters gets SELECT
                        // true and every later row gets false.
                        if (select) {
                            zoneBranchMap
                                    .put("SELECT",
                                         true);
                            select = false;
                        } else {
                            zoneBranchMap
                                    .put("SELECT",
                                         false);
                        }

                        zoneBranchMap
                                .put("BranchName", branchDetails
                                        .getF_BRANCHNAME());
                        zoneBranchMap.put("ZipCode",
                                          branchDetails.getF_POSTZIPCODE());

                        zoneBranchList.addAll(new VectorTable(zoneBranchMap));
                    }
                }
            }
        }
        // The output is set even when no rows were added, giving an empty table.
        setF_OUT_BranchZoneInfo(zoneBranchList);
    }
}
