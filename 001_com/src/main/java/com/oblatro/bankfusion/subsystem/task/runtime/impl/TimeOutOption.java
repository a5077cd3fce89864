/*
 * Option preset for the timed-out outcome: named "TimedOut", with list status 2, event code
 * 11000008 and the caller's next task name.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.fennomex.bankfusion.utils.Tracer;

public class TimeOutOption extends Option {

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    public TimeOutOption(String nextTaskName) {

        super();

        this.setName("TimedOut");
        this.setListStatusBecomes(2);
        this.setEventCode(11000008);
        this.setNextTaskName(nextTaskName);
    }
}
