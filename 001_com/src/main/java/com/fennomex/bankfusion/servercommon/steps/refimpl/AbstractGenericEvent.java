/*
 * Holds an event's type and message as inputs and a result string as output, each an empty string
 * by default, and exposes them both as bean properties and as maps keyed by name.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractGenericEvent implements IGenericEvent {

    public AbstractGenericEvent(BankFusionEnvironment env) {
    }

    public AbstractGenericEvent() {
    }

    private String f_IN_EventType = "";

    private String f_IN_EventMessage = "";

    private String f_OUT_Result = "";

    /**
     * The body is empty, so the result keeps whatever value was last set, an empty string by
     * default.
     */
    public void process(BankFusionEnvironment env ) throws BankFusionException {
    }

    public String getF_IN_EventType() {
        return f_IN_EventType;
    }

    public void setF_IN_EventType(String param) {
        f_IN_EventType = param;
    }

    public String getF_IN_EventMessage() {
        return f_IN_EventMessage;
    }

    public void setF_IN_EventMessage(String param) {
        f_IN_EventMessage = param;
    }

    /**
     * Builds a new map on each call, with the keys EventType and EventMessage taken from the field
     * names minus f_IN_.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("EventType", f_IN_EventType);
        dataInMap.put("EventMessage", f_IN_EventMessage);
        return dataInMap;
    }

    public String getF_OUT_Result() {
        return f_OUT_Result;
    }

    public void setF_OUT_Result(String param) {
        f_OUT_Result = param;
    }

    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("Result", f_OUT_Result);
        return dataOutMap;
    }

}
