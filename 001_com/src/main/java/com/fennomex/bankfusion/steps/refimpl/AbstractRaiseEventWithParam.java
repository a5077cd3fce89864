package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is for plug-in step RaiseEventWithParam. It holds the getters and setters for input variables.
 * Input variable : Integer F_IN_EventCode. Input variable : String F_IN_EventSeverity. Input variable : String F_IN_ParamValue.
 */
public abstract class AbstractRaiseEventWithParam implements
        com.fennomex.bankfusion.steps.refimpl.IRaiseEventWithParam {

    // Constructor
    public AbstractRaiseEventWithParam(BankFusionEnvironment env) {
        super();
    }

    // Constructor
    public AbstractRaiseEventWithParam() {
        super();
    }

    // Input variables
    private Integer f_IN_EventCode = CommonConstants.INTEGER_ZERO;

    /**
     * Severity and parameter value default to empty strings rather than null.
     */
    private String f_IN_EventSeverity = "";

    private String f_IN_ParamValue = "";

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        // / Empty Implementation for process method
    }

    // Getter method for input variable f_IN_EventCode.
    @Override
    public Integer getF_IN_EventCode() {
        return f_IN_EventCode;
    }

    // Setter method for input variable f_IN_EventCode.
    @Override
    public void setF_IN_EventCode(Integer param) {
        // Nothing is checked: a null code is stored and later placed in the input map as a null
        // value, which HashMap allows.
        this.f_IN_EventCode = param;
    }

    // Getter method for input variable f_IN_EventSeverity.
    @Override
    public String getF_IN_EventSeverity() {
        return f_IN_EventSeverity;
    }

    // Setter method for input variable f_IN_EventSeverity.
    @Override
    public void setF_IN_EventSeverity(String param) {
        this.f_IN_EventSeverity = param;
    }

    // Getter method for input variable f_IN_ParamValue.
    @Override
    public String getF_IN_ParamValue() {
        return f_IN_ParamValue;
    }

    // Setter method for input variable f_IN_ParamValue.
    @Override
    public void setF_IN_ParamValue(String param) {
        this.f_IN_ParamValue = param;
    }

    /**
     * New map on each call, keyed by the variable name without its f_IN_ prefix. It holds the
     * values current at the call and does not follow later setter calls.
     */
    @Override
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("EventCode", f_IN_EventCode);
        dataInMap.put("EventSeverity", f_IN_EventSeverity);
        dataInMap.put("ParamValue", f_IN_ParamValue);
        return dataInMap;
    }

}
