/*
 * Declares a processable step contract with three inputs and no outputs: task name and service
 * name Strings and an untyped input value. process runs with the BankFusionEnvironment and may
 * throw BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Step contract interface for RaiseNotificationForSecurity.
 */
public interface IRaiseNotificationForSecurity
        extends Processable
{

    public static final String IN_TaskName = "TaskName";

    public static final String IN_ServiceName = "ServiceName";

    /**
     * Typed as Object, so any value fits. Implementations must cast it, and a cast to the wrong
     * type throws ClassCastException.
     */
    public static final String IN_InputValue = "InputValue";

    public abstract void process( BankFusionEnvironment env ) throws BankFusionException;

    public abstract java.lang.String getF_IN_TaskName();

    public abstract void setF_IN_TaskName( java.lang.String inTaskName );

    public abstract java.lang.String getF_IN_ServiceName();

    public abstract void setF_IN_ServiceName( java.lang.String inServiceName );

    public abstract java.lang.Object getF_IN_InputValue();

    public abstract void setF_IN_InputValue( java.lang.Object inInputValue );

    public abstract Map getInDataMap();

}
