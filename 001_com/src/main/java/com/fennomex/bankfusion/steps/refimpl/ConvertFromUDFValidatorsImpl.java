package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.CustomValidator;
import bf.com.oblatro.bankfusion.attributes.LengthValidator;
import bf.com.oblatro.bankfusion.attributes.MandatoryValidator;
import bf.com.oblatro.bankfusion.attributes.ParameterCollection;
import bf.com.oblatro.bankfusion.attributes.RangeValidator;
import bf.com.oblatro.bankfusion.attributes.ReadOnlyValidator;
import bf.com.oblatro.bankfusion.attributes.UDFInformation;
import bf.com.oblatro.bankfusion.attributes.UDFValidatorInformation;
import bf.com.oblatro.bankfusion.attributes.UDFValidators;
import bf.com.oblatro.bankfusion.attributes.ValidatorCollection;
import bf.com.oblatro.bankfusion.attributes.ValidatorInformation;

import com.oblatro.bankfusion.common.runtimeworkbench.util.udf.UserDefinedFieldsUtil;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

/**
 * Converts the UDFVALIDATORS of a UDFInformation into the VALIDATORS collection and the
 * CUSTOMVALIDATORS entry. The input object is updated in place and is also returned as the output.
 */
public class ConvertFromUDFValidatorsImpl extends AbstractConvertFromUDFValidators{
	public ConvertFromUDFValidatorsImpl(BankFusionEnvironment env) {
		super(env);
	}

	public ConvertFromUDFValidatorsImpl(){
		super();
	}

	public void process(BankFusionEnvironment env) throws BankFusionException {

		/* get the UDFInformation collection */
		UDFInformation udfInformation = getF_IN_udfInformation();
		/* retrieve the UDFValidators collection */
		UDFValidators udfValidators = udfInformation.getUDFVALIDATORS();
		// With no UDFVALIDATORS the input passes through untouched, and any existing VALIDATORS
		// and CUSTOMVALIDATORS are kept.
		if( udfValidators != null ){
			/* convert the UDF Validators to UDF Wizard returned collection */
			ValidatorCollection validatorCollection = convertUDFValidators(udfValidators);
			/* set the returned collection to UDF Information */
			udfInformation.setVALIDATORS(validatorCollection);
			
			/* retrieve the user defined field name from UDF Information */
			String udfName =  udfInformation.getUDFNAME();
			/* get the column name from the display name */
			udfName = UserDefinedFieldsUtil.getColumnNameFromDisplayName(udfName);
			/* retrieve the business object name from UDF Information */
			String boName = udfInformation.getASSOCIATEDBO();
			/* convert the custom validator values to UDF Wizard */
			UDFValidatorInformation customValidatorInformation = convertFromCustomValidator(udfName, boName, udfValidators);
			// This is set even when the custom validator is inactive. In that case null replaces
			// any earlier CUSTOMVALIDATORS value.
			udfInformation.setCUSTOMVALIDATORS(customValidatorInformation);			
		}
		setF_OUT_udfInformation(udfInformation);
	}
	
	/**
	 * Method to Convert the UDF Validator in Customize entity to UDF Wizard returned ValidatorCollection
	 * @param udfValidators - UDFValidators - UDF Validator returned from custom entity
	 * @return the UDF Validator Collection from UDF Wizard
	 */
	private ValidatorCollection convertUDFValidators( UDFValidators udfValidators){

		// Validators are added in the fixed order length, range, mandatory, read-only. Only active
		// ones are added, so the collection can be empty.
		ValidatorCollection  validatorCollection = new ValidatorCollection();
	
		/* convert the length validator */
		convertFromLengthValidator(udfValidators ,validatorCollection);
		/* convert the range validator */
		convertFromRangeValidator(udfValidators ,validatorCollection);
		/* convert the mandatory validator */
		convertFromMandatoryValidator(udfValidators ,validatorCollection);
		/* convert the readonly validator */
		convertFromReadOnlyValidator(udfValidators ,validatorCollection);
		/* return the converted UDF Wizard Validator Collection */
		return validatorCollection;
	}
	
	/**
	 * Converts the Length Validators values from custom entity to UDF Wizard
	 * @param udfValidators - UDFValidators
	 * @param validatorCollection - Validator Collection to add the converted values
	 */
	private void convertFromLengthValidator(UDFValidators udfValidators ,ValidatorCollection validatorCollection ){
		/* retrieve the length validator from UDF Validator */
		LengthValidator lengthValidator = udfValidators.getLENGTH();
		// LENGTH must be non-null, because its ISACTIVE flag alone decides whether it is
		// converted.
		boolean isLengthValidatorActive = lengthValidator.isISACTIVE();
		/* if the validator is active */
		if( isLengthValidatorActive){
			/* get the validator name */
			String validatorName = lengthValidator.getVALIDATORNAME();
			/* get the parameter collections */
			ParameterCollection parameterCollection = UserDefinedFieldsUtil.getParameterCollection(validatorName);
			/* populate the parameter values */
			populateParameterValuesForLengthValidator( lengthValidator, parameterCollection );
			/* add the validator to collection */
			addValidatorToCollection(validatorName,parameterCollection,validatorCollection);
		}
	}
	
