package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.task.ITaskMessageChannel;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Wedu Task Message Recipient. This object is responsible for holding the
 * relationship between a recieving participant and the message.
 * 
 * 
 */
public class TaskMessageRecipient implements ITaskMessageRecipient {

    private static final long serialVersionUID = -2538870762206998347L;

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        // Registers this class's revision string with the tracer when the class is loaded.
        Tracer.register(CVS_REVISION);
    }
    
    /**
     * @see com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient#getName()
     */
    private String name = "";

    /**
     * @see com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient#getTaskMessage()
     */
    private ITaskMessage taskMessage = null;

    /**
     * The Task Message channel used to send out the actual notifications.
     */
    private ITaskMessageChannel taskMessageChannel = null;

    /**
     * @see com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient#getName()
     */
    @Override
    public String getName() {
        // May hold a comma-joined list of names once a sender has merged several recipients into
        // this one.
        return this.name;
    }

    /**
     * @see com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient#setName
     * (java.lang.String)
     */
    @Override
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @see com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient#getTaskMessage()
     */
    @Override
    public ITaskMessage getTaskMessage() {
        return taskMessage;
    }

    /**
     * @see com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient#setTaskMessage
     * (com.fennomex.bankfusion.tasks.messaging.ITaskMessage)
     */
    @Override
    public void setTaskMessage(ITaskMessage taskMessage) {
        this.taskMessage = taskMessage;
    }

    /**
     * Returns the Task Message Channel used to sent actual notifications.
     * 
     * @return <code>ITaskMessageChannel</code>
     */
    private ITaskMessageChannel getTaskMessageChannel() {

        if (taskMessageChannel == null) {
            // Falls back to a TaskNotifier on first use; the channel is then kept for this
            // recipient.
            taskMessageChannel = new TaskNotifier();
        }

        return taskMessageChannel;
    }

    /**
     * @see com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient#sendNotification()
     */
	@Override
	public void sendNotification() {
		/* saveBPMessage tasks are notified with their own message type */
		if(taskMessage != null && taskMessage.getName().equals("saveBPMessage")) {
			// Only a message named exactly "saveBPMessage" uses its own type. A null message or
			// any other name takes the default path.
			getTaskMessageChannel().sendTaskMessage(this, "SaveBPMessage");
		} else {
			// Default behavior
			getTaskMessageChannel().sendTaskMessage(this);
		}
	}

    /**
     * @see com.oblatro.bankfusion.subsystem.task.ITaskMessageChannel#getChannelId()
     */
    @Override
    public String getChannelId() {

        // Creates the default channel if none exists yet.
        return getTaskMessageChannel().getChannelId();
    }
}
