package com.oblatro.bankfusion.subsystem.task;

/**
 * 
 * A notifier is responsible for communicating to the user. This might be by displaying
 * a message on the client screen, sending an email or some other means of communication.
 * All notifiers have a name, which they must supply the task service with on request.
 *
 */
public interface INotifier {

	/**
	 * Asks the notifier to send a message to the specified user.
	 */
	void send(String userId, String message);
	
	/**
	 * Asks the notifier to send a message to the specified user. The subject 
	 * may be useful if some means of communication other than email is used;
	 * for example, a pager. Only the subject will be sent.
	 */
	void send(String userId, String subject, String message);
	
	/**
	 * @return the Id of this notification channel
	 */
	String getChannelId();
}
