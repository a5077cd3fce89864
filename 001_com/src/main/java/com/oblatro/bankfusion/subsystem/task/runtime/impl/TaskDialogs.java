package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.task.ITaskDialog;
import com.oblatro.bankfusion.subsystem.task.ITaskDialogs;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * The Class TaskDialogs.
 */
public class TaskDialogs implements ITaskDialogs {
	
	/** The Constant CVS_REVISION. */
	public static final String CVS_REVISION = "$Revision: 1.1 $";
	
	/** The collection. */
	private Collection<ITaskDialog> collection = new ArrayList<ITaskDialog>();

	static {
		Tracer.register(CVS_REVISION);
	}
	
	/**
	 * Gets the collection.
	 * 
	 * @return the collection
	 */
	protected Collection<ITaskDialog> getCollection() {
		return collection;
	}

	/* (non-Javadoc)
	 * @see com.oblatro.bankfusion.subsystem.task.ITaskDialogs#addTask(com.fennomex.bankfusion.tasks.ITask)
	 */
	public void addTask(ITask task) {
		// Tasks that need no dialog are not tracked at all.
		if (!task.requiresDialog())
			return;
		ITaskDialog taskDialog = task.getDialog();
		Iterator<ITaskDialog> iterator = getCollection().iterator();
		ITaskDialog collectedDialog = null;
		while (iterator.hasNext()) {
			collectedDialog = iterator.next();
			// Dialogs are matched by exact runtime class, so at most one dialog per class is kept;
			// when a match exists the task joins it and the task's own dialog object is not
			// stored.
			if (collectedDialog.getClass().equals(taskDialog.getClass())) {
				// there is a collected dialog of the same type
				// add task to it
				collectedDialog.addTask(task);
				return;
			}
		}
		// nothing found; add taskDialog to the dialogs
		taskDialog.addTask(task);
		getCollection().add(taskDialog);
	}

	/* (non-Javadoc)
	 * @see com.oblatro.bankfusion.subsystem.task.ITaskDialogs#raiseNextDialog()
	 */
	public void raiseNextDialog() {
		Iterator<ITaskDialog> iterator = getCollection().iterator();
		ITaskDialog taskDialog = null;
		while (iterator.hasNext()) {
			taskDialog = iterator.next();
			// The first dialog not yet raised throws, so one call raises at most one dialog;
			// earlier dialogs return quietly, which is how the next call reaches the following
			// one.
			taskDialog.raise();
		}
	}

}
