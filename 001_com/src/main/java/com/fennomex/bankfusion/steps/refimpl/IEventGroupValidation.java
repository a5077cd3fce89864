/*
 * Declares a process step that works on event group data. It has five inputs, and each one has a
 * String key constant and a getter/setter pair. It declares no output keys, output accessors or
 * output map. A caller fills the inputs through the setters, or reads them back through
 * getInDataMap, and then calls process with the environment.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.EventDetailsList;
import bf.com.oblatro.bf.attributes.EventGroupDetails;
import bf.com.oblatro.bf.attributes.EventGroups;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IEventGroupValidation extends Processable {

    /**
     * Each key's value is the constant name without its IN_ prefix. Keep the two in step, because
     * code that matches by string sees only the value.
     */
    public static final String IN_EventCodesToRemove = "EventCodesToRemove";

    public static final String IN_EventGroupsForDelete = "EventGroupsForDelete";

    public static final String IN_processName = "processName";

    public static final String IN_EventGroupDetail = "EventGroupDetail";

    public static final String IN_isFromBFTC = "isFromBFTC";

    /**
     * API to execute the step.
     * 
     * @param context
     * @throws BankFusionException
     */
    public void process(BankFusionEnvironment context) throws BankFusionException;

    public EventDetailsList getF_IN_EventCodesToRemove();

    public void setF_IN_EventCodesToRemove(EventDetailsList inEventCodesToRemove);

    public EventGroups getF_IN_EventGroupsForDelete();

    public void setF_IN_EventGroupsForDelete(EventGroups inEventGroupsForDelete);

    public String getF_IN_processName();

    public void setF_IN_processName(String inProcessName);

    public EventGroupDetails getF_IN_EventGroupDetail();

    public void setF_IN_EventGroupDetail(EventGroupDetails inEventGroupDetail);

    /**
     * This returns the Boolean wrapper, so it can be null. Unboxing a null flag in an if or with !
     * throws NullPointerException.
     */
    public Boolean isF_IN_isFromBFTC();

    public void setF_IN_isFromBFTC(Boolean inIsFromBFTC);

    public Map getInDataMap();

}
