/*
 * Base class for a task step that stores Comment, Value, Operator and Limit inputs plus a task
 * name, with getters, setters and getInDataMap to pass them on. process does nothing here, and the
 * task name is the only input with a non-empty default.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * ActivityStep Class. Holds the ActivityStep input attributes.
 */

public abstract class AbstractRaiseTaskIfValueInvalid implements IRaiseTaskIfValueInvalid {

    /**
     * Neither constructor does any work; env is unused, and the field initializers supply every
     * default.
     */
    public AbstractRaiseTaskIfValueInvalid(BankFusionEnvironment env) {}

    public AbstractRaiseTaskIfValueInvalid() {}

    private String f_IN_Comment = "";
    private String f_IN_Value = "";
    private String f_IN_Operator = "";
    private String f_IN_Limit = "";
    /**
     * Stays business.referral until setF_IN_TaskName replaces it, so a step built without settings
     * still carries a task name.
     */
    private String f_IN_TaskName = "business.referral";

    /**
     * Method process. Does nothing here.
     * 
     * @throws BankFusionException -
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {}

    public String getF_IN_Comment() {
        return f_IN_Comment;
    }

    public void setF_IN_Comment(String param) {
        f_IN_Comment = param;
    }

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

    public String getF_IN_TaskName() {
        return f_IN_TaskName;
    }

    public void setF_IN_TaskName(String param) {
        f_IN_TaskName = param;
    }

    /**
     * Returns the data map containing the ActivityStep inputs.
     */
    public Map getInDataMap() {
        // A fresh map is built on each call with keys Comment, Value, Operator, Limit and
        // TaskName. A new instance gives four empty strings and business.referral, and editing the
        // map leaves the fields unchanged.
        Map dataInMap = new HashMap();
        dataInMap.put("Comment", f_IN_Comment);
        dataInMap.put("Value", f_IN_Value);
        dataInMap.put("Operator", f_IN_Operator);
        dataInMap.put("Limit", f_IN_Limit);
        dataInMap.put("TaskName", f_IN_TaskName);
        return dataInMap;
    }

}
