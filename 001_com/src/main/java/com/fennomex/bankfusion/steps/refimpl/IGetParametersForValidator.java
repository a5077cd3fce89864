/*
 * Declares a step contract that takes three String inputs and produces a ParameterCollection
 * output. Callers set the inputs, call process with the environment, then read the collection.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ParameterCollection;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Extends only Processable, not IPagableActivityStep, and declares no paging keys.
 */
public interface IGetParametersForValidator extends Processable {
    static final String IN_associatedBoName = "associatedBoName";
    static final String IN_validatorName = "validatorName";
    static final String IN_udfName = "udfName";
    /**
     * This is the single output key, and its accessor pair uses the ParameterCollection type
     * imported above.
     */
    static final String OUT_parameters = "parameters";

    // processes step using bankfusion environment object (current transaction context)
    public void process(BankFusionEnvironment env) throws BankFusionException;

    // implemented as JavaBean style access to parameters

    public String getF_IN_associatedBoName();

    public void setF_IN_associatedBoName(String p);

    public String getF_IN_validatorName();

    public void setF_IN_validatorName(String p);

    public String getF_IN_udfName();

    public void setF_IN_udfName(String p);

    /**
     * Returns a raw Map, so the caller casts each value read from it.
     */
    public Map getInDataMap();

    public ParameterCollection getF_OUT_parameters();

    public void setF_OUT_parameters(ParameterCollection p);

    public Map getOutDataMap();
}
