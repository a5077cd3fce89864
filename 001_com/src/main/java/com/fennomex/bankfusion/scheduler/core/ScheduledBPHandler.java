/*
 * Subclass of the runtime ScheduledBPHandler that adds no methods; its static initialiser
 * registers the revision string with Tracer and the server-common event codes with the
 * BankFusionMessages singleton when the class is first loaded.
 */
package com.fennomex.bankfusion.scheduler.core;

import com.fennomex.bankfusion.servercommon.eventcodes.ServerCommonEventCodes;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class provides an extension point to the
 * {@link com.oblatro.bankfusion.subsystem.scheduler.runtime.impl.ScheduledBPHandler} by
 * an Expert.
 */
public class ScheduledBPHandler
    extends com.oblatro.bankfusion.subsystem.scheduler.runtime.impl.ScheduledBPHandler {

    private static final long serialVersionUID = 3650610485765719365L;

    public static final String cvsRevision = "$Revision: 1.5 $";

    /**
     * Static block
     */
    static {
        Tracer.register(cvsRevision);
        // Runs once per class load, before any instance exists, so the ServerCommonEventCodes
        // lookup handler is registered even if no handler is ever constructed.
        BankFusionMessages.getInstance().registerEventMessageLookupHandler(
                ServerCommonEventCodes.getInstance());
    }

    /**
     * Logging with log apache utils
     */
    private static final transient Log logger = LogFactory.getLog(ScheduledBPHandler.class
            .getName());

    public static final String ID = "SBPH"; //$NON-NLS-1$


}
