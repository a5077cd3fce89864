package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.CustomUDFType;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Takes a control name and a message resource id as Strings, plus a CustomUDFType payload, and
 * returns a CustomUDFType. The same type is used in both directions, but the two values travel
 * under different keys.
 */
public interface ICallDependentServices extends Processable {

    /** Step Input Parameter associatedControlName. */
    final static String IN_associatedControlName = "associatedControlName";

    /** Step Input Parameter messageResourceId. */
    final static String IN_messageResourceId = "messageResourceId";

    /** Step Input Parameter customInputPayLoad. */
    final static String IN_customInputPayLoad = "customInputPayLoad";

    /** Step Output Parameter customUDFOutput. */
    final static String OUT_customUDFOutput = "customUDFOutput";

    void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * Returns String object value of step Parameter associatedControlName.
     */
    public String getF_IN_associatedControlName();

    /**
     * Sets value for step Parameter associatedControlName.
     */
    public void setF_IN_associatedControlName(String F_IN_associatedControlName);

    /**
     * Returns String object value of step Parameter messageResourceId.
     */
    public String getF_IN_messageResourceId();

    /**
     * Sets value for step Parameter messageResourceId.
     */
    public void setF_IN_messageResourceId(String F_IN_messageResourceId);

    /**
     * Returns CustomUDFType object value of step Parameter customInputPayLoad.
     */
    public CustomUDFType getF_IN_customInputPayLoad();

    /**
     * Sets value for step Parameter customInputPayLoad.
     */
    public void setF_IN_customInputPayLoad(CustomUDFType F_IN_customInputPayLoad);

    /**
     * Input map holding associatedControlName, messageResourceId and customInputPayLoad. Keys must
     * match these strings exactly, including the capital L in "PayLoad".
     */
    public Map getInDataMap();

    /**
     * Returns CustomUDFType object value of step Parameter customUDFOutput.
     */
    public CustomUDFType getF_OUT_customUDFOutput();

    /**
     * Sets value for step Parameter customUDFOutput.
     */
    public void setF_OUT_customUDFOutput(CustomUDFType F_OUT_customUDFOutput);

    /**
     * Output map with one key, customUDFOutput. It never reuses the input key customInputPayLoad.
     */
    public Map getOutDataMap();

}
