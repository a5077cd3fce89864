package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * This implementation of a recipient provider will extract the previous task raisers from a task list, except from the
 * raiser of the task list itself.
 * 
 */
public class PreviousTasksRaisersExcludingOriginatorProvider extends PreviousTasksRaisersProvider {

    public static final String cvsRevision = "$Revision: 1.3 $";

    //register tracer
    static {
        Tracer.register(cvsRevision);
    }

    
    /**
     * Empty until initialise copies the raiser from the task.
     */
    private String taskListRaisedBy = "";


    /**
     * Initialise the recipient provider with a task to extract a task list id and a filter
     * @param task a task.
     * @param taskMessage the task message.
     * 
     */
    public void initialise(ITask task, ITaskMessage taskMessage) {
        // Base initialisation runs first, then the raiser of the task list is stored for
        // exclusion.
        super.initialise(task, taskMessage);
        setTaskListRaisedBy(task.getTaskListRaisedBy());
    }

    /**
     * Get the map of excluded raisers
     * @return a filter map contain names for excluded task raisers.
     */
    protected Map<String, Object> getExcludedRaisers() {
        Map<String, Object> map = super.getExcludedRaisers();
        // The task list raiser is added as a key next to whatever the base class already excludes.
        map.put(getTaskListRaisedBy(), null);
        return map;
    }

    /**
     * Fixed at 2 whatever provider id the task message carries.
     */
    public int getRecipientsProviderId() {
        return 2;
    }


    /**
     * @return Returns the taskListRaisedBy.
     */
    protected String getTaskListRaisedBy() {
        return taskListRaisedBy;
    }
    /**
     * @param taskListRaisedBy The taskListRaisedBy to set.
     */
    private void setTaskListRaisedBy(String taskListRaisedBy) {
        this.taskListRaisedBy = taskListRaisedBy;
    }
}
