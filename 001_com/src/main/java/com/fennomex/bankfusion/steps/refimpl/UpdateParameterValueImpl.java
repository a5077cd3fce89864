/*
 * Sets the value of one named parameter on one validator of a user-defined field and writes the
 * validator collection back to the field's information object. The display name is first mapped to
 * a column name. With the associated business object name, that column name fetches the
 * information object, its validator collection, the validator with the given name and that
 * validator's parameters. Every parameter is deselected before the matching one gets the new value
 * and is selected. The parameter collection, possibly null, is returned as output.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ParameterCollection;
import bf.com.oblatro.bankfusion.attributes.ParameterInformation;
import bf.com.oblatro.bankfusion.attributes.ValidatorCollection;
import bf.com.oblatro.bankfusion.attributes.ValidatorInformation;

import com.oblatro.bankfusion.common.runtimeworkbench.util.udf.UserDefinedFieldsUtil;
import com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public class UpdateParameterValueImpl extends AbstractUpdateParameterValue {

	public UpdateParameterValueImpl(BankFusionEnvironment env) {

	}

	public UpdateParameterValueImpl() {
		super();
	}

	public void process(BankFusionEnvironment env) throws BankFusionException {
		String udfName = getF_IN_udfName();
		// The lookups below key on the column name, not the name shown to users.
		udfName = UserDefinedFieldsUtil.getColumnNameFromDisplayName(udfName);

		String parameterName = getF_IN_name();
		String associatedBOName = getF_IN_associatedBOName();
		String validatorName = getF_IN_validatorName();

		IBOUDFInformation udfInformationBO = UserDefinedFieldsUtil.getBOForUDFInfo(associatedBOName, udfName);
		ValidatorCollection validatorCollection = UserDefinedFieldsUtil.getValidatorInfoFromBO(udfInformationBO);
		ValidatorInformation validator = UserDefinedFieldsUtil.getMatchingValidator(validatorName, validatorCollection);

		// Get Parameters From ValidatorInformation Object
		ParameterCollection parameters = UserDefinedFieldsUtil.getParametersFromValidator(validator);

		// Without parameters or a parameter group nothing is changed, but the collection is still
		// written back and the null or unchanged parameters are still output.
		if (parameters != null) {
			ParameterInformation[] parametersArray = parameters.getParameterGroup();
			if (parametersArray != null) {
				updateSelecetedParameter(parameterName, parametersArray);
			}
		}

		// Set changed Value in udf Information BO
		UserDefinedFieldsUtil.setValidatorInfoToBO(udfInformationBO, validatorCollection);

		// Set Parameter Object in output
		setF_OUT_updatedParameters(parameters);
	}

	/**
	 * Update value corresponding to selected Parameter
	 * 
	 * @param parameterName
	 * @param parametersArray
	 */
	private void updateSelecetedParameter(String parameterName, ParameterInformation[] parametersArray) {
		for (ParameterInformation parameter : parametersArray) {
			// All Parameters are Not Selected by default
			if (parameter != null) {
				// Clearing every entry first means only entries whose name equals the requested
				// one end up selected; if several share that name, each gets the value.
				parameter.setSELECT(false);
			}

			// Update value for selected Parameter
			if (parameter != null && parameterName.equals(parameter.getPARAMETERNAME())) {
				// parameterName must be non-null whenever a non-null entry exists, since equals is
				// called on it.
				String parameterValue = getF_IN_value();
				parameter.setPARAMETERVALUE(parameterValue);
				parameter.setSELECT(true);
			}
		}
	}
}
