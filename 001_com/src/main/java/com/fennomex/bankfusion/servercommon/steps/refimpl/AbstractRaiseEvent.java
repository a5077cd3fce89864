/*
 * Base class for an event step that stores an Integer eventCode, starting at
 * CommonConstants.INTEGER_ZERO, and a String eventSeverity, starting empty. It passes both on
 * through getInDataMap, and its process method does nothing.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * ActivityStep Class. Holds the ActivityStep input attributes.
 */

public abstract class AbstractRaiseEvent implements IRaiseEvent {

    /**
     * The env argument is ignored, and both constructors rely on the field initializers alone.
     */
    public AbstractRaiseEvent(BankFusionEnvironment env) {}

    public AbstractRaiseEvent() {}

    private Integer f_IN_eventCode = CommonConstants.INTEGER_ZERO;
    private String f_IN_eventSeverity = "";

    /**
     * Method process. Does nothing here.
     * 
     * @throws BankFusionException -
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {}

    public Integer getF_IN_eventCode() {
        return f_IN_eventCode;
    }

    public void setF_IN_eventCode(Integer param) {
        f_IN_eventCode = param;
    }

    public String getF_IN_eventSeverity() {
        return f_IN_eventSeverity;
    }

    public void setF_IN_eventSeverity(String param) {
        f_IN_eventSeverity = param;
    }

    /**
     * Returns the data map containing the ActivityStep inputs.
     */
    public Map getInDataMap() {
        // A fresh map is built on each call; a null stored through a setter goes into it
        // unchanged.
        Map dataInMap = new HashMap();
        dataInMap.put("eventCode", f_IN_eventCode);
        dataInMap.put("eventSeverity", f_IN_eventSeverity);
        return dataInMap;
    }

}
