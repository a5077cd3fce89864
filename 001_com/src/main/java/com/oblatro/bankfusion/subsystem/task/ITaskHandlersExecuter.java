package com.oblatro.bankfusion.subsystem.task;

import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;

/**
 * 
 * Runs the task handlers associated with a Task
 *
 */
public interface ITaskHandlersExecuter {

	/**
	 * @param task The task that should have its TaskHandlers executed
	 * @param persistenceFactory used to access the database
	 */
	void executeHandlers(com.fennomex.bankfusion.tasks.ITask task, IPersistenceObjectsFactory persistenceFactory);
}
