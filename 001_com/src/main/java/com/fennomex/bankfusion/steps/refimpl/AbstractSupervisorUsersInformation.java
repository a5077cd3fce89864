/*
 * Holds a user name as input and a recipient list as output for a workflow step, exposing both
 * through getters, setters and fresh maps keyed by the field name without its f_IN_ or f_OUT_
 * prefix. Both constructors seed the recipient list with a provider id and one entry at index 0.
 * process has no body, so the output stays as seeded unless the setter replaces it.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.RecipientListDetails;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractSupervisorUsersInformation implements ISupervisorUsersInformation {

    /**
     * The env argument is not read. The recipient list's field initializer runs before this body,
     * so the list already exists when it is seeded here.
     */
    public AbstractSupervisorUsersInformation(BankFusionEnvironment env) {
        f_OUT_RecipientUsersList.setRecipientProviderId(Utils.getINTEGERValue("0"));
        f_OUT_RecipientUsersList.addRecipientList(0, "");
    }

    /**
     * Does the same seeding as the env constructor, so both routes leave identical state.
     */
    public AbstractSupervisorUsersInformation() {
        f_OUT_RecipientUsersList.setRecipientProviderId(Utils.getINTEGERValue("0"));
        f_OUT_RecipientUsersList.addRecipientList(0, "");
    }

    private String f_IN_userName = "";

    private RecipientListDetails f_OUT_RecipientUsersList = new RecipientListDetails();

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    public String getF_IN_userName() {
        return f_IN_userName;
    }

    public void setF_IN_userName(String param) {
        f_IN_userName = param;
    }

    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("userName", f_IN_userName);
        return dataInMap;
    }

    public RecipientListDetails getF_OUT_RecipientUsersList() {
        return f_OUT_RecipientUsersList;
    }

    public void setF_OUT_RecipientUsersList(RecipientListDetails param) {
        f_OUT_RecipientUsersList = param;
    }

    /**
     * The map holds the same list object as the field, not a copy.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("RecipientUsersList", f_OUT_RecipientUsersList);
        return dataOutMap;
    }

}