	/**
	 * Converts the Range Validators values from custom entity to UDF Wizard
	 * @param udfValidators - UDFValidators
	 * @param validatorCollection - Validator Collection to add the converted values
	 */
	private void convertFromRangeValidator(UDFValidators udfValidators ,ValidatorCollection validatorCollection ){
		/* retrieve the range validator from UDF Validator */
		RangeValidator rangeValidator = udfValidators.getRANGE();
		// RANGE must be non-null, because its ISACTIVE flag alone decides whether it is converted.
		boolean isRangeValidatorActive = rangeValidator.isISACTIVE();
		/* if the validator is active */
		if( isRangeValidatorActive){
			/* get the validator name */
			String validatorName = rangeValidator.getVALIDATORNAME();
			/* get the parameter collections */
			ParameterCollection parameterCollection = UserDefinedFieldsUtil.getParameterCollection(validatorName);
			/* populate the parameter values */
			populateParameterValuesForRangeValidator( rangeValidator, parameterCollection );
			/* add the validator to collection */
			addValidatorToCollection(validatorName,parameterCollection,validatorCollection);	
		}
	}
	/**
	 * Converts the Mandatory Validators values from custom entity to UDF Wizard
	 * @param udfValidators - UDFValidators
	 * @param validatorCollection - Validator Collection to add the converted values
	 */
	private void convertFromMandatoryValidator(UDFValidators udfValidators ,ValidatorCollection validatorCollection ){
		/* retrieve the mandatory validator from UDF Validator */
		MandatoryValidator mandatoryValidator = udfValidators.getMANDATORY();
		// MANDATORY must be non-null. It is converted only when active.
		boolean isMandatoryValidatorActive = mandatoryValidator.isISACTIVE();
		/* if the validator is active */
		if( isMandatoryValidatorActive){
			/* get the validator name */
			String validatorName = mandatoryValidator.getVALIDATORNAME();
			/* get the parameter collections */
			ParameterCollection parameterCollection = UserDefinedFieldsUtil.getParameterCollection(validatorName);
			/* populate the parameter values */
			populateParameterValuesForMandatoryValidator( mandatoryValidator, parameterCollection );
			/* add the validator to collection */
			addValidatorToCollection(validatorName,parameterCollection,validatorCollection);		
		}
	}
	
	/**
	 * Converts the ReadOnly Validators values from custom entity to UDF Wizard
	 * @param udfValidators - UDFValidators
	 * @param validatorCollection - Validator Collection to add the converted values
	 */
	private void convertFromReadOnlyValidator(UDFValidators udfValidators ,ValidatorCollection validatorCollection ){
		/* retrieve the readonly validator from UDF Validator */
		ReadOnlyValidator readOnlyValidator = udfValidators.getREADONLY();
		// READONLY must be non-null. It is converted only when active.
		boolean isReadOnlyValidatorActive = readOnlyValidator.isISACTIVE();
		/* if the validator is active */
		if( isReadOnlyValidatorActive){
			/* get the validator name */
			String validatorName = readOnlyValidator.getVALIDATORNAME();
			/* get the parameter collections */
			ParameterCollection parameterCollection = UserDefinedFieldsUtil.getParameterCollection(validatorName);
			/* populate the parameter values */
			populateParameterValuesForReadOnlyValidator( readOnlyValidator, parameterCollection );
			/* add the validator to collection */
			addValidatorToCollection(validatorName,parameterCollection,validatorCollection);		
		}
	}
	
	/**
	 * Converts the Custom Validators values from custom entity to UDF Wizard
	 * @param udfName - String - name of the UDF
	 * @param boName - String - Name of the entity
	 * @param udfValidators - UDFValidators
	 * @return the UDFValidatorInformation containing the custom values
	 */
	private UDFValidatorInformation convertFromCustomValidator(String udfName, String boName,UDFValidators udfValidators){
		UDFValidatorInformation customValidatorInformation = null;
		/* retrieve the custom validator from UDF Validator */
		CustomValidator customValidator = udfValidators.getCUSTOM();
		// Returns null when the custom validator is inactive. Otherwise the entry carries the
		// column name and BO name passed in, plus the validator name and service id and name
		// copied from CUSTOM.
		boolean isCustomValidatorActive = customValidator.isISACTIVE();
		/* if the validator is active */
		if(isCustomValidatorActive){
			customValidatorInformation = new UDFValidatorInformation();
			customValidatorInformation.setUDFNAME(udfName);
			customValidatorInformation.setASSOCIATEDBO(boName);
			customValidatorInformation.setVALIDATORNAME(customValidator.getVALIDATORNAME());
			customValidatorInformation.setSERVICEID(customValidator.getSERVICEID());
			customValidatorInformation.setSERVICENAME(customValidator.getSERVICENAME());
			// Only the custom entry is flagged as custom. Validators added through
			// addValidatorToCollection are flagged false.
			customValidatorInformation.setISCUSTOMVALIDATOR(true);
		}
		return customValidatorInformation;
	}
	
