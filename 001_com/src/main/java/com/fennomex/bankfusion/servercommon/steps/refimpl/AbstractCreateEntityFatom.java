/*
 * Base step, built on DynamicTagHolder, that takes one BOName input, defaulting to empty and
 * exposed under the key BOName. process only hands the environment and activity step to
 * DynamicTagHolder.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.microflow.DynamicTagHolder;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractCreateEntityFatom extends DynamicTagHolder implements ICreateEntityFatom {

    public AbstractCreateEntityFatom() {
        super();
    }

    public AbstractCreateEntityFatom(BankFusionEnvironment env) {
        super();
    }

    /**
     * Any override that drops this super.process call loses whatever DynamicTagHolder does with
     * the environment and activity step.
     */
    public void process(BankFusionEnvironment env, ActivityStep as) throws BankFusionException {
        super.process(env, as);

    }

    // Input Accessors
    public String getF_IN_BOName() {
        return f_IN_BOName;
    }

    public void setF_IN_BOName(String f_IN_BOName) {
        this.f_IN_BOName = f_IN_BOName;
    }

    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("BOName", f_IN_BOName);
        return dataInMap;
    }

    private String f_IN_BOName = "";

}
