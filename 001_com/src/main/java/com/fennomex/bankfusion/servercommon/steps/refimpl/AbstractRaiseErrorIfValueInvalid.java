/*
 * Base class for a value-check step that only stores three String inputs, Value, Operator and
 * Limit, which start empty. It passes them on through getters, setters and getInDataMap, and its
 * process method does nothing, so any checking is left to a subclass.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * ActivityStep Class. Holds the ActivityStep input attributes.
 */

public abstract class AbstractRaiseErrorIfValueInvalid implements IRaiseErrorIfValueInvalid {

    /**
     * Both constructors leave every field at its initializer default, and the env argument is not
     * used.
     */
    public AbstractRaiseErrorIfValueInvalid(BankFusionEnvironment env) {}

    public AbstractRaiseErrorIfValueInvalid() {}

    private String f_IN_Value = "";
    private String f_IN_Operator = "";
    private String f_IN_Limit = "";

    /**
     * Method process. Does nothing here.
     * 
     * @throws BankFusionException -
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {}

    public String getF_IN_Value() {
        return f_IN_Value;
    }

    public void setF_IN_Value(String param) {
        f_IN_Value = param;
    }

    public String getF_IN_Operator() {
        return f_IN_Operator;
    }

    public void setF_IN_Operator(String param) {
        f_IN_Operator = param;
    }

    public String getF_IN_Limit() {
        return f_IN_Limit;
    }

    public void setF_IN_Limit(String param) {
        f_IN_Limit = param;
    }

    /**
     * Returns the data map containing the ActivityStep inputs.
     */
    public Map getInDataMap() {
        // A new map is built on each call with keys Value, Operator and Limit, so editing it does
        // not change the stored inputs.
        Map dataInMap = new HashMap();
        dataInMap.put("Value", f_IN_Value);
        dataInMap.put("Operator", f_IN_Operator);
        dataInMap.put("Limit", f_IN_Limit);
        return dataInMap;
    }

}
