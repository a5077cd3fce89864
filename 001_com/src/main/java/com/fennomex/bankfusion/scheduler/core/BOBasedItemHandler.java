package com.fennomex.bankfusion.scheduler.core;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class provides an extension point to the
 * {@link com.oblatro.bankfusion.subsystem.scheduler.runtime.impl.BOBasedItemHandler}
 * by an Expert.
 */
public abstract class BOBasedItemHandler
 extends com.oblatro.bankfusion.subsystem.scheduler.runtime.impl.BOBasedItemHandler {

    /**
     * Logger.
     */
    private static final transient Log LOG = LogFactory.getLog(BOBasedItemHandler.class
            .getName());

    /**
     * Fixed requester identifier for this handler; it is private, so subclasses cannot read it.
     */
    private static final String REQUESTERID = "Application.ItemHandler";

}
