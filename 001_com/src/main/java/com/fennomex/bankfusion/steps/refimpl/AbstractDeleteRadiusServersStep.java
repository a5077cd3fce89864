/*
 * Holds one input, a RadiusServerNames list, for a step with an empty process body, and exposes it
 * under ServerNames through getInDataMap.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.RadiusServerNames;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractDeleteRadiusServersStep implements IDeleteRadiusServersStep {

    public AbstractDeleteRadiusServersStep(BankFusionEnvironment env) {

        // The field initializer has already created the list, so both constructors can add one
        // entry built from an empty string at index 0; env is not read.
        f_IN_ServerNames.addServerName(0, Utils.getSTRINGValue(""));
    }

    public AbstractDeleteRadiusServersStep() {

        f_IN_ServerNames.addServerName(0, Utils.getSTRINGValue(""));
    }

    /**
     * Field(s) which represent my input
     */
    private RadiusServerNames f_IN_ServerNames = new RadiusServerNames();

    public void process(BankFusionEnvironment env) throws BankFusionException {

    }

    public RadiusServerNames getF_IN_ServerNames() {

        return this.f_IN_ServerNames;
    }

    public void setF_IN_ServerNames(RadiusServerNames param) {

        this.f_IN_ServerNames = param;
    }

    /**
     * Get the value of the inputs as a HashMap of data, key being the name of the input
     */
    public Map getInDataMap() {

        // Each call returns a fresh map over the current field reference.
        HashMap dataInMap = new HashMap();
        dataInMap.put("ServerNames", this.f_IN_ServerNames);
        return dataInMap;
    }
}
