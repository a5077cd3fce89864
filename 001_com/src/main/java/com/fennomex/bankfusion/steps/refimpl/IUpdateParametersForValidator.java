/*
 * Declares a step that takes a validator name, a ParameterCollection, an associated BO name and a
 * UDF name, and uses them in process against a BankFusionEnvironment. It declares no OUT_ keys and
 * no getOutDataMap, so this interface exposes no result of process.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ParameterCollection;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IUpdateParametersForValidator extends Processable {

	public void process(BankFusionEnvironment env) throws BankFusionException;
	
	public String IN_validatorName = "validatorName";
		public String getF_IN_validatorName();
		public void setF_IN_validatorName(String f_IN_validatorName);
	/**
	 * The parameters input is a whole ParameterCollection, not a single name and value.
	 */
	public String IN_parameters = "parameters";
		public ParameterCollection getF_IN_parameters();
		public void setF_IN_parameters(ParameterCollection f_IN_parameters);
	public String IN_associatedBOName = "associatedBOName";
		public String getF_IN_associatedBOName();
		public void setF_IN_associatedBOName(String f_IN_associatedBOName);
	public String IN_udfName = "udfName";
		public String getF_IN_udfName();
		public void setF_IN_udfName(String f_IN_udfName);
	
	public Map getInDataMap();
	
	
}
