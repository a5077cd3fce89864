/*
 * Holds one input, a millisecond count, for a step whose process has no body here. getInDataMap
 * publishes it under noOfMilliSecondsToSleep, and this class has no output map.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractThreadSleepAS implements IThreadSleepAS {

    public AbstractThreadSleepAS(BankFusionEnvironment env) {
    }

    public AbstractThreadSleepAS() {
    }

    /**
     * Starts at CommonConstants.INTEGER_ZERO. The setter assigns any Integer, null included, with
     * no range check.
     */
    private Integer f_IN_noOfMilliSecondsToSleep = CommonConstants.INTEGER_ZERO;

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    public Integer getF_IN_noOfMilliSecondsToSleep() {
        return f_IN_noOfMilliSecondsToSleep;
    }

    public void setF_IN_noOfMilliSecondsToSleep(Integer param) {
        f_IN_noOfMilliSecondsToSleep = param;
    }

    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("noOfMilliSecondsToSleep", f_IN_noOfMilliSecondsToSleep);
        return dataInMap;
    }

}
