/*
 * Holds one string input and one string output, each exposed through a map. The input is held
 * under the key "key" and the output under "value". The process body here is empty, so both maps
 * echo whatever the setters last stored. Each map getter builds a new HashMap on every call.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractGetBankFusionProperty implements IGetBankFusionProperty {

    public AbstractGetBankFusionProperty(BankFusionEnvironment env) {
    }

    public AbstractGetBankFusionProperty() {

    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {

    } // process method ends

    /**
     * Starts as the empty string. The setter accepts null without a check, and getInDataMap then
     * stores null under "key".
     */
    private java.lang.String f_IN_key = "";

    /**
     * The accessor method for F_IN_key
     * 
     * @return java.lang.String
     */
    @Override
    public java.lang.String getF_IN_key() {
        return f_IN_key;
    }

    /**
     * The setter method for F_IN_key
     * 
     * @param java.lang.String
     */
    @Override
    public void setF_IN_key(java.lang.String param) {
        this.f_IN_key = param;
    }

    @Override
    public java.util.Map getInDataMap() {
        // A fresh map per call, so a caller may change it without touching this step's field.
        Map dataInMap = new HashMap();

        dataInMap.put("key", this.f_IN_key);

        return dataInMap;
    }

    /**
     * Read back unchanged by getOutDataMap. Since process sets nothing, it stays "" unless
     * setF_OUT_value is called.
     */
    private java.lang.String f_OUT_value = "";

    /**
     * The accessor method for F_OUT_value
     * 
     * @return java.lang.String
     */
    @Override
    public java.lang.String getF_OUT_value() {
        return f_OUT_value;
    }

    /**
     * The setter method for F_OUT_value
     * 
     * @param java.lang.String
     */
    @Override
    public void setF_OUT_value(java.lang.String param) {
        this.f_OUT_value = param;
    }

    @Override
    public java.util.Map getOutDataMap() {
        Map dataOutMap = new HashMap();

        dataOutMap.put("value", this.f_OUT_value);

        return dataOutMap;
    }

}
