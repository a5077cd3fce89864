/*
 * Clears the selection flag on every parameter of one validator of a user-defined field and stores
 * the result back. It maps the field's display name to its column name and loads the field's
 * information object for the associated business object. From that object it reads the validator
 * collection and picks the validator with the given name. The parameters are then set back on that
 * validator and the whole collection is written to the information object, so a validator must be
 * found for the step to finish.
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

public class UpdateParametersForValidatorImpl extends AbstractUpdateParametersForValidator {

	public UpdateParametersForValidatorImpl(BankFusionEnvironment env) {

	}

	public UpdateParametersForValidatorImpl() {
		super();
	}

	public void process(BankFusionEnvironment env) throws BankFusionException {
		String udfName = getF_IN_udfName();
		udfName = UserDefinedFieldsUtil.getColumnNameFromDisplayName(udfName);

		String associatedBOName = getF_IN_associatedBOName();
		String validatorName = getF_IN_validatorName();

		IBOUDFInformation udfInformationBO = UserDefinedFieldsUtil.getBOForUDFInfo(associatedBOName, udfName);
		ValidatorCollection validatorCollection = UserDefinedFieldsUtil.getValidatorInfoFromBO(udfInformationBO);
		ValidatorInformation validator = UserDefinedFieldsUtil.getMatchingValidator(validatorName, validatorCollection);

		// Get Parameters From validator object
		ParameterCollection parameters = UserDefinedFieldsUtil.getParametersFromValidator(validator);

		// Update Selected parameter in parameter collection
		if (parameters != null) {
			// A validator without parameters skips the reset, and null is set back on it below.
			updateSelectionInCollection(parameters);
		}

		// Set changed Parameters to Validator Object
		validator.setPARAMETERS(parameters);

		// Set changed Value in udf Information BO
		UserDefinedFieldsUtil.setValidatorInfoToBO(udfInformationBO, validatorCollection);
	}

	/**
	 * Set 'Select' column in Parameter Objects to false
	 * 
	 * @param parameters
	 */
	private void updateSelectionInCollection(ParameterCollection parameters) {

		// A null group leaves nothing to change, and null entries in the array are skipped.
		ParameterInformation[] parameterArray = parameters.getParameterGroup();
		if (parameterArray != null) {
			for (ParameterInformation parameter : parameterArray) {
				// All Parameters are Not Selected by default
				if (parameter != null) {
					parameter.setSELECT(false);
				}
			}
		}
	}
}
