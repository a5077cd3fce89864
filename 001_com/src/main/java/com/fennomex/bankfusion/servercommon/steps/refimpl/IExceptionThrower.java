/*
 * Describes a Processable step whose inputs are an Integer error number and two String message
 * parameters. Each has a getter and setter and is also offered in the raw input map, and the step
 * declares no outputs.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

public interface IExceptionThrower extends Processable {

    /**
     * Each value repeats the name after IN_ and matches the accessor suffixes below.
     */
    public static final String IN_errorMessageParameter2 = "errorMessageParameter2";
    public static final String IN_errorMessageParameter1 = "errorMessageParameter1";
    public static final String IN_errorNumber = "errorNumber";

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public String getF_IN_errorMessageParameter2();

    public void setF_IN_errorMessageParameter2(String input);

    public String getF_IN_errorMessageParameter1();

    public void setF_IN_errorMessageParameter1(String input);

    public Integer getF_IN_errorNumber();

    public void setF_IN_errorNumber(Integer input);
    @SuppressWarnings("unchecked")
    public Map getInDataMap();
}
