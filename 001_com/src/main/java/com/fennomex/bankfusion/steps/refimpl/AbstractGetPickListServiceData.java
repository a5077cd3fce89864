package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.PickList;
import bf.com.oblatro.bankfusion.attributes.PickListCollection;
import bf.com.oblatro.bankfusion.attributes.UserDefinedFields;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Besides its declared inputs and outputs, this step collects UDF data per BO name and passes it
 * on through the output map.
 */
public abstract class AbstractGetPickListServiceData implements
        IGetPickListServiceData {

    public AbstractGetPickListServiceData(
            BankFusionEnvironment env) {
        // One entry with empty values is placed at index 0, so the pick list is never empty on a
        // new step.
        PickList pickListValue = new PickList();
        pickListValue.setValues(Utils.getJAVA_OBJECTValue(""));
        pickListValue.setDescription(Utils.getSTRINGValue(""));
        f_OUT_PickListData.addPickListCollValues(0, pickListValue);

        // UserExitResult starts as an empty string, not null, even though its declared type is
        // Object.
        f_OUT_UserExitResult = new String();
    }

    /**
     * This must stay identical to the environment constructor above.
     */
    public AbstractGetPickListServiceData() {
        PickList pickListValue = new PickList();
        pickListValue.setValues(Utils.getJAVA_OBJECTValue(""));
        pickListValue.setDescription(Utils.getSTRINGValue(""));
        f_OUT_PickListData.addPickListCollValues(0, pickListValue);

        f_OUT_UserExitResult = new String();
    }

    // INPUT VARIABLES FOR THIS STEP
    private String f_IN_associatedControlName = "";

    private String f_IN_ServiceName = "";

    // UDF DATA COLLECTED THROUGH setUDFData
    private ArrayList<String> udfBoNames = new ArrayList<String>();

    private HashMap udfStateData = new HashMap();

    // OUTPUT VARIABLES FOR THIS STEP
    private PickListCollection f_OUT_PickListData = new PickListCollection();

    private Object f_OUT_UserExitResult; // type = any

    // PUBLIC METHOD TO EXECUTE THE ACTIVITY STEP. CODE FOR THIS STEP SHOULD BE
    // IN THIS METHOD
    public void process(
            BankFusionEnvironment env)
            throws BankFusionException {
        // insert business logic here

    }

    /**
     * getF_IN_associatedControlName- this method will return the value
     * associated with the variable
     */
    public String getF_IN_associatedControlName() {
        return f_IN_associatedControlName;
    }

    /**
     * setF_IN_associatedControlName()- set method for setting the input
     * parameter values in step. These values can be used in implementation java
     * code of step or any expression to to drive some other values
     */
    public void setF_IN_associatedControlName(String value) {
        this.f_IN_associatedControlName = value;
    }

    /**
     * getF_IN_ServiceName- this method will return the value associated with
     * the variable
     */
    public String getF_IN_ServiceName() {
        return f_IN_ServiceName;
    }

    /**
     * setF_IN_ServiceName()- set method for setting the input parameter values
     * in step. These values can be used in implementation java code of step or
     * any expression to to drive some other values
     */
    public void setF_IN_ServiceName(String value) {
        this.f_IN_ServiceName = value;
    }

    /**
     * This method provides the Map of all Inputs and their values to the super
     * class.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("associatedControlName", this.f_IN_associatedControlName);
        dataInMap.put("ServiceName", this.f_IN_ServiceName);
        return dataInMap;
    }

    /**
     * getF_OUT_PickListData- this method will return the value associated with
     * the variable
     */
    public PickListCollection getF_OUT_PickListData() {
        return f_OUT_PickListData;
    }

    /**
     * setF_OUT_PickListData()- set method for setting the output parameter
     * values from step. These values are then driven into next sequential step
     * or step diagram variable
     */
    public void setF_OUT_PickListData(PickListCollection value) {
        this.f_OUT_PickListData = value;
    }

    /**
     * Sets the UDF data to the processing context
     * 
     * @param boName
     *            Name of the BO
     * @param customProperties
     *            Custom properties object instance
     */
    public void setUDFData(String boName, UserDefinedFields customProperties) {
        // Each BO name is kept once, in order of first arrival. A repeat call only replaces the
        // stored properties.
        if (!udfBoNames.contains(boName)) {
            udfBoNames.add(boName);
        }
        // boName must not be null, because it is upper-cased here. For example, "Loan" gives the
        // key "LOAN:customProperties". Names that differ only in case share one key, so a later
        // call overwrites the earlier data while both names stay in the list.
        String udfKey = new StringBuilder(String.valueOf(boName.toUpperCase()))
                .append(":customProperties").toString();
        udfStateData.put(udfKey, customProperties);
    }

    /**
     * getF_OUT_UserExitResult- this method will return the value associated
     * with the variable
     */
    public Object getF_OUT_UserExitResult() {
        return f_OUT_UserExitResult;
    }

    /**
     * setF_OUT_UserExitResult()- set method for setting the output parameter
     * values from step. These values are then driven into next sequential step
     * or step diagram variable
     */
    public void setF_OUT_UserExitResult(Object value) {
        f_OUT_UserExitResult = value;
    }

    /**
     * This method provides the Map of all OUTPUTs and their values to the super
     * class.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("PickListData", this.f_OUT_PickListData);
        // The list and map are put here as they are, not copied, and nothing in this class ever
        // clears them.
        dataOutMap.put("UDF_BONAMES", this.udfBoNames);
        dataOutMap.put("UDF_STATE_DATA", this.udfStateData);
        dataOutMap.put("UserExitResult", this.f_OUT_UserExitResult);
        return dataOutMap;
    }
}
