/*
 * Turns the queried application rows into APPLICATIONID and APPDESC pairs, one output row per
 * input row and in the same order. A row with a real id uses that id as its description. A row
 * whose id is null or empty keeps that id and is described as "No Application".
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public class AllApplicationWithNullApplication extends AbstractAllApplicationWithNullApplication implements
        com.fennomex.bankfusion.steps.refimpl.IAllApplicationWithNullApplication {

    public AllApplicationWithNullApplication() {
    }

    public AllApplicationWithNullApplication(BankFusionEnvironment env) {
    }

    private static final long serialVersionUID = 1L;
    public static final String cvsRevision = "$Revision: 1.1 $";

    public void process(BankFusionEnvironment env) throws BankFusionException {
        VectorTable inputVector = getF_IN_ApplicationsFromQuery();
        Map inputMap = null;
        
        Map<String, String> outMap = null;
        VectorTable outputVector = new VectorTable();
        String appId = null;
        // A null or empty query result produces an empty output table rather than null.
        if (inputVector != null && inputVector.size() > 0) {
            for (int i = 0; i < inputVector.size(); i++) {
                outMap = new HashMap<String, String>();
                inputMap = inputVector.getRowTags(i);
                appId = (String) inputMap.get("APPLICATIONID");
                // For example, id PAY gives APPLICATIONID PAY and APPDESC PAY, while an empty id
                // gives an empty APPLICATIONID and APPDESC "No Application".
                if (appId != null && !appId.equalsIgnoreCase("")) {
                    outMap.put("APPLICATIONID", appId);
                    outMap.put("APPDESC", appId);
                } else {
                    outMap.put("APPLICATIONID", appId);
                    outMap.put("APPDESC", "No Application");
                }
                outputVector.addAll(new VectorTable(outMap));

            }
        }
        setF_OUT_OutPutCollection(outputVector);
    }
}
