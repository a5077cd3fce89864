/*
 * Holds one workflow task: configuration copied from a template task (name, type, timeout, parking
 * flags, handler and message names) plus runtime state such as ids, status, comments, timestamps
 * and a details map. Collaborators (options, messages, handler providers, performer, processor,
 * dialog, task service) are built on first get and cached in fields. The performer, processor and
 * dialog are instantiated by class name through BankFusionClassLoader; messages and handler
 * providers come from the task service. Status, processed time and the combined comment list are
 * also derived once and then kept until set again. The details map collects detail values, events
 * and workflow attributes, and it feeds equals, hashCode and toString.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import bf.com.oblatro.bankfusion.workflow.attributes.CustomPropertyBO;
import bf.com.oblatro.bankfusion.workflow.attributes.WorkflowTaskAttributes;

import com.oblatro.bankfusion.common.exception.BankFusionException;
import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.oblatro.bankfusion.subsystem.infrastructure.ISystemInformationService;
import com.oblatro.bankfusion.subsystem.microflow.runtime.impl.MFExecuter;
import com.oblatro.bankfusion.subsystem.microflow.runtime.impl.MFManager;
import com.oblatro.bankfusion.subsystem.task.IOption;
import com.oblatro.bankfusion.subsystem.task.IOptions;
import com.oblatro.bankfusion.subsystem.task.ITaskDialog;
import com.oblatro.bankfusion.subsystem.task.ITaskGroup;
import com.oblatro.bankfusion.subsystem.task.ITaskHandlerProvider;
import com.oblatro.bankfusion.subsystem.task.ITaskHandlerProviders;
import com.oblatro.bankfusion.subsystem.task.ITaskMessages;
import com.oblatro.bankfusion.subsystem.task.ITaskPerformer;
import com.oblatro.bankfusion.subsystem.task.ITaskProcessor;
import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.events.IEvent;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.microflow.MFState;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;

public class Task implements ITask {

    private static final long serialVersionUID = 1L;
    
    private String name = ""; 
    private String type = "";
    /**
     * Name of the option added by getOptions for the time-out path; the copy constructor
     * overwrites this default with the template's value.
     */
    private String timeOutTaskName = "system.timeOut";
    /**
     * Name of the unpark option that getOptions adds; it is final, so every task uses this same
     * name.
     */
    private final String unparkTaskName = "system.unpark";
    /**
     * Timeout in minutes, counted from raisedAt; getTimesOutAt and getAlertAt multiply it by
     * 60000, and a negative value means there is no real timeout.
     */
    private int timesOutIn = 60;
    private String channelType = null;
    private boolean parkingRequired = false;
    private boolean parkingRequiredImmediately = false;
    private boolean reRaiseable = true;
    
    private IOptions options = null;
    private ITaskMessages taskMessages = null; 
    /**
     * The transient collaborators here are null after deserialization, and each getter rebuilds
     * its collaborator on the next call.
     */
    private transient ITaskHandlerProviders taskHandlerProviders = null;
    private transient ITaskPerformer performer = null;
    private transient ITaskProcessor processor = null;
    private ITaskDialog dialog = null;

    /**
     * Configured collections hold template entries. The copy constructor shares these collection
     * objects with the template task instead of copying them.
     */
    private Collection<IOption> configuredOptions = new ArrayList<IOption>();
    private Collection<ITaskMessage> configuredMessages = new ArrayList<ITaskMessage>();
    private Collection<ITaskHandlerProvider> configuredHandlerProviders = new ArrayList<ITaskHandlerProvider>();
    private String configuredPerformerName = "";
    private String configuredProcessorName = "";
    private String configuredDialogName = "";
    
    private String taskId = "";
    /**
     * An empty status means "not yet derived"; getStatus then fills it in from closesTaskList.
     */
    private String status = "";
    private String comment = "";
    private String raisedBy = "";
    private String taskListRaisedBy = "";
    private String processedBy = "";
    private String taskGroupId = "";
    private ITaskGroup taskGroup = null;
    private String taskListId = "";
    private String businessMicroflowName = "";
	private String processType = "";
    
    private Object payload = null;
    /**
     * Raise time in milliseconds; the base for getTimesOutAt.
     */
    private long raisedAt = 0;
    /**
     * Zero means "not yet resolved"; getProcessedAt replaces it with the business date-time on
     * first read.
     */
    private long processedAt = 0;
    private boolean grouped = false;
	/**
	 * Detail values, the "EVENTS" list and workflow attributes all share this map, so changes to
	 * it also change equals and hashCode.
	 */
	private Map<String, Serializable> details = new HashMap<String, Serializable>();
    private Collection<String> previousComments = new ArrayList<String>();
	/**
	 * An empty list means "not yet built"; getAllComments fills it on first call.
	 */
	private Collection<String> allComments = new ArrayList<String>();
	private transient ITaskService taskService = null;
	/**
	 * Minutes before the timeout at which the alert fires; a negative value disables the alert
	 * time in getAlertAt.
	 */
	private int alertBefore;
    private String originalTaskId;
    private boolean fromTimeOutDate;
    private String alertTaskName;
    private boolean taskRaised = false;

    private String taskDescription;
	
    public String getTaskDescription() {
		return taskDescription;
	}

	public void setTaskDescription(String taskDescription) {
		this.taskDescription = taskDescription;
	}

	public boolean isFromTimeOutDate() {
		return fromTimeOutDate;
	}

	public void setFromTimeOutDate(boolean isFromTimeOutDate) {
		this.fromTimeOutDate = isFromTimeOutDate;
	}

	public Task() {
        
    }
    
	/**
	 * Copies only configuration from the template. Ids, status, comments, details, payload,
	 * channel type, process type, description and timestamps keep their defaults, so the new task
	 * starts as a fresh runtime instance. Cached collaborators are not copied, so this task builds
	 * its own on first use.
	 */
	public Task(Task configuredTask) {
		setName(configuredTask.getName());
		setType(configuredTask.getType());
        setTimeOutTaskName(configuredTask.getTimeOutTaskName());
        setTimesOutIn(configuredTask.getTimesOutIn());
        setParkingRequired(configuredTask.isParkingRequired());
        setParkingRequiredImmediately(configuredTask.isParkingRequiredImmediately());
        setBusinessMicroflowName(configuredTask.getBusinessMicroflowName());
        setReRaiseable(configuredTask.isReRaiseable());
        
		setConfiguredProcessorName(configuredTask.getConfiguredProcessorName());
        setConfiguredPerformerName(configuredTask.getConfiguredPerformerName());
        setConfiguredDialogName(configuredTask.getConfiguredDialogName());
        setConfiguredMessages(configuredTask.getConfiguredMessages());
        setConfiguredHandlerProviders(configuredTask.getConfiguredHandlerProviders());
        
		setConfiguredOptions(configuredTask.getConfiguredOptions());
		setTaskGroup(configuredTask.getTaskGroup());
		setAlertBefore(configuredTask.getAlertBefore());
		setAlertTaskName(configuredTask.getAlertTaskName());
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}


	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTimeOutTaskName() {
		return timeOutTaskName;
	}

	public void setTimeOutTaskName(String timeOutTaskName) {
		this.timeOutTaskName = timeOutTaskName;
	}

	public int getTimesOutIn() {
		return timesOutIn;
	}

	public void setTimesOutIn(int timesOutIn) {
		this.timesOutIn = timesOutIn;
	}
	
	/**
	 * Immediate parking implies parking, so either flag alone makes this true.
	 */
	public boolean isParkingRequired() {
		
		/* EXPLICITLY PARK */
		if ( parkingRequired ) {			
			return true;
		}
		
		return isParkingRequiredImmediately();
	}

	public void setParkingRequired(boolean parkingRequired) {
		this.parkingRequired = parkingRequired;
	}

	public boolean isParkingRequiredImmediately() {
		return parkingRequiredImmediately;
	}

	public void setParkingRequiredImmediately(boolean parkingRequiredImmediately) {
		this.parkingRequiredImmediately = parkingRequiredImmediately;
	}

	public boolean isReRaiseable() {
		return reRaiseable;
	}

	public void setReRaiseable(boolean reRaiseable) {
		this.reRaiseable = reRaiseable;
	}
	
	/**
	 * Resolving the dialog here may instantiate it by name as a side effect of the check.
	 */
	public boolean requiresDialog() {
		if ( getDialog() == null ) {
			return false;
		}
		return true;
	}

	/**
	 * Built only once. After the first call, changes to configured options or messages are not
	 * reflected. The time-out and unpark options are appended only when at least one configured or
	 * message option exists. For example, with 2 configured options and 1 message option, the
	 * result holds 5 options; with none, it holds 0.
	 */
	public IOptions getOptions() {		
		if ( options == null ) {
			
			Collection<IOption> allOptions = new ArrayList<IOption>();
			allOptions.addAll( getConfiguredOptions() );
			allOptions.addAll( getTaskMessages().getTaskOptions() );
			if ( !allOptions.isEmpty() ) {
				allOptions.add(new TimeOutOption(getTimeOutTaskName()));
				allOptions.add(new UnparkOption(this.unparkTaskName));
			}
			
			options = new Options(); 
			options.setCollection(allOptions);
		}
		return options;
	}

	/**
	 * Each configured message is used only for its name; a fresh message instance is created
	 * through the task service for every entry, keeping the configured order.
	 */
	public ITaskMessages getTaskMessages() {
		if ( taskMessages == null ) {
			taskMessages = new TaskMessages(); 

			Iterator<ITaskMessage> iterator = getConfiguredMessages().iterator();
			ITaskMessage configuredTaskMessage = null;
			ITaskMessage taskMessage = null;
			
			while ( iterator.hasNext() ) {
				configuredTaskMessage = iterator.next();
                taskMessage = getTaskService().createTaskMessage(configuredTaskMessage.getName());
				taskMessages.getCollection().add(taskMessage);
			}
		}
		return taskMessages;
	}

	/**
	 * Mirrors getTaskMessages: each configured provider's name is passed to the task service to
	 * create a runtime provider. The result is transient, so it is rebuilt after deserialization.
	 */
	public ITaskHandlerProviders getTaskHandlerProviders() {

		if ( taskHandlerProviders == null ) {
			taskHandlerProviders = new TaskHandlerProviders(); 

			Iterator<ITaskHandlerProvider> iterator = getConfiguredHandlerProviders().iterator();
            ITaskHandlerProvider configuredTaskHandlerProvider = null;
            ITaskHandlerProvider taskHandlerProvider = null;
			
			while ( iterator.hasNext() ) {
				configuredTaskHandlerProvider = iterator.next();
                taskHandlerProvider = getTaskService().createTaskHandlerProvider(configuredTaskHandlerProvider.getName());
                taskHandlerProviders.getCollection().add(taskHandlerProvider);
			}
		}
		return taskHandlerProviders;
	}

	public ITaskPerformer getPerformer() {
		if ( performer == null ) {
			// The name falls back to the default TaskPerformer class when none was configured, so
			// a performer is instantiated even without configuration.
			performer = (ITaskPerformer)BankFusionClassLoader.getInstance(getConfiguredPerformerName());
		}
		return performer;
	}
	
	public void setPerformer(ITaskPerformer performer) {
		this.performer = performer;
	}	
		
	public ITaskProcessor getProcessor() {
		if ( processor == null ) {
			processor = (ITaskProcessor)BankFusionClassLoader.getInstance(getConfiguredProcessorName());
		}
		return processor;
	}

	public ITaskDialog getDialog() {
		if ( dialog == null ) {
            // A blank or whitespace-only name means the task has no dialog, and null is returned.
            // A null name would throw NullPointerException here.
            if ( getConfiguredDialogName().trim().length() > 0 ) {
                dialog = (ITaskDialog)BankFusionClassLoader.getInstance(getConfiguredDialogName());
            }
		}
		
		return dialog;
	}	
	
	/**
	 * Depends on the full option set from getOptions. A task whose options do not process it,
	 * including one with no options at all, is treated as closing its task list.
	 */
	public boolean closesTaskList() {
		if ( getOptions().processesTask() ) {
			return false;
		}
		return true;
	}
	
	
	public Collection<IOption> getConfiguredOptions() {
		return this.configuredOptions;
	}
	
	public void setConfiguredOptions(Collection<IOption> configuredOptions) {
		this.configuredOptions = configuredOptions;
	}

	public Collection<ITaskMessage> getConfiguredMessages() {
		return this.configuredMessages;  
	}
	
	public void setConfiguredMessages(Collection<ITaskMessage> configuredMessages) {
		this.configuredMessages = configuredMessages;
	}

	public Collection<ITaskHandlerProvider> getConfiguredHandlerProviders() {
		return this.configuredHandlerProviders;
	}

	public void setConfiguredHandlerProviders(Collection<ITaskHandlerProvider> configuredHandlerProviders) {
		this.configuredHandlerProviders = configuredHandlerProviders;
	}

	/**
	 * An empty name is replaced with the default class name and stored, so later reads see the
	 * default. A null name throws NullPointerException on the length check.
	 */
	public String getConfiguredPerformerName() {
		if ( this.configuredPerformerName.length() == 0 ) {
			this.configuredPerformerName = TaskPerformer.class.getName();
		}
		return this.configuredPerformerName;
	}
	
	public void setConfiguredPerformerName(String configuredPerformerName) {
		this.configuredPerformerName = configuredPerformerName;
	}


	/**
	 * Same defaulting rule as the performer name, using TaskProcessor as the default.
	 */
	public String getConfiguredProcessorName() {
		if ( this.configuredProcessorName.length() == 0 ) {
			this.configuredProcessorName = TaskProcessor.class.getName();
		}
		return this.configuredProcessorName;
	}
	
	public void setConfiguredProcessorName(String configuredProcessorName) {
		this.configuredProcessorName = configuredProcessorName;
	}
	
	
	public String getConfiguredDialogName() {
		return this.configuredDialogName;
	}

	public void setConfiguredDialogName(String configuredDialogName) {
		this.configuredDialogName = configuredDialogName;
	}

	public String getTaskId() {
		return taskId;
	}


	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getComment() {
		return comment;
	}


	public void setComment(String comment) {
		this.comment = comment;
	}
	
	/**
	 * The status is derived lazily, so the first read can trigger getOptions and, through it,
	 * task-service calls.
	 */
	public String getStatus() {
		initialiseStatus();
		return status;
	}


	public void setStatus(String status) {
		this.status = status;
	}


	public String getRaisedBy() {
		return raisedBy;
	}


	public void setRaisedBy(String raisedBy) {
		this.raisedBy = raisedBy;
	}

	public String getTaskListRaisedBy() {
		return taskListRaisedBy;
	}


	public void setTaskListRaisedBy(String taskListId) {
		this.taskListRaisedBy = taskListId;
	}

	public String getProcessedBy() {
		return processedBy;
	}


	public void setProcessedBy(String processedBy) {
		this.processedBy = processedBy;
	}


	public String getTaskListId() {
		return taskListId;
	}


	public void setTaskListId(String taskListId) {
		this.taskListId = taskListId;
	}


	public String getTaskGroupId() {
		return taskGroupId;
	}


	public void setTaskGroupId(String taskGroupId) {
		this.taskGroupId = taskGroupId;
	}

	public boolean isGrouped() {
		return grouped;
	}

	public void setGrouped(boolean grouped) {
		this.grouped = grouped;
	}


	
	/**
	 * Only 1 means grouped; 0, 2 or any other value clears the flag.
	 */
	public void setGrouped(int grouped) {
		if ( grouped == 1 ) {
			setGrouped(true);	
		} else {
			setGrouped(false);
		}
	}


	public long getRaisedAt() {
		return raisedAt;
	}

	
	public void setRaisedAt(long raisedAt) {
		this.raisedAt = raisedAt;
	}

	public long getProcessedAt() {
		// Zero is the "unset" marker. Once resolved, the value sticks, so later business-date
		// changes do not affect this task.
		if ( processedAt == CommonConstants.LONG_ZERO.longValue() ) {
	        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
			ISystemInformationService sysInfo = (ISystemInformationService) serviceManager
					.getServiceForName("SystemInformationService");
	        Date businessDateTime = null;
	        // A non-empty thread-local user zone selects the zone's business date-time; otherwise
	        // the system information service's value is used. The result therefore depends on the
	        // calling thread.
	        String zone = BankFusionThreadLocal.getUserZone();
	        if (zone != null && !zone.equals("")) {
	            businessDateTime =  SystemInformationManager.getInstance().getBFBusinessDateTimeForZone(zone);
	        }
	        else {
	            businessDateTime = sysInfo.getBFBusinessDateTime();
	        }        
			processedAt = businessDateTime.getTime();
		}
		return processedAt;
	}

	public void setProcessedAt(long processedAt) {
		this.processedAt = processedAt;
	}


	public Map<String, Serializable> getDetails() {
		return details;
	}
	
	
	/**
	 * Stores each object under the keys "detail1", "detail2", ... in order.
	 */
	public void setDetails(Object[] objects) {

		// Keys are 1-based because the counter is incremented before the key is built: the array
		// {a, b} yields detail1 = a and detail2 = b. Existing entries are kept, and same-named
		// keys are overwritten. An element that is not Serializable throws ClassCastException
		// after the earlier elements have already been stored.
		int counter = 0;
		String keyRoot = "detail";
		Serializable object = null;
		String key = null;
		
		while ( counter < objects.length ) {
			object = ( Serializable )(objects[counter]);
			counter += 1;
			key = keyRoot + Integer.toString(counter);
			getDetails().put(key, object);
		}
	}
	
	
	@SuppressWarnings("unchecked")
	public void setDetails(Map details) {
		this.details = details;
	}

	/**
	 * A negative timeout (unless taken from a time-out date) yields the epoch.
	 */
	public long getTimesOutAt() {
		
	    long millisecondsInMinutes = 60000;
		long returnVal;
		
		// A time taken from a time-out date may be negative and is still added to raisedAt, so
		// only the "minutes" form uses the fixed fallback instant. That instant is midnight at the
		// start of the epoch year in the JVM default time zone, so it is zero only in a
		// zero-offset zone.
		if ( timesOutIn < 0 && !fromTimeOutDate ) {
			GregorianCalendar calendar = new GregorianCalendar(1970,0,1,0,0,0);
			returnVal = calendar.getTimeInMillis();	
		}else{
			// For example, raisedAt 1,000,000 and timesOutIn 60 give 1,000,000 + 3,600,000 =
			// 4,600,000.
			returnVal = raisedAt + (millisecondsInMinutes * timesOutIn);
		}
		return returnVal;
	}

	public long getAlertAt() {
        long millisecondsInMinutes = 60000;
        long alertAt=0;
        // Unlike getTimesOutAt, this ignores fromTimeOutDate: any negative timeout gives the fixed
        // fallback instant.
        if(this.timesOutIn < 0) {
            GregorianCalendar calender = new GregorianCalendar(1970,0,1,0,0,0);
            alertAt = calender.getTimeInMillis();
        }
        else{
            if(this.getAlertBefore() >-1){
                // For example, a timeout at 4,600,000 and alertBefore 10 give 4,600,000 - 600,000
                // = 4,000,000. The default alertBefore of 0 alerts exactly at the timeout.
                alertAt = this.getTimesOutAt() - (millisecondsInMinutes * this.getAlertBefore());
            }
            else{
                GregorianCalendar calender = new GregorianCalendar(1970,0,1,0,0,0);
                alertAt = calender.getTimeInMillis();
            }
        }
        return alertAt;
        
	}

	/**
	 * Runs only while status is empty, so an explicitly set status is never overridden. Calling
	 * setStatus("") forces the status to be derived again on the next read.
	 */
	private void initialiseStatus() {
		if ( status.length() > 0 ) {
			return;
		}
		
		if ( closesTaskList() ) {
			status = "Closed";
			return;
		}
		status = "Open";
	}
	
	public boolean isProcessable() {
		return getStatus().equals("Open");
	}
	

	/**
	 * Carries the task list, grouping, details, task group and comment history from the previous
	 * task into this one. The previous task's details map is stored without copying here.
	 */
	public void populatePreviousTaskData(ITask previousTask) {
		setTaskListId(previousTask.getTaskListId());
		setTaskListRaisedBy(previousTask.getTaskListRaisedBy());
		setGrouped(previousTask.isGrouped());
		setDetails(previousTask.getDetails());
		setPreviousComments(previousTask.getAllComments()); 
	    setTaskGroupId(previousTask.getTaskGroupId());
	}
	
	public Collection<String> getAllComments() {
		
		// Built once: the current comment comes first, then the previous comments. For example,
		// comment "c2" with previous ["c1"] gives ["c2", "c1"]. A comment set after this first
		// call is not added. Chaining through populatePreviousTaskData keeps the newest comment
		// first.
		if ( allComments.isEmpty() ) {
			allComments.add(getComment());
			allComments.addAll(getPreviousComments());
		}
		return allComments;
	}


	private void setAllComments(Collection<String> allComments) {
		this.allComments = allComments;
	}


	/**
	 * Replaces the combined list with a single entry, so getAllComments will not rebuild it while
	 * that entry is present.
	 */
	public void setAllComments(String allComments) {
		Collection<String> collection = new ArrayList<String>();
		collection.add(allComments);
		setAllComments(collection);
	}

	public Collection<String> getPreviousComments() {
		return previousComments;
	}


	public void setPreviousComments(Collection<String> previousComments) {
		this.previousComments = previousComments;
	}


	private ITaskService getTaskService() {
		if ( taskService == null ) {
			taskService = TaskService.getInstance();
		}
		return taskService;
	}
	
	public void setTaskService(ITaskService taskService) {
		this.taskService = taskService;
	}

	/**
	 * Any ITask with the same name and an equal details map is equal to this one, whatever its id
	 * or status.
	 */
	@SuppressWarnings("unchecked")
	public boolean equals(Object obj) {
		ITask task = null;
		if ( obj instanceof ITask ) {
			task = (ITask)obj;
			
			if ( task.getName().equals(getName()) == false ) {
				return false;
			}
			
			return task.getDetails().equals(getDetails());
		}
		
		return false;
	}
	

	public int hashCode() {
		// Built from the same two parts as equals. Adding events or details changes the hash,
		// which matters while the task is a key in a hash-based collection.
		return getName().hashCode() * 31 + getDetails().hashCode();
	}

	@SuppressWarnings("unchecked")
	public String toString() {
		// The output is "type. comment. " followed by "key = value; " for each detail. " = " is
		// skipped for an empty key, and "; " is skipped for an empty-string value. The entry order
		// follows the HashMap's iteration order.
		StringBuffer buffer = new StringBuffer();
		buffer.append(getType());
		buffer.append(". ");
		buffer.append(getComment());
		buffer.append(". ");
		
		Iterator iterator = getDetails().keySet().iterator();
		String key = null;
		Serializable value = null;
		
		while ( iterator.hasNext() ) {
			key = (String)iterator.next();
			value = getDetails().get(key);
			
			buffer.append(key);
			if ( !"".equals(key) ) {
				buffer.append(" = ");
			}
			
			buffer.append(String.valueOf(value));			
			if ( !"".equals(value) ) {
				buffer.append("; ");
			}
		}
		
		return buffer.toString();
	}

	/**
	 * The opposite of requiresDialog: without a configured dialog, approval must come from the
	 * user.
	 */
	public boolean isApprovalRequiredFromUser(){
		if(getDialog() == null){
			return true;
		}
		return false;
	}

	public void addEvent(IEvent event) {
		getEvents().add(event);
	}

	@SuppressWarnings("unchecked")
	public Collection<IEvent> getEvents() {
		// Events live inside the details map under "EVENTS", created on first access, so they
		// travel with populatePreviousTaskData and count in equals and hashCode.
		if(!getDetails().containsKey("EVENTS")){
			getDetails().put("EVENTS",new ArrayList<IEvent>());
		}
		return (Collection<IEvent>)getDetails().get("EVENTS");
	}

	public void addReferee(String referee) {
		
	}

	
	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}
	
	public ITaskGroup getTaskGroup() {
		return taskGroup;
	}


	public void setTaskGroup(ITaskGroup taskGroup) {
		this.taskGroup = taskGroup;
	}

    public String getBusinessMicroflowName() {
        return businessMicroflowName;
    }

    public void setBusinessMicroflowName(String businessMicroflowName) {
        this.businessMicroflowName = businessMicroflowName;
    }

    public Object getPayLoad() {
        return payload;
    }
    
    public void setPayLoad(Object payload) {
        this.payload = payload;
    }

    public int getAlertBefore() {
		return alertBefore;
	}

	public void setAlertBefore(int alertBefore) {
		this.alertBefore = alertBefore;
	}

	public String getMicroflowId() {
		// Read from the current thread's context instead of task state, so the value depends on
		// which thread calls it.
		return BankFusionThreadLocal.getMFId();	
	}
	
    public String getRunTimeMicroflowId(){
    	return BankFusionThreadLocal.getRuntimeMFId();
    }

	public String getOriginalTaskId() {
		return originalTaskId;
	}

	/**
	 * Returns the value it stored, allowing the assignment to be used inline.
	 */
	public String setOriginalTaskId(String originalTaskId) {
		this.originalTaskId = originalTaskId;
		return originalTaskId;
	}

	public String getAlertTaskName() {
		return alertTaskName;
	}

	public void setAlertTaskName(String alertTaskName) {
		this.alertTaskName = alertTaskName;
	}
	
	/**
	 * Will return if a task has been raised.
	 * 
	 * @return if a task has been raised
	 */
	public boolean isTaskRaised() {
		return taskRaised;
	}

	/**
	 * Will set the state of the task to raised or not.
	 * 
	 * @param aBoolean
	 */
	public void setTaskRaised(boolean aBoolean) {
		taskRaised = aBoolean;
	}
	
	private String confLocation;

	public String getConfLocation() {
		return confLocation;
	}

	public void setConfLocation(String aConfLocation) {
		confLocation = aConfLocation;
	}

	public String getProcessType() {
		return processType;
	}

	public void setProcessType(String processType) {
		this.processType = processType;
	}
	
	/**
     * Check for MPV flag in taskDetails Map & update workflowAttributes and Custom properties in details Map for WPS.
     * @param Map dataMap
     */
	public void checkMPVAndUpdateWorkflowAttributesForWPS(Map dataMap) {
        // This local map shadows the field, which is why the merge below goes through
        // getDetails(). It stays empty unless the workflow attributes are found, and then the
        // final merge changes nothing.
        Map<String,Serializable> details = new HashMap<String,Serializable>();
        // "mpv" must hold a String; Boolean.valueOf is true only for "true" in any letter case, so
        // any other value skips the whole block.
        if (dataMap != null && dataMap.get("mpv") != null && Boolean.valueOf((String) dataMap.get("mpv"))) {
        	
            Map inputTags = new HashMap();
            WorkflowTaskAttributes workflowAttributes = new WorkflowTaskAttributes();
            MFManager manager = (MFManager) BankFusionThreadLocal.getUserSession().getMFInstance(
                    BankFusionThreadLocal.getRuntimeMFId());
            Stack stack = manager.getNestedStateStack();
            // The parent microflow id comes from configuration, with the given name as the
            // default.
            String parentMFId = BankFusionPropertySupport.getProperty("WicMFId", "WorkflowIntegrationSubMF");
            int stackSize = stack.size();
            MFState stateobj = null;
            // Scans the nested state stack from the top down and stops at the first state whose
            // microflow id matches the parent id.
            for (int i = stackSize - 1; i >= 0; i--) {
                stateobj = (MFState) stack.get(i);
                if (!parentMFId.equals(stateobj.getMfID())) {
                    continue;
                } else {
                    break;
                }
            }
            inputTags = stateobj.getMFStepState().getInputTags();
            // The attributes are stored into the task details, and the workflow task is then
            // marked with the custom property isParked = true through the SetCustomProperties
            // microflow.
            if (inputTags.containsKey("workflowTaskAttributes") && inputTags.get("workflowTaskAttributes")!=null) {

                workflowAttributes = (WorkflowTaskAttributes) inputTags.get("workflowTaskAttributes");
                ((Map) details).put("workflowAttributes", workflowAttributes);
                Map params = new HashMap();
                CustomPropertyBO customPropertyBO = new CustomPropertyBO();
                customPropertyBO.setPropertyName("isParked");
                customPropertyBO.setPropertyValue("true");
                customPropertyBO.setTkiid(workflowAttributes.getBasicTaskAttributes().getTaskID());
                params.put("SetCustomProperty", customPropertyBO);
                Object result = MFExecuter
                        .executeMF("SetCustomProperties", BankFusionThreadLocal.getBankFusionEnvironment(), params, true);
                // The microflow reports failure by returning the exception rather than throwing
                // it, so it is rethrown here, and the details merge below is skipped.
                if(result instanceof BankFusionException){
                	throw (BankFusionException)result;
                }
            }
        }
		  getDetails().putAll(details);
	      
	}
	
}
