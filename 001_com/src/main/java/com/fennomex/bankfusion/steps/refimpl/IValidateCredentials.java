/*
 * Declares a step that takes a USERID and a PASSWORD, both plain strings, and checks them in
 * process against a BankFusionEnvironment; no outputs are declared here.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IValidateCredentials extends Processable {

	public void process(BankFusionEnvironment env) throws BankFusionException;
	
	public String IN_USERID = "USERID";
		public String getF_IN_USERID();
		public void setF_IN_USERID(String f_IN_USERID);
	public String IN_PASSWORD = "PASSWORD";
		public String getF_IN_PASSWORD();
		public void setF_IN_PASSWORD(String f_IN_PASSWORD);
	
	/**
	 * Raw Map; both values come back as Object and need a cast.
	 */
	public Map getInDataMap();
}
