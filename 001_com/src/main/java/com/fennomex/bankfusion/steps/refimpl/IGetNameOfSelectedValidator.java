/*
 * Declares a step that takes a UDFValidatorCollection and exposes one UDFValidatorInformation.
 * Both key constants equal their type names.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.UDFValidatorCollection;
import bf.com.oblatro.bankfusion.attributes.UDFValidatorInformation;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IGetNameOfSelectedValidator extends Processable {

    public static final String IN_UDFValidatorCollection = "UDFValidatorCollection";

    /**
     * The output is a single information object rather than a collection.
     */
    public static final String OUT_UDFValidatorInformation = "UDFValidatorInformation";

    void process(BankFusionEnvironment env) throws BankFusionException;

    UDFValidatorCollection getF_IN_UDFValidatorCollection();

    void setF_IN_UDFValidatorCollection(UDFValidatorCollection iNUDFVALIDATORCOLLECTION);

    Map getInDataMap();

    UDFValidatorInformation getF_OUT_UDFValidatorInformation();

    void setF_OUT_UDFValidatorInformation(UDFValidatorInformation oUTUDFVALIDATORINFORMATION);

    Map getOutDataMap();
}
