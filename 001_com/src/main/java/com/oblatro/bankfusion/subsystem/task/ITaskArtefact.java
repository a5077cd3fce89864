package com.oblatro.bankfusion.subsystem.task;

import java.util.List;

/**
 * 
 * Task artefacts describe how the task will be triggered and what the user interface for acknowledging
 * the task will look like. They also define further actions within the user interface. These further
 * actions conventionally call further Microflow activities.
 *
 */
public interface ITaskArtefact {
	/**
	 * Dialog, performer and processor are referred to by configured name as strings.
	 */
	public String getConfiguredDialogName();
	
	public void setConfiguredDialogName(String configuredDialogName);
	
	public String getName();
	
	public void setName(String name);
	
	public boolean isParkingRequired();
	
	public void setParkingRequired(boolean parkingRequired);
	
	/**
	 * This flag is read-only here; unlike parkingRequired, it has no setter.
	 */
	public boolean isParkingRequiredImmediately();
	
	public boolean isReRaiseable() ;
	
	public void setReRaiseable(boolean reRaiseable);
	
	public String getTimeOutTaskName();
	
	public void setTimeOutTaskName(String timeOutTaskName) ;
	
	public int getTimesOutIn();
	
	public void setTimesOutIn(int timesOutIn);
	
	public String getType() ;
	
	public void setType(String type);
	
	public String getConfiguredPerformerName();
	
	public void setConfiguredPerformerName(String configuredPerformerName);
	
	public String getConfiguredProcessorName();
	
	public void setConfiguredProcessorName(String name);

	/**
	 * These lists hold names, not resolved objects, and no setters are declared for them.
	 */
	public List<String> getConfiguredMessagesNames();

	public List<String> getConfiguredOptionsNames() ;

	public List<String> getConfiguredHandlerProvidersNames();

}
