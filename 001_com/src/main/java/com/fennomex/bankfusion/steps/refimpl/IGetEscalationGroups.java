/*
 * Declares a non-paged step contract that takes a String ReferrerName and exposes a
 * RecipientListDetails keyed "RecipientList", each with a typed getter and setter.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.RecipientListDetails;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IGetEscalationGroups extends
		Processable 

{

	/**
	 * The key is "ReferrerName", not the "UserName" used by IGetEscalationGroup, though both steps
	 * return the same RecipientListDetails type.
	 */
	final static String IN_ReferrerName = "ReferrerName";
    final static String OUT_RecipientList = "RecipientList";
    
    public void process(BankFusionEnvironment env) throws BankFusionException;

	public String getF_IN_ReferrerName();

	public void setF_IN_ReferrerName(String ReferrerName);

    public Map getInDataMap();
    public RecipientListDetails getF_OUT_RecipientList();

	public void setF_OUT_RecipientList(RecipientListDetails RecipientList);

    public Map getOutDataMap();
    
}
