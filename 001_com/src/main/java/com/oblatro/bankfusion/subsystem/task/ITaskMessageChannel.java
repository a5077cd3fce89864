package com.oblatro.bankfusion.subsystem.task;

/**
 *
 * A channel is responsible for communicating to the user. This might be by displaying
 * a message on the client screen, sending an email or some other means of communication.
 *
 */
public interface ITaskMessageChannel {

	/**
	 * Asks the channel to send a message to the specified recipient.
	 */
	void sendTaskMessage(com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient taskMessageRecipient);

	/**
	 * Asks the channel to send a message to the specified recipient. The subject
	 * may be useful if some means of communication other than email is used;
	 * for example, a pager. Only the subject will be sent. The specified message
	 * will be sent if it is possible.
	 */
	void sendTaskMessage(com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient taskMessageRecipient, String message);

	/**
	 * @return the Id of this notification channel
	 */
	String getChannelId();
}
