package com.oblatro.bankfusion.subsystem.task;

import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;

import java.io.Serializable;
import java.util.Collection;

/**
 * 
 * Groups the Task objects. This will result in the number of messages being sent
 * being minimised. The additional responsibility is that of persisting the Microflow that
 * is to be notified on completion of the executation of a Task.
 *
 */
public interface ITaskGroup extends Serializable {

	void addTask(com.fennomex.bankfusion.tasks.ITask task);
	
	boolean removeTask(com.fennomex.bankfusion.tasks.ITask task);
	
	/**
	 * Executes all tasks for all TaskGroups
	 */
	void performTasks(IPersistenceObjectsFactory persistenceFactory);

	void clear();

	/**
	 * This is the microflow that the class comment says is notified once the group's tasks
	 * complete.
	 */
	void setPersistedMicroflowId(String persistentMicroflowId);
	
	String getPersistedMicroflowId();
	
	/**
	 * The raised-by value and the parking flag are read-only here; no setters are declared.
	 */
	String getRaisedBy();
	
	void setTaskGroupId(String taskGroupId);
	Collection<com.fennomex.bankfusion.tasks.ITask> getTasks();
	String getTaskGroupId();

	boolean isParkingRequired();

	String getChannelType();

	void setChannelType(String channelType);
}
