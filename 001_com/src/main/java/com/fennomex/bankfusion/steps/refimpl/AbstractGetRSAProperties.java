package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.RSAProperties;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Step base class with a single output, an RSAProperties object preset with defaults.
 */
public abstract class AbstractGetRSAProperties implements IGetRSAProperties {

    /**
     * The field initializer has already run, so f_OUT_RSAProperties exists here. Both failover
     * values start at 0, DFASupport at false and FromEmailAddress at an empty string. Utils turns
     * the strings into the typed values.
     */
    public AbstractGetRSAProperties(
            BankFusionEnvironment env) {
        f_OUT_RSAProperties.setRadiusTotalFailOver(Utils.getINTEGERValue("0"));
        f_OUT_RSAProperties.setRadiusServerFailOverTime(Utils
                .getINTEGERValue("0"));
        f_OUT_RSAProperties.setDFASupport(Utils.getBOOLEANValue("false"));
        f_OUT_RSAProperties.setFromEmailAddress("");
    }

    /**
     * This must stay identical to the environment constructor.
     */
    public AbstractGetRSAProperties() {
        f_OUT_RSAProperties.setRadiusTotalFailOver(Utils.getINTEGERValue("0"));
        f_OUT_RSAProperties.setRadiusServerFailOverTime(Utils
                .getINTEGERValue("0"));
        f_OUT_RSAProperties.setDFASupport(Utils.getBOOLEANValue("false"));
        f_OUT_RSAProperties.setFromEmailAddress("");
    }

    // OUTPUT VARIABLES FOR THIS STEP
    private RSAProperties f_OUT_RSAProperties = new RSAProperties();

    // PUBLIC METHOD TO EXECUTE THE ACTIVITY STEP. CODE FOR THIS STEP SHOULD BE
    // IN THIS METHOD
    public void process(
            BankFusionEnvironment env)
            throws BankFusionException {
        // insert business logic here

    }

    /**
     * getF_OUT_RSAProperties- this method will return the value associated with
     * the variable
     */
    public RSAProperties getF_OUT_RSAProperties() {
        return f_OUT_RSAProperties;
    }

    /**
     * setF_OUT_RSAProperties()- set method for setting the output parameter
     * values from step. These values are then driven into next sequential step
     * or step diagram variable
     */
    public void setF_OUT_RSAProperties(RSAProperties value) {
        // This replaces the preset object, so the defaults set in the constructor are lost with
        // it.
        this.f_OUT_RSAProperties = value;
    }

    /**
     * This method provides the Map of all OUTPUTs and their values to the super
     * class.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("RSAProperties", this.f_OUT_RSAProperties);
        return dataOutMap;
    }
}
