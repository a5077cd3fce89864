/*
 * Marks rows of the input vector table as selected when the value in the configured column matches
 * the given unique value, ignoring case, and deselects every other row. It then passes the same
 * table out.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public class SetSelectedRowImpl extends AbstractSetSelectedRow {

    public SetSelectedRowImpl(BankFusionEnvironment env) {
        super(env);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.steps.refimpl.AbstractSetSelectedRow#process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {

        VectorTable vectorTable = this.getF_IN_genericVectorTable();

        for (int i = 0; i < vectorTable.size(); i++) {
            // The match uses the column value's toString and a case-insensitive comparison, so
            // "abc" selects a row holding "ABC". Several rows can end up selected if more than one
            // matches.
            if (vectorTable.getRowTags(i).get(this.getF_IN_COLUMNID()).toString().equalsIgnoreCase(
                    this.getF_IN_ColumnUniqueValue())) {
                vectorTable.selectRow(i);
            } else {
                vectorTable.deSelectRow(i);
            }
        }
        // The output is the input instance itself, changed in place, not a copy.
        this.setF_OUT_outputVectorTable(vectorTable);
    }

}
