/*
 * Produces two independent tables: every offline microflow name, and the resource IDs granted by
 * each permission in the input table. Neither list is filtered against the other.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.bo.refimpl.IBOOfflineMicroflows;
import com.fennomex.bankfusion.bo.refimpl.IBOResourcePermission;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetOfflineMicroflowList extends AbstractGetOfflineMicroflowList implements IGetOfflineMicroflowList {

    public GetOfflineMicroflowList() {
        super();
    }

    public GetOfflineMicroflowList(BankFusionEnvironment env) {
        super(env);
    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        VectorTable permissions = this.getF_IN_input();
        VectorTable offlinemicroflowlist = new VectorTable();
        VectorTable totalmicroflows = new VectorTable();
        Map Input ;
        // Each OfflineMicroflows record becomes one row keyed OFFLINEMICROFLOWS_MICROFLOWNAME, in
        // the order findAll returns them.
        List  offlinemicroflows=BankFusionThreadLocal.getPersistanceFactory().findAll("OfflineMicroflows",null,false);
        for (int j=0; j<offlinemicroflows.size(); j++) {
            IBOOfflineMicroflows offlinemicroflow = (IBOOfflineMicroflows) offlinemicroflows.get(j);
            String microflowid = offlinemicroflow.getF_MICROFLOWNAME() ;
            Input=new HashMap();
            Input.put("OFFLINEMICROFLOWS_MICROFLOWNAME", microflowid);
            offlinemicroflowlist.addAll(new VectorTable(Input));
        }
        // Runs one ResourcePermission query per input row, reading its PERMISSIONID column, and
        // each matching resource becomes a RESOURCE_ARTEFACTID row. Duplicates are kept, so if
        // permissions P1 and P2 both grant resource R1, R1 appears twice.
        for(int i=0; i < permissions.size(); i++) {
            Map row = permissions.getRowTags(i);
            String Permissionid = (String) row.get("PERMISSIONID");
            // The permission ID goes through escapeQuotes before being placed inside the quoted
            // literal.
            List resoucelist=BankFusionThreadLocal.getPersistanceFactory().findByQuery("ResourcePermission",
                    "WHERE f_PERMISSIONID='" + escapeQuotes(Permissionid) + "'", null, false);
            for (int k=0; k<resoucelist.size(); k++) {
                IBOResourcePermission resource = (IBOResourcePermission) resoucelist.get(k);
                String resouceid = resource.getF_RESOURCEID();
                Map map=new HashMap();
                map.put("RESOURCE_ARTEFACTID", resouceid);
                totalmicroflows.addAll(new VectorTable(map));
                
            }
        }
        // The resource IDs are published as the online list and the offline microflow names as the
        // offline list.
        this.setF_OUT_onlineMicroflow(totalmicroflows);
        this.setF_OUT_offlinemicroflow(offlinemicroflowlist);
    }

    // doubles single quotes so the value stays a literal in the query
    private static String escapeQuotes(String value) {
        // A null value is returned as null.
        return value == null ? null : value.replace("'", "''");
    }

}
