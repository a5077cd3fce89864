package com.oblatro.bankfusion.subsystem.task;

import bf.com.oblatro.bankfusion.attributes.TaskDetails;

import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;

/**
 * 
 * Implemented by the developer, it is targeted for the specific Task. After
 * a Task is run, the api should return a list of Task objects.
 * 
 */
public interface ITaskProcessor {
	
	/**
	 * The fourth argument is the recipient task status, where ITaskMessageProcessor takes the
	 * action choice instead.
	 */
	void process(String taskMessageRecipientId, String taskMessageId, String processType, String recipientTaskStatus, TaskDetails taskDetails, Object payload, IPersistenceObjectsFactory persistenceFactory);
}
