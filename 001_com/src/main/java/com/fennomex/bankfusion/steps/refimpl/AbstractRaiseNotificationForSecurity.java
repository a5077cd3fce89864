package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is for plug-in step RaiseNotificationForSecurity. It holds the getters and setters for input
 * variables. Input variable : Object F_IN_InputValue, Input variable : String F_IN_TaskName, Input variable : String F_IN_ServiceName,
 */
public abstract class AbstractRaiseNotificationForSecurity implements
        com.fennomex.bankfusion.steps.refimpl.IRaiseNotificationForSecurity {

    // Constructor
    public AbstractRaiseNotificationForSecurity(BankFusionEnvironment env) {
        super();
    }

    // Constructor
    public AbstractRaiseNotificationForSecurity() {
        super();
    }

    // Input variables
    private String f_IN_TaskName = "";

    private String f_IN_ServiceName = "";

    /**
     * Typed Object so any value can be passed. The default is a new empty String, so the getter
     * returns a String until the setter is called.
     */
    private Object f_IN_InputValue = new String();

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        // / Empty Implementation for process method
    }

    // Getter method for input variable f_IN_TaskName.
    @Override
    public String getF_IN_TaskName() {
        return f_IN_TaskName;
    }

    // Setter method for input variable f_IN_TaskName.
    @Override
    public void setF_IN_TaskName(String param) {
        this.f_IN_TaskName = param;
    }

    // Getter method for input variable f_IN_ServiceName.
    @Override
    public String getF_IN_ServiceName() {
        return f_IN_ServiceName;
    }

    // Setter method for input variable f_IN_ServiceName.
    @Override
    public void setF_IN_ServiceName(String param) {
        this.f_IN_ServiceName = param;
    }

    // Getter method for input variable f_IN_InputValue.
    @Override
    public Object getF_IN_InputValue() {
        return f_IN_InputValue;
    }

    // Setter method for input variable f_IN_InputValue.
    @Override
    public void setF_IN_InputValue(Object param) {
        // Any object, or null, is stored as given; nothing here checks its type.
        this.f_IN_InputValue = param;
    }

    /**
     * New map on each call, keyed by the variable name without its f_IN_ prefix. InputValue goes
     * in by reference, so a mutable object set here can still change after the map is returned.
     */
    @Override
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("TaskName", f_IN_TaskName);
        dataInMap.put("ServiceName", f_IN_ServiceName);
        dataInMap.put("InputValue", f_IN_InputValue);
        return dataInMap;
    }

}
