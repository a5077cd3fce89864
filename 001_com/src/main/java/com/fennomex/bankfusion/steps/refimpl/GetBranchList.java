/*
 * Returns the branches of a zone as a selectable list whose first row is blank, used only when
 * multi-application mode is off. The zonal private persistence factory is fetched on first use
 * unless one has been given through setFactory. Each run opens a transaction on it, reads all
 * branches, and then commits and closes the private session. Every row has SELECT false, and
 * BRANCHSORTCODE and BOID both hold the branch's id.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.bo.refimpl.IBOBranch;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetBranchList extends AbstractGetBranchList {
    private final static transient Log LOG = LogFactory.getLog(GetBranchList.class.getName());
    /**
     * Once set, by lookup or by setFactory, it is kept and reused on later calls, even when a
     * later call asks for a different zone.
     */
    private IPersistenceObjectsFactory factory = null;
    /**
     * Constructor for GetBranchList.
     */
    public GetBranchList() {

    }

    /**
     * The environment is not used and no state is set up here.
     */
    public GetBranchList(final BankFusionEnvironment env) {

    }

    @Override
    public void process(final BankFusionEnvironment env) throws BankFusionException {

        final String zone = getF_IN_zone();
        VectorTable outputTable = new VectorTable();
        String multiAppEnabled = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "MultiAppEnabled" , "FALSE");
        // With an empty zone, or with MultiAppEnabled set to anything but FALSE in any case,
        // nothing is read and an empty table without the blank row is returned. The property
        // defaults to FALSE when unset.
        if (zone != null && !zone.isEmpty() && multiAppEnabled.equalsIgnoreCase("FALSE")) {
            if (factory == null) {
                IServiceManager serviceManager = ServiceManagerFactory.getInstance()
                        .getServiceManager();
                IPersistenceService pService = (IPersistenceService) serviceManager
                        .getServiceForName("PersistenceService");
                factory = pService.getZonalPrivatePersistenceFactory(zone, true);
            }
            try {
                factory.beginTransaction();

                final Iterator<IBOBranch> branchIterator = factory.findAll(
                                                                           "Branch",
                                                                           5000, true);
                Map branchMap = new HashMap();
                branchMap.put("SELECT", false);
                branchMap.put("BRANCHSORTCODE", "");
                branchMap.put("BRANCHNAME", "");
                branchMap.put("BOID", "");
                // The blank row is added before any branch is read, so it is present even when the
                // zone has no branches.
                outputTable.addAll(new VectorTable(branchMap));
                while (branchIterator != null && branchIterator.hasNext()) {
                    IBOBranch eachBranch = branchIterator.next();
                    branchMap = new HashMap();
                    branchMap.put("SELECT", false);
                    branchMap.put("BRANCHSORTCODE", eachBranch.getBoID());
                    branchMap.put("BRANCHNAME", eachBranch.getF_BRANCHNAME());
                    branchMap.put("BOID", eachBranch.getBoID());
                    outputTable.addAll(new VectorTable(branchMap));
                }
            } finally {
                // Runs in finally, so the transaction is committed and the private session closed
                // even if reading the branches throws.
                factory.commitTransaction();
                factory.closePrivateSession();
            }
        }
        setF_OUT_BranchList(outputTable);

    }

    /**
     * @param factory
     *            The factory to set.
     */
    public void setFactory(IPersistenceObjectsFactory factory) {
        this.factory = factory;
    }
}
