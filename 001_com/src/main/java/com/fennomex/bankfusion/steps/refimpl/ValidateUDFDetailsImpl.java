/*
 * Checks a user-defined field definition, read from this step's UDF information input, before it
 * is accepted. process runs the core property checks first: name, column size, default value,
 * service name and decimal formatters. It then runs the length, range and custom validators, and
 * each of these runs only when it is active. Each broken rule raises a business error event
 * through BusinessEventSupport, with an event code and any message arguments. Several helpers read
 * the same input again through getF_IN_udfInformation instead of taking it as a parameter.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.CustomValidator;
import bf.com.oblatro.bankfusion.attributes.LengthValidator;
import bf.com.oblatro.bankfusion.attributes.RangeValidator;
import bf.com.oblatro.bankfusion.attributes.UDFDataFormatter;
import bf.com.oblatro.bankfusion.attributes.UDFInformation;
import bf.com.oblatro.bankfusion.attributes.UDFValidators;

import com.oblatro.bankfusion.common.runtimeworkbench.util.udf.UserDefinedFieldsUtil;
import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;

import java.math.BigDecimal;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ValidateUDFDetailsImpl extends AbstractValidateUDFDetails {

	/**
	 * Logger passed to every raiseBusinessErrorEvent call in this class.
	 */
	private static final transient Log LOG = LogFactory.getLog(ValidateUDFDetailsImpl.class.getName());

	/**
	 * @param env
	 */
	public ValidateUDFDetailsImpl(BankFusionEnvironment env) {
		super(env);
	}

	public ValidateUDFDetailsImpl() {}

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {

		// The single input that every check below reads, directly or through the helpers.
		UDFInformation udfInformation = getF_IN_udfInformation();
		UDFValidators udfValidators = udfInformation.getUDFVALIDATORS();

		// Core field properties are checked before the validator settings that refer to them.
		validateUDFs(udfInformation, env);
		validateUDFValidators(udfValidators, env);
	}

	/**
	 * Validates all the core UDF properties.
	 * 
	 * @param udfInformation
	 * @param env
	 */

	private void validateUDFs(UDFInformation udfInformation, BankFusionEnvironment env) {
		String udfName = udfInformation.getUDFNAME();
		String boName = udfInformation.getASSOCIATEDBO();
		// The datatype, default value, display type, service name and formatter all come from the
		// nested UDFFIELDDETAILS object.
		String datatype = udfInformation.getUDFFIELDDETAILS().getDATATYPE().getBASEDATATYPE();
		String defaultValue = udfInformation.getUDFFIELDDETAILS().getDEFAULTVALUE();
		String displayType = udfInformation.getUDFFIELDDETAILS().getDISPLAYTYPE();
		int columnSize = udfInformation.getDATABASECOLUMNSIZE();
		String serviceName = udfInformation.getUDFFIELDDETAILS().getUDFSERVICENAME();
		// True only when both the MANDATORY and READONLY validators are active; in that case an
		// empty default is rejected further down.
		boolean isMandatoryAndReadOnly = udfInformation.getUDFVALIDATORS().getMANDATORY().isISACTIVE() && udfInformation.getUDFVALIDATORS().getREADONLY().isISACTIVE();
		UDFDataFormatter formatters = udfInformation.getUDFFIELDDETAILS().getDATAFORMATTER();

		// Each check runs in this fixed order, so when a definition breaks several rules their
		// events are raised in this sequence.
		validateUDFName(udfName, env);
		validateColumnSize(boName, udfName, datatype, columnSize, env);
		validateDefaultValue(datatype, defaultValue, displayType, isMandatoryAndReadOnly, env);
		validateForEmptyServiceName(displayType, serviceName, datatype, env);
		validateFormatters(formatters, datatype, env);
	}

	private void validateFormatters(UDFDataFormatter formatter, String datatype, BankFusionEnvironment env) {
		// Formatter rules apply only to a BigDecimal datatype, compared ignoring case; every other
		// datatype skips them.
		if (datatype.equalsIgnoreCase("BigDecimal")) {
			validateDecimalRange(formatter, env);
			// Precision must be strictly below length, so length 24 with precision 24 raises
			// 11500182, while length 24 with precision 10 passes.
			if (formatter.getPRECISION().intValue() >= formatter.getLENGTH().intValue()) {
				BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11500182, new Object[] {
				}, LOG, env);
			}
			// Format length may equal the length but not exceed it, so length 24 with format
			// length 25 raises 11500183.
			if (formatter.getFORMATLENGTH().intValue() > formatter.getLENGTH().intValue()) {
				BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11500183, new Object[] {
				}, LOG, env);
			}
			// Format precision may equal the precision but not exceed it.
			if (formatter.getFORMATPRECISION().intValue() > formatter.getPRECISION().intValue()) {
				BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11500184, new Object[] {
				}, LOG, env);
			}
		}
	}

	private void validateDecimalRange(UDFDataFormatter formatter, BankFusionEnvironment env) {
		// Bounds come from properties, with defaults of 24 to 100 for length and 1 to 50 for
		// precision; a property value that is not an integer makes parseInt throw
		// NumberFormatException.
		int minLength = getProperty("DECIMAL_MIN_LENGTH", "24");
		int maxLength = getProperty("DECIMAL_MAX_LENGTH", "100");
		int minPrecision = getProperty("DECIMAL_MIN_PRECISION", "1");
		int maxPrecision = getProperty("DECIMAL_MAX_PRECISION", "50");
		// Both bounds are inclusive, so with the defaults a length of 24 or 100 passes and 23 or
		// 101 raises 11500185 with the bounds as arguments.
		if (formatter.getLENGTH().intValue() < minLength || (formatter.getLENGTH().intValue() > maxLength)) {
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11500185, new Object[] {
			        minLength, maxLength }, LOG, env);
		}
		if (formatter.getPRECISION().intValue() < minPrecision || (formatter.getPRECISION().intValue() > maxPrecision)) {
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11500186, new Object[] {
			        minPrecision, maxPrecision }, LOG, env);
		}
		// Format precision is held to the same precision bounds and raises the same event code,
		// 11500186.
		if (formatter.getFORMATPRECISION().intValue() < minPrecision || (formatter.getFORMATPRECISION().intValue() > maxPrecision)) {
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11500186, new Object[] {
			        minPrecision, maxPrecision }, LOG, env);
		}

	}

	private int getProperty(String key, String defaultValue) {
		int propertyValue = 0;
		// The property is looked up with the given default string and parsed as a base-10 int.
		propertyValue = Integer.parseInt(BankFusionPropertySupport.getProperty(key, defaultValue));
		return propertyValue;
	}

	/**
	 * Validates UDF name.
	 * 
	 * @param udfName
	 * @param env
	 */
	private void validateUDFName(String udfName, BankFusionEnvironment env) {

		// String.matches needs the whole name to match, so it must start with an ASCII letter
		// followed only by letters or digits: "Amount1" passes, while "1Amount", "Amt_1" and ""
		// fail.
		boolean isValid = udfName.matches("^[A-Za-z][A-Za-z0-9]*");
		if (!isValid) {
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11500168, new Object[] {
			}, LOG, env);
		}
	}

	/**
	 * Validates for the Column Size of the UDF details.
	 * 
	 * @param boName
	 * @param udfName
	 * @param datatype
	 * @param columnSize
	 * @param env
	 */
	private void validateColumnSize(String boName, String udfName, String datatype, int columnSize, BankFusionEnvironment env) {

		// Column size is checked only for a String datatype, compared ignoring case.
		if (datatype.equalsIgnoreCase("String")) {
			if (columnSize <= 0) {
				BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11500166, new Object[] {
				}, LOG, env);
			}
			// The display name is turned into the stored column name before the database lookup;
			// the reassignment changes only the local copy.
			udfName = UserDefinedFieldsUtil.getColumnNameFromDisplayName(udfName);
			int previousColumnSize = UserDefinedFieldsUtil.getColumnSizeFromDB(boName, udfName);
			// A column may grow but not shrink: a stored size of 50 with a new size of 40 raises
			// 11500167 with 50, while 50 or more passes.
			if (previousColumnSize > columnSize) {
				BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11500167, new Object[] {
					previousColumnSize }, LOG, env);
			}
		}
	}

	/**
	 * Validates UDF default values.
	 * 
	 * @param datatype
	 * @param defaultValue
	 * @param displayType
	 * @param isMandatoryAndReadOnly
	 * @param env
	 */
	private void validateDefaultValue(String datatype, String defaultValue, String displayType, boolean isMandatoryAndReadOnly, BankFusionEnvironment env) {

		// A PickList with a non-empty default raises 11500170 unless the datatype is exactly
		// "Currency" (this comparison is case-sensitive).
		if (displayType.equalsIgnoreCase("PickList") && (!"".equalsIgnoreCase(defaultValue))
				&& (!"Currency".equals(datatype))) {
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11500170, new Object[] {
			}, LOG, env);
		}

		else if (!displayType.equalsIgnoreCase("PickList")) {
			// Every non-PickList display type reaches this point. A PickList with an empty
			// default, or with a Currency datatype, gets no default-value check at all.
			boolean isValid = UserDefinedFieldsUtil.validateDataTypeValues(datatype, defaultValue);
			// The empty-default rule for mandatory read-only fields comes first. Otherwise an
			// empty default is still checked against the datatype like any other value.
			if (defaultValue.isEmpty() && isMandatoryAndReadOnly) {
				BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11500193, new Object[] {
				}, LOG, env);
			}
			else if (!isValid) {
				raiseErrorEventBasedOnDataType(datatype, env);
			}

		}
	}

	/**
	 * @param datatype
	 * @param env
	 */
	private void raiseErrorEventBasedOnDataType(String datatype, BankFusionEnvironment env) {

		// Date, Time and Timestamp are matched case-sensitively and add a format hint as the
		// second argument. Every other datatype gets an empty hint, and all cases use event
		// 11500169.
		if (datatype.equals("Date"))
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11500169, new Object[] {
			        datatype, "(Date Format is yyyy-MM-dd)" }, LOG, env);
		else if (datatype.equals("Time"))
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11500169, new Object[] {
			        datatype, "(Time Format is HH:mm:ss)" }, LOG, env);
		else if (datatype.equals("Timestamp"))
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11500169, new Object[] {
			        datatype, "(TimeStamp Format is yyyy-MM-dd HH:mm:ss)" }, LOG, env);
		else
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11500169, new Object[] {
			        datatype, "" }, LOG, env);}

	/**
	 * @param displayType
	 * @param serviceName
	 * @param datatype
	 * @param env
	 */
	private void validateForEmptyServiceName(String displayType, String serviceName, String datatype, BankFusionEnvironment env) {

		// A null or whitespace-only service name is missing. It raises 11500174 for a PickList or
		// UserExit display type, or for a Currency datatype, and it raises 11500175 for a
		// CustomValidator display type.
		if ((displayType.equalsIgnoreCase("PickList") || displayType.equalsIgnoreCase("UserExit") || "Currency"
		        .equals(datatype))
				&& (null == serviceName || (null != serviceName && "".equalsIgnoreCase(serviceName.trim())))) {

			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11500174, new Object[] {
			}, LOG, env);
		}

		else if (displayType.equalsIgnoreCase("CustomValidator")
				&& (null == serviceName || (null != serviceName && "".equalsIgnoreCase(serviceName.trim())))) {

			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11500175, new Object[] {
			}, LOG, env);
		}

	}

	/**
	 * Validates all the UDF validators of the UDF details.
	 * 
	 * @param udfValidators
	 * @param env
	 */
	private void validateUDFValidators(UDFValidators udfValidators, BankFusionEnvironment env) {

		// Validate for length validator
		validateLengthValidator(udfValidators, env);

		// Validate for range validator
		validateRangeValidator(udfValidators, env);

		// Validate for custom validator
		validateCustomValidator(udfValidators, env);
	}

	/**
	 * Validates all the UDF length validators.
	 * 
	 * @param udfValidators
	 * @param env
	 */
	private void validateLengthValidator(UDFValidators udfValidators, BankFusionEnvironment env) {

		// Get the length validator
		LengthValidator lengthValidator = udfValidators.getLENGTH();

		// Nothing is checked for the length validator unless it is active.
		boolean isValidatorActive = lengthValidator.getISACTIVE();
		if (isValidatorActive) {
			// extract details of length validator
			int minLengthValue = lengthValidator.getMINLENGTH();
			int maxLengthValue = lengthValidator.getMAXLENGTH();
			boolean isBlankAllowed = lengthValidator.getBLANKALLOWED();

			// The ints are wrapped as BigDecimal so they can share the negative-value and min/max
			// helpers with the range validator.
			BigDecimal minLength = BigDecimal.valueOf(minLengthValue);
			BigDecimal maxLength = BigDecimal.valueOf(maxLengthValue);

			// Validate for negative values
			validateIntegerParameterForNegativeValues(minLength, "Minimum Length", env);
			// Each bound is checked for being negative first; then min greater than max raises
			// 11500178, and the remaining checks run with the raw int values.
			validateIntegerParameterForNegativeValues(maxLength, "Maximum Length", env);

			// Validate for the range of min length and max length
			validateIntegerParameterRange(minLength, maxLength, 11500178, env);

			// Validate for default value
			validateUDFPropertiesForLengthValidator(minLengthValue, maxLengthValue, isBlankAllowed, env);

		}
	}

	/**
	 * Validates UDF properties for length validator.
	 * 
	 * @param minLengthValue
	 * @param maxLengthValue
	 * @param isBlankAllowed
	 * @param env
	 */
	private void validateUDFPropertiesForLengthValidator(int minLengthValue, int maxLengthValue, boolean isBlankAllowed, BankFusionEnvironment env) {

		// Reads the input again here, because only the validator's own values were passed in.
		UDFInformation udfInformation = getF_IN_udfInformation();
		validateColumnSizeForLengthValidator(maxLengthValue, udfInformation, env);
		validateDefaultValueForLengthValidator(minLengthValue, maxLengthValue, isBlankAllowed, udfInformation, env);
	}

	/**
	 * Validates column size for Length validator.
	 * 
	 * @param maxLengthValue
	 * @param udfInformation
	 * @param env
	 */
	private void validateColumnSizeForLengthValidator(int maxLengthValue, UDFInformation udfInformation, BankFusionEnvironment env) {
		int columnSize = udfInformation.getDATABASECOLUMNSIZE();
		// The column must be able to hold the longest value allowed: a column size of 20 with a
		// maximum length of 30 raises 11500189 with 30.
		if (columnSize < maxLengthValue) {
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11500189, new Object[] {
			        maxLengthValue }, LOG, env);
		}
	}

	/**
	 * Validates default value for length validators.
	 * 
	 * @param minLengthValue
	 * @param maxLengthValue
	 * @param isBlankAllowed
	 * @param udfInformation
	 * @param env
	 */
	private void validateDefaultValueForLengthValidator(int minLengthValue, int maxLengthValue, boolean isBlankAllowed, UDFInformation udfInformation, BankFusionEnvironment env) {

		String defaultValue = udfInformation.getUDFFIELDDETAILS().getDEFAULTVALUE();
		// The length is measured after trimming, so a default of "  ab  " counts as 2 and a
		// whitespace-only default counts as 0.
		int defaultValueLength = defaultValue.trim().length();
		// An empty default when blanks are not allowed and the minimum is non-zero raises
		// 11500193.
		if (defaultValueLength == 0 && (!isBlankAllowed) && (!(minLengthValue == 0))) {
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11500193, new Object[] {
			}, LOG, env);
		}

		// This check is independent of the one above. Any default that is not an allowed blank
		// must have a length within min..max inclusive; with min 3 and max 5, the default "ab"
		// (length 2) fails.
		if ((!((defaultValueLength == 0) && (isBlankAllowed))) && !((defaultValueLength >= minLengthValue) && (defaultValueLength <= maxLengthValue))) {
			// When min equals max, the message names one exact length: min 4 and max 4 give
			// 11500195 with 4. Otherwise 11500188 is raised with both bounds.
			if (minLengthValue == maxLengthValue) {
				BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11500195, new Object[] {
				        minLengthValue }, LOG, env);
			}
			else {
				BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11500188, new Object[] {
				        minLengthValue, maxLengthValue }, LOG, env);
			}
		}
		 }

	/**
	 * Validates all UDF range validators.
	 * 
	 * @param udfValidators
	 * @param env
	 */
	private void validateRangeValidator(UDFValidators udfValidators, BankFusionEnvironment env) {
		// get the range validator
		RangeValidator rangeValidator = udfValidators.getRANGE();

		boolean isValidatorActive = rangeValidator.getISACTIVE();

		// Nothing is checked for the range validator unless it is active.
		if (isValidatorActive) {
			// extract details of range validator
			String fromRangeValue = rangeValidator.getNUMBERFROM();
			String toRangeValue = rangeValidator.getNUMBERTO();
			// These flags are Boolean wrappers and are unboxed further down, so a null flag would
			// throw NullPointerException there.
			Boolean fromExclusive = rangeValidator.getFROMEXCLUSIVE();
			Boolean toExclusive = rangeValidator.getTOEXCLUSIVE();

			// Validate for parameter datatypes
			validateRangeParametersForDatatype(fromRangeValue, toRangeValue, env);

			// The strings are checked against the field datatype first and are then parsed. Text
			// that BigDecimal cannot parse throws NumberFormatException here. After parsing, from
			// greater than to raises 11500176.
			BigDecimal fromRange = new BigDecimal(fromRangeValue);
			BigDecimal toRange = new BigDecimal(toRangeValue);

			// Validate for range
			validateIntegerParameterRange(fromRange, toRange, 11500176, env);

			// Validate the default value
			validateDefaultValueForRangeValidator(fromRange, toRange, fromExclusive, toExclusive, env);

		}
	}

	/**
	 * Validates for the datatypes of range parameters.
	 * 
	 * @param fromRange
	 * @param toRange
	 * @param env
	 */
	private void validateRangeParametersForDatatype(String fromRange, String toRange, BankFusionEnvironment env) {

		UDFInformation udfInformation = getF_IN_udfInformation();
		// The range bounds are validated against the field's own datatype, read again from the
		// input.
		String datatype = udfInformation.getUDFFIELDDETAILS().getDATATYPE().getBASEDATATYPE();

		// Validate from parameter values for the datatype
		validateParameterValueForDatatype("From", datatype, fromRange, env);

		// Validate to parameter values for the datatype
		validateParameterValueForDatatype("To", datatype, toRange, env);
	}

	/**
	 * Validates default value for the Range validators.
	 * 
	 * @param fromRange
	 * @param toRange
	 * @param fromExclusive
	 * @param toExclusive
	 * @param env
	 */
	private void validateDefaultValueForRangeValidator(BigDecimal fromRange, BigDecimal toRange, Boolean fromExclusive, Boolean toExclusive, BankFusionEnvironment env) {

		UDFInformation udfInformation = getF_IN_udfInformation();

		String defaultValue = udfInformation.getUDFFIELDDETAILS().getDEFAULTVALUE();
		// An empty default is not range-checked. A non-numeric default makes new BigDecimal throw
		// NumberFormatException.
		if (defaultValue.trim().isEmpty()) {
			return;
		}
		BigDecimal defaultVal = new BigDecimal(defaultValue);

		// fromVal and toVal are used only in the error message. An inclusive bound is widened by
		// one, so an inclusive range of 10 to 20 is reported as 9 and 21, while exclusive bounds
		// are reported as they are.
		BigDecimal fromVal = fromRange;
		BigDecimal toVal = toRange;
		if (!fromExclusive) {
			fromVal = fromVal.subtract(BigDecimal.ONE);
		}

		if (!toExclusive) {
			toVal = toVal.add(BigDecimal.ONE);
		}

		// When the two bounds are equal, the default must equal that bound. BigDecimal.equals also
		// compares scale, so a bound of 5 with a default of 5.0 raises 11500191.
		if (fromRange.equals(toRange)) {
			if (!fromRange.equals(defaultVal)) {
				BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11500191, new Object[] {
				    fromRange }, LOG, env);
			}
		}
		else if ((fromRange.compareTo(defaultVal) > (fromExclusive ? -1 : 0)) || (toRange.compareTo(defaultVal) < (toExclusive ? 1 : 0))) {

			// Reached when compareTo shows the default is outside the range. An exclusive lower
			// bound also rejects a default equal to it: from 10 exclusive with default 10 gives 0
			// > -1 and raises 11500187. An inclusive bound accepts equality, and the upper bound
			// works the same way.
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11500187, new Object[] {
			    fromVal, toVal }, LOG, env);
		}
	}

	/**
	 * Validates all the custom validators.
	 * 
	 * @param udfValidators
	 * @param env
	 */
	private void validateCustomValidator(UDFValidators udfValidators, BankFusionEnvironment env) {
		// Get the custom validator
		CustomValidator customValidator = udfValidators.getCUSTOM();
		// Nothing is checked for the custom validator unless it is active.
		boolean isValidatorActive = customValidator.getISACTIVE();
		if (isValidatorActive)

		{
			// Get the custom validator details
			String validatorName = customValidator.getVALIDATORNAME();
			String serviceName = customValidator.getSERVICENAME();

			// The validator name is passed in as the display type and the datatype as "", so only
			// a name of PickList, UserExit or CustomValidator, with a blank service name, can
			// raise an event.
			validateForEmptyServiceName(validatorName, serviceName, "", env);
		}
	}

	/**
	 * Raises the given event if minParameterValue is greater than maxParameterValue.
	 * 
	 * @param minParameterValue
	 * @param maxParameterValue
	 * @param rangeValidationEventCode
	 * @param env
	 */
	private void validateIntegerParameterRange(BigDecimal minParameterValue, BigDecimal maxParameterValue, int rangeValidationEventCode, BankFusionEnvironment env) {

		// BigDecimal.compareTo returns -1, 0 or 1, so this is true only when min is greater than
		// max; equal values such as 5 and 5 pass.
		if (minParameterValue.compareTo(maxParameterValue) == 1) {
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(rangeValidationEventCode, new Object[] {
			}, LOG, env);
		}
	}

	private void validateIntegerParameterForNegativeValues(BigDecimal parameterValue, String parameterName, BankFusionEnvironment env) {
		// Only a value below zero raises 11500180, and the parameter's label is the message
		// argument.
		if (parameterValue.compareTo(BigDecimal.ZERO) == -1) {
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11500180, new Object[] {
			    parameterName }, LOG, env);
		}
	}

	/**
	 * @param parameterName
	 * @param parameterDataType
	 * @param parameterValue
	 * @param env
	 */
	private void validateParameterValueForDatatype(String parameterName, String parameterDataType, String parameterValue, BankFusionEnvironment env) {
		// "From" or "To" and the datatype are passed as message arguments, so the message can say
		// which bound is invalid.
		boolean isValid = UserDefinedFieldsUtil.validateDataTypeValues(parameterDataType, parameterValue);
		if (!isValid) {
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11500181, new Object[] {
			parameterName, parameterDataType }, LOG, env);
		}
	}

}
