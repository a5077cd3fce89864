/*
 * Appends rows from a selected source table onto a destination table, filtered by operation type
 * and default zone. The method outputs that same destination table object, not a copy.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.steps.refimpl.AbstractAppendSelectedRow;

import java.util.Map;

/**
 * This class is used to append selected rows to the destination table
 */
public class AppendSelectedRow
        extends AbstractAppendSelectedRow {
    private static final long serialVersionUID = 1L;

    public AppendSelectedRow() {
       
    }

    public void init(BankFusionEnvironment env) throws BankFusionException {
    }

    /**
     * Constructor with BankFusionEnvironemnt.
     * 
     * @param env
     */
    public AppendSelectedRow(BankFusionEnvironment env) {
        super(env);

    }

    @SuppressWarnings("unchecked")
    public void process(BankFusionEnvironment env) throws BankFusionException {
        VectorTable selectedRows = getF_IN_selectedSourceTable();
        VectorTable vectorTableToRight = getF_IN_selectedDestinationTable();
        String operationType = getF_IN_operationType();
        String defaultZone = getF_IN_defaultZone();

        Map selectedVectorRowTag = null;
        // Calling equals on the constant means a null operation type matches no branch, and the
        // destination is output unchanged.
        if ("ADD".equals(operationType)) {
            for (int i = 0; i < selectedRows.size(); i++) {
                selectedVectorRowTag = selectedRows.getRowTags(i);
                vectorTableToRight.addAll(new VectorTable(selectedVectorRowTag));
            }
        } else if ("REMOVE".equals(operationType)) {
            // REMOVE keeps the rows whose ZONE differs from the default zone, ignoring case. For
            // example, default EU with zones eu and US appends only US. A null default zone keeps
            // every row.
            for (int j = 0; j < selectedRows.size(); j++) {
                selectedVectorRowTag = selectedRows.getRowTags(j);
                if (defaultZone == null
                        || !defaultZone.equalsIgnoreCase(selectedVectorRowTag.get("ZONE").toString())) {
                    vectorTableToRight.addAll(new VectorTable(selectedVectorRowTag));
                }
            }
        } else if ("ADD_DEFAULT".equals(operationType)) {
            for (int i = 0; i < selectedRows.size(); i++) {
                selectedVectorRowTag = selectedRows.getRowTags(i);
                // ADD_DEFAULT does the inverse: with the same example, only eu is appended. With a
                // non-null default zone, a row that lacks ZONE throws NullPointerException on
                // toString.
                if (defaultZone == null
                        || selectedVectorRowTag.get("ZONE").toString().equalsIgnoreCase(defaultZone)) {
                    vectorTableToRight.addAll(new VectorTable(selectedVectorRowTag));
                }
            }
        }
        setF_OUT_updatedDesinationTable(vectorTableToRight);
    }
}
