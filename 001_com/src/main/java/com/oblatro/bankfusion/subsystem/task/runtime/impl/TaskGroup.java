package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.microflow.runtime.exception.MicroflowIsParkedException;
import com.oblatro.bankfusion.subsystem.task.ITaskDialogs;
import com.oblatro.bankfusion.subsystem.task.ITaskGroup;
import com.oblatro.bankfusion.subsystem.task.ITaskGroupPerformer;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.microflow.IMicroflowParker;
import com.fennomex.bankfusion.servercommon.microflow.MicroflowHelper;
import com.fennomex.bankfusion.servercommon.microflow.MicroflowParker;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The Class TaskGroup.
 */
public class TaskGroup implements ITaskGroup {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -1419562295703116427L;

	/** The Constant CVS_REVISION. */
	public static final String CVS_REVISION = "$Revision: 1.1 $";
	
	/**
	 * These start as empty strings, not null; clear() resets only the persisted microflow id to
	 * empty.
	 */
	private String raisedBy = "";
	private String persistedMicroflowId = "";
	private String taskGroupId = "";
	
	/**
	 * The channel type of the task group.
	 */
	private String channelType = null;	
	
	/** The tasks. */
	private Collection<ITask> tasks = new ArrayList<ITask>();
	
	/** The task dialogs. */
	protected ITaskDialogs taskDialogs = null;
	
	/** The task group performer. */
	private transient ITaskGroupPerformer taskGroupPerformer = null;
	
	/** The microflow parker. */
	private transient IMicroflowParker microflowParker = null;

	private String timedOutPersistedMFID = "";
	
	static {
		Tracer.register(CVS_REVISION);
	}

	/* (non-Javadoc)
	 * @see com.oblatro.bankfusion.subsystem.task.ITaskGroup#getTasks()
	 */
	public Collection<ITask> getTasks() {
		return tasks;
	}

	/**
	 * Gets the task dialogs.
	 *
	 * @return the task dialogs
	 */
	protected ITaskDialogs getTaskDialogs() {
		// Built once from the tasks present at the first call; tasks added later are not seen
		// until clear() drops the cached dialogs.
		if (taskDialogs == null) {
			taskDialogs = new TaskDialogs();
			Iterator<ITask> iterator = getTasks().iterator();
			ITask task = null;
			while (iterator.hasNext()) {
				task = iterator.next();
				taskDialogs.addTask(task);
			}
		}
		return taskDialogs;
	}
	
	/**
	 * Sets the task dialogs.
	 *
	 * @param taskDialogs the new task dialogs
	 */
	private void setTaskDialogs(ITaskDialogs taskDialogs) {
		this.taskDialogs = taskDialogs;
	}


	/* (non-Javadoc)
	 * @see com.oblatro.bankfusion.subsystem.task.ITaskGroup#addTask(com.fennomex.bankfusion.tasks.ITask)
	 */
	public void addTask(ITask task) {
		getTasks().add(task);
		// The group's raisedBy always follows the most recently added task.
		setRaisedBy(task.getRaisedBy());
	}

	/* (non-Javadoc)
	 * @see com.oblatro.bankfusion.subsystem.task.ITaskGroup#removeTask(com.fennomex.bankfusion.tasks.ITask)
	 */
	public boolean removeTask(ITask task) {
		return getTasks().remove(task); 
	}

	/* (non-Javadoc)
	 * @see com.oblatro.bankfusion.subsystem.task.ITaskGroup#clear()
	 */
	public void clear() {
		// Dropping the dialogs makes the next getTaskDialogs rebuild them; raisedBy, group id and
		// channel type are kept.
		getTasks().clear();
		setPersistedMicroflowId("");
		setTaskDialogs(null);
	}

	/* (non-Javadoc)
	 * @see com.oblatro.bankfusion.subsystem.task.ITaskGroup#performTasks(com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory)
	 */
	public void performTasks(IPersistenceObjectsFactory factory) {
		// Order matters: a pending dialog throws before anything is persisted or performed, and
		// the microflow is persisted before the performer runs, so the persisted id is already set
		// on this group when it is passed on.
		if (!hasTasks())
			return;
		getTaskDialogs().raiseNextDialog();
		if (isParkingRequired())
			setPersistedMicroflowId(getMicroflowParker().persistMicroflow(factory));
		getTaskGroupPerformer().performTaskGroup(this, factory);
		// When any task needs parking, this method always ends by throwing
		// MicroflowIsParkedException instead of returning.
		if (isParkingRequired())
		{
			// the microflow stays in the user session for JMS transports
			if(null != BankFusionThreadLocal.getTransportProfileID()){
				// The microflow is removed from the session only when a transport profile id is
				// present and is not "jms" in any case; with no profile id it also stays.
				if(!BankFusionThreadLocal.getTransportProfileID().equalsIgnoreCase("jms")){
					getMicroflowParker().removeMicroflowFromUserSession();
				}
			}
			MicroflowIsParkedException mfParkedException = getParkedException(factory);
			throw mfParkedException;
		}
	}

