/*
 * Returns a task processor or task message processor for a configured name and persistence
 * factory.
 */
package com.oblatro.bankfusion.subsystem.task;

import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;

public interface IProcessorFactory {

	ITaskProcessor getTaskProcessor(String name, IPersistenceObjectsFactory persistenceFactory);

	ITaskMessageProcessor getTaskMessageProcessor(String name, IPersistenceObjectsFactory persistenceFactory);

}
