/*
 * Declares an input-only step that takes a validator name, an associated BO name, a UDF name and a
 * UDFValidatorInformation value. It declares no output constants, no output accessors and no
 * getOutDataMap, so any effect of process is not read back through this interface.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IAddValidatorInfoForUDF extends Processable {

    public abstract void process(BankFusionEnvironment env)
        throws BankFusionException;

    public static String IN_validatorName = "validatorName";

    public static String IN_associatedBOName = "associatedBOName";

    /**
     * The udfName key has the same string value as OUT_udfName in IAddUserDefinedFields.
     */
    public static String IN_udfName = "udfName";

    public static String IN_UDFValidatorInformation = "UDFValidatorInformation";

    public java.lang.String getF_IN_validatorName();

    public void setF_IN_validatorName(java.lang.String value);

    public java.lang.String getF_IN_associatedBOName();

    public void setF_IN_associatedBOName(java.lang.String value);

    public java.lang.String getF_IN_udfName();

    public void setF_IN_udfName(java.lang.String value);

    public bf.com.oblatro.bankfusion.attributes.UDFValidatorInformation getF_IN_UDFValidatorInformation();

    public void setF_IN_UDFValidatorInformation(
            bf.com.oblatro.bankfusion.attributes.UDFValidatorInformation value);

    /**
     * The only Map view declared here is the input side, a raw Map whose entries come out as
     * Object.
     */
    public Map getInDataMap();

}