	/**
	 * Gets the parked exception.
	 * 
	 * @param factory
	 *            the factory
	 * 
	 * @return MicroflowIsParkedException
	 */
	private MicroflowIsParkedException getParkedException(
			IPersistenceObjectsFactory factory) {

		Iterator iterator = getTasks().iterator();
		ITask task = null;
		ITaskMessageRecipient recipient = null;
		List<String> supervisors = new ArrayList<String>();
		Map<String, String> taskComments = new HashMap<String, String>();
		String bpId=BankFusionThreadLocal.getMFId();
		String runtimeMfId = MicroflowHelper
				.getOriginalMfId(BankFusionThreadLocal.getRuntimeMFId());
		while (iterator.hasNext()) {
			task = (ITask) iterator.next();
			// Comments are keyed by task id, so tasks sharing an id keep only the later comment.
			taskComments.put(task.getTaskId(), task.getComment());
		}
		// supervisors are taken from the first message of the last task
		iterator = task.getTaskMessages().getCollection().iterator();
		if (iterator.hasNext()) {
			ITaskMessage message = (ITaskMessage) iterator.next();
			Iterator it = message.getRecipientsProvider().getRecipients(factory)
					.iterator();
			while (it.hasNext()) {
				recipient = (ITaskMessageRecipient) it.next();
				supervisors.add(recipient.getName());
			}
		}

		return new MicroflowIsParkedException(
				11000001, this
						.getTaskGroupId(), getRaisedBy(), supervisors,
				bpId, runtimeMfId, taskComments, getChannelType());
	}
	
	/* (non-Javadoc)
	 * @see com.oblatro.bankfusion.subsystem.task.ITaskGroup#isParkingRequired()
	 */
	public boolean isParkingRequired() {
		// One task needing parking is enough to park the whole group.
		Iterator<ITask> iterator = getTasks().iterator();
		ITask task = null;
		while (iterator.hasNext()) {
			task = iterator.next();
			if (task.isParkingRequired())
				return true;
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see com.oblatro.bankfusion.subsystem.task.ITaskGroup#getTaskGroupId()
	 */
	public String getTaskGroupId() {
		return taskGroupId;
	}

	/* (non-Javadoc)
	 * @see com.oblatro.bankfusion.subsystem.task.ITaskGroup#setTaskGroupId(java.lang.String)
	 */
	public void setTaskGroupId(String taskGroupId) {
		this.taskGroupId = taskGroupId;
	}

	/* (non-Javadoc)
	 * @see com.oblatro.bankfusion.subsystem.task.ITaskGroup#getPersistedMicroflowId()
	 */
	public String getPersistedMicroflowId() {
		return persistedMicroflowId;
	}

	/* (non-Javadoc)
	 * @see com.oblatro.bankfusion.subsystem.task.ITaskGroup#setPersistedMicroflowId(java.lang.String)
	 */
	public void setPersistedMicroflowId(String persistedMicroflowId) {
		this.persistedMicroflowId = persistedMicroflowId;
	}

	/* (non-Javadoc)
	 * @see com.oblatro.bankfusion.subsystem.task.ITaskGroup#getRaisedBy()
	 */
	public String getRaisedBy() {
		return raisedBy;
	}

	/**
	 * Sets the raised by.
	 *
	 * @param raisedBy the new raised by
	 */
	private void setRaisedBy(String raisedBy) {
		this.raisedBy = raisedBy;
	}

	/**
	 * Checks for tasks.
	 *
	 * @return true, if successful
	 */
	private boolean hasTasks() {
		if (getTasks().size() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Gets the task group performer.
	 *
	 * @return the task group performer
	 */
	private ITaskGroupPerformer getTaskGroupPerformer() {
		// Created on first use unless one was injected; the field is transient, so a default
		// performer is made again after deserialisation.
		if (taskGroupPerformer == null)
			taskGroupPerformer = new TaskGroupPerformer();
		return taskGroupPerformer;
	}
	
	/**
	 * Sets the taskGroupPerformer.
	 *
	 * @param taskGroupPerformer ITaskGroupPerformer
	 */
	public void setTaskGroupPerformer(ITaskGroupPerformer taskGroupPerformer) {
		this.taskGroupPerformer = taskGroupPerformer;
	}
	

	/**
	 * Gets the microflow parker.
	 *
	 * @return the microflow parker
	 */
	private IMicroflowParker getMicroflowParker() {
		// Same lazy default as the performer: transient, recreated on first use after
		// deserialisation unless injected.
		if (microflowParker == null)
			microflowParker = new MicroflowParker();
		return microflowParker;
	}
	
	/**
	 * Sets the microflow parker.
	 *
	 * @param microflowParker IMicroflowParker
	 */
	public void setMicroflowParker(IMicroflowParker microflowParker) {
		this.microflowParker = microflowParker;
	}
	
	public String getChannelType() {
		return channelType;
	}

	
	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}
}
