package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.AuthenticationInput;
import bf.com.oblatro.bankfusion.attributes.AuthenticationOutput;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Carries authentication data as one typed input object and one typed output object,
 * AuthenticationInput and AuthenticationOutput, rather than as separate String parameters.
 */
public interface ICASAuthentication extends Processable {

    /** Step Input Parameter authenticationInput. */
    final static String IN_authenticationInput = "authenticationInput";

    /** Step Output Parameter authenticationOutput. */
    final static String OUT_authenticationOutput = "authenticationOutput";

    void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * Returns AuthenticationInput object value of step Parameter
     * authenticationInput.
     */
    public AuthenticationInput getF_IN_authenticationInput();

    /**
     * Sets value for step Parameter authenticationInput.
     */
    public void setF_IN_authenticationInput(AuthenticationInput F_IN_authenticationInput);

    /**
     * Input map with the single authenticationInput key.
     */
    public Map getInDataMap();

    /**
     * Returns AuthenticationOutput object value of step Parameter
     * authenticationOutput.
     */
    public AuthenticationOutput getF_OUT_authenticationOutput();

    /**
     * Sets value for step Parameter authenticationOutput.
     */
    public void setF_OUT_authenticationOutput(AuthenticationOutput F_OUT_authenticationOutput);

    /**
     * Output map with the single authenticationOutput key.
     */
    public Map getOutDataMap();

}
