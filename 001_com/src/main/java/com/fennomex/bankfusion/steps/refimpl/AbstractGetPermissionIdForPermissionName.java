package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Step base class with one input, PermissionName, and one output, PermissionId. The process method
 * does nothing unless a subclass overrides it.
 */
public abstract class AbstractGetPermissionIdForPermissionName implements
        IGetPermissionIdForPermissionName {

    /**
     * There is nothing to set up. Both fields start as empty strings, so the maps never carry null
     * unless a setter is given null.
     */
    public AbstractGetPermissionIdForPermissionName(
            BankFusionEnvironment env) {
    }

    public AbstractGetPermissionIdForPermissionName() {
    }

    // INPUT VARIABLES FOR THIS STEP
    private String f_IN_PermissionName = "";

    // OUTPUT VARIABLES FOR THIS STEP
    private String f_OUT_PermissionId = "";

    // PUBLIC METHOD TO EXECUTE THE ACTIVITY STEP. CODE FOR THIS STEP SHOULD BE
    // IN THIS METHOD
    public void process(
            BankFusionEnvironment env)
            throws BankFusionException {
        // insert business logic here

    }

    /**
     * getF_IN_PermissionName- this method will return the value associated with
     * the variable
     */
    public String getF_IN_PermissionName() {
        return f_IN_PermissionName;
    }

    /**
     * setF_IN_PermissionName()- set method for setting the input parameter
     * values in step. These values can be used in implementation java code of
     * step or any expression to to drive some other values
     */
    public void setF_IN_PermissionName(String value) {
        this.f_IN_PermissionName = value;
    }

    /**
     * This method provides the Map of all Inputs and their values to the super
     * class.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        // The key is the field name without the f_IN_ prefix, and it is case-sensitive.
        dataInMap.put("PermissionName", this.f_IN_PermissionName);
        return dataInMap;
    }

    /**
     * getF_OUT_PermissionId- this method will return the value associated with
     * the variable
     */
    public String getF_OUT_PermissionId() {
        return f_OUT_PermissionId;
    }

    /**
     * setF_OUT_PermissionId()- set method for setting the output parameter
     * values from step. These values are then driven into next sequential step
     * or step diagram variable
     */
    public void setF_OUT_PermissionId(String value) {
        this.f_OUT_PermissionId = value;
    }

    /**
     * This method provides the Map of all OUTPUTs and their values to the super
     * class.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        // The same keying rule as the input map applies, with the f_OUT_ prefix dropped.
        dataOutMap.put("PermissionId", this.f_OUT_PermissionId);
        return dataOutMap;
    }
}
