/*
 * Runs a task's handlers. For each provider in the task's provider collection, in iteration order,
 * it obtains a handler, initialises it with the task and then lets it handle the work with the
 * given persistence factory.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.task.ITaskHandlerProvider;
import com.oblatro.bankfusion.subsystem.task.ITaskHandlersExecuter;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.handlers.ITaskHandler;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Iterator;

/**
 * The Class TaskHandlersExecuter.
 */
public class TaskHandlersExecuter implements ITaskHandlersExecuter {

	/** The Constant CVS_REVISION. */
	public static final String CVS_REVISION = "$Revision: 1.1 $";
	
	static {
		Tracer.register(CVS_REVISION);
	}
	
	/* (non-Javadoc)
	 * @see com.oblatro.bankfusion.subsystem.task.ITaskHandlersExecuter#executeHandlers(com.fennomex.bankfusion.tasks.ITask, com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory)
	 */
	public void executeHandlers(ITask task, IPersistenceObjectsFactory factory) {
		// An empty provider collection means no handler runs.
		Iterator<ITaskHandlerProvider> iterator = task.getTaskHandlerProviders().getCollection().iterator();
		ITaskHandlerProvider taskHandlerProvider = null;
		ITaskHandler taskHandler = null;
		while (iterator.hasNext()) {
			taskHandlerProvider = iterator.next();
			taskHandler = taskHandlerProvider.getTaskHandler();
			// Must precede handle, since handle receives only the factory and the task reaches the
			// handler through this call.
			taskHandler.initialise(task);
			// An exception thrown by a handler propagates and skips the remaining providers.
			taskHandler.handle(factory);
		}
	}
}
