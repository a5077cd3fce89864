package com.fennomex.bankfusion.tasks;

import com.oblatro.bankfusion.subsystem.task.IOptions;
import com.oblatro.bankfusion.subsystem.task.ITaskDialog;
import com.oblatro.bankfusion.subsystem.task.ITaskGroup;
import com.oblatro.bankfusion.subsystem.task.ITaskHandlerProvider;
import com.oblatro.bankfusion.subsystem.task.ITaskHandlerProviders;
import com.oblatro.bankfusion.subsystem.task.ITaskMessages;
import com.oblatro.bankfusion.subsystem.task.ITaskPerformer;
import com.oblatro.bankfusion.subsystem.task.ITaskProcessor;
import com.fennomex.bankfusion.events.IEvent;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

/**
 * This interface represents a task. 
 * The type of task using this is work flow tasks.
 * Each task has an unique id for tracking purpose.
 * The other features or settings act as conditions which influence the 
 * behavior of the work flow for that task.
 * A reference to the dialog associated with the task and a performer
 * handling it and a processor for the posting process is also given
 * by this interface. 
 */
public interface ITask extends com.fennomex.bankfusion.notification.gateway.interfaces.ITask {
    
    /**
     * Gets the name of the task
     * @return the name of the task
     */
    public String getName();

    /**
     * Set the value of the type of task using
     * the constants set as type in TasksWorkflowManager
     * @param type the value of the type of task that it has
     */
    public void setType(String type);
    

    /**
     * Set the task id from its creation time for tracking it.
     * @param taskId the new value which is unique to the task 
     * from its creation time
     */
    public void setTaskId(String taskId);

    /**
     * Sets the id of the user for whom this task has been raised.
     * This is required in the case of a task that has been rejected by its
     * approver. In this case, the task resulting will have the actual raiser
     * of the task as the one to whom the its assigned.
     * @param raisedBy The id of the user who raised the task
     */
    public void setRaisedBy(String raisedBy);
    
    /**
     * Sets the id of the user who raised the task list to which
     * this task belongs to. This is required here for checking 
     * if the approver is approving a task raised by himself and for
     * appropriately setting the status of the task
     * @param raisedBy
     */
    public void setTaskListRaisedBy(String raisedBy);
    
    
    /**
     * Sets the task group information for a given task
     * This information represents the type of the task using this task as a 
     * hint. This should be the offercode of the task using this facility.
     * for set up tasks it should be TASK_SET_UP
     * for tasks arisen in the normal business process flow
     * this can be set to the original offercode to which it belongs
     * @param taskGroup the value of the offercode to which this task 
     * belongs to 
     */
    public void setTaskGroupId(String taskGroup);
    

    /**
     * Sets the list number and id corresponding to the set of tasks
     * that are created for a particular event call using the same 
     * workflow.
     * @param taskListId the value of the id of the task list
     */
    public void setTaskListId(String taskListId);
    /**
     * Set the time from epoch when the task was raised.
     * This should be set by the generating process using
     * this task. It will be stored as a timestamp.
     * If not set by the user it will be set as default to
     * a timestamp with current time  
     * @param raisedAt the time from epoch when the task was raised
     */
    public void setRaisedAt(long raisedAt);
    
    /**
     * Flag to indicate whether tasks which are raised together
     * and in the same process flow are to be treated as a group
     * If value not set by other processes will be set by the
     * TasksEventSource using information from 
     * OfferPreference
     * @param value the value to indicate whether tasks are to be 
     * grouped . true if they are to be grouped
     */
    public void setGrouped(boolean value);
    /**
     * Flag to indicate whether tasks which are raised together
     * and in the same process flow are to be treated as a group
     * If value not set by other processes will be set by the
     * TasksEventSource using information from 
     * OfferPreference
     * @param value the  value to indicate whether tasks are to be 
     * grouped . 1 if they are to be grouped
     */
    public void setGrouped(int value);
    
