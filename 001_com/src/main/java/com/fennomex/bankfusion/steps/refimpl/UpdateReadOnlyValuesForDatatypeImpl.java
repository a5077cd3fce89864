/*
 * Works out which UDF property and validator controls are read-only for a field's datatype and
 * writes one boolean output per control. Property flags start from fixed defaults. The display
 * type adjusts them first, then the datatype, so a datatype rule can override the display-type
 * rule. For the length, range and custom validators, an unsupported datatype locks both the
 * validator and its parameters. Otherwise the validator stays editable, and its parameters unlock
 * only when that validator exists and is active. The mandatory validator has a single flag, driven
 * by the datatype alone.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.CustomValidator;
import bf.com.oblatro.bankfusion.attributes.LengthValidator;
import bf.com.oblatro.bankfusion.attributes.RangeValidator;
import bf.com.oblatro.bankfusion.attributes.UDFValidators;

import com.oblatro.bankfusion.common.runtimeworkbench.util.udf.UDFConstants;
import com.oblatro.bankfusion.common.runtimeworkbench.util.udf.UserDefinedFieldsUtil;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public class UpdateReadOnlyValuesForDatatypeImpl extends
		AbstractUpdateReadOnlyValuesForDatatype {

	public UpdateReadOnlyValuesForDatatypeImpl(BankFusionEnvironment env) {
		super(env);
	}

	public UpdateReadOnlyValuesForDatatypeImpl() {
		super();
	}

	public void process(BankFusionEnvironment env) throws BankFusionException {
		setReadOnlyForUDFProperties();
		setReadOnlyForUDFValidators();
	}

	/**
	 * Method to get the Read only value for UDF Properties
	 */
	private void setReadOnlyForUDFProperties() {

		// Defaults: everything is editable except column size and formatter; the default-value
		// flag is never changed, so it is always output as editable.
		boolean isDisplayTypeReadOnly = false;
		boolean isSearchButtonReadOnly = false;
		boolean isDefaultValueReadOnly = false;
		boolean isControlSizeReadOnly = false;
		boolean isColumnSizeReadOnly = true;
		boolean isFormatterReadOnly = true;

		String datatype = getF_IN_datatype();
		String displayType = getF_IN_displayType();

		// Both inputs must be non-null because equals is called on them, and matching is
		// case-sensitive.
		if (displayType.equals("Default")) {
			isSearchButtonReadOnly = true;
		}

		// Boolean locks the search button whatever the display type.
		if (datatype.equals("Boolean")) {
			isControlSizeReadOnly = true;
			isDisplayTypeReadOnly = true;
			isSearchButtonReadOnly = true;
		} else if (datatype.equals("Currency")) {
			isDisplayTypeReadOnly = true;
			// Currency re-enables the search button even when the Default display type locked it,
			// so Currency with Default gives false.
			isSearchButtonReadOnly = false;
		} else if (datatype.equals("String")) {
			// Only String unlocks column size and only BigDecimal unlocks the formatter; every
			// other datatype keeps both locked.
			isColumnSizeReadOnly = false;
		} else if (datatype.equals("BigDecimal")) {
			isFormatterReadOnly = false;
		}

		setF_OUT_isDefaultValueReadOnly(isDefaultValueReadOnly);
		setF_OUT_isDisplayTypeReadOnly(isDisplayTypeReadOnly);
		setF_OUT_isSearchButtonReadOnly(isSearchButtonReadOnly);
		setF_OUT_isControlSizeReadOnly(isControlSizeReadOnly);
		setF_OUT_isColumnSizeReadOnly(isColumnSizeReadOnly);
		setF_OUT_isFormatterReadOnly(isFormatterReadOnly);
	}

	/**
	 * Method to get the Read only value for UDF Validators
	 */
	private void setReadOnlyForUDFValidators() {

		String datatype = getF_IN_datatype();
		UDFValidators udfValidators = getF_IN_udfValidators();

		setReadOnlyForLengthValidator(datatype, udfValidators);
		setReadOnlyForRangeValidator(datatype, udfValidators);
		setReadOnlyForMandatoryValidator(datatype);
		setReadOnlyForCustomValidator(datatype, udfValidators);
	}

	/**
	 * Method to get the Read only value for Length Validator
	 */
	private void setReadOnlyForLengthValidator(String datatype,
			UDFValidators udfValidators) {

		boolean isLengthValidatorReadOnly = false;
		boolean isLengthValidatorParametersReadOnly = false;

		// udfValidators is only read when the datatype is not in this list, so it must be non-null
		// for every supported datatype.
		if (UserDefinedFieldsUtil.checkIfArrayContains(
				UDFConstants.LENGTH_VALIDATOR_UNSUPPORTED_DATATYPES,
				datatype)) {
			isLengthValidatorReadOnly = true;
			isLengthValidatorParametersReadOnly = true;
		} else {
			LengthValidator lengthValidator = udfValidators.getLENGTH();
			// A missing or inactive length validator keeps its parameters read-only while the
			// validator itself stays editable.
			if (lengthValidator == null
					|| (lengthValidator != null && !lengthValidator
							.isISACTIVE()))
				isLengthValidatorParametersReadOnly = true;
		}

		setF_OUT_isLengthValidatorReadOnly(isLengthValidatorReadOnly);
		setF_OUT_isLengthValidatorParametersReadOnly(isLengthValidatorParametersReadOnly);
	}

	/**
	 * Method to get the Read only value for Range Validator
	 */
	private void setReadOnlyForRangeValidator(String datatype,
			UDFValidators udfValidators) {

		boolean isRangeValidatorReadOnly = false;
		boolean isRangeValidatorParametersReadOnly = false;

		// Same rule as the length validator, applied with the range list and the range validator.
		if (UserDefinedFieldsUtil.checkIfArrayContains(
				UDFConstants.RANGE_VALIDATOR_UNSUPPORTED_DATATYPES, datatype)) {
			isRangeValidatorReadOnly = true;
			isRangeValidatorParametersReadOnly = true;
		} else {
			RangeValidator rangeValidator = udfValidators.getRANGE();
			if (rangeValidator == null
					|| (rangeValidator != null && !rangeValidator.isISACTIVE()))
				isRangeValidatorParametersReadOnly = true;
		}

		setF_OUT_isRangeValidatorReadOnly(isRangeValidatorReadOnly);
		setF_OUT_isRangeValidatorParametersReadOnly(isRangeValidatorParametersReadOnly);
	}

	/**
	 * Method to get the Read only value for Mandatory Validator
	 */
	private void setReadOnlyForMandatoryValidator(String datatype) {

		boolean isMandatoryValidatorReadOnly = false;

		// There is no parameter flag here, only whether the mandatory validator can be toggled.
		if (UserDefinedFieldsUtil.checkIfArrayContains(
				UDFConstants.MANDATORY_VALIDATOR_UNSUPPORTED_DATATYPES,
				datatype)) {
			isMandatoryValidatorReadOnly = true;
		}

		setF_OUT_isMandatoryValidatorReadOnly(isMandatoryValidatorReadOnly);
	}

	/**
	 * Method to get the Read only value for Custom Validator
	 */
	private void setReadOnlyForCustomValidator(String datatype,
			UDFValidators udfValidators) {
		boolean isCustomValidatorReadOnly = false;
		boolean isCustomValidatorParametersReadOnly = false;

		if (UserDefinedFieldsUtil.checkIfArrayContains(
				UDFConstants.CUSTOM_VALIDATOR_UNSUPPORTED_DATATYPES, datatype)) {
			isCustomValidatorReadOnly = true;
			isCustomValidatorParametersReadOnly = true;
		} else {
			// The custom validator follows the same rule: its parameters stay locked unless it is
			// present and active.
			CustomValidator customValidator = udfValidators.getCUSTOM();
			if (customValidator == null
					|| (customValidator != null && !customValidator
							.isISACTIVE()))
				isCustomValidatorParametersReadOnly = true;
		}

		setF_OUT_isCustomValidatorReadOnly(isCustomValidatorReadOnly);
		setF_OUT_isCustomValidatorsParameterReadOnly(isCustomValidatorParametersReadOnly);
	}
}
