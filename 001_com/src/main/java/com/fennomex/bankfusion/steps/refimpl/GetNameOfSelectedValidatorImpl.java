/*
 * Outputs the first validator marked as selected in the input UDF validator collection, or an
 * empty UDFValidatorInformation when the collection is null or no entry is selected.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.UDFValidatorCollection;
import bf.com.oblatro.bankfusion.attributes.UDFValidatorInformation;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public class GetNameOfSelectedValidatorImpl extends AbstractGetNameOfSelectedValidator {

    public GetNameOfSelectedValidatorImpl(BankFusionEnvironment env) {
    }

    public GetNameOfSelectedValidatorImpl() {
        super();
    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        UDFValidatorInformation udfValidatorInformation = new UDFValidatorInformation();
        UDFValidatorCollection udfValidatorCollection = this.getF_IN_UDFValidatorCollection();
        if (udfValidatorCollection != null) {
            udfValidatorInformation = getSelectedValidator(udfValidatorCollection);
        }
        // The output is set on every path, including the empty default.
        this.setF_OUT_UDFValidatorInformation(udfValidatorInformation);
    }

    private UDFValidatorInformation getSelectedValidator(UDFValidatorCollection udfValidatorCollection) {
        // Null entries are skipped, and the scan stops at the first entry whose SELECT is true, so
        // any later selected entries are ignored.
        for (UDFValidatorInformation validator : udfValidatorCollection.getUDFValidatorGroup()) {
            if (validator != null && validator.getSELECT()) {
                return validator;
            }
        }
        return new UDFValidatorInformation();
    }

}
