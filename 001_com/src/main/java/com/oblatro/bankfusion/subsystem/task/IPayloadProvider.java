package com.oblatro.bankfusion.subsystem.task;

import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;

import java.io.Serializable;

/**
 * 
 * A payload provision allows a Microflow to be called. The return value 
 * of the microflow is made available to the task message processor and microflow
 *
 */
public interface IPayloadProvider extends IProvider, Serializable {

	/**
	 * Checks that the original message is appropriate for the current user and then returns the payload object
	 * @param task the task that is being performed
	 * @param persistenceFactory used to access the database
	 * @return the return value of the microflow call
	 */
	Object getPayload(com.fennomex.bankfusion.tasks.ITask task, IPersistenceObjectsFactory persistenceFactory);
}
