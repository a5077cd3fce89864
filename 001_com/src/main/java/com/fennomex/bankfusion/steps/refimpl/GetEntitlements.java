/*
 * Lists the entitlement values stored for one user. process finds the Entitlements records whose
 * user name matches the input. It builds an output table whose first row carries a single blank
 * value, followed by one row per record, each with SELECT set to false.
 */
package com.fennomex.bankfusion.steps.refimpl;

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

public class GetEntitlements extends AbstractGetEntitlements {

    private static final transient Log LOG = LogFactory.getLog(GetEntitlements.class.getName());
    
    /**
     * The factory is filled lazily from the thread-local context on the first process call and
     * kept for later calls on this instance.
     */
    private IPersistenceObjectsFactory factory = null;

    public GetEntitlements() {
    }

    public GetEntitlements(BankFusionEnvironment env) {
    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        final String userID = getF_IN_UserID();
        final VectorTable outputTable = new VectorTable();
        if(factory== null)
        	factory = BankFusionThreadLocal.getPersistanceFactory();
        final String whereClause = "where f_USERNAME=?";
        final ArrayList<String> params = new ArrayList<String>();
        params.add(userID);
        final List<IBOEntitlements> entitlementsList = factory.findByQuery("Entitlements", whereClause, params,
                false);
        // One map is reused for every row, and each row is added as a new VectorTable built from
        // the map's current contents.
        final Map entitlementsMap = new HashMap();
        entitlementsMap.put("SELECT", false);
        entitlementsMap.put("ENTITLEMENTVALUE", " ");
        outputTable.addAll(new VectorTable(entitlementsMap));
        // With no records, the output holds only the blank first row.
        for (int i = 0; i < entitlementsList.size(); i++) {
            final IBOEntitlements eachEntitlement = entitlementsList.get(i);
            entitlementsMap.put("SELECT", false);
            entitlementsMap.put("ENTITLEMENTVALUE", eachEntitlement.getF_ENTITLEMENTVALUE());
            outputTable.addAll(new VectorTable(entitlementsMap));
        }
        setF_OUT_EntitlementsList(outputTable);

    }
}
