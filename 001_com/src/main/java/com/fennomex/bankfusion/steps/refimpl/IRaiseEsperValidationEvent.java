/*
 * Declares a processable step contract with three inputs and no outputs: an event type String, an
 * Integer event code and an EventParams object. process takes the BankFusionEnvironment and may
 * throw BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Step contract interface for RaiseEsperValidationEvent.
 */
public interface IRaiseEsperValidationEvent
        extends Processable
{

    /**
     * The key is eventType in lower camel case, while IRaiseEventEsperIfInvalidValue uses
     * EventType, and string keys are case-sensitive.
     */
    public static final String IN_eventType = "eventType";

    public static final String IN_eventCode = "eventCode";

    public static final String IN_eventParams = "eventParams";

    public abstract void process( BankFusionEnvironment env ) throws BankFusionException;

    public abstract java.lang.String getF_IN_eventType();

    public abstract void setF_IN_eventType( java.lang.String inEventType );

    /**
     * The event code is a boxed Integer, so null is possible and unboxing it throws
     * NullPointerException.
     */
    public abstract java.lang.Integer getF_IN_eventCode();

    public abstract void setF_IN_eventCode( java.lang.Integer inEventCode );

    public abstract bf.com.oblatro.bf.attributes.EventParams getF_IN_eventParams();

    public abstract void setF_IN_eventParams( bf.com.oblatro.bf.attributes.EventParams inEventParams );

    public abstract Map getInDataMap();

}
