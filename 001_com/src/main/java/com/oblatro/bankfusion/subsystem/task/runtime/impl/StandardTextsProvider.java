package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.task.ITasksPersistenceHelper;
import com.oblatro.bankfusion.subsystem.task.ITextsProvider;
import com.fennomex.bankfusion.bo.refimpl.IBOTask;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Iterator;

/*
 * Example texts provider for the product definition Test Task - Standard Task.
 */
public class StandardTextsProvider implements ITextsProvider {

	public static final String CVS_REVISION = "$Revision: 1.1 $"; //$NON-NLS-1$

	static {
		Tracer.register(CVS_REVISION);
	}
	
	/**
	 * Fields start empty so the getters return "" before initialise is called.
	 */
	private String type = "";
	private String comment = "";
	private String taskListId = "";
	private String taskId = "";
	private ITasksPersistenceHelper helper = null;
	
	/**
	 *  return the task id
	 */
	private String getTaskId() {
		return this.taskId;
	}

	/**
	 *  set the task id
	 */
	private void setTaskId(String taskId) {
		this.taskId = taskId;
	}
	
	/**
	 * initialise the text provider from the task.  The argument taskmessage is not used in this example.
	 */
	public void initialise(ITask task, ITaskMessage taskMessage) {
		setTaskListId(task.getTaskListId());
		setTaskId(task.getTaskId());
		setType(task.getType());
		setComment(task.getComment());
	}
	
	/**
	 * get the task short description from the type of the task. The argument factory is not used in this case.
	 */
	public String getShortDescription(IPersistenceObjectsFactory factory) {
		return getType();
	}

	/**
	 * return the long description in the form: type. followed by the descriptions (comments) of all
	 * the tasks in the task list, separated by the delimiter.
	 */
	public String getLongDescription(IPersistenceObjectsFactory factory) {
		// For type "T" and comments "x" and "y" this gives "T. x; y", and for an empty task list
		// it gives "T. ".
		return getType() + ". " + getTaskDescription(factory);
	}
	
	/**
	 * get the task comment from the task specified by the task id.
	 */
	@SuppressWarnings("unused")
	private String getTaskComment(IPersistenceObjectsFactory factory) {
		// Creates the default helper only when none has been set.
		if (this.helper == null) {
			this.helper = new TasksPersistenceHelper();
		}
		return this.helper.getTask(getTaskId(), factory).getComment();
	}


	/**
	 * return all the task descriptions (comments) for the task list.
	 */
	private String getTaskDescription(IPersistenceObjectsFactory factory) {
		StringBuffer descrip = new StringBuffer();

		// Any failure while loading or reading the tasks is swallowed, so the result is whatever
		// was appended before it, possibly an empty string.
		try {
			// This builds its own TasksPersistenceHelper on each call, so a helper set through
			// setTasksPersistenceHelper does not affect this list.
			Iterator iter = new TasksPersistenceHelper().findTasksByTaskList(
					getTaskListId(), factory).iterator();

			IBOTask task = null;
			int counter = 0;
			while (iter.hasNext()) {
				++counter;
				task = (IBOTask) iter.next();
				// The delimiter goes before every comment but the first, e.g. comments "a", "b"
				// and "c" give "a; b; c".
				if (counter > 1) {
					descrip.append(getDelimiter());
				}
				descrip.append(task.getF_COMMENT());
			}
		} catch (Exception e) {
			// ignore
		}

		return descrip.toString();
	}
	
	/**
	 * delimiter for task descriptions
	 */
	protected String getDelimiter() {
		return "; ";
	}
	
	protected String getType() {
		return this.type;
	}
	
	private void setType(String type) {
		this.type = type;
	}

	protected String getComment() {
		return this.comment;
	}
	
	private void setComment(String comment) {
		this.comment = comment;
	}

	public String getTaskListId() {
		return this.taskListId;
	}

	public void setTaskListId(String taskListId) {
		this.taskListId = taskListId;
	}
	
	/** Set the helper used for accessing the persistence layer
	 */
	protected void setTasksPersistenceHelper(
			ITasksPersistenceHelper tasksPersistenceHelper) {
		this.helper = tasksPersistenceHelper;		
	}
}
