/*
 * Declares a processable step contract with six inputs and no output accessors. The inputs are a
 * VectorTable list, an EntitlementInput request, two EntitlementValueList values (one to add, one
 * to remove), a String process name and a Boolean flag. Each name constant pairs with a getter and
 * setter of the same suffix, and getInDataMap exposes the inputs as a raw map.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.EntitlementInput;
import bf.com.oblatro.bankfusion.attributes.EntitlementValueList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IEntitlementValidation extends Processable {

    /**
     * The name is spelled EntitltmentList as it stands, so string lookups must use that exact
     * spelling.
     */
    public static final String IN_EntitltmentList = "EntitltmentList";

    public static final String IN_EntitlementRequest = "EntitlementRequest";

    public static final String IN_EntitlementListToAdd = "EntitlementListToAdd";

    public static final String IN_processName = "processName";

    public static final String IN_EntitlementListToRemove = "EntitlementListToRemove";
    
    
    public static final String IN_isFromBFTC = "isFromBFTC";
    

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public VectorTable getF_IN_EntitltmentList();

    public void setF_IN_EntitltmentList(VectorTable obj);

    public EntitlementInput getF_IN_EntitlementRequest();

    public void setF_IN_EntitlementRequest(EntitlementInput obj);

    public EntitlementValueList getF_IN_EntitlementListToAdd();

    public void setF_IN_EntitlementListToAdd(EntitlementValueList obj);

    public java.lang.String getF_IN_processName();

    public void setF_IN_processName(java.lang.String obj);

    public EntitlementValueList getF_IN_EntitlementListToRemove();

    public void setF_IN_EntitlementListToRemove(EntitlementValueList obj);

    public Map getInDataMap();
    
    /**
     * Returns a boxed Boolean, so it may be null; check for null before using it as a condition.
     */
    public java.lang.Boolean isF_IN_isFromBFTC();
    
    public void setF_IN_isFromBFTC(java.lang.Boolean obj);
}
