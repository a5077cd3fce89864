/*
 * Extends TaskProcessor so that processing one task can also advance the task list it belongs to.
 * The normal processing always runs first. Then, if the chosen option maps to a nonzero new list
 * status and the inherited checkGroupProcessed agrees, it looks up the tasks of the same task
 * list. The first task that is open or of timeout type is processed again with the "Unparked"
 * option, on behalf of the user who raised the task list.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import bf.com.oblatro.bankfusion.attributes.TaskDetails;

import com.fennomex.bankfusion.bo.refimpl.IBOTask;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.tasks.ITask;

import java.util.Collection;
import java.util.Iterator;

public class ChannelAwareTaskProcessor extends TaskProcessor {

    public ChannelAwareTaskProcessor() {
        super();
    }

    @Override
    public void process(ITask taskToBeProcessed, String optionName,
            String userName, String description, TaskDetails taskDetailsAttribs,
            Object payLoad, IPersistenceObjectsFactory pof) {

        // Normal processing always runs before the list checks, so the lookup below sees the task
        // list after this update.
        super.process(taskToBeProcessed, optionName, userName, description,
                taskDetailsAttribs, payLoad, pof);

        // Because of short-circuit evaluation, checkGroupProcessed is only called when the
        // option's new list status is nonzero.
        if (isTaskListProcessed(taskToBeProcessed, optionName)
                && checkGroupProcessed(taskToBeProcessed, optionName, pof)) {
            ITask processedTask = getProcessedTask(taskToBeProcessed, pof);
            if (processedTask != null) {
                // The second pass uses an empty description and the task list raiser as the user,
                // and reuses the caller's details, payload and persistence factory.
                super.process(processedTask, "Unparked",
                        taskToBeProcessed.getTaskListRaisedBy(), "",
                        taskDetailsAttribs, payLoad, pof);
            }
        }
    }

    /**
     * Scans the list's tasks in the order the persistence helper returns them and stops at the
     * first one whose status is "Open" or whose type is "Timeout", both compared ignoring case. It
     * returns null when no task matches, and the caller then skips the second pass.
     */
    private ITask getProcessedTask(ITask taskToBeProcessed,
            IPersistenceObjectsFactory pof) {

        Collection<IBOTask> tasks = getTasksPersistenceHelper()
                .findTasksByTaskList(taskToBeProcessed.getTaskListId(), pof);

        Iterator<IBOTask> iterator = tasks.iterator();
        String taskId = null;
        ITask processedTask = null;
        while (iterator.hasNext()) {
            IBOTask boTask = iterator.next();
            if (boTask.getF_STATUS().equalsIgnoreCase("Open")
                    || boTask.getF_TYPE().equalsIgnoreCase("Timeout")) {
                taskId = boTask.getBoID();
                break;
            }
        }
        if (taskId != null) {
            processedTask = getTasksPersistenceHelper().getTask(taskId,
                    pof);
        }

        return processedTask;

    }

    /**
     * Any nonzero status the options give for optionName counts as processed: for example, 0 gives
     * false and 2 gives true.
     */
    private boolean isTaskListProcessed(ITask taskToBeProcessed,
            String optionName) {
        int status = taskToBeProcessed.getOptions().getNewListStatus(
                optionName);
        if (!(status == 0)) {
            // this is final option in task list
            return true;
        }
        return false;
    }

}
