/*
 * Declares a step contract that takes a single UDFInformation input and yields a single Boolean
 * result, isReorgScriptExecuted. Each has a string key equal to its name and is reachable through
 * the raw in and out maps.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.UDFInformation;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IModifyUDFDetails extends Processable {

    public final static String IN_udfInformation = "udfInformation";

    public final static String OUT_isReorgScriptExecuted = "isReorgScriptExecuted";

    public void process(final BankFusionEnvironment env) throws BankFusionException;

    public UDFInformation getF_IN_udfInformation();

    public void setF_IN_udfInformation(UDFInformation p_F_IN_udfInformation);

    public Map getInDataMap();

    /**
     * The result is a Boolean wrapper, so a caller must allow for null before unboxing it.
     */
    public Boolean isF_OUT_isReorgScriptExecuted();

    public void setF_OUT_isReorgScriptExecuted(Boolean p_F_OUT_isReorgScriptExecuted);

    public Map getOutDataMap();

}
