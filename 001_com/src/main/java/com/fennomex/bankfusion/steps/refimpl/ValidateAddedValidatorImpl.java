/*
 * Checks whether a validator is already attached to a user-defined field of a BO. The UDF display
 * name is first turned into its column name. "CustomValidator" is checked with a dedicated call,
 * while any other name is searched for in the validator collection read from the field's UDF
 * information BO. isValid is the negation of that result, and on a duplicate the validator name
 * output is blanked.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ValidatorCollection;

import com.oblatro.bankfusion.common.runtimeworkbench.util.udf.UserDefinedFieldsUtil;
import com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ValidateAddedValidatorImpl extends AbstractValidateAddedValidator {

	private static final transient Log LOGGER = LogFactory.getLog(ValidateAddedValidatorImpl.class.getName()); //$NON-NLS-1$

	public ValidateAddedValidatorImpl(BankFusionEnvironment env) {
		super();
	}

	public ValidateAddedValidatorImpl() {
		super();
	}

	/**
     * @see com.fennomex.bankfusion.steps.refimpl.AbstractValidateAddedValidator#process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
     */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
	    boolean isExistingValidator = false;
		String udfName = getF_IN_udfName();
		// The lookups below work on the column name, so they need this conversion from the display
		// name.
		udfName = UserDefinedFieldsUtil.getColumnNameFromDisplayName(udfName);
		String associatedBOName = getF_IN_associatedBOName();
		String validatorName = getF_IN_validatorName();
		// The match ignores case, so "customvalidator" also takes this path.
		if("CustomValidator".equalsIgnoreCase(validatorName)) {
				isExistingValidator = UserDefinedFieldsUtil.checkIfCustomValidatorPresent(associatedBOName,udfName);
		}
		else {
			IBOUDFInformation udfInformationBO = UserDefinedFieldsUtil.getBOForUDFInfo(associatedBOName, udfName);
			ValidatorCollection validatorCollection = UserDefinedFieldsUtil.getValidatorInfoFromBO(udfInformationBO);
			isExistingValidator = UserDefinedFieldsUtil.checkIfValidatorPresent(validatorName, validatorCollection);
		}
		if(isExistingValidator) {
		  // On a duplicate the caller receives an empty validator name together with isValid
		  // false.
		  validatorName = "";  
		}
		setF_OUT_isValid(!isExistingValidator);
		setF_OUT_validatorName(validatorName);
	}
}
