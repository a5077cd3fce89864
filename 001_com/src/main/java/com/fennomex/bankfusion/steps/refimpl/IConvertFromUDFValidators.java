package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/*
 *       Defines the contract for the implementation class of the ConvertFromUDFValidators step.
 */
public interface IConvertFromUDFValidators extends Processable {

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    /*
     *       Used to pass input from workflow (and internally between steps) to this step.
     */
    public static final String IN_udfInformation = "udfInformation";

    bf.com.oblatro.bankfusion.attributes.UDFInformation getF_IN_udfInformation();

    void setF_IN_udfInformation(bf.com.oblatro.bankfusion.attributes.UDFInformation udfInformation);

    Map getInDataMap();

    /*
     *       Used to pass output from this step.
     */
    public static final String OUT_udfInformation = "udfInformation";

    /**
     * Shares the string udfInformation and the type with the input, so the two are told apart only
     * by the map or accessor used.
     */
    bf.com.oblatro.bankfusion.attributes.UDFInformation getF_OUT_udfInformation();

    void setF_OUT_udfInformation(bf.com.oblatro.bankfusion.attributes.UDFInformation udfInformation);

    Map getOutDataMap();

}
