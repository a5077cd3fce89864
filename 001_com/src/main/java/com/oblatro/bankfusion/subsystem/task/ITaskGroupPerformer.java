package com.oblatro.bankfusion.subsystem.task;

import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;

/**
 * 
 * Handles the messages / Task associated with a Task Group.
 *
 */
public interface ITaskGroupPerformer {

	/**
	 * @param taskGroup the task group that is being raised
	 * @param persistenceFactory used to access the database
	 */
	void performTaskGroup(ITaskGroup taskGroup, IPersistenceObjectsFactory persistenceFactory);
}
