/*
 * Performs a task group in a fixed order: persist the group, persist its audit detail, then hand
 * each task to the task service. Before each task is performed, it is stamped with the group id
 * and, for groups of more than one task, marked as grouped. The service and persistence helper are
 * transient and created lazily on first use unless injected through the setters beforehand.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.task.ITaskGroup;
import com.oblatro.bankfusion.subsystem.task.ITaskGroupPerformer;
import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.oblatro.bankfusion.subsystem.task.ITasksPersistenceHelper;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Collection;
import java.util.Iterator;

/**
 * The Class TaskGroupPerformer.
 */
public class TaskGroupPerformer implements ITaskGroupPerformer {

	/** The Constant CVS_REVISION. */
	public static final String CVS_REVISION = "$Revision: 1.1 $";
	
	/** The task service. */
	private transient ITaskService taskService = null;
	
	/** The tasks persistence helper. */
	private transient ITasksPersistenceHelper tasksPersistenceHelper = null;
	
	static {
		Tracer.register(CVS_REVISION);
	}

	/* (non-Javadoc)
	 * @see com.oblatro.bankfusion.subsystem.task.ITaskGroupPerformer#performTaskGroup(com.oblatro.bankfusion.subsystem.task.ITaskGroup, com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory)
	 */
	public void performTaskGroup(ITaskGroup taskGroup, IPersistenceObjectsFactory factory) {
		// The group and its audit detail are written before any task runs, so each performed task
		// already has its group persisted.
		getTasksPersistenceHelper().persistTaskGroup(taskGroup, factory);
		getTasksPersistenceHelper().persistTaskGroupAuditDetail(taskGroup, factory);
		Collection<ITask> tasks = taskGroup.getTasks();
		Iterator<ITask> iterator = tasks.iterator();
		ITask task = null;
		while (iterator.hasNext()) {
			task = iterator.next();
			// Checked on every pass. With three tasks, each one gets setGrouped(true); with a
			// single task the flag is left untouched rather than set to false.
			if (tasks.size() > 1) {
				task.setGrouped(true);
			}
			// Copies the group's id onto the task so the task carries it when the service performs
			// it.
			task.setTaskGroupId(taskGroup.getTaskGroupId());
			// Tasks run in the collection's iteration order; an exception thrown here stops the
			// loop, so later tasks are not performed.
			getTaskService().performTask(task, factory);
		}
	}

	/**
	 * Gets the task service.
	 *
	 * @return the task service
	 */
	private ITaskService getTaskService() {
		// Because the field is transient, it is null again after deserialization and falls back to
		// the TaskService singleton.
		if (taskService == null)
			taskService = TaskService.getInstance();
		return taskService;
	}

	/**
	 * Sets the task service.
	 *
	 * @param taskService ITaskService
	 */
	public void setTaskService(ITaskService taskService) {
		// Setting null makes the next use fall back to TaskService.getInstance().
		this.taskService = taskService;
	}
	
	/**
	 * Gets the tasks persistence helper.
	 *
	 * @return the tasks persistence helper
	 */
	private ITasksPersistenceHelper getTasksPersistenceHelper() {
		// Lazily creates a default helper; being transient, it is recreated after deserialization.
		if (tasksPersistenceHelper == null)
			tasksPersistenceHelper = new TasksPersistenceHelper();
		return tasksPersistenceHelper;
	}

	/**
	 * Sets the tasks persistence helper.
	 *
	 * @param tasksPersistenceHelper ITasksPersistenceHelper
	 */
	public void setTasksPersistenceHelper(ITasksPersistenceHelper tasksPersistenceHelper) {
		// Setting null makes the next use create a new TasksPersistenceHelper.
		this.tasksPersistenceHelper = tasksPersistenceHelper;
	}
}
