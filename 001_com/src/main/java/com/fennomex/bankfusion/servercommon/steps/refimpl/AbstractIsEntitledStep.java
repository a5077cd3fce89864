/*
 * Holds a single Entitlement input for a step and exposes it under the key "Entitlement" through
 * getInDataMap.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.Entitlement;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractIsEntitledStep implements IIsEntitledStep {

    /**
     * Field initializers run before this body, so f_IN_Entitlement already exists here; both
     * constructors blank its value and type to empty strings in the same way.
     */
    public AbstractIsEntitledStep(BankFusionEnvironment env) {
        f_IN_Entitlement.setEntitlementValue("");
        f_IN_Entitlement.setEntitlementType("");
    }

    public AbstractIsEntitledStep() {
        f_IN_Entitlement.setEntitlementValue("");
        f_IN_Entitlement.setEntitlementType("");
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    private Entitlement f_IN_Entitlement = new Entitlement();

    public Entitlement getF_IN_Entitlement() {
        return f_IN_Entitlement;
    }

    /**
     * A replacement Entitlement is stored as given, without the blanking the constructors apply.
     */
    public void setF_IN_Entitlement(Entitlement param) {
        this.f_IN_Entitlement = param;
    }

    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("Entitlement", f_IN_Entitlement);
        return dataInMap;
    }

}
