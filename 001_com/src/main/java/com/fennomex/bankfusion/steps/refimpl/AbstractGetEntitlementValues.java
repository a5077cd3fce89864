package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.EntitlementInput;
import bf.com.oblatro.bankfusion.attributes.EntitlementValue;
import bf.com.oblatro.bankfusion.attributes.EntitlementValueList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract step for entitlement values. Both constructors build the same starting state and
 * neither uses env, so a change to one has to be made in the other to keep them equal.
 */
public abstract class AbstractGetEntitlementValues implements IGetEntitlementValues {

    public AbstractGetEntitlementValues(BankFusionEnvironment env) {

        f_IN_entitlementInput = new EntitlementInput(); // Initialise and create new EntitlementInput
        // Entitlement type, user name and group name start as empty strings rather than null.
        f_IN_entitlementInput.setEntitlementType("");
        f_IN_entitlementInput.setUserName("");
        f_IN_entitlementInput.setGroupName("");
        f_OUT_valueList = new EntitlementValueList(); // Initialise and create new EntitlementValueList
        EntitlementValue entitlementValue = new EntitlementValue();
        entitlementValue.setDESCRIPTION(Utils.getSTRINGValue(""));
        entitlementValue.setENTITLEMENTVALUE(Utils.getSTRINGValue(""));
        // The output list is seeded with one blank entry at index 0. Until it is replaced, it
        // holds a single row rather than being empty.
        f_OUT_valueList.addEntitlementValueList(0, entitlementValue);
    }

    public AbstractGetEntitlementValues() {

        f_IN_entitlementInput = new EntitlementInput(); // Initialise and create new EntitlementInput
        f_IN_entitlementInput.setEntitlementType("");
        f_IN_entitlementInput.setUserName("");
        f_IN_entitlementInput.setGroupName("");
        f_OUT_valueList = new EntitlementValueList(); // Initialise and create new EntitlementValueList
        EntitlementValue entitlementValue = new EntitlementValue();
        entitlementValue.setDESCRIPTION(Utils.getSTRINGValue(""));
        entitlementValue.setENTITLEMENTVALUE(Utils.getSTRINGValue(""));
        f_OUT_valueList.addEntitlementValueList(0, entitlementValue);
    }

    private EntitlementInput f_IN_entitlementInput;

    private EntitlementValueList f_OUT_valueList;

    public void process(BankFusionEnvironment env) throws BankFusionException {

    }

    public EntitlementInput getF_IN_entitlementInput() {
        return f_IN_entitlementInput;
    }

    public void setF_IN_entitlementInput(EntitlementInput inEntitlementInput) {
        this.f_IN_entitlementInput = inEntitlementInput;
    }

    /**
     * This will return all input variables as a Map. ie. Map consists of all input variables as key value pairs.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        // The key matches the field name without f_IN_. The map holds the same EntitlementInput
        // object as the field.
        dataInMap.put("entitlementInput", f_IN_entitlementInput);
        return dataInMap;
    }

    public EntitlementValueList getF_OUT_valueList() {
        return f_OUT_valueList;
    }

    public void setF_OUT_valueList(EntitlementValueList outValueList) {
        this.f_OUT_valueList = outValueList;
    }

    /**
     * This will return all output variables as a Map. ie. Map consists of all output variables as key value pairs.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("valueList", f_OUT_valueList);
        return dataOutMap;
    }

}
