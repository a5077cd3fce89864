/*
 * Holds the scheduler's shared string constants: a thread-name prefix and the control thread name
 * built from it, the extension point and processor names, a requester ID, and the class names of
 * the job processable and callback. Those two class names are read from the classes themselves, so
 * they follow the classes' real names.
 */
package com.oblatro.bankfusion.subsystem.scheduler.runtime.constant;

import com.oblatro.bankfusion.subsystem.scheduler.runtime.impl.SchedulerJobCallback;
import com.oblatro.bankfusion.subsystem.scheduler.runtime.impl.SchedulerJobProcessable;

public class SchedulerConstants {

    public static final String cvsRevision = "$Revision: 1.3 $";

    public static final String SCHEDULER_THREAD_NAME_PREFIX = "BF-ST-";

    public static final String SCHEDULER_CONTROL_THREAD_NAME = SCHEDULER_THREAD_NAME_PREFIX
            + "SchedulerControl";

    public static final String SCHEDULER_EXTENSION_POINT = "SchedulerExtensionPoint";

    public static final String SCHEDULER_EXTENSION_POINT_DESC = "Scheduler Contention Context ExtensionPoint";

    public static final String SCHEDULER_PROCESSOR = "Scheduler_Processor";

    public static final String SCHEDULER_PROCESSABLE_CLASS_NAME = SchedulerJobProcessable.class.getName();

    public static final String SCHEDULER_CALLBACK_CLASS_NAME = SchedulerJobCallback.class.getName();
    
    public static final String REQUESTERID = "Scheduler.itemHandler.ScheduledBPHandler";

}
