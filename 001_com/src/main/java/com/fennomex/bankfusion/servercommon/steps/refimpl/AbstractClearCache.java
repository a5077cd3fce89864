/*
 * Base step whose single input is a cacheType string, defaulting to empty and exposed through
 * getInDataMap under the key cacheType; process does nothing here.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractClearCache implements IClearCache {

    public AbstractClearCache() {
        super();
    }

    public AbstractClearCache(BankFusionEnvironment env) {
        super();
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    // Input Accessors
    public String getF_IN_cacheType() {
        return f_IN_cacheType;
    }

    public void setF_IN_cacheType(String f_IN_cacheType) {
        this.f_IN_cacheType = f_IN_cacheType;
    }

    /**
     * Returns a new map on each call, holding the current cacheType value.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("cacheType", f_IN_cacheType);
        return dataInMap;
    }

    private String f_IN_cacheType = "";

}
