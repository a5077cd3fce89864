/*
 * Declares a non-paged step contract that takes a String UserName and exposes a
 * RecipientListDetails keyed "RecipientList", each with a typed getter and setter.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.RecipientListDetails;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IGetEscalationGroup extends
		Processable 

{

	final static String IN_UserName = "UserName";
    final static String OUT_RecipientList = "RecipientList";
    
    public void process(BankFusionEnvironment env) throws BankFusionException;

	public String getF_IN_UserName();

	public void setF_IN_UserName(String UserName);

    public Map getInDataMap();
    /**
     * IGetEscalationGroups declares the same output key and type; only the input differs, UserName
     * here and ReferrerName there.
     */
    public RecipientListDetails getF_OUT_RecipientList();

	public void setF_OUT_RecipientList(RecipientListDetails RecipientList);

    public Map getOutDataMap();
    
}
