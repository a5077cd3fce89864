/*
 * Returns the parameter collection of a validator attached to a user-defined field, looked up by
 * the field, its associated business object and the validator name.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ParameterCollection;

import com.oblatro.bankfusion.common.runtimeworkbench.util.udf.UserDefinedFieldsUtil;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public class GetParametersForValidatorImpl extends AbstractGetParametersForValidator {

    public GetParametersForValidatorImpl() {
        super();
    }

    public GetParametersForValidatorImpl(BankFusionEnvironment env) {
    }
    
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        String udfName = getF_IN_udfName();
        // The input is a display name; it is converted to the column name, and the column name is
        // what is passed to the parameter lookup.
        udfName=UserDefinedFieldsUtil.getColumnNameFromDisplayName(udfName);
        String associatedBoName = getF_IN_associatedBoName();
        String validatorName = getF_IN_validatorName();
        ParameterCollection parameters=UserDefinedFieldsUtil.getParametersForValidator(udfName, associatedBoName, validatorName);
        setF_OUT_parameters(parameters);
    }

}
