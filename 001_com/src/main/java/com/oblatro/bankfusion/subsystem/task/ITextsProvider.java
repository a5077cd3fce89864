package com.oblatro.bankfusion.subsystem.task;

import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;

import java.io.Serializable;

public interface ITextsProvider extends IProvider, Serializable{
		
	/**
	 * A short description of the task.
	 * Note that this is task user specific and it is encouraged that it informs
	 * the user as to what to do and the effect of performing the action.
	 * @return the description of the task
	 */
	public String getShortDescription(IPersistenceObjectsFactory pof);
	
	/**
	 * A longer description of the task.
	 * Note that this is task user specific and it is encouraged that it informs
	 * the user as to what to do and the effect of performing the action.
	 * @return the description of the task
	 */
	public String getLongDescription(IPersistenceObjectsFactory pof);
	

}
