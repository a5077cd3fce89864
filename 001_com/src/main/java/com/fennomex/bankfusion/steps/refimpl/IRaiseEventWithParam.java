/*
 * Declares a processable step contract with three inputs and no outputs: an Integer event code, a
 * String severity and a single String parameter value. process runs with the BankFusionEnvironment
 * and may throw BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Step contract interface for RaiseEventWithParam.
 */
public interface IRaiseEventWithParam
        extends Processable
{

    public static final String IN_EventCode = "EventCode";

    /**
     * Severity is free text, and the type does not restrict it to a fixed set of levels.
     */
    public static final String IN_EventSeverity = "EventSeverity";

    public static final String IN_ParamValue = "ParamValue";

    public abstract void process( BankFusionEnvironment env ) throws BankFusionException;

    /**
     * The event code is a boxed Integer, so null is possible, and unboxing a null throws
     * NullPointerException.
     */
    public abstract java.lang.Integer getF_IN_EventCode();

    public abstract void setF_IN_EventCode( java.lang.Integer inEventCode );

    public abstract java.lang.String getF_IN_EventSeverity();

    public abstract void setF_IN_EventSeverity( java.lang.String inEventSeverity );

    public abstract java.lang.String getF_IN_ParamValue();

    public abstract void setF_IN_ParamValue( java.lang.String inParamValue );

    public abstract Map getInDataMap();

}
