package com.oblatro.bankfusion.subsystem.task;

import com.fennomex.bankfusion.bo.refimpl.IBOTaskMessage;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;

import java.util.List;

/**
 * 
 * Sends the messages for a Task. These messages are then received by clients and it is the
 * responsibility of the client to inform the Task service when the message has been actioned.
 *
 */
public interface ITaskMessagesSender {

	/**
	 * @param task the task whose TaskMessages need sending
	 * @param persistenceFactory used to access the database
	 */
	void sendMessages(com.fennomex.bankfusion.tasks.ITask task, IPersistenceObjectsFactory persistenceFactory);
	
	/**
	 * Sends a single message rather than all of a task's messages.
	 */
	void sendMessage(com.fennomex.bankfusion.tasks.messaging.ITaskMessage taskMessage,IPersistenceObjectsFactory persistenceFactory);
	
	/**
	 * Takes persisted IBOTaskMessage records together with a separate list of allowed recipients.
	 */
	void sendMessage(List<IBOTaskMessage> boTaskMessages,IPersistenceObjectsFactory persistenceFactory,List<com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient> allowedRecipients);
}
