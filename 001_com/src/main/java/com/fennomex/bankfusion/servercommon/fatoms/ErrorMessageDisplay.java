/*
 * Reports the input error text by raising a business error event with the fixed code 11500101. The
 * text is the event's only parameter. What the event does after that is decided by
 * BusinessEventSupport.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.steps.refimpl.AbstractErrorMessageDisplay;
import com.fennomex.bankfusion.steps.refimpl.IErrorMessageDisplay;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ErrorMessageDisplay extends AbstractErrorMessageDisplay implements IErrorMessageDisplay {

    public static final String cvsRevision = "$Revision: 1.1 $";
    static {
        Tracer.register(cvsRevision);
    }
    private static final transient Log logger = LogFactory.getLog(ErrorMessageDisplay.class
            .getName());

    public ErrorMessageDisplay(
            BankFusionEnvironment env) {
    }

    /**
	 * Constructor
	 */
    public ErrorMessageDisplay() {
        super();
    }

    @Override
    public void process(BankFusionEnvironment env) {
        //raise event
        Object[] objects = { getF_IN_ErrorToDisplay() };
        // The class logger and the current environment are passed with the event, so its handling
        // runs in the caller's context.
        BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
                11500101, objects, logger, env);

    }

}
