/*
 * Platform TaskManager subclass that defines the TASK_LOADING_FW key constant. When the class is
 * first initialized, its static block registers the revision string with Tracer once.
 */
package com.fennomex.bankfusion.notification.tasks;

import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TaskManager extends com.oblatro.bankfusion.subsystem.task.runtime.impl.TaskManager {

    public static final String cvsRevision = "$Revision: 1.6 $";

    private final static transient Log logger = LogFactory
            .getLog(TaskManager.class.getName());

    static {
        Tracer.register(cvsRevision);
    }

    public final static String TASK_LOADING_FW = "task.loading.fw";

}
