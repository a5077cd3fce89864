/*
 * Subclass of the runtime SchedulerManager whose constructor decides whether the inherited start()
 * is called at once, based on the system-wide schedulerControl setting.
 */
package com.fennomex.bankfusion.scheduler.core;

import com.fennomex.bankfusion.core.BankFusionSystem;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class provides an extension point to the
 * {@link com.oblatro.bankfusion.subsystem.scheduler.runtime.impl.SchedulerManager} by an
 * Expert.
 */
public class SchedulerManager
    extends com.oblatro.bankfusion.subsystem.scheduler.runtime.impl.SchedulerManager {

    /**
     * CVS revision detail.
     */
    public static final String cvsRevision = "$Revision: 1.4 $";
    private static final transient Log logger = LogFactory.getLog(SchedulerManager.class
            .getName());

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Ctor
     */
    public SchedulerManager() {

        // Case-sensitive check: only the exact value "NO" starts the manager here; any other value
        // leaves it unstarted by this constructor, and a null schedulerControl throws
        // NullPointerException.
        if (BankFusionSystem.schedulerControl.equals("NO")) {
            start();
        }

    }

}
