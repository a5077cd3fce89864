/*
 * Wraps a collection of task handler providers. The collection starts as an empty ArrayList, and
 * the setter replaces it wholesale.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.task.ITaskHandlerProvider;
import com.oblatro.bankfusion.subsystem.task.ITaskHandlerProviders;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The Class TaskHandlerProviders.
 */
public class TaskHandlerProviders implements ITaskHandlerProviders {

	/** The Constant CVS_REVISION. */
	public static final String CVS_REVISION = "$Revision: 1.1 $";
	
	/** The collection. */
	private Collection<ITaskHandlerProvider> collection = new ArrayList<ITaskHandlerProvider>();
	
	static {
		Tracer.register(CVS_REVISION);
	}
	
	/* (non-Javadoc)
	 * @see com.oblatro.bankfusion.subsystem.task.ITaskHandlerProviders#getCollection()
	 */
	public Collection<ITaskHandlerProvider> getCollection() {
		// Returns the live collection, so callers that iterate or modify it work on this object's
		// own state.
		return collection;
	}

	/* (non-Javadoc)
	 * @see com.oblatro.bankfusion.subsystem.task.ITaskHandlerProviders#setCollection(java.util.Collection)
	 */
	public void setCollection(Collection<ITaskHandlerProvider> collection) {
		// Stores the reference without copying; null here makes later getCollection calls return
		// null.
		this.collection = collection;
	}
}
