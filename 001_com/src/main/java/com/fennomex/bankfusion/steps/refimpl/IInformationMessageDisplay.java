package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Activity step with a single String input, the message to display, and no output parameters.
 */
public interface IInformationMessageDisplay extends Processable {

    /**
     * Input parameter, holds the value "Information Message"
     */
    public static final String IN_InformationToDisplay = "InformationToDisplay";

    /**
     * Does the activity step processing
     * 
     * @param env - a handle to the java representation of the current transaction type
     * @exception BankFusionException
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public String getF_IN_InformationToDisplay();

    public void setF_IN_InformationToDisplay(String informationToDisplay);

    public Map getInDataMap();

}
