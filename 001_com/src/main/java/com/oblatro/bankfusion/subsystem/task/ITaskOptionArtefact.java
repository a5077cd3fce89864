package com.oblatro.bankfusion.subsystem.task;

/**
 * 
 * Task option artefacts define a response that the user may make to the corresponding messages.
 *
 * 
 */
public interface ITaskOptionArtefact {
	
	/**
	 * These are mutable counterparts of four of IOption's getters; processesTask has no
	 * counterpart here.
	 */
	public int getEventCode();
	
	public void setEventCode(int eventCode);
	
	public int getListStatusBecomes();
	
	public void setListStatusBecomes(int listStatusBecomes);
	
	public String getName();
	
	public void setName(String name);
	
	public String getNextTaskName();
	
	public void setNextTaskName(String nextTaskName);
}
