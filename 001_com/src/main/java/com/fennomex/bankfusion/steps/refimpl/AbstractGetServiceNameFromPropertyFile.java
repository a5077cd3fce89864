/*
 * Holds a single string input, propertyName, and a single string output, propertyValue, both
 * starting empty, with getters, setters and one-entry map views built fresh on each call. Neither
 * constructor changes a field.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractGetServiceNameFromPropertyFile implements
        IGetServiceNameFromPropertyFile {

    public AbstractGetServiceNameFromPropertyFile(BankFusionEnvironment env) {
    }

    public AbstractGetServiceNameFromPropertyFile() {
    }

    // inputs
    private String f_IN_propertyName = "";

    // outputs
    private String f_OUT_propertyValue = "";

    public void process(BankFusionEnvironment env) throws BankFusionException {

    }

    public String getF_IN_propertyName() {
        return f_IN_propertyName;
    }

    /**
     * Stores the name as given, null included; getInDataMap then returns it under the key
     * "propertyName".
     */
    public void setF_IN_propertyName(String param) {
        f_IN_propertyName = param;
    }

    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("propertyName", f_IN_propertyName);
        return dataInMap;
    }

    public String getF_OUT_propertyValue() {
        return f_OUT_propertyValue;
    }

    /**
     * The stored value is read back only through the getter or through getOutDataMap under the key
     * "propertyValue".
     */
    public void setF_OUT_propertyValue(String param) {
        f_OUT_propertyValue = param;
    }

    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("propertyValue", f_OUT_propertyValue);
        return dataOutMap;
    }

}
