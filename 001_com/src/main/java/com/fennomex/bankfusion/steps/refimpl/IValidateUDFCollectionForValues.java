/*
 * Describes a step that takes a UDFDataCollection, udfFields, and yields one Boolean, isValid.
 * Both have getter and setter pairs, and there are separate input and output maps.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.UDFDataCollection;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IValidateUDFCollectionForValues extends Processable {

    public static final String IN_udfFields = "udfFields";

    public static final String OUT_isValid = "isValid";

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public UDFDataCollection getF_IN_udfFields();

    public void setF_IN_udfFields(UDFDataCollection IN_udfFields);

    public Map getInDataMap();

    /**
     * This is a boxed Boolean, so a null result must be checked before it is unboxed.
     */
    public Boolean isF_OUT_isValid();

    public void setF_OUT_isValid(Boolean OUT_isValid);

    public Map getOutDataMap();
}
