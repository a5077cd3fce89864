/*
 * Declares a processable step contract with five inputs and no outputs. Four of them, event type,
 * value, operator and limit, are Strings, and the fifth is an Integer event code. process runs
 * with the BankFusionEnvironment and may throw BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Step contract interface for RaiseEventEsperIfInvalidValue.
 */
public interface IRaiseEventEsperIfInvalidValue
        extends Processable
{

    public static final String IN_EventType = "EventType";

    /**
     * Value, operator and limit are all Strings, so any numeric handling of them needs parsing,
     * and the types do not reject malformed text.
     */
    public static final String IN_Value = "Value";

    public static final String IN_Operator = "Operator";

    /**
     * The key EventCode matches the one in IRaiseEventWithParam, where it is also an Integer.
     */
    public static final String IN_EventCode = "EventCode";

    public static final String IN_Limit = "Limit";

    public abstract void process( BankFusionEnvironment env ) throws BankFusionException;

    public abstract java.lang.String getF_IN_EventType();

    public abstract void setF_IN_EventType( java.lang.String inEventType );

    public abstract java.lang.String getF_IN_Value();

    public abstract void setF_IN_Value( java.lang.String inValue );

    public abstract java.lang.String getF_IN_Operator();

    public abstract void setF_IN_Operator( java.lang.String inOperator );

    /**
     * The event code is boxed, so null is possible, and unboxing a null throws
     * NullPointerException.
     */
    public abstract java.lang.Integer getF_IN_EventCode();

    public abstract void setF_IN_EventCode( java.lang.Integer inEventCode );

    public abstract java.lang.String getF_IN_Limit();

    public abstract void setF_IN_Limit( java.lang.String inLimit );

    public abstract Map getInDataMap();

}
