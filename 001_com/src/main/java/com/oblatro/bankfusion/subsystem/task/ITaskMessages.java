package com.oblatro.bankfusion.subsystem.task;

import java.io.Serializable;
import java.util.Collection;

/**
 * 
 * Holds the Task Messages that are to be included in a particular timed task.
 * 
 */
public interface ITaskMessages extends Serializable {
	
	/**
	 * Holds the tasks.messaging ITaskMessage objects, not this package's ITaskMessage.
	 */
	Collection<com.fennomex.bankfusion.tasks.messaging.ITaskMessage> getCollection();

	/**
	 * Options are returned as this package's IOption, the same element type that IOptions holds.
	 */
	Collection<IOption> getTaskOptions();

	/**
	 * Checks that the messages are all from the same task
	 * @return true if all Messages in the Hash Map are from the same Task; false otherwise
	 */
	boolean areValidlyConfigured();
	
	/**
	 * Checks whether the task associated with these messages is processed by a 
	 * client side process as the task continues
	 * @return true if the option forms part of a longer process; false otherwise
	 */
	boolean processesTask();

}
