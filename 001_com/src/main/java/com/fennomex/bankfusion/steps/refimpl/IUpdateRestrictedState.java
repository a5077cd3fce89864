/*
 * Declares a step that takes an UpdateZoneCOB under zoneCOBDetail, works on it in process against
 * a BankFusionEnvironment, and returns a single String under the key message.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.UpdateZoneCOB;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IUpdateRestrictedState extends Processable {

	public void process(BankFusionEnvironment env) throws BankFusionException;
	
	public String IN_zoneCOBDetail = "zoneCOBDetail";
		public UpdateZoneCOB getF_IN_zoneCOBDetail();
		public void setF_IN_zoneCOBDetail(UpdateZoneCOB f_IN_zoneCOBDetail);
	
	public Map getInDataMap();
	
	/**
	 * message is the only output this interface declares.
	 */
	public String OUT_message = "message";
		public String getF_OUT_message();
		public void setF_OUT_message(String f_OUT_message);
	
	public Map getOutDataMap();
}
