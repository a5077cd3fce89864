/*
 * Declares a processable step contract with three inputs and no output accessors: an
 * EventCodeDetails value, a String process name and an EventCodeMsgDetailsList of entries to
 * remove. Each name constant pairs with a getter and setter of the same suffix, and getInDataMap
 * exposes the inputs as a raw map.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.EventCodeDetails;
import bf.com.oblatro.bf.attributes.EventCodeMsgDetailsList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IEventCodeValidation extends Processable {

    public static final String IN_EventCodeDetail = "EventCodeDetail";

    /**
     * The same literal as IN_processName in IEntitlementValidation and
     * IDeleteEntrySecurityReferral.
     */
    public static final String IN_processName = "processName";

    /**
     * The key is spelled with a lowercase "msg", while its type name uses "Msg".
     */
    public static final String IN_EventCodemsgListToRemove = "EventCodemsgListToRemove";

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public EventCodeDetails getF_IN_EventCodeDetail();

    public void setF_IN_EventCodeDetail(EventCodeDetails obj);

    public java.lang.String getF_IN_processName();

    public void setF_IN_processName(java.lang.String obj);

    public EventCodeMsgDetailsList getF_IN_EventCodemsgListToRemove();

    public void setF_IN_EventCodemsgListToRemove(EventCodeMsgDetailsList obj);

    public Map getInDataMap();
}