    /**
     * Sets a flag to indicate whether this task needs to be parked
     * before being processed. 
     * @param value the value to indicate whether it is to be parked.
     * true if it is to be parked. false otherwise.
     */
    public void setParkingRequired(boolean value);
    /**
     * Sets a flag to indicate whether this task needs to be parked
     * immediately by the WorkflowManager
     * @param value the value to indicate whether it is to be parked.
     * true if it is to be parked. false otherwise.
     */
    public void setParkingRequiredImmediately(boolean value);
    /**
     * Used to populate information from a given task to the current task.
     * Used when a task is to be copied over. It is ensured that tasks
     * do not share the same memory area.
     * @param previousTask the task from which information is to 
     * be populated.  
     */
    public void populatePreviousTaskData(ITask previousTask);
    
    /**
     * Sets all of the comments input by the used belonging to the 
     * current task.This will include comments from the previous
     * approvers/requesters.
     * @param allComments the String containing all of the comments
     * belonging to this task
     */
    public void setAllComments(String allComments);
    
    
    
    /**
     * Sets the Messaging information for the workflow. This should be a collection
     * of ITaskMessage. ITask will retrieve this and set it in the runtime task
     * @param configuredMessages
     */
    public void setConfiguredMessages(Collection<ITaskMessage> configuredMessages);    
    
    /**
     * Sets the information for the HandlerProviders available for the workflow.
     * This should be a collection of ITaskHandlerProvider. ITask will retrieve this
     * and set it in the runtime task.
     * If the order of the task has to change, ITask can handle it.
     * This could be incorporated into the ITaskProcessor level.
     * @param configuredHandlerProviders
     */
    public void setConfiguredHandlerProviders(Collection<ITaskHandlerProvider> configuredHandlerProviders);    
    
    /**
     * Set the value of the comment of the task 
     * @param comment the value of the user comment on the task 
     */
    public void setComment(String comment);
    
    /**
     * Set the map of details associated with this task
     * @param taskDetails the map of name value pairs containing the details
     */
    public void setDetails(Map<String,Serializable> taskDetails);
 
    /**
     * Get all details of the task
     * If no details are associated a empty map is returned
     * @return the details of the task
     */    
    @Override
    public Map<String,Serializable> getDetails();
    
    /**
     * Returns the name of the type of task using this. In this mechanism it should be
     * one of the constants defined in the interfaces of the types of tasks
     * @return the name of the type of task
     */
    public String getType();
    
    /**
     * This returns the unique id of the task.
     * @return the task id
     */
    public String getTaskId();

    /**
     * This method will return the offercode that this task belongs to
     * which can be set in this task at creation time.
     * @return the task group id to which the task belongs to
     */
    public String getTaskGroupId();
    
    /**
     * This method will return the identification number 
     * of the list to which this task belongs to
     * @return the task list id to which the task belongs to
     */
    public String getTaskListId();    
    
    /**
     * Gets the user comment of the task
     * @return the comment of the task
     */
    public String getComment();
    
    /**
     * Gets the name of the user who raised the task  originally,
     * i.e. the list of tasks that this task originated from
     * @return the raiser of the task list to which this task belongs to
     */
    public String getTaskListRaisedBy();
    
    /**
     * Gets the list of previous user comments associated with a task
     * This list of comments can also include the comment from the current task.
     * If there are no previous comments the returned list will be empty.
     * @return the list of previous user comments 
     */
    public Collection<String> getPreviousComments();
    
    /**
     * Gets the options associated with the task
     * @return the options associated with the task
     */
    public IOptions getOptions();
    
    
    /**
     * Get the ITastMessages object configured for this workflow
     * @return the ITaskMessages object configured
     */
    public ITaskMessages getTaskMessages();
    
    /**
     * Get the ITaskHandlerProviders object configured for this workflow
     * @return the ITaskHandlerProviders object configured
     */
    public ITaskHandlerProviders getTaskHandlerProviders();
    
