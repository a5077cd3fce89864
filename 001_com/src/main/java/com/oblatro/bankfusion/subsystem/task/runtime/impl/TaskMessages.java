/*
 * Holds a list of task messages and answers three questions about it, each by asking a message's
 * options whether they process the task. getTaskOptions gathers options only from processing
 * messages, areValidlyConfigured allows at most one processing message, and processesTask stops at
 * the first one found. Every check reads the list through getCollection, so whatever list
 * setCollection installed is what they see.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.task.IOption;
import com.oblatro.bankfusion.subsystem.task.ITaskMessages;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Wedu Messages. This will hold a collection of {@link ITaskMessage} objects.
 * 
 * 
 */
public class TaskMessages implements ITaskMessages {

    private static final long serialVersionUID = -1660328458292955433L;

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.task.ITaskMessages#getCollection()
     */
    private Collection<ITaskMessage> collection = new ArrayList<ITaskMessage>();

    /**
     * @see com.oblatro.bankfusion.subsystem.task.ITaskMessages#getCollection()
     */
    @Override
    public Collection<ITaskMessage> getCollection() {
        // The live list is returned, not a copy, so callers that add or remove messages change
        // what the checks below report.
        return collection;
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.task.ITaskMessages#getTaskOptions()
     */
    @Override
    public Collection<IOption> getTaskOptions() {
        final Iterator<ITaskMessage> iter = getCollection().iterator();
        ITaskMessage taskMessage = null;
        // Options are appended in list order, and duplicates across messages are kept.
        Collection<IOption> taskOptions = new ArrayList<IOption>();

        while (iter.hasNext()) {
            taskMessage = iter.next();
            if (!taskMessage.getOptions().processesTask()) {
                continue;
            }
            // Only options of messages that process the task are collected
            taskOptions.addAll(taskMessage.getOptions().getCollection());
        }

        return taskOptions;
    }

    /**
     * Sets the collection object.
     */
    public void setCollection(Collection<ITaskMessage> collection) {
        // The reference is stored as given; a null list makes every check fail with a
        // NullPointerException when it asks for an iterator.
        this.collection = collection;
    }
    
    /**
     * @see com.oblatro.bankfusion.subsystem.task.ITaskMessages#areValidlyConfigured()
     */
    @Override
    public boolean areValidlyConfigured() {
        final Iterator<ITaskMessage> iter = getCollection().iterator();
        ITaskMessage taskMessage = null;
        // Counts processing messages: if the second and third of three messages process the task,
        // the count reaches 2 at the third and false returns at once, while an empty list gives
        // true.
        int processors = 0;

        while (iter.hasNext()) {
            taskMessage = iter.next();
            if (taskMessage.getOptions().processesTask()) {
                processors++;
            }
            if (processors > 1) {
                return false;
            }
        }

        return true;
    }
    
    /**
     * @see com.oblatro.bankfusion.subsystem.task.ITaskMessages#processesTask()
     */
    @Override
    public boolean processesTask() {
        final Iterator<ITaskMessage> iter = getCollection().iterator();
        ITaskMessage taskMessage = null;

        while (iter.hasNext()) {
            taskMessage = iter.next();
            if (taskMessage.getOptions().processesTask()) {
                return true;
            }
        }

        return false;
    }
}
