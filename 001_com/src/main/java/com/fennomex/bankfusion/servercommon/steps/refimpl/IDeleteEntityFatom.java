/*
 * Describes a step run with the environment and an ActivityStep, not through Processable. It takes
 * two String inputs, BOName and Id, and each has a getter and setter and also appears in the raw
 * input map.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.microflow.IDynamicTagHolder;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

public interface IDeleteEntityFatom extends IDynamicTagHolder {

    public static final String IN_BOName = "BOName";
    public static final String IN_Id = "Id";

    public void process(BankFusionEnvironment env, ActivityStep step) throws BankFusionException;

    public String getF_IN_BOName();

    public void setF_IN_BOName(String input);

    /**
     * Id is typed as a String, not as a number.
     */
    public String getF_IN_Id();

    public void setF_IN_Id(String input);
    @SuppressWarnings("unchecked")
    public Map getInDataMap();
}
