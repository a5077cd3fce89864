/*
 * Holds a step's two inputs, a username and a table of names, and exposes them by name through
 * getInDataMap; process has an empty body and there are no outputs. Both constructors are empty,
 * so the defaults come only from the field initializers: an empty string and a new VectorTable.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractDeleteFromTables implements IDeleteFromTables {

    public AbstractDeleteFromTables(BankFusionEnvironment env) {

    }

    public AbstractDeleteFromTables() {

    }

    /**
     * Field(s) which represent my input
     */
    private String f_IN_Username = "";
    private VectorTable f_IN_Names = new VectorTable();

    public void process(BankFusionEnvironment env) throws BankFusionException {

    }

    public String getF_IN_Username() {

        return this.f_IN_Username;
    }

    public void setF_IN_Username(String param) {

        this.f_IN_Username = param;
    }

    public VectorTable getF_IN_Names() {

        return this.f_IN_Names;
    }

    public void setF_IN_Names(VectorTable param) {

        this.f_IN_Names = param;
    }

    /**
     * Get the value of the inputs as a HashMap of data, key being the name of the input
     */
    public Map getInDataMap() {

        // Keys are Username and Names, and each call builds a fresh map over the current field
        // values.
        HashMap dataInMap = new HashMap();
        dataInMap.put("Username", this.f_IN_Username);
        dataInMap.put("Names", this.f_IN_Names);
        return dataInMap;
    }
}
