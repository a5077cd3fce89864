/*
 * Declares a step that takes a display type, a datatype and a UDFValidators object. From process
 * it reports, through thirteen Boolean outputs, which parts of a field definition are read-only,
 * from the default value and display type to the range, length, mandatory and custom validators
 * and their parameters. Inputs go in through the setF_IN_ setters or getInDataMap. The flags come
 * out through the isF_OUT_ getters or getOutDataMap.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.UDFValidators;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IUpdateReadOnlyValuesForDatatype extends Processable {

	public void process(BankFusionEnvironment env) throws BankFusionException;
	
	/**
	 * displayType and datatype are plain strings; the interface sets no allowed values for them.
	 */
	public String IN_displayType = "displayType";
		public String getF_IN_displayType();
		public void setF_IN_displayType(String f_IN_displayType);
	public String IN_datatype = "datatype";
		public String getF_IN_datatype();
		public void setF_IN_datatype(String f_IN_datatype);
	/**
	 * The validators arrive as one UDFValidators object rather than as separate names.
	 */
	public String IN_udfValidators = "udfValidators";
		public UDFValidators getF_IN_udfValidators();
		public void setF_IN_udfValidators(UDFValidators f_IN_udfValidators);
	
	public Map getInDataMap();
	
	/**
	 * Each flag is a Boolean wrapper, not a primitive, so a getter can return null. Unboxing that
	 * null into a boolean throws NullPointerException, so callers should check for null before
	 * using a flag in a condition.
	 */
	public String OUT_isDefaultValueReadOnly = "isDefaultValueReadOnly";
		public Boolean isF_OUT_isDefaultValueReadOnly();
		public void setF_OUT_isDefaultValueReadOnly(Boolean f_OUT_isDefaultValueReadOnly);
	public String OUT_isRangeValidatorReadOnly = "isRangeValidatorReadOnly";
		public Boolean isF_OUT_isRangeValidatorReadOnly();
		public void setF_OUT_isRangeValidatorReadOnly(Boolean f_OUT_isRangeValidatorReadOnly);
	public String OUT_isMandatoryValidatorReadOnly = "isMandatoryValidatorReadOnly";
		public Boolean isF_OUT_isMandatoryValidatorReadOnly();
		public void setF_OUT_isMandatoryValidatorReadOnly(Boolean f_OUT_isMandatoryValidatorReadOnly);
	public String OUT_isControlSizeReadOnly = "isControlSizeReadOnly";
		public Boolean isF_OUT_isControlSizeReadOnly(); 
		public void setF_OUT_isControlSizeReadOnly(Boolean f_OUT_isControlSizeReadOnly);
	public String OUT_isSearchButtonReadOnly = "isSearchButtonReadOnly";
		public Boolean isF_OUT_isSearchButtonReadOnly();
		public void setF_OUT_isSearchButtonReadOnly(Boolean f_OUT_isSearchButtonReadOnly);
	public String OUT_isDisplayTypeReadOnly = "isDisplayTypeReadOnly";
		public Boolean isF_OUT_isDisplayTypeReadOnly();
		public void setF_OUT_isDisplayTypeReadOnly(Boolean f_OUT_isDisplayTypeReadOnly);
	public String OUT_isColumnSizeReadOnly = "isColumnSizeReadOnly";
		public Boolean isF_OUT_isColumnSizeReadOnly();
		public void setF_OUT_isColumnSizeReadOnly(Boolean f_OUT_isColumnSizeReadOnly);
	public String OUT_isFormatterReadOnly = "isFormatterReadOnly";
		public Boolean isF_OUT_isFormatterReadOnly();
		public void setF_OUT_isFormatterReadOnly(Boolean f_OUT_isFormatterReadOnly);
	/**
	 * Read-only state is given in pairs for the custom, range and length validators: one flag for
	 * the validator itself and another for its parameters.
	 */
	public String OUT_isCustomValidatorsParameterReadOnly = "isCustomValidatorsParameterReadOnly";
		public Boolean isF_OUT_isCustomValidatorsParameterReadOnly();
		public void setF_OUT_isCustomValidatorsParameterReadOnly(Boolean f_OUT_isCustomValidatorsParameterReadOnly);
	public String OUT_isCustomValidatorReadOnly = "isCustomValidatorReadOnly";
		public Boolean isF_OUT_isCustomValidatorReadOnly();
		public void setF_OUT_isCustomValidatorReadOnly(Boolean f_OUT_isCustomValidatorReadOnly);
	public String OUT_isRangeValidatorParametersReadOnly = "isRangeValidatorParametersReadOnly";
		public Boolean isF_OUT_isRangeValidatorParametersReadOnly();
		public void setF_OUT_isRangeValidatorParametersReadOnly(Boolean f_OUT_isRangeValidatorParametersReadOnly);
	public String OUT_isLengthValidatorReadOnly = "isLengthValidatorReadOnly";
		public Boolean isF_OUT_isLengthValidatorReadOnly();
		public void setF_OUT_isLengthValidatorReadOnly(Boolean f_OUT_isLengthValidatorReadOnly);
	public String OUT_isLengthValidatorParametersReadOnly = "isLengthValidatorParametersReadOnly";
		public Boolean isF_OUT_isLengthValidatorParametersReadOnly();
		public void setF_OUT_isLengthValidatorParametersReadOnly(Boolean f_OUT_isLengthValidatorParametersReadOnly);
	
	/**
	 * Raw Map; each flag comes back as Object and must be cast to Boolean.
	 */
	public Map getOutDataMap();
}
