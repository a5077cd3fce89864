package com.oblatro.bankfusion.subsystem.task;

import java.io.Serializable;
import java.util.Collection;

/**
 * Elements are IOption, which is itself Serializable, so the collection's contents serialize with
 * it.
 */
public interface IOptions extends Serializable {

	Collection<IOption> getCollection();

	/**
	 *  Checks whether the task associated with this option is processed by a 
	 *  client side process as the task continues
	 * @return true if the option forms part of a longer process; false otherwise
	 */
	boolean processesTask();
	
	/**
	 * The per-name lookups below return int, which cannot be null, so they have no null result for
	 * an unknown name.
	 */
	boolean isValid(String optionName);
	
	boolean areValidlyConfigured();
	
	 int getNewListStatus(String optionName);
	 
	 int getEventCode(String optionName) ;
	 
	 String getNextTaskName(String option);

	void setCollection(Collection<IOption> collection);

}