    /**
     * Get the flag to indicate that this is a re raiseable task
     * @return flag true if it is a re raiseable task
     */
    public boolean isReRaiseable();

    /**
     * Indicates whether this task closes the task list it belongs to
     * @return true if the task closes its task list
     */
    public boolean closesTaskList();

    /**
     * Indicates whether the task can be processed
     * @return true if the task is processable
     */
    public boolean isProcessable();

    /**
     * Indicates whether the task requires a dialog
     * @return true if a dialog is required
     */
    public boolean requiresDialog();
    
    /**
     * Flag to indicate whether the task is grouped.
     * If there is some stage to be waited for upon for completition
     * of the task process.
     * If value not set by other processes will be set by the
     * TasksEventSource using information from OfferPreference
     * @return value the value to indicate whether tasks are to be 
     * grouped
     */
    public boolean isGrouped();
   
    /**
     * Gets the flag indicating whether this task needs to be parked
     * before being processed. 
     * @return true if the task is eligible to be parked at the beginning itself.
     * This flag does not apply during the approval stage.
     */
    public boolean isParkingRequired();

    /**
     * Gets the flag indicating whether this task needs to be parked
     * immediately by the WorkflowManager
     * @return true if the task needs to be parked immediately after submission
     */
    public boolean isParkingRequiredImmediately();	

    /**
     * Gets the time at which the task was raised.
     * @return the time at which the task was generated.
     */
    public long getRaisedAt();
    /**
     * Gets the name of the user who raised this task
     * @return the user who raised the task
     */
    public String getRaisedBy();
    /**
     * Returns a long, like getRaisedAt and getTimesOutAt. It pairs with getProcessedBy below: this
     * one gives when the task was processed, that one gives by whom.
     */
    public long getProcessedAt();
    /**
     * Gets the deadline after which the task times out.
     * @return the deadline set for the task
     */
    public long getTimesOutAt();
    /**
     * Gets the name of the processed user.
     * @return String
     */
    public String getProcessedBy();
    /**
     * Events given to addEvent are read back here. ReferralDialog does not copy them into the
     * CommunicableTask it builds, so events never reach a referral.
     */
    public Collection<IEvent> getEvents();
    /**
     * Returns a collection, while setAllComments takes one String. A value set there cannot be
     * assumed to come back as a single element.
     */
    public Collection<String> getAllComments();
	/**
	 * ReferralDialog copies this unchanged into each CommunicableTask. Its values therefore travel
	 * with the referral exception as they are.
	 */
	public String getStatus();
	/**
	 * Reads the flag written by setFromTimeOutDate below. Handlers use it to choose between
	 * forwarding and escalating the task.
	 */
	public boolean isFromTimeOutDate();
    /**
     * Sets a flag to indicate whether this task is from time out date 
     * or not, this flag is used by the handler to determine the task
     * to be forwared to next level or escalated to the peer level or 
     * supervisor level.
     */
	public void setFromTimeOutDate(boolean isFromTimeOutDate);
	/**
	 * Gets The name of the Task to be raised when this task times out
	 * @return the name of the task to be raised when this task times out.
	 */
	public String getTimeOutTaskName();

	/**
	 * Sets the channel through which this task was made
	 * @param channelType the type of the channel
	 */
	public void setChannelType(String channelType);

	/**
	 * Gets the channel through which this task was made
	 * @return channel type of the channel
	 */
	public String getChannelType();	
    /**
     * Gets the performer reference associated with this task
     * All tasks raised must have a performer working on them
     * @see ITaskPerformer
     * @return the perfomer associated with this task
     */
    public ITaskPerformer getPerformer();
    
    /**
     * Gets the dialog reference associated with this task
     * @return the dialog belonging to this task
     */
    public ITaskDialog getDialog();    
    
    /**
     * Gets the processor associated with this task.The processor  reference.
     * @return the processor associated with this task
     */
    public ITaskProcessor getProcessor();
    
