/*
 * Carries one string input, the task list ID, and one string output, the task ID, for an activity
 * step. Both start as the empty string. The framework reads them through getInDataMap and
 * getOutDataMap under the keys "TaskListID" and "TaskID". process is empty, so the output stays ""
 * unless a subclass or caller sets it.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractFindTaskIDByTaskListID implements IFindTaskIDByTaskListID {

    /**
     * The environment is not used. This constructor and the no-argument one leave the same
     * defaults.
     */
    public AbstractFindTaskIDByTaskListID(BankFusionEnvironment env) {
    }

    public AbstractFindTaskIDByTaskListID() {

    }

    // Input Fields
    private String f_IN_TaskListID = "";

    // Output Fields
    private String f_OUT_TaskID = "";

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    public String getF_IN_TaskListID() {
        return f_IN_TaskListID;
    }

    public void setF_IN_TaskListID(String param) {
        this.f_IN_TaskListID = param;
    }

    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("TaskListID", this.f_IN_TaskListID);
        return dataInMap;
    }

    public String getF_OUT_TaskID() {
        return f_OUT_TaskID;
    }

    public void setF_OUT_TaskID(String param) {
        this.f_OUT_TaskID = param;
    }

    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("TaskID", this.f_OUT_TaskID);
        return dataOutMap;
    }

}
