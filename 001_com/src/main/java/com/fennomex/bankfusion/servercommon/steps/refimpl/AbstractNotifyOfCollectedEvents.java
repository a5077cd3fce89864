/*
 * Holds one input, a task name, for a step whose process method is empty here. getInDataMap
 * exposes it under the key "TaskName" in a new HashMap on each call.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractNotifyOfCollectedEvents implements INotifyOfCollectedEvents {

    /**
     * Starts as "business.simpleNotification" rather than empty, so a caller that never calls the
     * setter still supplies that name.
     */
    private String f_IN_TaskName = "business.simpleNotification";

    public AbstractNotifyOfCollectedEvents(BankFusionEnvironment env) {
    }

    public AbstractNotifyOfCollectedEvents() {
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }
    public String getF_IN_TaskName() {

        return f_IN_TaskName;
    }
    public void setF_IN_TaskName(String param) {

        this.f_IN_TaskName = param;
    }

    public Map getInDataMap() {

        Map dataInMap = new HashMap();
        dataInMap.put("TaskName", this.f_IN_TaskName);

        return dataInMap;
    }

}
