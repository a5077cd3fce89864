/*
 * Holds the inputs of a step that raises a referral for entitlements: a task name, an add list and
 * a remove list of entitlement values, a microflow id, a service name, a user name, a comment and
 * an entitlement input. Both constructors set the same empty-string defaults, and each list gets
 * one blank entry. Callers change inputs through the setters. getInDataMap then puts the current
 * field references into a map, keyed by the field names without the f_IN_ prefix. process has an
 * empty body here.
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

public abstract class AbstractRaiseReferralForEntitlement implements IRaiseReferralForEntitlement {

    /**
     * Sets the same defaults as the no-argument constructor below, field by field and in the same
     * order, so a change to one default has to be made in both constructors.
     */
    public AbstractRaiseReferralForEntitlement(BankFusionEnvironment env) {

        EntitlementValue entitlementValue = new EntitlementValue();
        entitlementValue.setDESCRIPTION(Utils.getSTRINGValue(""));
        entitlementValue.setENTITLEMENTVALUE(Utils.getSTRINGValue(""));
        // f_IN_EntListTOAdd is not created here. Its field initializer runs before this
        // constructor body, so the list already exists when the blank entry is added at position
        // 0. If that initializer were removed, this line would throw a NullPointerException.
        f_IN_EntListTOAdd.addEntitlementValueList(0, entitlementValue);

        f_IN_microflowId = "";

        // Unlike the add list, the remove list has no field initializer, so it must be created
        // here before its blank entry is added.
        f_IN_EntListTORemove = new EntitlementValueList();

        EntitlementValue removeEntitlementValue = new EntitlementValue();
        removeEntitlementValue.setDESCRIPTION(Utils.getSTRINGValue(""));
        removeEntitlementValue.setENTITLEMENTVALUE(Utils.getSTRINGValue(""));
        f_IN_EntListTORemove.addEntitlementValueList(0, removeEntitlementValue);

        f_IN_ServiceName = "";

        f_IN_UserName = "";

        f_IN_Comment = "";

        // The entitlement type, user name and group name of the entitlement input all start as
        // empty strings, not null.
        f_IN_entitleMentInput = new EntitlementInput();

        f_IN_entitleMentInput.setEntitlementType("");
        f_IN_entitleMentInput.setUserName("");
        f_IN_entitleMentInput.setGroupName("");

    }

    public AbstractRaiseReferralForEntitlement() {
        EntitlementValue entitlementValue = new EntitlementValue();
        entitlementValue.setDESCRIPTION(Utils.getSTRINGValue(""));
        entitlementValue.setENTITLEMENTVALUE(Utils.getSTRINGValue(""));
        f_IN_EntListTOAdd.addEntitlementValueList(0, entitlementValue);
        f_IN_microflowId = "";

        f_IN_EntListTORemove = new EntitlementValueList();

        EntitlementValue removeEntitlementValue = new EntitlementValue();
        removeEntitlementValue.setDESCRIPTION(Utils.getSTRINGValue(""));
        removeEntitlementValue.setENTITLEMENTVALUE(Utils.getSTRINGValue(""));
        f_IN_EntListTORemove.addEntitlementValueList(0, removeEntitlementValue);

        f_IN_ServiceName = "";
        f_IN_UserName = "";
        f_IN_Comment = "";

        f_IN_entitleMentInput = new EntitlementInput();

        f_IN_entitleMentInput.setEntitlementType("");
        f_IN_entitleMentInput.setUserName("");
        f_IN_entitleMentInput.setGroupName("");
    }

    /**
     * Only the task name and the add list are initialized where they are declared; the other
     * fields get their values in the constructors.
     */
    private String f_IN_TaskName                 = "";
    private EntitlementValueList f_IN_EntListTOAdd          = new EntitlementValueList();
    private String f_IN_microflowId;
    private EntitlementValueList f_IN_EntListTORemove;
    private String f_IN_ServiceName;
    private String f_IN_UserName;
    private String f_IN_Comment;
    private EntitlementInput f_IN_entitleMentInput;

    
    public void process(BankFusionEnvironment env) throws BankFusionException {
        
    }

    public String getF_IN_TaskName() {
        return f_IN_TaskName;
    }

    public void setF_IN_TaskName(String param) {
        this.f_IN_TaskName = param;
    }

    public EntitlementValueList getF_IN_EntListTOAdd() {
        return f_IN_EntListTOAdd;
    }

    /**
     * Each setter stores the given reference as it is, without copying or checking it. A null
     * passed here stays in the field and later shows up as a null value in the map from
     * getInDataMap.
     */
    public void setF_IN_EntListTOAdd(EntitlementValueList param) {
        this.f_IN_EntListTOAdd = param;
    }

    public String getF_IN_microflowId() {
        return f_IN_microflowId;
    }

    public void setF_IN_microflowId(String param) {
        this.f_IN_microflowId = param;
    }

    public EntitlementValueList getF_IN_EntListTORemove() {
        return f_IN_EntListTORemove;
    }

    public void setF_IN_EntListTORemove(EntitlementValueList param) {
        this.f_IN_EntListTORemove = param;
    }

    public String getF_IN_ServiceName() {
        return f_IN_ServiceName;
    }

    public void setF_IN_ServiceName(String param) {
        this.f_IN_ServiceName = param;
    }

    public String getF_IN_UserName() {
        return f_IN_UserName;
    }

    public void setF_IN_UserName(String param) {
        this.f_IN_UserName = param;
    }

    public String getF_IN_Comment() {
        return f_IN_Comment;
    }

    public void setF_IN_Comment(String param) {
        this.f_IN_Comment = param;
    }

    public EntitlementInput getF_IN_entitleMentInput() {
        return f_IN_entitleMentInput;
    }

    public void setF_IN_entitleMentInput(EntitlementInput param) {
        this.f_IN_entitleMentInput = param;
    }

    /**
     * Builds a new HashMap on every call. The values are the fields' own objects, not copies, so
     * changing a list taken from the map also changes this step's input.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
            dataInMap.put("TaskName", f_IN_TaskName);
            dataInMap.put("EntListTOAdd", f_IN_EntListTOAdd);
            dataInMap.put("microflowId", f_IN_microflowId);
            dataInMap.put("EntListTORemove", f_IN_EntListTORemove);
            dataInMap.put("ServiceName", f_IN_ServiceName);
            dataInMap.put("UserName", f_IN_UserName);
            dataInMap.put("Comment", f_IN_Comment);
            dataInMap.put("entitleMentInput", f_IN_entitleMentInput);
            return dataInMap;
    }


}
