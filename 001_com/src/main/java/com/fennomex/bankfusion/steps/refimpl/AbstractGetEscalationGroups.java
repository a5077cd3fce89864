package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.RecipientListDetails;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract step taking a ReferrerName input and giving a RecipientList output. Both constructors
 * build the same starting state, and neither uses env.
 */
public abstract class AbstractGetEscalationGroups implements IGetEscalationGroups {

    public AbstractGetEscalationGroups(BankFusionEnvironment env) {

        f_OUT_RecipientList = new RecipientListDetails(); // Initialise and create new RecipientListDetails
        f_OUT_RecipientList.setRecipientProviderId(Utils.getINTEGERValue("0"));
        // The list is seeded with one empty name at index 0 and a provider id built from "0".
        // Until a subclass or setter replaces it, the output is non-null and holds one entry.
        f_OUT_RecipientList.addRecipientList(0, "");
    }

    public AbstractGetEscalationGroups() {

        f_OUT_RecipientList = new RecipientListDetails(); // Initialise and create new RecipientListDetails
        f_OUT_RecipientList.setRecipientProviderId(Utils.getINTEGERValue("0"));
        f_OUT_RecipientList.addRecipientList(0, "");
    }

    private String f_IN_ReferrerName = "";

    private RecipientListDetails f_OUT_RecipientList;

    public void process(BankFusionEnvironment env) throws BankFusionException {

    }

    public String getF_IN_ReferrerName() {
        return f_IN_ReferrerName;
    }

    public void setF_IN_ReferrerName(String param) {
        this.f_IN_ReferrerName = param;
    }

    /**
     * This will return all input variables as a Map. ie. Map consists of all input variables as key value pairs.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        // The key matches the field name without f_IN_.
        dataInMap.put("ReferrerName", f_IN_ReferrerName);
        return dataInMap;
    }

    public RecipientListDetails getF_OUT_RecipientList() {
        return f_OUT_RecipientList;
    }

    public void setF_OUT_RecipientList(RecipientListDetails param) {
        this.f_OUT_RecipientList = param;
    }

    /**
     * This will return all output variables as a Map. ie. Map consists of all output variables as key value pairs.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("RecipientList", f_OUT_RecipientList);
        return dataOutMap;
    }

}
