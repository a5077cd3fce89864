/*
 * Supplies the task's raiser as the one excluded raiser for a recipients provider. initialise
 * first runs the superclass setup and then records the raiser from the configured task. The
 * superclass then calls the getExcludedRaisers hook, which puts that raiser into a map as its only
 * key.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Map;

public class PreviousTasksRaisersProvider extends TasksRaisersProvider {

    /** RCS Revision information */
    public final static String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }
    
    /**
     * Holds an empty string, not null, until initialise runs.
     */
    private String taskRaisedBy = "";

    /**
     * @see com.oblatro.bankfusion.subsystem.task.runtime.impl.TaskRecipientsProvider#initialise(com.fennomex.bankfusion.tasks.ITask,
     *      com.fennomex.bankfusion.tasks.messaging.ITaskMessage)
     */
    public void initialise(ITask configuredTask, ITaskMessage configuredTaskMessage)
    {
        super.initialise(configuredTask, configuredTaskMessage);
        // Must run after the superclass initialise. The value is stored as given, so a null raiser
        // later becomes a null key, which HashMap accepts.
        setTaskRaisedBy(configuredTask.getRaisedBy());
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.task.runtime.impl.TaskRecipientsProvider#getExcludedRaisers()
     */
    protected Map<String, Object> getExcludedRaisers()
    {
        // A new map is built on every call, so a caller that changes it does not affect later
        // calls. Only the key matters; the value is always null.
        final Map<String, Object> excludedRaisers = new HashMap<String, Object>();
        excludedRaisers.put(getTaskRaisedBy(), null);
        return excludedRaisers;
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.task.ITaskMessageRecipient#getRecipientsProviderId()
     */
    public int getRecipientsProviderId()
    {
        return 3;
    }

    /**
     * @return Returns the taskRaisedBy.
     */
    protected String getTaskRaisedBy()
    {
        return taskRaisedBy;
    }

    /**
     * @param taskRaisedBy The taskRaisedBy to set.
     */
    private void setTaskRaisedBy(String taskRaisedBy)
    {
        this.taskRaisedBy = taskRaisedBy;
    }

}
