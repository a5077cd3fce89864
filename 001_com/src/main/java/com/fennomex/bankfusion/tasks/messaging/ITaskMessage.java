package com.fennomex.bankfusion.tasks.messaging;

/**
 * For a 'trackable' task an implementation of this interface can be instantiated
 * to enable a workflow step to e.g. send out a notification about the task.
 * This implementation will hold all the businessobjects that may potentially be
 * be used by receivers of the ITaskMessage, to personalize content and more.
 * It should autonomously be able to create (delivery)message receivers(s).
 */
public interface ITaskMessage extends com.oblatro.bankfusion.subsystem.task.ITaskMessage{
}
