/*
 * Declares a processable step contract with two inputs, a VectorTable of event codes and a String
 * group id, and one Boolean output named result. Values are reached one at a time through the
 * typed accessors, or together through getInDataMap and getOutDataMap.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IDeleteEventCodesInEventGrp extends Processable {

    public static final String IN_EventCodes = "EventCodes";

    public static final String IN_EventGrpId = "EventGrpId";

    public static final String OUT_result = "result";

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public VectorTable getF_IN_EventCodes();

    public void setF_IN_EventCodes(VectorTable obj);

    public java.lang.String getF_IN_EventGrpId();

    public void setF_IN_EventGrpId(java.lang.String obj);

    public Map getInDataMap();

    /**
     * Returns a boxed Boolean, so it can be null, and unboxing a null in a condition throws
     * NullPointerException.
     */
    public java.lang.Boolean isF_OUT_result();

    public void setF_OUT_result(java.lang.Boolean obj);

    public Map getOutDataMap();
}
