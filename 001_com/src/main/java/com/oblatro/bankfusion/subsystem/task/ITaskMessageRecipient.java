package com.oblatro.bankfusion.subsystem.task;

import java.io.Serializable;

public interface ITaskMessageRecipient extends Serializable {

	/**
	 * These modifiers are redundant in an interface.
	 */
	public abstract String getName();

	/**
	 * Returns the message that is to be sent
	 */
	com.fennomex.bankfusion.tasks.messaging.ITaskMessage getTaskMessage();

	/**
	 * Returns the Id of the NotificationChannel that is to be used for this recipient
	 * 
	 * @return the id associated with the Communication Channel
	 */
	String getChannelId();

	/**
	 * Only the name and the task message can be set; the channel id is read-only in this
	 * interface.
	 */
	void setName(String name);

	/**
	 * Sends a Notification to the Recipient
	 */
	void sendNotification();

	void setTaskMessage(com.fennomex.bankfusion.tasks.messaging.ITaskMessage taskMessage); /* MANDATORY TO SET THIS - Even if the Object is Loaded from DB */
}
