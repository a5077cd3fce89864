package com.fennomex.bankfusion.tasks.messaging;

/**
 * Classes designed as an ITaskMessageRecipient should be able to represent either 1 or all recipients,
 * or should be able to return the receivers to be notified.
 * An ITaskMessageRecipient is part of the information you need in order to be able to send a notification.
 */
public interface ITaskMessageRecipient extends com.oblatro.bankfusion.subsystem.task.ITaskMessageRecipient{
}
