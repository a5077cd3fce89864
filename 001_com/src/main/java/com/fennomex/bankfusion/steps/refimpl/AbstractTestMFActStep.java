/*
 * Carries an entitlement request in and a list of entitlement values out for a step. Each is
 * exposed by a getter and setter and collected into maps keyed entitlementInput and
 * entitlementValueList. The constructors give the request empty type, user and group strings and
 * put one placeholder value at index 0 of a newly built output list. process has no body, so the
 * output stays that one-entry list unless the setter replaces it.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.EntitlementInput;
import bf.com.oblatro.bankfusion.attributes.EntitlementValue;
import bf.com.oblatro.bankfusion.attributes.EntitlementValueList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractTestMFActStep implements ITestMFActStep {

    /**
     * The input object comes from its field initializer, which runs before this body, so its
     * setters can be called here. env is not read.
     */
    public AbstractTestMFActStep(BankFusionEnvironment env) {
        f_IN_entitlementInput.setEntitlementType("");
        f_IN_entitlementInput.setUserName("");
        f_IN_entitlementInput.setGroupName("");
        f_OUT_entitlementValueList = new EntitlementValueList();
        EntitlementValue entitlementValue = new EntitlementValue();
        entitlementValue.setDESCRIPTION(Utils.getSTRINGValue(""));
        entitlementValue.setENTITLEMENTVALUE(Utils.getSTRINGValue(""));
        f_OUT_entitlementValueList.addEntitlementValueList(0, entitlementValue);
    }

    /**
     * Follows the same steps as the env constructor, giving identical starting state.
     */
    public AbstractTestMFActStep() {
        f_IN_entitlementInput.setEntitlementType("");
        f_IN_entitlementInput.setUserName("");
        f_IN_entitlementInput.setGroupName("");
        f_OUT_entitlementValueList = new EntitlementValueList();
        EntitlementValue entitlementValue = new EntitlementValue();
        entitlementValue.setDESCRIPTION(Utils.getSTRINGValue(""));
        entitlementValue.setENTITLEMENTVALUE(Utils.getSTRINGValue(""));
        f_OUT_entitlementValueList.addEntitlementValueList(0, entitlementValue);
    }

    /**
     * Replacing this through the setter drops the empty strings set by the constructor.
     */
    private EntitlementInput f_IN_entitlementInput = new EntitlementInput();

    private EntitlementValueList f_OUT_entitlementValueList;

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    public EntitlementInput getF_IN_entitlementInput() {
        return f_IN_entitlementInput;
    }

    public void setF_IN_entitlementInput(EntitlementInput param) {
        f_IN_entitlementInput = param;
    }

    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("entitlementInput", f_IN_entitlementInput);
        return dataInMap;
    }

    public EntitlementValueList getF_OUT_entitlementValueList() {
        return f_OUT_entitlementValueList;
    }

    public void setF_OUT_entitlementValueList(EntitlementValueList param) {
        f_OUT_entitlementValueList = param;
    }

    /**
     * The map holds the same list object as the field, so changes made through either one are seen
     * by both.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("entitlementValueList", f_OUT_entitlementValueList);
        return dataOutMap;
    }

}
