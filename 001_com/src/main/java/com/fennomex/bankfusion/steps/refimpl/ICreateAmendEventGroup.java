/*
 * Describes a step that takes an event group, an action string, a list of event codes to remove
 * and an isFromBFTC flag, and exposes a String result. Inputs and outputs can also be read as raw
 * maps from getInDataMap and getOutDataMap. The IN_ and OUT_ constants carry key texts equal to
 * the accessor suffixes.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.EventDetailsList;
import bf.com.oblatro.bf.attributes.EventGroupDetails;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface ICreateAmendEventGroup extends Processable {
    public static final String IN_EventCodesToRemove = "EventCodesToRemove";

    public static final String IN_action = "action"; //$NON-NLS-1$

    public static final String IN_isFromBFTC = "isFromBFTC"; //$NON-NLS-1$

    public static final String IN_eventGroup = "eventGroup"; //$NON-NLS-1$

    public static final String OUT_result = "result"; //$NON-NLS-1$

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public EventDetailsList getF_IN_EventCodesToRemove();

    public void setF_IN_EventCodesToRemove(EventDetailsList obj);

    /**
     * action is a plain String; this type limits neither its values nor its case.
     */
    public String getF_IN_action();

    public void setF_IN_action(String obj);

    /**
     * May return null, since the flag is a Boolean wrapper.
     */
    public Boolean isF_IN_isFromBFTC();

    public void setF_IN_isFromBFTC(Boolean obj);

    public EventGroupDetails getF_IN_eventGroup();

    public void setF_IN_eventGroup(EventGroupDetails obj);

    public Map getInDataMap();

    public String getF_OUT_result();

    public void setF_OUT_result(String obj);

    public Map getOutDataMap();

}
