package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractDeleteMenuValidation implements IDeleteMenuValidation {

    /**
     * env is unused, and the only input defaults through its initializer.
     */
    public AbstractDeleteMenuValidation(BankFusionEnvironment env) {

    }

    public AbstractDeleteMenuValidation() {

    }

    /**
     * Field(s) which represent my input
     */
    private String f_IN_CategoryId = "";

    public void process(BankFusionEnvironment env) throws BankFusionException {

    }

    public String getF_IN_CategoryId() {

        return this.f_IN_CategoryId;
    }

    public void setF_IN_CategoryId(String param) {

        this.f_IN_CategoryId = param;
    }

    /**
     * Get the value of the inputs as a HashMap of data, key being the name of the input
     */
    public Map getInDataMap() {

        HashMap dataInMap = new HashMap();
        // The key ends in a lower-case d, so a lookup by CategoryID will not find it.
        dataInMap.put("CategoryId", this.f_IN_CategoryId);
        return dataInMap;
    }
}
