package com.oblatro.bankfusion.subsystem.task;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

/**
 * The raise and create methods use the notification gateway ITask, not this package's or the tasks
 * package's ITask. Raising needs a BankFusionEnvironment, while creating needs only the name.
 */
public interface ITaskManager {

	/**
	 * Raises a Task - the responsibility for this action is delegated to the current Task performer
	 * @param taskName name of the Task definition being raised
	 * @param bfEnv interface to the database and user context
	 */
	boolean raiseTask(String taskName, BankFusionEnvironment bfEnv);
	
	/**
	 * Raises a Task - the responsibility for this action is delegated to the current Task performer
	 * @param task the task being raised
	 * @param bfEnv interface to the database and user context
	 */
	boolean raiseTask(com.fennomex.bankfusion.notification.gateway.interfaces.ITask task, BankFusionEnvironment bfEnv);
	
	/**
	 * Creates a Task object
	 * @param taskName name of the Task being created
	 */
	com.fennomex.bankfusion.notification.gateway.interfaces.ITask createTask(String taskName);
}
