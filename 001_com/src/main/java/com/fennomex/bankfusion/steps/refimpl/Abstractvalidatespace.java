/*
 * Holds a single string input, name, defaulting to empty, and exposes it through a getter, a
 * setter and getInDataMap, which returns a fresh map with the key "name"; process is empty, so no
 * check on the name runs here.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class Abstractvalidatespace implements Ivalidatespace {

    public Abstractvalidatespace(BankFusionEnvironment env) {
    }

    public Abstractvalidatespace() {
    }

    private String f_IN_name = "";

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    public String getF_IN_name() {
        return this.f_IN_name;
    }

    public void setF_IN_name(String name) {
        f_IN_name = name;
    }

    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("name", f_IN_name);
        return dataInMap;
    }
}
