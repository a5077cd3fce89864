/*
 * Recipient provider that turns the raisers of all tasks in one task list into message recipients.
 * initialise records the list id from the task that owns the message. getRecipients later uses
 * that id to load each task through the persistence helper, skipping raisers whose names are keys
 * of the map that the subclass supplies. Calling getRecipients before initialise queries with an
 * empty list id.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.task.ITasksPersistenceHelper;
import com.fennomex.bankfusion.bo.refimpl.IBOTask;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient;
import com.fennomex.bankfusion.tasks.messaging.providers.IRecipientsProvider;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Extendable abstract Recipient Provider that returns the raisers of the tasks in the task list as recipients,
 * skipping the raisers returned by {@link #getExcludedRaisers()}.
 * 
 */

public abstract class TasksRaisersProvider implements IRecipientsProvider {

    private static final long serialVersionUID = 5446446505909043085L;

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {

        Tracer.register(cvsRevision);
    }

    /**
     * Transient and created lazily, so a deserialised provider rebuilds its helper on first use
     * unless one was injected.
     */
    private transient ITasksPersistenceHelper tasksPersistenceHelper = null;

    /**
     * Stays empty until initialise copies in the owning task's list id.
     */
    private String taskListId = "";

    /**
     * Only the keys are used, matched exactly against each task's raisedBy. The map is fetched
     * again for every task and must not be null, since containsKey is called on it.
     */
    protected abstract Map<String, Object> getExcludedRaisers();

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.tasks.messaging.providers.IRecipientsProvider#initialise(com.fennomex.bankfusion.
     * tasks.ITask, com.fennomex.bankfusion.tasks.messaging.ITaskMessage)
     */
    public void initialise(ITask task, ITaskMessage taskMessage) {

        setTaskListId(task.getTaskListId());

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.fennomex.bankfusion.tasks.messaging.providers.IRecipientsProvider#getRecipients(com.fennomex.bankfusion.persistence.core
	 * .IPersistenceObjectsFactory)
     */
    public Collection<ITaskMessageRecipient> getRecipients(IPersistenceObjectsFactory factory) {
        // Each task that is not excluded adds one recipient, so a user who raised three tasks in
        // the list appears three times. Recipients follow the order returned by
        // findTasksByTaskList.
        Collection<ITaskMessageRecipient> recipients = new ArrayList<ITaskMessageRecipient>();
        Iterator<IBOTask> iterator = getTasksPersistenceHelper().findTasksByTaskList(getTaskListId(), factory).iterator();
        IBOTask boTask = null;
        ITask task = null;
        ITaskMessageRecipient taskMessageRecipient = null;

        while (iterator.hasNext()) {

            boTask = iterator.next();

            // Each row is loaded again as an ITask by its id to read the raiser, which means one
            // extra lookup per task.
            task = getTasksPersistenceHelper().getTask(boTask.getBoID(), factory);

            if (getExcludedRaisers().containsKey(task.getRaisedBy())) {
                continue;
            }
            // Uses the messaging library's TaskMessageRecipient, not the same-named class in this
            // package that TaskProcessor builds.
            taskMessageRecipient = new com.fennomex.bankfusion.tasks.messaging.TaskMessageRecipient();

            taskMessageRecipient.setName(task.getRaisedBy());

            recipients.add(taskMessageRecipient);

        }

        return recipients;

    }

    private String getTaskListId() {
        return taskListId;
    }

    private void setTaskListId(String taskListId) {
        this.taskListId = taskListId;
    }

    private ITasksPersistenceHelper getTasksPersistenceHelper() {

        if (tasksPersistenceHelper == null) {

            tasksPersistenceHelper = new TasksPersistenceHelper();

        }

        return tasksPersistenceHelper;

    }

    public void setTasksPersistenceHelper(ITasksPersistenceHelper tasksPersistenceHelper) {

        this.tasksPersistenceHelper = tasksPersistenceHelper;

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.fennomex.bankfusion.tasks.messaging.providers.IRecipientsProvider#passesFilter(java.util.Map) always returns
     * true; no filtering is applied.
     */
    public boolean passesFilter(Map<String, Object> filter) {

        return true;

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.tasks.messaging.providers.IRecipientsProvider#getRecipient(java.lang.String) returns
     * null.
     */
    public ITaskMessageRecipient getRecipient(String userName) {

        return null;

    }

}