    /** method is used to set the task group object from the TaskGroupEvent triggered by the
     * WorkFlowManager 
     * @param taskGroup
     */
    public void setTaskGroup(ITaskGroup taskGroup);

    /**
     * method is used to retrieve the task group object set on this task
     */
    public ITaskGroup getTaskGroup();

    /**
     * method is used to set the event object on the task
     * @param event The Event Object represents the Event Info
     */
    
    @Override
    public void addEvent(IEvent event);

    /**
     * method is used to set the business microflow name
     * @param bizMicroflowName
     */
    public void setBusinessMicroflowName(String bizMicroflowName);
    /**
     * method is used to obtain the business microflow name
     */
    public String getBusinessMicroflowName();
    
    /**
     * Method used to set the payload on the task
     * @param bo payload
     */
    public void setPayLoad(Object bo);
    
    /**
     * Method used to obtain the payload set on the task
     */
    public Object getPayLoad();


    /**
     * Gets the period after which the task is to be timed out.
     * @return the time out period set for the task
     */
    public int getTimesOutIn() ;
	/**
	 * Sets the int period read by getTimesOutIn. The deadline from getTimesOutAt is a separate
	 * long value, and this interface has no setter for it.
	 */
	public void setTimesOutIn(int timesOutIn);
	/**
	 * A long point in time with no direct setter in this interface. The only related setter is
	 * setAlertBefore, which takes an int offset.
	 */
	public long getAlertAt();
	/**
	 * Sets the int offset that getAlertBefore returns. This interface leaves it to implementations
	 * to derive getAlertAt from it.
	 */
	public void setAlertBefore(int alertBefore);
	/**
	 * Gets the run time microflow Id for the current Microflow submitted to process
	 * this task
	 * @return
	 */
	public String getRunTimeMicroflowId();
	
	/**
	 * Gets the configured Microflow Id,
	 * @return
	 */
	public String getMicroflowId();
	/**
	 * method is used to set the original task id set on this task
	 */	
	public String setOriginalTaskId(String originalTaskId);
	/**
	 * method is used to get the original task id set on this task.
	 * when the task process becomes processable once the chilren tasks of a task group have
	 * completed execution, then the USER_PROCESS_REQUIRED_EVENT is fired for this task.
	 * this has an event condition which references to the original Task Id,
	 * and the exit point for the original task is resumed for its exit node.
	 * if original Task Id is available for this task.
	 * @return
	 */	
	public String getOriginalTaskId();
	/**
	 * Method returns the alert Task Name.The name of the task that 
	 * has to be raised when this task has met the alert date.
	 * @return
	 */
	public String getAlertTaskName();
	/**
	 * Sets the name returned by getAlertTaskName, which names the task raised when the alert date
	 * is met.
	 */
	public void setAlertTaskName(String alertTaskName);
    /**
     * Counterpart of setAlertBefore. It is an int offset, unlike the long returned by getAlertAt.
     */
    public int getAlertBefore();
    /**
     * The flag is set on the task to known if the task is already raised.
     * @param isTaskRaised
     */
	public void setTaskRaised(boolean isTaskRaised);
	/**
	 * Returns the flag indicating whether the task alerady raised.
	 * 
	 * @return
	 */
	public boolean isTaskRaised();

    /**
     * Paired with setTaskDescription below. The description is a separate value from getName and
     * getComment.
     */
    public String getTaskDescription();

    /**
     * Counterpart of getProcessType. Unlike setType, whose values come from TasksWorkflowManager
     * constants, this interface fixes no allowed values here.
     */
    public void setProcessType(String processType);

    public String getProcessType();

    public void setTaskDescription(String taskDescription);

    /**
     * Takes a raw Map, so the compiler checks neither keys nor values. Callers and implementations
     * must agree on the entry types.
     */
    public void checkMPVAndUpdateWorkflowAttributesForWPS(Map attributes);
}
