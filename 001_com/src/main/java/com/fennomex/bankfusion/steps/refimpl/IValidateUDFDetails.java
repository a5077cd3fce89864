/*
 * Describes a step that takes one UDFInformation object, udfInformation, and declares no outputs.
 * It has a getter, a setter and getInDataMap but no output map, and process may throw
 * BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.UDFInformation;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IValidateUDFDetails extends Processable {

    public static final String IN_udfInformation = "udfInformation";

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public UDFInformation getF_IN_udfInformation();

    public void setF_IN_udfInformation(UDFInformation IN_udfInformation);

    public Map getInDataMap();
}
