/*
 * Implements ITaskManager by passing each call to the TaskService singleton: raising a task by
 * name or by task object, and creating a task from an id. Both raiseTask methods ignore their
 * environment argument.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.fennomex.bankfusion.notification.gateway.interfaces.ITask;
import com.fennomex.bankfusion.notification.gateway.interfaces.ITaskManager;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TaskManager implements ITaskManager {

	public static final String cvsRevision = "$Revision: 1.6 $";

	static {
		Tracer.register(cvsRevision);
	}

	private static final transient Log logger = LogFactory
			.getLog(TaskManager.class.getName());

	public static final String TASK_LOADING_FW = "task.loading.fw";

	public boolean raiseTask(final String taskName,
			BankFusionEnvironment beanEnvironment) {
		return getTaskService().raiseTask(taskName);
	}

	private ITaskService getTaskService() {
		return TaskService.getInstance();
	}

	/**
	 * The notification-gateway task is cast to the tasks-package ITask, so a task that does not
	 * implement both types throws ClassCastException.
	 */
	public boolean raiseTask(final ITask task,
			BankFusionEnvironment beanEnvironment) {
		return getTaskService().raiseTask((com.fennomex.bankfusion.tasks.ITask) task);
	}

	public ITask createTask(String taskId) {
		return getTaskService().createTask(taskId);
	}

}
