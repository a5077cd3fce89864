/*
 * Holds the inputs and output of a step that takes a list of event groups and a single event group
 * and reports a Boolean result; its process body is empty. Both constructors set the same
 * defaults: one list entry whose id is built from an empty string, an event group id set to the
 * empty string, and a false result. getInDataMap and getOutDataMap read the fields when called, so
 * any setter called first changes what they return.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.EventGroupID;
import bf.com.oblatro.bf.attributes.EventGroups;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractDeleteEventGroups implements IDeleteEventGroups {

    public AbstractDeleteEventGroups(BankFusionEnvironment env) {

        // The field initializer for f_IN_EventGroups runs before this body, so the list already
        // exists when the entry is added at index 0; the env argument is not read.
        EventGroupID eventGroupIds = new EventGroupID();
        eventGroupIds.setEVENTGROUPID(Utils.getSTRINGValue(""));
        f_IN_EventGroups.addEventGroupIds(0, eventGroupIds);
        // f_IN_EventGroup and f_OUT_result have no initializer, so without these lines they would
        // stay null.
        f_IN_EventGroup = new EventGroupID();
        f_IN_EventGroup.setEVENTGROUPID("");
        f_OUT_result = Boolean.FALSE;
    }

    public AbstractDeleteEventGroups() {

        EventGroupID eventGroupIds = new EventGroupID();
        eventGroupIds.setEVENTGROUPID(Utils.getSTRINGValue(""));
        f_IN_EventGroups.addEventGroupIds(0, eventGroupIds);
        f_IN_EventGroup = new EventGroupID();
        f_IN_EventGroup.setEVENTGROUPID("");
        f_OUT_result = Boolean.FALSE;
    }

    /**
     * Field(s) which represent my inputs and outputs
     */
    private EventGroups f_IN_EventGroups = new EventGroups();
    private EventGroupID f_IN_EventGroup;
    private Boolean f_OUT_result;

    public void process(BankFusionEnvironment env) throws BankFusionException {

    }

    public EventGroups getF_IN_EventGroups() {

        return this.f_IN_EventGroups;
    }

    public void setF_IN_EventGroups(EventGroups param) {

        this.f_IN_EventGroups = param;
    }

    public EventGroupID getF_IN_EventGroup() {

        return this.f_IN_EventGroup;
    }

    public void setF_IN_EventGroup(EventGroupID param) {

        this.f_IN_EventGroup = param;
    }

    /**
     * Get the value of the inputs as a HashMap of data, the key being the name of the input
     */
    public Map getInDataMap() {

        // A new map is built on every call and holds the field references themselves, so later
        // changes to those objects show through it; a null set through a setter appears as a null
        // value.
        HashMap dataInMap = new HashMap();
        dataInMap.put("EventGroups", this.f_IN_EventGroups);
        dataInMap.put("EventGroup", this.f_IN_EventGroup);
        return dataInMap;
    }

    public Boolean isF_OUT_result() {

        return this.f_OUT_result;
    }

    public void setF_OUT_result(Boolean param) {

        this.f_OUT_result = param;
    }

    /**
     * Get the value of the outputs as a HashMap of data, the key being the name of the output
     */
    public Map getOutDataMap() {

        HashMap dataOutMap = new HashMap();
        dataOutMap.put("result", this.f_OUT_result);
        return dataOutMap;
    }
}
