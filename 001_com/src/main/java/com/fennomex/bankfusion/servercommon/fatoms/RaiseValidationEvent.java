/*
 * Passes the event code, severity and parameters held in this fatom's inputs to the shared
 * BusinessEventSupport instance. That instance raises a business validation event using this
 * class's logger and the caller's environment.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import bf.com.oblatro.bf.attributes.EventParams;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractRaiseValidationEvent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Raises a business validation event.
 */
public class RaiseValidationEvent extends AbstractRaiseValidationEvent {
    private static final transient Log logger = LogFactory.getLog(RaiseValidationEvent.class.getName());

    public RaiseValidationEvent(BankFusionEnvironment env) {
        super(env);
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
        EventParams evtParams = getF_IN_eventParams();
        // The event code input is unboxed with intValue, so a null code throws
        // NullPointerException before any event is raised.
        BusinessEventSupport.getInstance().raiseBusinessValidationEvent(getF_IN_eventCode().intValue(),
                getF_IN_eventSeverity(), evtParams, logger, env);
    }
}
