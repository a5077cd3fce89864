/*
 * Declares a processable step contract with two inputs and no outputs: a TaskDetails object and an
 * untyped payload. process runs with the BankFusionEnvironment and may throw BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Step contract interface for RaiseTask.
 */
public interface IRaiseTask
        extends Processable
{

    public static final String IN_TaskDetails = "TaskDetails";

    /**
     * Typed as Object, so any payload fits. Readers must cast it, and a cast to the wrong type
     * throws ClassCastException.
     */
    public static final String IN_PayLoad = "PayLoad";

    public abstract void process( BankFusionEnvironment env ) throws BankFusionException;

    public abstract bf.com.oblatro.bankfusion.attributes.TaskDetails getF_IN_TaskDetails();

    public abstract void setF_IN_TaskDetails( bf.com.oblatro.bankfusion.attributes.TaskDetails inTaskDetails );

    public abstract java.lang.Object getF_IN_PayLoad();

    public abstract void setF_IN_PayLoad( java.lang.Object inPayLoad );

    public abstract Map getInDataMap();

}
