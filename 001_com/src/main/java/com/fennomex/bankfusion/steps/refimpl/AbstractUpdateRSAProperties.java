/*
 * Holds a single RSAProperties input for a step that updates RSA settings. Both constructors give
 * it default values: both failover values zero, DFA support false, and an empty from-email
 * address. process does nothing here, and getInDataMap exposes the object under the key
 * RSAProperties.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.RSAProperties;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class  AbstractUpdateRSAProperties implements IUpdateRSAProperties {
    
    /**
     * The env argument is not read; the defaults match those set by the no-arg constructor.
     */
    public AbstractUpdateRSAProperties(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env){

        // Because the field initializer has already created the object, these setters change its
        // defaults in place and do not build a new one.
        f_IN_RSAProperties.setRadiusTotalFailOver(Utils.getINTEGERValue("0"));
        f_IN_RSAProperties.setRadiusServerFailOverTime(Utils.getINTEGERValue("0"));
        f_IN_RSAProperties.setDFASupport(Utils.getBOOLEANValue("false"));
        f_IN_RSAProperties.setFromEmailAddress("");
    }

    public AbstractUpdateRSAProperties() {

        f_IN_RSAProperties.setRadiusTotalFailOver(Utils.getINTEGERValue("0"));
        f_IN_RSAProperties.setRadiusServerFailOverTime(Utils.getINTEGERValue("0"));
        f_IN_RSAProperties.setDFASupport(Utils.getBOOLEANValue("false"));
        f_IN_RSAProperties.setFromEmailAddress("");
    }
    
    public void process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) throws BankFusionException {
        
    }

    
    
    
    private RSAProperties f_IN_RSAProperties = new RSAProperties();

    public RSAProperties getF_IN_RSAProperties(){
        
        return f_IN_RSAProperties;
    }
    
    /**
     * Replacing the object also drops the defaults that the constructor set.
     */
    public void setF_IN_RSAProperties(RSAProperties f_IN_RSAProperties){
        this.f_IN_RSAProperties = f_IN_RSAProperties;
    }
    
    /**
     * The map holds the same RSAProperties object as the field, so any changes made to it through
     * the map also change this step's input.
     */
    public Map getInDataMap(){
        Map dataInMap = new HashMap();
        dataInMap.put("RSAProperties",this.f_IN_RSAProperties);
        return dataInMap;
    }
    
}
