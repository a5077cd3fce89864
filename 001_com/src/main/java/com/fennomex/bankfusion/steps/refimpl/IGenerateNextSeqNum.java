/*
 * Defines a processable step with no inputs and one String output, MsgSequenceNum: call process
 * with a BankFusionEnvironment, then read the value.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IGenerateNextSeqNum extends Processable {

    public static final String OUT_MsgSequenceNum="MsgSequenceNum";

    /**
     * The sequence number is returned as a String, not as a numeric type.
     */
    public String getF_OUT_MsgSequenceNum();

    public void setF_OUT_MsgSequenceNum(String field);

    public Map getOutDataMap();

    public void process(BankFusionEnvironment env) throws BankFusionException;

}
