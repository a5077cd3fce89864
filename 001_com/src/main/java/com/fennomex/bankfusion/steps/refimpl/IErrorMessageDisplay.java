/*
 * Declares a processable step contract with a single String input, ErrorToDisplay, and no output
 * accessors. The input is set and read through its getter and setter or through getInDataMap.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IErrorMessageDisplay extends Processable {

    static final String IN_ErrorToDisplay = "ErrorToDisplay";

    // No output parameter map provided.
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public String getF_IN_ErrorToDisplay();

    public void setF_IN_ErrorToDisplay(String obj);

    public Map getInDataMap();

}
