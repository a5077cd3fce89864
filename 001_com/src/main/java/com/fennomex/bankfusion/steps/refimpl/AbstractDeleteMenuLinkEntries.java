package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractDeleteMenuLinkEntries implements IDeleteMenuLinkEntries {

    /**
     * Nothing to set up here: env is unused and CategoryID defaults through its initializer.
     */
    public AbstractDeleteMenuLinkEntries(BankFusionEnvironment env) {

    }

    public AbstractDeleteMenuLinkEntries() {

    }

    /**
     * Field(s) which represent my input
     */
    private String f_IN_CategoryID = "";

    public void process(BankFusionEnvironment env) throws BankFusionException {

    }

    public String getF_IN_CategoryID() {

        return this.f_IN_CategoryID;
    }

    public void setF_IN_CategoryID(String param) {

        this.f_IN_CategoryID = param;
    }

    /**
     * Get the value of the inputs as a HashMap of data, key being the name of the input
     */
    public Map getInDataMap() {

        HashMap dataInMap = new HashMap();
        // The key is case-sensitive and spelled CategoryID, while the menu validation step uses
        // CategoryId.
        dataInMap.put("CategoryID", this.f_IN_CategoryID);
        return dataInMap;
    }
}
