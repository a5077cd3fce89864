/*
 * Declares a registry that creates tasks, task messages and handler providers from prototype ids
 * and exposes those it holds. addRegistry accepts another registry so that registries can be
 * combined.
 */
package com.oblatro.bankfusion.subsystem.task;

import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;

import java.util.Collection;

public interface ITasksRegistry {
	
	public ITask createTask(String taskPrototypeId);
	
	public ITaskMessage createTaskMessage(String taskMessagePrototypeId);
	
	public ITaskHandlerProvider createTaskHandlerProvider(String handlerProviderPrototypeId);
		
	public void addRegistry(ITasksRegistry tasksRegistry);
	
	public Collection<ITaskMessage> getTaskMessages();
	
	public Collection<ITaskHandlerProvider> getTaskHandlerProviders();
	
	public Collection<ITask> getTasks();

}