	/**
	 * Method to add the validator values to ValidatorCollection.
	 * @param validatorName - String - name of the validator
	 * @param parameterCollection - Parameter Collection for that validator
	 * @param validatorCollection - ValidatorCollection to be updated
	 */
	private void addValidatorToCollection( String validatorName, ParameterCollection parameterCollection, ValidatorCollection validatorCollection )
	{
		String className = UserDefinedFieldsUtil.getClassNameOfValidator(validatorName);
		// PARAMETERCOUNT is the number of parameter groups already in the collection that was
		// fetched for this validator name.
		int parameterCount = parameterCollection.getParameterGroupCount();
		ValidatorInformation validator = new ValidatorInformation();
		validator.setVALIDATORNAME(validatorName);
		validator.setPARAMETERS(parameterCollection);
		validator.setPARAMETERCOUNT(parameterCount);
		validator.setCLASSNAME(className);
		validator.setISCUSTOMVALIDATOR(false);
		// Every converted validator starts out unselected.
		validator.setSELECT(Boolean.FALSE);
		validatorCollection.addValidatorGroup(validator);
	}
	
	/**
	 * Populates the Value of Parameter for the Length Validator
	 * @param lengthValidator - length validator
	 * @param parameterCollection - parameter collection for length validator
	 */
	private void populateParameterValuesForLengthValidator( LengthValidator lengthValidator, ParameterCollection parameterCollection )
	{
		// The three values are objects and must all be non-null. For example, a MINLENGTH of 10
		// becomes "10" and a BLANKALLOWED of true becomes "true".
		String minLength = lengthValidator.getMINLENGTH().toString();
		String maxLength = lengthValidator.getMAXLENGTH().toString();
		String blankAllowed = lengthValidator.getBLANKALLOWED().toString();
		UserDefinedFieldsUtil.setParameterValue("MIN_LENGTH",minLength,parameterCollection);
		UserDefinedFieldsUtil.setParameterValue("MAX_LENGTH",maxLength,parameterCollection);
		UserDefinedFieldsUtil.setParameterValue("BLANK_ALLOWED",blankAllowed,parameterCollection);
	}
	
	/**
	 * Populates the Value of Parameter for the Range Validator
	 * @param rangeValidator - range validator
	 * @param parameterCollection - parameter collection for range validator
	 */
	private void populateParameterValuesForRangeValidator( RangeValidator rangeValidator, ParameterCollection parameterCollection )
	{
		// NUMBERFROM and NUMBERTO are already strings and are passed on as they are, null
		// included. The exclusive flags are turned into "true" or "false".
		String fromRange = rangeValidator.getNUMBERFROM();
		String toRange = rangeValidator.getNUMBERTO();
		String fromExclusive = rangeValidator.getFROMEXCLUSIVE().toString();
		String toExclusive	= rangeValidator.getTOEXCLUSIVE().toString();
		UserDefinedFieldsUtil.setParameterValue("NUMBER_FROM",fromRange,parameterCollection);
		UserDefinedFieldsUtil.setParameterValue("NUMBER_TO",toRange,parameterCollection);
		UserDefinedFieldsUtil.setParameterValue("FROM_EXCLUSIVE",fromExclusive,parameterCollection);
		UserDefinedFieldsUtil.setParameterValue("TO_EXCLUSIVE",toExclusive,parameterCollection);		
	}
	
	/**
	 * Populates the Value of Parameter for the Mandatory Validator
	 * @param mandatoryValidator - mandatory validator
	 * @param parameterCollection - parameter collection for mandatory validator
	 */
	private void populateParameterValuesForMandatoryValidator( MandatoryValidator mandatoryValidator, ParameterCollection parameterCollection )
	{
		// This is reached only when the validator is active, so MANDATORY_ENTRY is always written
		// as "true".
		String mandatoryEntry = mandatoryValidator.getISACTIVE().toString();
		UserDefinedFieldsUtil.setParameterValue("MANDATORY_ENTRY",mandatoryEntry,parameterCollection);
	}
	
	/**
	 * Populates the Value of Parameter for the ReadOnly Validator
	 * @param readOnlyValidator - readonly validator
	 * @param parameterCollection - parameter collection for readonly validator
	 */
	private void populateParameterValuesForReadOnlyValidator( ReadOnlyValidator readOnlyValidator, ParameterCollection parameterCollection )
	{
		// This is reached only when the validator is active, so READ_ONLY is always written as
		// "true".
		String readOnly = readOnlyValidator.getISACTIVE().toString();
		UserDefinedFieldsUtil.setParameterValue("READ_ONLY",readOnly,parameterCollection);
	}
}
