/*
 * Describes a step that is run with both the environment and an ActivityStep, not through
 * Processable. Its inputs are a String microflow id and a Boolean substitution switch.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.microflow.IDynamicTagHolder;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

public interface IBusinessProcess extends IDynamicTagHolder {
    public static final String IN_MICROFLOW_ID = "MICROFLOW_ID";
    public static final String IN_SUBSTITUTION_REQUIRED = "SUBSTITUTION_REQUIRED";

    public void process(BankFusionEnvironment env, ActivityStep step) throws BankFusionException;

    public String getF_IN_MICROFLOW_ID();

    public void setF_IN_MICROFLOW_ID(String input);

    /**
     * The Boolean wrapper type lets this input hold null as well as true or false.
     */
    public Boolean isF_IN_SUBSTITUTION_REQUIRED();

    public void setF_IN_SUBSTITUTION_REQUIRED(Boolean input);
    @SuppressWarnings("unchecked")
    public Map getInDataMap();
}
