package com.oblatro.bankfusion.subsystem.task;

import java.io.Serializable;

/**
 *
 * An option is a possible action that the user may select when they
 * acknowledge a task.
 * 
 */
public interface IOption extends Serializable {

	/**
	 * IOptions offers per-name lookups of the values below, keyed by an option name string.
	 */
	String getName();

	String getNextTaskName();
	
	int getListStatusBecomes();
	
	int getEventCode();

	/**
	 *  Checks whether the task associated with this option is processed by a 
	 *  client side process as the task continues
	 * @return true if the option forms part of a longer process; false otherwise
	 */
	boolean processesTask();
	
}
