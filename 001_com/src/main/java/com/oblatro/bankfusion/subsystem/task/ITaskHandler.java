package com.oblatro.bankfusion.subsystem.task;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;

import java.io.Serializable;

/**
 * 
 * A handler is responsible for performing some logic based on the information contained in the Task,
 * for example, an audit entry could result from the details within the Task.
 *
 */
public interface ITaskHandler extends Serializable {

	/**
	 * Initiates the handler before it is used
	 */
	void initialise(com.fennomex.bankfusion.tasks.ITask task);

	/**
	 * Performs specific logic based on the Task details and optionally the providers used by the handler
	 * @param persistenceFactory is used to obtain / modify the status of the provider
	 * @throws BankFusionException
	 */
	void handle(IPersistenceObjectsFactory persistenceFactory) throws BankFusionException;
}
