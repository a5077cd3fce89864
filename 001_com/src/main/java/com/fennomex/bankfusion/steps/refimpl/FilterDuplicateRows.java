/*
 * Copies the input table into a new one, keeping only the first row for each distinct value of the
 * column named by the columnName input. Later rows with the same value are dropped and order is
 * kept. A null value counts as one value. For example, values A, B, A, C keep rows 0, 1 and 3.
 * Paging data and step ID are copied from the input.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class FilterDuplicateRows extends AbstractFilterDuplicateRows {

    public FilterDuplicateRows() {
        super();
    }

    public FilterDuplicateRows(BankFusionEnvironment env) {
        super(env);
    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        VectorTable inputVector = getF_IN_inputColl();
        VectorTable output = new VectorTable();
        HashMap row = null;
        Set<String> uniqueScreenNames = new HashSet<String>();
        String screenName = null;
        for(int i = 0;i<inputVector.size();i++){
        	row = inputVector.getRowTags(i);
        	screenName = (String) row.get(getF_IN_columnName());
        	if(!uniqueScreenNames.contains(screenName)){
        		uniqueScreenNames.add(screenName);
        		HashMap<?, ?> selectedVectorRowTag = inputVector.getRowTags(i);
                // Each kept row is appended as a one-row VectorTable built from its tag map.
                output.addAll(new VectorTable((Map) selectedVectorRowTag));
        	}
        }
        
        output.setPagingData(inputVector.getPagingData());
        output.setStepID(inputVector.getStepID());
        setF_OUT_outputColl(output);       
    }
}
