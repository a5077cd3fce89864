package com.fennomex.bankfusion.tasks.handlers;

/**
 * This interface handles the task by determining the action to be performed
 * based on the current status of the task. And also it determines the role or user
 * to whom the task has to be raised on the task failure  or task success based on the
 * hierarchical level up of the user under which he has to work so
 * and so.
 * The task one, entry and exit point classes implement this interface so as to
 * set the recipients and the method to get  and set the name of the next node.
 */
public interface ITaskHandler extends com.oblatro.bankfusion.subsystem.task.ITaskHandler {
    
}
