package com.oblatro.bankfusion.subsystem.task;

import java.io.Serializable;

/**
 * 
 * Dialogs are ordered with the hope that the raising order
 * matches the difficulty of the tasks to be acknowledged.
 *
 */
public interface ITaskDialogs extends Serializable {

	/**
	 * Adds the specified task to the end of the Dialogs asking the 
	 * client to raise the next dialog in sequence once done.
	 */
	void addTask(com.fennomex.bankfusion.tasks.ITask task);
	
	/**
	 * Passes the next dialog in sequence to the client instructing it to raise it. If there are 
	 * no more dialogs to raise, nothing will happen.
	 */
	void raiseNextDialog();
}
