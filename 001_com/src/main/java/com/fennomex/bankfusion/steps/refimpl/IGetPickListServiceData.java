package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.PickListCollection;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Retrieves the Pick List data for the selected screen control and then returns the result to the caller.
 * 
 * 
 */
public interface IGetPickListServiceData extends Processable {
    /**
     * Not pageable. A control name and a service name go in, and pick list data and a user exit
     * result come out.
     */
    static final String IN_associatedControlName = "associatedControlName";
    static final String IN_ServiceName = "ServiceName";
    static final String OUT_PickListData = "PickListData";
    static final String OUT_UserExitResult = "UserExitResult";

    // processes step using bankfusion environment object (current transaction context)
    public void process(BankFusionEnvironment env) throws BankFusionException;

    // implemented as JavaBean style access to parameters

    public String getF_IN_associatedControlName();

    public void setF_IN_associatedControlName(String p);

    public String getF_IN_ServiceName();

    public void setF_IN_ServiceName(String p);

    public Map getInDataMap();

    public PickListCollection getF_OUT_PickListData();

    public void setF_OUT_PickListData(PickListCollection p);

    /**
     * Typed Object, so any value can come back. Check its type before casting.
     */
    public Object getF_OUT_UserExitResult();

    public void setF_OUT_UserExitResult(Object p);

    public Map getOutDataMap();
}
