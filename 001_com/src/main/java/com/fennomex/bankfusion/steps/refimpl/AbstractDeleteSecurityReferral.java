package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Step to delete a security referral.
 */
public abstract class AbstractDeleteSecurityReferral implements IDeleteSecurityReferral {

    /**
     * env is unused. taskid defaults through its initializer, so it is non-null until a setter
     * stores null.
     */
    public AbstractDeleteSecurityReferral(BankFusionEnvironment env) {

    }

    public AbstractDeleteSecurityReferral() {

    }

    /**
     * Field(s) which represent my input
     */
    private String f_IN_taskid = "";

    public void process(BankFusionEnvironment env) throws BankFusionException {

    }

    public String getF_IN_taskid() {

        return this.f_IN_taskid;
    }

    public void setF_IN_taskid(String param) {

        this.f_IN_taskid = param;
    }

    /**
     * Get the value of the inputs as a HashMap of data, key being the name of the input
     */
    public Map getInDataMap() {

        HashMap dataInMap = new HashMap();
        // The key is lower-case taskid, and lookups are case-sensitive.
        dataInMap.put("taskid", this.f_IN_taskid);
        return dataInMap;
    }
}
