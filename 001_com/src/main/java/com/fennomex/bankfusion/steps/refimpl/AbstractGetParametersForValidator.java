package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ParameterCollection;
import bf.com.oblatro.bankfusion.attributes.ParameterInformation;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Step base class whose inputs and outputs are passed through the name-keyed maps below. The work
 * belongs in process, which does nothing here.
 */
public abstract class AbstractGetParametersForValidator implements
        IGetParametersForValidator {

    public AbstractGetParametersForValidator(
            BankFusionEnvironment env) {
        // This runs after the field initializers, so f_OUT_parameters already exists even though
        // it is declared further down. Index 0 gets a placeholder row with empty strings and
        // SELECT false, so a new step reports one row rather than an empty collection.
        ParameterInformation parameterGroup = new ParameterInformation();
        parameterGroup.setPARAMETERVALUE(Utils.getSTRINGValue(""));
        parameterGroup.setPARAMETERDATATYPE(Utils.getSTRINGValue(""));
        parameterGroup.setPARAMETERNAME(Utils.getSTRINGValue(""));
        parameterGroup.setSELECT(Utils.getBOOLEANValue("false"));
        f_OUT_parameters.addParameterGroup(0, parameterGroup);
    }

    /**
     * This must stay identical to the environment constructor, since both build the same
     * placeholder row.
     */
    public AbstractGetParametersForValidator() {
        ParameterInformation parameterGroup = new ParameterInformation();
        parameterGroup.setPARAMETERVALUE(Utils.getSTRINGValue(""));
        parameterGroup.setPARAMETERDATATYPE(Utils.getSTRINGValue(""));
        parameterGroup.setPARAMETERNAME(Utils.getSTRINGValue(""));
        parameterGroup.setSELECT(Utils.getBOOLEANValue("false"));
        f_OUT_parameters.addParameterGroup(0, parameterGroup);
    }

    // INPUT VARIABLES FOR THIS STEP
    private String f_IN_associatedBoName = "";

    private String f_IN_validatorName = "";

    private String f_IN_udfName = "";

    // OUTPUT VARIABLES FOR THIS STEP
    private ParameterCollection f_OUT_parameters = new ParameterCollection();

    // PUBLIC METHOD TO EXECUTE THE ACTIVITY STEP. CODE FOR THIS STEP SHOULD BE
    // IN THIS METHOD
    public void process(
            BankFusionEnvironment env)
            throws BankFusionException {
        // insert business logic here

    }

    /**
     * getF_IN_associatedBoName- this method will return the value associated
     * with the variable
     */
    public String getF_IN_associatedBoName() {
        return f_IN_associatedBoName;
    }

    /**
     * setF_IN_associatedBoName()- set method for setting the input parameter
     * values in step. These values can be used in implementation java code of
     * step or any expression to to drive some other values
     */
    public void setF_IN_associatedBoName(String value) {
        this.f_IN_associatedBoName = value;
    }

    /**
     * getF_IN_validatorName- this method will return the value associated with
     * the variable
     */
    public String getF_IN_validatorName() {
        return f_IN_validatorName;
    }

    /**
     * setF_IN_validatorName()- set method for setting the input parameter
     * values in step. These values can be used in implementation java code of
     * step or any expression to to drive some other values
     */
    public void setF_IN_validatorName(String value) {
        this.f_IN_validatorName = value;
    }

    /**
     * getF_IN_udfName- this method will return the value associated with the
     * variable
     */
    public String getF_IN_udfName() {
        return f_IN_udfName;
    }

    /**
     * setF_IN_udfName()- set method for setting the input parameter values in
     * step. These values can be used in implementation java code of step or any
     * expression to to drive some other values
     */
    public void setF_IN_udfName(String value) {
        this.f_IN_udfName = value;
    }

    /**
     * This method provides the Map of all Inputs and their values to the super
     * class.
     */
    public Map getInDataMap() {
        // Each key is the field name without the f_IN_ prefix. Renaming a key breaks anything that
        // reads the map by that name.
        Map dataInMap = new HashMap();
        dataInMap.put("associatedBoName", this.f_IN_associatedBoName);
        dataInMap.put("validatorName", this.f_IN_validatorName);
        dataInMap.put("udfName", this.f_IN_udfName);
        return dataInMap;
    }

    /**
     * getF_OUT_parameters- this method will return the value associated with
     * the variable
     */
    public ParameterCollection getF_OUT_parameters() {
        // This returns the field itself, so a caller that adds groups changes this step's output
        // directly.
        return f_OUT_parameters;
    }

    /**
     * setF_OUT_parameters()- set method for setting the output parameter values
     * from step. These values are then driven into next sequential step or step
     * diagram variable
     */
    public void setF_OUT_parameters(ParameterCollection value) {
        // This replaces the whole collection, placeholder row included. A null value is stored and
        // later put into the output map as null.
        this.f_OUT_parameters = value;
    }

    /**
     * This method provides the Map of all OUTPUTs and their values to the super
     * class.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("parameters", this.f_OUT_parameters);
        return dataOutMap;
    }
}
