/*
 * A subsystem factory that also supplies a task manager.
 */
package com.oblatro.bankfusion.subsystem.task;

import com.fennomex.bankfusion.gateway.ISubsystemFactory;

public interface INotificationFactory extends ISubsystemFactory{

	final String cvsRevision = "$Revision: 1.2 $";
    /**
     * Gateway type, not this package's ITaskManager.
     */
    com.fennomex.bankfusion.notification.gateway.interfaces.ITaskManager getTaskManager();
}
