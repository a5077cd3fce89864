/*
 * Keeps the persistence factories handed to it, in the order they were registered, each with the
 * stack trace captured at that point. Callers can then ask by index whether a session is still
 * open, whether the factory is private or shared, and where it was obtained, and can close them
 * all. Indexed lookups return false, null or -1 for an index at or past the list size.
 */
package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.oblatro.bankfusion.subsystem.persistence.IPersistenceFactoryComposition;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PersistenceFactoryComposition implements
		IPersistenceFactoryComposition {
	
	/**
	 * Entries are only appended by setFactoryAndStackTrace, so an index is a registration order.
	 * Closed sessions still count as used until closeAllFactory empties the list.
	 */
	private List<ThreadAssociatedObjects> associatedObjectsList = new ArrayList<ThreadAssociatedObjects>();

	@Override
	public boolean isFactoryOpen(int index) {
		if (index < numberOfFactoriesUsed()) {
			return associatedObjectsList.get(index).getFactory().isSessionOpen(); 
		}
		return false;
	}

	@Override
	public int numberOfFactoriesUsed() {
		return associatedObjectsList.size();
	}

	@Override
	public int numberOfOpenFactories() {
		int numberOfOpenFactory = 0;
		for (int i = 0; i < associatedObjectsList.size(); i++) {
			if (isFactoryOpen(i)) {
				numberOfOpenFactory++;
			}
		}
		return numberOfOpenFactory;
	}

	@Override
	public void closeAllFactory() {
		// Removing through the iterator empties the list while it is walked; if
		// closePrivateSession throws, the later entries stay.
		for (Iterator<ThreadAssociatedObjects> iterator = associatedObjectsList.iterator(); iterator.hasNext(); ) {
			ThreadAssociatedObjects associatedObject = iterator.next();
			associatedObject.getFactory().closePrivateSession();
			iterator.remove();
		}
	}

	@Override
	public IPersistenceObjectsFactory getFactory(int index) {
		if (index >= associatedObjectsList.size()) {
			return null;
		}
		IPersistenceObjectsFactory factory = associatedObjectsList.get(index).getFactory();
		return factory;
	}

	@Override
	public void setFactoryAndStackTrace(IPersistenceObjectsFactory factory,
			StackTraceElement[] stackTraceElements) {
		ThreadAssociatedObjects associatedObjects = new ThreadAssociatedObjects();
		associatedObjects.setFactory(factory);
		associatedObjects.setStackTrace(stackTraceElements);
		associatedObjectsList.add(associatedObjects);
	}

	/**
	 * Returns 0 for a private factory, 1 for a shared factory and -1 if there is none.
	 */
	@Override
	public int getFactoryType(int index) {
		// With two entries, index 2 returns -1, as does an entry whose factory is null.
		if (index < numberOfFactoriesUsed()) {
			IPersistenceObjectsFactory factory = associatedObjectsList.get(index).getFactory();
			if (factory != null) {
				if (factory.isPrivate()) {
				return 0;
				} 
				return 1;
			}
		}
		return -1;
	}

	@Override
	public StackTraceElement[] getStackTrace(int index) {
		if (index < numberOfFactoriesUsed()) {
			StackTraceElement[] stackTrace = associatedObjectsList.get(index).getStackTrace();
			return stackTrace;
		}
		return null;
	}
	
	@Override
	public String getSummary() {
		// Three registered factories with one open session give "Hibernate Sessions Used : 3;
		// Sessions Opened : 1".
		return "Hibernate Sessions Used : " + numberOfFactoriesUsed() + 
            "; Sessions Opened : " + numberOfOpenFactories();
	}
}
