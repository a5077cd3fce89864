/*
 * Converts a namespace result table into a new table with one row per input row, copying NSNAME
 * and turning the integer RESERVEDNS flag into a Boolean, then sets that table as the
 * converted-namespace output.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;

public class NamespaceConverter extends AbstractNamespaceConverter {

    public NamespaceConverter() {
    }

    public NamespaceConverter(BankFusionEnvironment env) {
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
        VectorTable f_namespaceResult = getF_IN_NamespaceResult();
        VectorTable tableOutPut = new VectorTable();
        int rowSize = f_namespaceResult.size();
        for (int i = 0; i < rowSize; ++i) {
            HashMap rowMapOut = new HashMap();
            HashMap rowMap = f_namespaceResult.getRowTags(i);
            rowMapOut.put("NSNAME", rowMap.get("NSNAME"));
            // Only zero maps to FALSE; any other value, such as 1 or -1, maps to TRUE. The cast
            // expects the column to hold an Integer.
            if(((Integer)rowMap.get("RESERVEDNS")).intValue() == 0)
                rowMapOut.put("RESERVEDNS", Boolean.FALSE);
            else
                rowMapOut.put("RESERVEDNS", Boolean.TRUE);
            tableOutPut.addAll(new VectorTable(rowMapOut));
        }

        setF_OUT_ConvertedNamspace(tableOutPut);
    }
}
