package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Takes a BO name and a ParamsObject. It declares no output parameters and no getOutDataMap, so
 * nothing is returned through the step's outputs.
 */
public interface IBulkDeleteStep extends Processable {

    /** Step Input Parameter BOName. */
    final static String IN_BOName = "BOName";

    /** Step Input Parameter ParamsObject. */
    final static String IN_ParamsObject = "ParamsObject";

    void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * Returns String object value of step Parameter BOName.
     */
    public String getF_IN_BOName();

    /**
     * Sets value for step Parameter BOName.
     */
    public void setF_IN_BOName(String F_IN_BOName);

    /**
     * Returns Object object value of step Parameter ParamsObject.
     */
    public Object getF_IN_ParamsObject();

    /**
     * Sets value for step Parameter ParamsObject.
     */
    public void setF_IN_ParamsObject(Object F_IN_ParamsObject);

    /**
     * Input map. ParamsObject is typed Object, so no particular type is enforced at compile time.
     */
    public Map getInDataMap();

}
