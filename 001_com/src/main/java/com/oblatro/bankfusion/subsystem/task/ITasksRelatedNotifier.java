package com.oblatro.bankfusion.subsystem.task;

public interface ITasksRelatedNotifier {
	
	/**
	 * request that a user is alerted that he has been assigned one or more outstanding messages
	 * @param recipientUserId the id of the user who has been assigned outstanding messages
	 */
	void notifyOfOutstandingMessages(final String recipientUserId);
	
	/**
	 * request that a user is alerted that he has been assigned one or more outstanding messages
	 * @param recipientUserId the id of the user who has been assigned outstanding messages
	 * @param taskId id of the related task
	 */
	void notifyOfOutstandingMessages(final String recipientUserId, final String taskId);
	
	void notifyToUnpark(final String user, final String message);
	
	void notifyOfWarningTime(final String user, final String message);

}
