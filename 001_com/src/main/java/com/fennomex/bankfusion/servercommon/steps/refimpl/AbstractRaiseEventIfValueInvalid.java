/*
 * Base class for a step that stores a Value, a Limit, an Operator and an event code and type, with
 * getters, setters and getInDataMap. process does nothing here. Unlike the other steps in this
 * package it has only the environment constructor.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * ActivityStep Class. Holds the ActivityStep input attributes.
 */

public abstract class AbstractRaiseEventIfValueInvalid implements IRaiseEventIfValueInvalid {

    /**
     * This is the only constructor, so a subclass has to call super(env) explicitly. env is
     * ignored, and the fields keep their initializer values.
     */
    public AbstractRaiseEventIfValueInvalid(BankFusionEnvironment env) {}

    private String f_IN_Value = "";
    private String f_IN_Limit = "";
    private String f_IN_Operator = "";
    /**
     * Only these two inputs have non-empty defaults, a fixed event code and the type E, which
     * apply until a setter replaces them. Value, Limit and Operator start empty.
     */
    private Integer f_IN_EventCode = new Integer(11500041);
    private String f_IN_EventType = "E";

    public String getF_IN_Value() {
        return f_IN_Value;
    }

    public void setF_IN_Value(String param) {
        f_IN_Value = param;
    }

    public String getF_IN_Limit() {
        return f_IN_Limit;
    }

    public void setF_IN_Limit(String param) {
        f_IN_Limit = param;
    }

    public String getF_IN_Operator() {
        return f_IN_Operator;
    }

    public void setF_IN_Operator(String param) {
        f_IN_Operator = param;
    }

    public Integer getF_IN_EventCode() {
        return f_IN_EventCode;
    }

    public void setF_IN_EventCode(Integer param) {
        f_IN_EventCode = param;
    }

    public String getF_IN_EventType() {
        return f_IN_EventType;
    }

    public void setF_IN_EventType(String param) {
        f_IN_EventType = param;
    }

    /**
     * Returns the data map containing the ActivityStep inputs.
     */
    public Map getInDataMap() {
        // A new map is built on each call, keyed by the field names without the f_IN_ prefix. A
        // fresh instance yields EventCode 11500041 and EventType E, with the other three values
        // empty.
        Map dataInMap = new HashMap();
        dataInMap.put("Value", f_IN_Value);
        dataInMap.put("Limit", f_IN_Limit);
        dataInMap.put("Operator", f_IN_Operator);
        dataInMap.put("EventCode", f_IN_EventCode);
        dataInMap.put("EventType", f_IN_EventType);
        return dataInMap;
    }

    /**
     * Overridden method process. Does nothing here.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
    }
}
