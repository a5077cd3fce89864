package com.oblatro.bankfusion.subsystem.task;

import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;

/**
 * 
 * Parks Task objects or executes them when they are raised
 *
 */
public interface ITaskPerformer {

	/**
	 * If the task is configured to require parking, the task will be parked, otherwise
	 * it will be executed.
	 * @param task The Task that is being raised
	 * @param persistenceFactory used to access the database
	 */
	void performTask(com.fennomex.bankfusion.tasks.ITask task, IPersistenceObjectsFactory persistenceFactory);

	/**
	 * Each Task is configured with a performer.
	 * @return true if this performer has the same name as the performer required to perform the task; false otherwise
	 */
	boolean isPerformable(com.fennomex.bankfusion.tasks.ITask task, String userId);

	/**
	 * Each Task is configured with the raising context of the task i.e. client or server side
	 */
	boolean isTaskRaisable(com.fennomex.bankfusion.tasks.ITask task, String context);

}
