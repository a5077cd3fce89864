/*
 * Base step on DynamicTagHolder with two string inputs, BOName and Id, both defaulting to empty.
 * process passes env and the activity step up to DynamicTagHolder, and getInDataMap copies both
 * current values into a new map.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.microflow.DynamicTagHolder;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractDeleteEntityFatom extends DynamicTagHolder implements IDeleteEntityFatom {

    public AbstractDeleteEntityFatom() {
        super();
    }

    public AbstractDeleteEntityFatom(BankFusionEnvironment env) {
        super();
    }

    /**
     * Only the superclass processing runs; neither BOName nor Id is read here.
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

    public String getF_IN_Id() {
        return f_IN_Id;
    }

    public void setF_IN_Id(String f_IN_Id) {
        this.f_IN_Id = f_IN_Id;
    }

    /**
     * Both keys are always present in the returned map, holding empty strings unless the setters
     * were called, or null if null was set.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("BOName", f_IN_BOName);
        dataInMap.put("Id", f_IN_Id);
        return dataInMap;
    }

    private String f_IN_BOName = "";
    private String f_IN_Id = "";

}
