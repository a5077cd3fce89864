package com.oblatro.bankfusion.subsystem.task;

import bf.com.oblatro.bankfusion.attributes.TaskDetails;

import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;

/**
 * 
 * Implemented by the developer, it is targeted for the specific TaskMessage. After
 * a TaskMessage is run, the api should return a list of Task objects.
 * 
 */
public interface ITaskMessageProcessor {
	
	/**
	 * Takes the same parameters as ITaskProcessor.process, except that the fourth is the chosen
	 * action rather than a recipient task status.
	 */
	void process(String taskMessageRecipientId, String taskMessageId, String processType, String actionChoice, TaskDetails taskDetails, Object payload, IPersistenceObjectsFactory persistenceFactory);
}
