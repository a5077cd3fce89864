package com.oblatro.bankfusion.subsystem.task;

import java.io.Serializable;

/**
 * 
 * Represents a group of Task that are to be displayed to the user together. The dialogs
 * are ordered to allow the simplest task to be acknowledged first with more difficult
 * tasks being dealt with latter as the user learns more about their environment.
 * 
 */
public interface ITaskDialog extends Serializable {

	/**
	 * Adds the specified task to the end of the task dialog asking the client to raise the dialog
	 */
	void addTask(com.fennomex.bankfusion.tasks.ITask task);
	
	/**
	 * Passes the Task Dialog raising order to the client instructing it to raise it
	 */
	void raise();
}
