/*
 * Declares a processable step contract that takes an EventGroups value and an EventGroupID value
 * and returns one Boolean result. Each name constant pairs with a getter and setter of the same
 * suffix, and the raw in and out maps expose the same slots in bulk.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.EventGroupID;
import bf.com.oblatro.bf.attributes.EventGroups;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IDeleteEventGroups extends Processable {

    public static final String IN_EventGroups = "EventGroups";

    /**
     * Differs from IN_EventGroups only by the final s, and its type is EventGroupID rather than
     * EventGroups.
     */
    public static final String IN_EventGroup = "EventGroup";

    public static final String OUT_result = "result";

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public EventGroups getF_IN_EventGroups();

    public void setF_IN_EventGroups(EventGroups obj);

    public EventGroupID getF_IN_EventGroup();

    public void setF_IN_EventGroup(EventGroupID obj);

    public Map getInDataMap();

    public java.lang.Boolean isF_OUT_result();

    public void setF_OUT_result(java.lang.Boolean obj);

    public Map getOutDataMap();
}
