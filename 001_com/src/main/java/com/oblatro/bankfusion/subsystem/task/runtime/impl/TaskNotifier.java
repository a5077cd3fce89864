package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.offline.state.StatusEnum;
import com.oblatro.bankfusion.subsystem.task.INotifier;
import com.oblatro.bankfusion.subsystem.task.ITaskMessageChannel;
import com.oblatro.bankfusion.subsystem.task.ITasksRelatedNotifier;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Simple wrapper for {@link INotifier} that implements the
 * {@link ITaskMessageChannel} interface and also provides a set of more
 * tightly-focused methods. No business logic here!
 * 
 */
public class TaskNotifier implements ITasksRelatedNotifier, ITaskMessageChannel {
    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    /**
     * Invokes the collaborating {@link INotifier} and delegates the relevant
     * methods.
     */
    private INotifier notifier = null;

    /**
     * @see com.oblatro.bankfusion.subsystem.task.ITasksRelatedNotifier#
     * notifyOfOutstandingMessages(java.lang.String)
     */
    @Override
    public void notifyOfOutstandingMessages(String recipient) {
        // Uses the default message type "EventMessage".
        getNotifier().send(recipient, "EventMessage");
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.task.ITasksRelatedNotifier#
     * notifyOfOutstandingMessages(java.lang.String, java.lang.String)
     */
    @Override
    public void notifyOfOutstandingMessages(String recipient,
            String messageType) {
        getNotifier().send(recipient, messageType);
    }
    
    /**
     * @see com.oblatro.bankfusion.subsystem.task.ITasksRelatedNotifier#
     * notifyToUnpark(java.lang.String, java.lang.String)
     */
    @Override
    public void notifyToUnpark(String recipient, String message) {
        // The unpark request is sent as type "UnparkMicroflow" together with the given message.
        getNotifier().send(recipient, "UnparkMicroflow", message);
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.task.ITaskMessageChannel#
     * sendTaskMessage(com.fennomex.bankfusion.
     * tasks.messaging.ITaskMessageRecipient)
     */
    @Override
    public void sendTaskMessage(ITaskMessageRecipient taskMessageRecipient) {
        // The name may be a comma-joined list that a sender built from several recipients.
        notifyOfOutstandingMessages(taskMessageRecipient.getName());
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.task.ITaskMessageChannel#
     * sendTaskMessage(com.fennomex.bankfusion.
     * tasks.messaging.ITaskMessageRecipient, java.lang.String)
     */
    @Override
    public void sendTaskMessage(ITaskMessageRecipient taskMessageRecipient, String messageType) {
        notifyOfOutstandingMessages(taskMessageRecipient.getName(), messageType);
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.task.ITaskMessageChannel#getChannelId
     * ()
     */
    @Override
    public String getChannelId() {

        return getNotifier().getChannelId();
    }

    /**
     *Returns the {@link INotifier}.
     *@return <code>INotifier</code> object.
     */
    private INotifier getNotifier() {
        if (notifier == null) {
            // Looked up once from the TaskService notifier configuration and then cached. A
            // notifier set through setNotifier before first use takes its place.
            notifier = TaskService.getNotifierConfig().getNotifier();
        }

        return notifier;
    }

    /**
     * Set notifier helper.
     * 
     * @param notifier
     *            the notifier to set
     */
    public void setNotifier(INotifier notifier) {
        this.notifier = notifier;
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.task.ITasksRelatedNotifier#notifyOfWarningTime
     * (java.lang.String, java.lang.String)
     */
    @Override
    public void notifyOfWarningTime(String recipient, String message) {
        // Formats event message 10300221 with the given text as its only argument, then sends it
        // as type "WarningTime".
        String generatedMessage = BankFusionMessages.getInstance().getFormattedEventMessage(
                10300221, new Object[] { message }, null);
        getNotifier().send(recipient, "WarningTime", generatedMessage);
    }
    /**
     * Sends the user status through the notifier when it is a {@link CometNotifier}.
     *
     * @param userStatus
     */
    public void notifyUserStatus(StatusEnum userStatus) {
        INotifier INotifier = getNotifier();
        // Only a CometNotifier gets user status; any other notifier ignores it without error.
        if (INotifier instanceof CometNotifier) {
            ((CometNotifier) INotifier).sendUserNotification(userStatus);
        }
    }
}
