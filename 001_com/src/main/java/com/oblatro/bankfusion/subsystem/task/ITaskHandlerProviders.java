/*
 * Mutable holder for the collection of task handler providers.
 */
package com.oblatro.bankfusion.subsystem.task;

import java.util.Collection;

public interface ITaskHandlerProviders {

	Collection<ITaskHandlerProvider> getCollection();

	void setCollection(Collection<ITaskHandlerProvider> handlerProviders);

}
