/*
 * Describes a Processable step that takes two String inputs, EventType and EventMessage, and
 * yields one String output, Result. Each has a getter and setter, and raw maps group the inputs
 * and the outputs.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

public interface IGenericEvent extends Processable {

    public static final String IN_EventType = "EventType";
    public static final String IN_EventMessage = "EventMessage";
    public static final String OUT_Result = "Result";

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public String getF_IN_EventType();

    public void setF_IN_EventType(String input);

    public String getF_IN_EventMessage();

    public void setF_IN_EventMessage(String input);
    @SuppressWarnings("unchecked")
    public Map getInDataMap();

    /**
     * Result is typed as a String, not as a Boolean or a number.
     */
    public String getF_OUT_Result();

    public void setF_OUT_Result(String input);
    @SuppressWarnings("unchecked")
    public Map getOutDataMap();
}
