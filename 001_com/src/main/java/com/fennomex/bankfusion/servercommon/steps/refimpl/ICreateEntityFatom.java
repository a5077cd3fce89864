/*
 * Describes a step run with the environment and an ActivityStep rather than through Processable.
 * It has one String input, BOName, with a getter, a setter and a raw input map.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.microflow.IDynamicTagHolder;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

public interface ICreateEntityFatom extends IDynamicTagHolder {

    public static final String IN_BOName = "BOName";

    public void process(BankFusionEnvironment env, ActivityStep step) throws BankFusionException;

    public String getF_IN_BOName();

    public void setF_IN_BOName(String input);
    @SuppressWarnings("unchecked")
    public Map getInDataMap();
}
