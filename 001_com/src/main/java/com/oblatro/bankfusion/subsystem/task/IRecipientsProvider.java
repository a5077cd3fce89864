/*
 * Recipient source for task messages: after initialise receives the task and message, it returns
 * the recipients, a numeric id and a filter check on a details map.
 */
package com.oblatro.bankfusion.subsystem.task;

import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

/**
 * Represents the providers that give back pre-configured number of Recepients
 */
public interface IRecipientsProvider extends IProvider, Serializable {

	Collection<com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient> getRecipients(IPersistenceObjectsFactory persistenceObjectsFactory);

	int getRecipientsProviderId();

	boolean passesFilter(Map<String, Object> details);
	
	/**
	 * Single-recipient lookup from a string.
	 */
	com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient getRecipient(String recipient);

}
