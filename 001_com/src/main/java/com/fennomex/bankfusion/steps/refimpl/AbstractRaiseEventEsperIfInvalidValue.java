package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is for plug-in step RaiseEventEsperIfInvalidValue. It holds the getters and setters for input
 * variables. Input variable : String F_IN_Limit, Input variable : String F_IN_Operator, Input variable : Integer F_IN_EventCode, Input
 * variable : String F_IN_EventType, Input variable : String F_IN_Value,
 */
public abstract class AbstractRaiseEventEsperIfInvalidValue implements
        com.fennomex.bankfusion.steps.refimpl.IRaiseEventEsperIfInvalidValue {

    // Constructor
    public AbstractRaiseEventEsperIfInvalidValue(BankFusionEnvironment env) {
        super();
    }

    // Constructor
    public AbstractRaiseEventEsperIfInvalidValue() {
        super();
    }

    // Input variables
    private String f_IN_EventType = "E";

    /**
     * Value, Operator and Limit are all kept as strings and default to empty; this class neither
     * parses nor checks them.
     */
    private String f_IN_Value = "";

    private String f_IN_Operator = "";

    /**
     * Default event code used when no other is set. It is a distinct Integer object, so compare it
     * with equals, not ==; == against any other Integer holding the same value is false.
     */
    private Integer f_IN_EventCode = new Integer(10300100);

    private String f_IN_Limit = "";

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        // / Empty Implementation for process method
    }

    // Getter method for input variable f_IN_EventType.
    @Override
    public String getF_IN_EventType() {
        return f_IN_EventType;
    }

    // Setter method for input variable f_IN_EventType.
    @Override
    public void setF_IN_EventType(String param) {
        this.f_IN_EventType = param;
    }

    // Getter method for input variable f_IN_Value.
    @Override
    public String getF_IN_Value() {
        return f_IN_Value;
    }

    // Setter method for input variable f_IN_Value.
    @Override
    public void setF_IN_Value(String param) {
        this.f_IN_Value = param;
    }

    // Getter method for input variable f_IN_Operator.
    @Override
    public String getF_IN_Operator() {
        return f_IN_Operator;
    }

    // Setter method for input variable f_IN_Operator.
    @Override
    public void setF_IN_Operator(String param) {
        this.f_IN_Operator = param;
    }

    // Getter method for input variable f_IN_EventCode.
    @Override
    public Integer getF_IN_EventCode() {
        return f_IN_EventCode;
    }

    // Setter method for input variable f_IN_EventCode.
    @Override
    public void setF_IN_EventCode(Integer param) {
        // Null is accepted; getInDataMap then maps EventCode to null, which HashMap allows.
        this.f_IN_EventCode = param;
    }

    // Getter method for input variable f_IN_Limit.
    @Override
    public String getF_IN_Limit() {
        return f_IN_Limit;
    }

    // Setter method for input variable f_IN_Limit.
    @Override
    public void setF_IN_Limit(String param) {
        this.f_IN_Limit = param;
    }

    /**
     * New map on each call, keyed by the variable name without its f_IN_ prefix.
     */
    @Override
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("EventType", f_IN_EventType);
        dataInMap.put("Value", f_IN_Value);
        dataInMap.put("Operator", f_IN_Operator);
        dataInMap.put("EventCode", f_IN_EventCode);
        dataInMap.put("Limit", f_IN_Limit);
        return dataInMap;
    }

}
