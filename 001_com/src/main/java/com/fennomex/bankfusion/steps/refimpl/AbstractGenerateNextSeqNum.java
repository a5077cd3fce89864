/*
 * Holds one output, a message sequence number kept as a String. It starts at "" and is published
 * under "MsgSequenceNum" by getOutDataMap. The constructors and process have empty bodies, so the
 * value changes only through the setter.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractGenerateNextSeqNum implements IGenerateNextSeqNum {

    private String f_OUT_MsgSequenceNum = "";

    public AbstractGenerateNextSeqNum() {
    }
    public AbstractGenerateNextSeqNum(BankFusionEnvironment env) {
    }
    public void process(BankFusionEnvironment env)
            throws BankFusionException {
    }

      
    public String getF_OUT_MsgSequenceNum() {
        return f_OUT_MsgSequenceNum;
    }

    public void setF_OUT_MsgSequenceNum(String param) {
        this.f_OUT_MsgSequenceNum = param;

    }

     
    /**
     * Reads the field on each call, so a setter call made beforehand shows up here.
     */
    public Map getOutDataMap() {

        Map dataOutMap = new HashMap();
        dataOutMap.put("MsgSequenceNum", f_OUT_MsgSequenceNum);
        return dataOutMap;
    }

 }
