package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.fennomex.bankfusion.notification.gateway.INotificationFactory;
import com.fennomex.bankfusion.notification.gateway.interfaces.ITaskManager;
import com.fennomex.bankfusion.notification.tasks.TaskManager;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Instantiates the taskManager for the Notification Gateway process
 *
 */
public final class NotificationFactory implements INotificationFactory {

    /**
     * Revision value of NotificationFactory.
     */
    public static final String cvsRevision = "$Revision: 1.2 $";

    static {
        // Registers this class's revision string with Tracer when the class is loaded.
        Tracer.register(cvsRevision);
    }

    /**
     * Returns a new task manager for the notification gateway.
     * 
     * @return com.fennomex.bankfusion.notification.gateway.interfaces.ITaskManager - a TaskManager
     */

    public ITaskManager getTaskManager() {
        // Each call builds a new TaskManager; callers do not share one.
        return new TaskManager();
    }
}
