package com.oblatro.bankfusion.subsystem.task;

/**
 * Subinterfaces add getters, and each expects initialise with the task and message to have run
 * first.
 */
public interface IProvider {

	/**
	 * Initiates the provider before it is used
	 */
	void initialise(com.fennomex.bankfusion.tasks.ITask task, com.fennomex.bankfusion.tasks.messaging.ITaskMessage message);

}
