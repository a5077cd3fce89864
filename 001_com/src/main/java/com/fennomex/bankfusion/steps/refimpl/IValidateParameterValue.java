/*
 * Declares a step that takes a parameter's name (key paramterName), its data type and value, a
 * validator name and a ParameterCollection. From process it returns a Boolean isValid and a
 * parameterValue string.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ParameterCollection;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IValidateParameterValue extends Processable {

	public void process(BankFusionEnvironment env) throws BankFusionException;
	
	/**
	 * The key text is exactly "paramterName", matching the accessor names, so any lookup by string
	 * must use that spelling.
	 */
	public String IN_paramterName = "paramterName";
		public String getF_IN_paramterName();
		public void setF_IN_paramterName(String f_IN_paramterName);
	public String IN_parameterDataType = "parameterDataType";
		public String getF_IN_parameterDataType();
		public void setF_IN_parameterDataType(String f_IN_parameterDataType);
	public String IN_parameterValue = "parameterValue";
		public String getF_IN_parameterValue();
		public void setF_IN_parameterValue(String f_IN_parameterValue);
	public String IN_validatorName = "validatorName";
		public String getF_IN_validatorName();
		public void setF_IN_validatorName(String f_IN_validatorName);
	public String IN_parameters = "parameters";
		public ParameterCollection getF_IN_parameters();
		public void setF_IN_parameters(ParameterCollection f_IN_parameters);
	
	public Map getInDataMap();
	
	/**
	 * OUT_parameterValue and IN_parameterValue hold the same text, "parameterValue", so only the
	 * in or out map tells the input value from the returned one.
	 */
	public String OUT_parameterValue = "parameterValue";
		public String getF_OUT_parameterValue();
		public void setF_OUT_parameterValue(String f_OUT_parameterValue);
	/**
	 * Boolean wrapper; a null result is possible, and unboxing it throws NullPointerException.
	 */
	public String OUT_isValid = "isValid";
		public Boolean isF_OUT_isValid();
		public void setF_OUT_isValid(Boolean f_OUT_isValid);
	
	public Map getOutDataMap();
	
}
