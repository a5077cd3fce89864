package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.task.ITaskDialog;
import com.oblatro.bankfusion.subsystem.task.ITaskGroup;
import com.oblatro.bankfusion.subsystem.task.runtime.exception.AbstractDialogException;
import com.fennomex.bankfusion.messaging.core.InvocationMode;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * The Class TaskDialog.
 */
public abstract class TaskDialog implements ITaskDialog {

	/** The Constant CVS_REVISION. */
	public static final String CVS_REVISION = "$Revision: 1.1 $";
	
	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 8077339659278678047L;

	/** The collection. */
	private Collection<ITask> collection = new ArrayList<ITask>();

	/** The raised. */
	private boolean raised = false;

	static {
		Tracer.register(CVS_REVISION);
	}

	/**
	 * Creates the abstract dialog exception.
	 * 
	 * @return the abstract dialog exception
	 */
	protected abstract AbstractDialogException createAbstractDialogException();

	/**
	 * Gets the collection.
	 * 
	 * @return the collection
	 */
	protected Collection<ITask> getCollection() {
		return this.collection;
	}

	/**
	 * Checks for been raised.
	 * 
	 * @return true, if successful
	 */
	private boolean hasBeenRaised() {
		return raised;
	}

	/**
	 * Sets the raised.
	 * 
	 * @param raised
	 *            the new raised
	 */
	private void setRaised(boolean raised) {
		this.raised = raised;
	}

	/* (non-Javadoc)
	 * @see com.oblatro.bankfusion.subsystem.task.ITaskDialog#addTask(com.fennomex.bankfusion.tasks.ITask)
	 */
	public void addTask(ITask task) {
		getCollection().add(task);
	}

	/**
	 * Raise.
	 */
	public void raise() {
		// A dialog throws at most once per instance; later calls return quietly. It also never
		// throws while any collected task's group has a channel other than the two start modes.
		if (hasBeenRaised() || isHeadlessReferral())
			return;
		setRaised(true);
		// Raising is done by throwing, so control leaves the caller here; the flag is set first so
		// raising this dialog again does not throw.
		throw createAbstractDialogException();
	}

	/**
	 * Checks if is headless referral.
	 * 
	 * @return true, if is headless referral
	 */
	private boolean isHeadlessReferral() {
		// True as soon as one task's group channel is neither BFTC_START nor UXP_START, compared
		// ignoring case; with no tasks the result is false.
		Iterator taskItr = collection.iterator();
		while (taskItr.hasNext()) {
			ITask task = (ITask) taskItr.next();
			ITaskGroup taskGroup = task.getTaskGroup();
			if (!(InvocationMode.BFTC_START.getSourceID().equalsIgnoreCase(taskGroup.getChannelType()) ||
					InvocationMode.UXP_START.getSourceID().equalsIgnoreCase(taskGroup.getChannelType()))) {
				return true;
			}
		}
		return false;
	}

}
