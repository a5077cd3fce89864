/*
 * Abstract factory that builds ITask, ITaskMessage and ITaskHandlerProvider instances from a type
 * string; TaskConfiguratorProvider picks the subclass in use.
 */
package com.oblatro.bankfusion.subsystem.task;

import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;

public abstract class TaskConfigurator {

	public abstract ITask createTask(String taskType);
	
	public abstract ITaskMessage createTaskMessage(String messageType);
	
	public abstract ITaskHandlerProvider createTaskHandlerProvider(String handlerProviderType);
	
}
