/*
 * Task copy that differs from its source only by reporting that it closes the task list. The
 * constructor casts the given ITask to this package's Task, so any other implementation throws
 * ClassCastException.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TimeOutTask extends Task {

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    private final static transient Log logger = LogFactory.getLog(TimeOutTask.class.getName());

    public TimeOutTask(ITask task) {

        super((Task) task);
    }

    public boolean closesTaskList() {

        return true;
    }

}
