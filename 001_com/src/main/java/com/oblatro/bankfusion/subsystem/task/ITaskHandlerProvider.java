package com.oblatro.bankfusion.subsystem.task;

import java.io.Serializable;

/**
 * 
 * A task handler provision gives the handler a source for business data. For instance, if the details of the Task should be persisted in some way (perhaps for audit purposes)
 *
 */
public interface ITaskHandlerProvider extends Serializable {
	
	String getName();
	
	/**
	 * Returns the tasks.handlers ITaskHandler, not the interface of the same name in this package.
	 */
	com.fennomex.bankfusion.tasks.handlers.ITaskHandler getTaskHandler() ;
}
