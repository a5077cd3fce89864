/*
 * Defines a step that takes an event code, a list of event code messages to remove, a process name
 * and an isFromBFTC flag, and exposes a String result. Each IN_ or OUT_ constant holds a key whose
 * text matches the suffix of its getter and setter; for example, IN_EventCode is "EventCode" and
 * pairs with getF_IN_EventCode. getInDataMap and getOutDataMap return raw maps.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.EventCodeDetails;
import bf.com.oblatro.bf.attributes.EventCodeMsgDetailsList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface ICreateAmendDeleteEventCode extends Processable {
    public static final String IN_EventCodeMsgListToRemove = "EventCodeMsgListToRemove"; //$NON-NLS-1$

    public static final String IN_EventCode = "EventCode"; //$NON-NLS-1$

    public static final String IN_ProcessName = "ProcessName"; //$NON-NLS-1$

    public static final String IN_isFromBFTC = "isFromBFTC"; //$NON-NLS-1$

    public static final String OUT_result = "result"; //$NON-NLS-1$

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public EventCodeMsgDetailsList getF_IN_EventCodeMsgListToRemove();

    public void setF_IN_EventCodeMsgListToRemove(EventCodeMsgDetailsList obj);

    public EventCodeDetails getF_IN_EventCode();

    public void setF_IN_EventCode(EventCodeDetails obj);

    public String getF_IN_ProcessName();

    public void setF_IN_ProcessName(String obj);

    /**
     * The flag is a Boolean wrapper, so it can be null, and unboxing it straight into a boolean
     * would then throw NullPointerException.
     */
    public Boolean isF_IN_isFromBFTC();

    public void setF_IN_isFromBFTC(Boolean obj);

    public Map getInDataMap();

    public String getF_OUT_result();

    public void setF_OUT_result(String obj);

    public Map getOutDataMap();

}
