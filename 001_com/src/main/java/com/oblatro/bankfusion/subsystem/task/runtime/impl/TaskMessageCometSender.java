package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.task.ITaskGroup;
import com.fennomex.bankfusion.messaging.core.InvocationMode;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient;

import java.util.Collection;
import java.util.Iterator;

/**
 * Default Task Message Comet Sender.
 *
 */
public class TaskMessageCometSender extends AbstractTaskMessageSender {

    /**
     * @see com.oblatro.bankfusion.subsystem.task.runtime.impl.AbstractTaskMessageSender#sendMessage
     * (com.fennomex.bankfusion.tasks.messaging.ITaskMessage,
     * com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory,
     * java.util.Collection)
     */
    @Override
    protected void sendMessage(ITaskMessage taskMessage,
            IPersistenceObjectsFactory f,
            Collection<ITaskMessageRecipient> taskMessageRecipients) {
        // After the loop this variable holds the last recipient, which is later reused to send one
        // combined notification.
        final Iterator<ITaskMessageRecipient> iter = taskMessageRecipients.iterator();
        ITaskMessageRecipient taskMessageRecipient = null;

        if (taskMessage.isNewMessage()) {
            // As the source message is new then persist it.
            getTasksPersistenceHelper().persistTaskMessage(taskMessage, f);
        }

        // Names are joined with commas in iteration order, e.g. names "u1" and "u2" give "u1,u2".
        // A recipient with an empty name adds nothing while the buffer is still empty.
        StringBuffer recipeints = new StringBuffer();
        while (iter.hasNext()) {
            taskMessageRecipient = iter.next();
            taskMessageRecipient.setTaskMessage(taskMessage);
            getTasksPersistenceHelper().persistTaskMessageRecipient(taskMessageRecipient, f);
            if (recipeints.length() > 0)
                recipeints.append(",").append(taskMessageRecipient.getName());
            else
                recipeints.append(taskMessageRecipient.getName());
        }

        // Non-empty only when at least one recipient has a non-empty name; otherwise nobody is
        // notified, though all recipients were persisted.
        if (recipeints.length() > 0) {
            final ITask task = taskMessage.getTask();
            final ITaskGroup taskGroup = task.getTaskGroup();
            String channelType = taskGroup.getChannelType();

            // The rename happens after every recipient has been persisted, so this one object now
            // stands for all of them.
            taskMessageRecipient.setName(recipeints.toString());
            // Release the message to the recipients.
            taskMessageRecipient.setTaskMessage(taskMessage);
            // Only BFTC or UXP channel types (case-insensitive) or a task named exactly
            // "business.referral" notify; all other channels persist silently.
            if (InvocationMode.BFTC_START.getSourceID().equalsIgnoreCase(channelType) || InvocationMode.UXP_START.getSourceID().equalsIgnoreCase(channelType) || "business.referral".equals(task.getName())) {
                taskMessageRecipient.sendNotification();
            }
        }

        // The message was persisted above, so it has no older recipients to clear.
        if (taskMessage.isNewMessage()) {
            // If this is a new message then there can be no redundant
            // recipients.
            return;
        }
        // If we get here then this is not a new message so we need to ensure
        // that there are no recipients left open on this
        // source message that weren't found in the entry criteria list.
        getTasksPersistenceHelper().removeRedundantRecipients(taskMessage.getTaskMessageId(), taskMessageRecipients, f);
    }

}
