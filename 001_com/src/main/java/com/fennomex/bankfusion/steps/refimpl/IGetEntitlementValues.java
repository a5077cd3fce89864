/*
 * Declares a non-paged step contract, extending only Processable, that takes one EntitlementInput
 * and exposes one EntitlementValueList. Each of the two has a String key constant and a typed
 * getter and setter.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.EntitlementInput;
import bf.com.oblatro.bankfusion.attributes.EntitlementValueList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IGetEntitlementValues extends
		Processable 

{

	final static String IN_entitlementInput = "entitlementInput";
    final static String OUT_valueList = "valueList";
    
    public void process(BankFusionEnvironment env) throws BankFusionException;

	public EntitlementInput getF_IN_entitlementInput();

	public void setF_IN_entitlementInput(EntitlementInput entitlementInput);

    public Map getInDataMap();
    /**
     * This output's type is the input type of IGetEntileMentNotInAssignedEntitlement's
     * setF_IN_BranchList.
     */
    public EntitlementValueList getF_OUT_valueList();

	public void setF_OUT_valueList(EntitlementValueList valueList);

    public Map getOutDataMap();
    
}
