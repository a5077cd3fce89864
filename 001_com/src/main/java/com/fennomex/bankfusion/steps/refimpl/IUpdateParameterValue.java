/*
 * Declares the contract for a step that takes a parameter's name, datatype and value, plus a
 * validator name, an associated BO name and a UDF name. The step runs process against a
 * BankFusionEnvironment and returns a ParameterCollection under the key updatedParameters. Inputs
 * are set through the setF_IN_ methods or read together through getInDataMap. The output is read
 * through getF_OUT_updatedParameters or getOutDataMap.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ParameterCollection;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IUpdateParameterValue extends Processable {

	public void process(BankFusionEnvironment env) throws BankFusionException;
	
	/**
	 * Interface fields are implicitly public static final, so each IN_ and OUT_ constant is a
	 * fixed key whose text matches the name used in its accessor pair.
	 */
	public String IN_name = "name";
		public String getF_IN_name();
		public void setF_IN_name(String f_IN_name);
	public String IN_datatype = "datatype";
		public String getF_IN_datatype();
		public void setF_IN_datatype(String f_IN_datatype);
	public String IN_validatorName = "validatorName";
		public String getF_IN_validatorName();
		public void setF_IN_validatorName(String f_IN_validatorName);
	public String IN_value = "value";
		public String getF_IN_value();
		public void setF_IN_value(String f_IN_value);
	public String IN_associatedBOName = "associatedBOName";
		public String getF_IN_associatedBOName();
		public void setF_IN_associatedBOName(String f_IN_associatedBOName);
	public String IN_udfName = "udfName";
		public String getF_IN_udfName();
		public void setF_IN_udfName(String f_IN_udfName);
	
	/**
	 * Returns a raw Map, so values come back as Object and a caller must cast them.
	 */
	public Map getInDataMap();
	
	public String OUT_updatedParameters = "updatedParameters";
		public ParameterCollection getF_OUT_updatedParameters();
		public void setF_OUT_updatedParameters(ParameterCollection f_OUT_updatedParameters);
	
	public Map getOutDataMap();
}
