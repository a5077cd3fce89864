/*
 * Declares a step that takes a validator name, an associated BO name and a UDF name, and from
 * process returns a Boolean isValid together with a validatorName output.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IValidateAddedValidator extends Processable {

	public void process(BankFusionEnvironment env) throws BankFusionException;
	
	public String IN_validatorName = "validatorName";
		public String getF_IN_validatorName();
		public void setF_IN_validatorName(String f_IN_validatorName);
	public String IN_associatedBOName = "associatedBOName";
		public String getF_IN_associatedBOName();
		public void setF_IN_associatedBOName(String f_IN_associatedBOName);
	public String IN_udfName = "udfName";
		public String getF_IN_udfName();
		public void setF_IN_udfName(String f_IN_udfName);
	
	public Map getInDataMap();
	
	/**
	 * OUT_validatorName holds the same text as IN_validatorName, "validatorName", so the key
	 * string alone does not tell input from output; the separate in and out maps do.
	 */
	public String OUT_validatorName = "validatorName";
		public String getF_OUT_validatorName();
		public void setF_OUT_validatorName(String f_OUT_validatorName);
	/**
	 * Boolean wrapper; it can be null, and unboxing null throws NullPointerException.
	 */
	public String OUT_isValid = "isValid";
		public Boolean isF_OUT_isValid();
		public void setF_OUT_isValid(Boolean f_OUT_isValid);
	
	public Map getOutDataMap();
}
