/*
 * Declares a step whose one input is an RSAProperties object under the key RSAProperties, used by
 * process against a BankFusionEnvironment; no outputs are declared here.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.RSAProperties;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IUpdateRSAProperties extends Processable {

	public void process(BankFusionEnvironment env) throws BankFusionException;
	
	public String IN_RSAProperties = "RSAProperties";
		public RSAProperties getF_IN_RSAProperties();
		public void setF_IN_RSAProperties(RSAProperties f_IN_RSAProperties);
	
	/**
	 * Raw Map: the RSAProperties value comes back as Object and needs a cast.
	 */
	public Map getInDataMap();
	
}
