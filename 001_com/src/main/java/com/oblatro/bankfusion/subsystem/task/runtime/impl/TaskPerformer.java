package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.task.ITaskHandlersExecuter;
import com.oblatro.bankfusion.subsystem.task.ITaskMessagesSender;
import com.oblatro.bankfusion.subsystem.task.ITaskPerformer;
import com.oblatro.bankfusion.subsystem.task.ITasksPersistenceHelper;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.fennomex.bankfusion.bo.refimpl.IBOTask;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskGroup;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskList;
import com.fennomex.bankfusion.messaging.gateway.interfaces.IInvocationMode;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @version $Revision: 1.1 $
 * 
 */
public class TaskPerformer implements ITaskPerformer {

	// CVS Version info
	public static final String CVS_REVISION = "$Revision: 1.1 $";
	static {
		Tracer.register(CVS_REVISION);
	}

    private static final transient Log LOGGER = LogFactory.getLog(TaskPerformer.class.getName());
    
    // The key properties
	private transient ITaskMessagesSender sender;
	private transient ITaskHandlersExecuter executer;
	private transient ITasksPersistenceHelper tasksPersistenceHelper = null;

	/**
	 * Shared by checkReEntry and checkReEntryAccountValidator across calls.
	 */
	private transient IPersistenceObjectsFactory privateFactory = null;
	
	private transient BusinessEventSupport businessEventSupport = null;

	@Override
	public boolean isPerformable(ITask task, String runtimeMicroflowId) {
		// Only perform the task if this is not re-entrant or the task error
		// status is not fail or there is no previous completed task in the list
		return checkReEntry(task, runtimeMicroflowId);
	}

	/**
	 * Persist, update the list, send messages, then run handlers. An exception in any step stops
	 * the later steps.
	 */
	@Override
	public void performTask(ITask task, IPersistenceObjectsFactory factory) {
		// Persist the task
		getTasksPersistenceHelper().persistTask(task, factory);
		// Update the status of the task list if required
		updateTaskList(task, factory);
		// Invoke the messages sender
		getSender().sendMessages(task, factory);
		// Invoke handlers
		getExecuter().executeHandlers(task, factory);
	}

	/**
	 * Update the status of the task list if required
	 * 
	 * @param factory
	 */
	protected void updateTaskList(ITask task,
			IPersistenceObjectsFactory factory) {
		// Only update the task if it closes the list
		if (!task.closesTaskList()) {
			// Only a task that closes its list triggers closing the group's lists.
			return;
		}
		// Find the task list we need to close
		IBOTaskList boTaskList = getTasksPersistenceHelper().getIBOTaskList(
				task.getTaskListId(), factory);
		String taskGroupId = boTaskList.getF_TASKGROUPID();
		// A list with a null or empty group id has no group lists to close.
		if (taskGroupId == null || "".equals(taskGroupId)) {
			// No group to close
			return;
		}
		// Close all task lists for the group
		Iterator taskListItr = getTasksPersistenceHelper()
				.findTaskListsByTaskGroup(taskGroupId, factory).iterator();
		// Every list in the group is marked Closed, including the one that owns this task. The
		// status is only set on the objects; storing it is left to the factory's session.
		while (taskListItr.hasNext()) {
			IBOTaskList taskList = (IBOTaskList) taskListItr.next();
			// TODO: Change this to use a constant from a descriptor enumeration
			// when one is created for the tasks
			taskList.setF_STATUS("Closed");
		}
	}

	/**
	 * @return Returns the tasksPersistenceHelper.
	 */
	private ITasksPersistenceHelper getTasksPersistenceHelper() {
		if (tasksPersistenceHelper == null) {
			tasksPersistenceHelper = new TasksPersistenceHelper();
		}
		return tasksPersistenceHelper;
	}

	/**
	 * @param tasksPersistenceHelper
	 *            The tasksPersistenceHelper to set.
	 */
	public void setTasksPersistenceHelper(
			ITasksPersistenceHelper tasksPersistenceHelper) {
		// Setting a helper before first use stops the default TasksPersistenceHelper from being
		// created.
		this.tasksPersistenceHelper = tasksPersistenceHelper;
	}

	/**
	 * @return Returns the sender.
	 */
	private ITaskMessagesSender getSender() {
		if (sender == null) {
			// Resolved from the notifier configuration on first use and cached after that.
			sender = TaskService.getNotifierConfig().getMessageSender();
		}
		return sender;
	}

	/**
	 * @param sender
	 *            The sender to set.
	 */
	public void setSender(ITaskMessagesSender sender) {
		this.sender = sender;
	}

	/**
	 * @return Returns the executer.
	 */
	private ITaskHandlersExecuter getExecuter() {
		if (executer == null) {
			executer = new TaskHandlersExecuter();
		}
		return executer;
	}

	/**
	 * @param executer
	 *            The executer to set.
	 */
	public void setExecuter(ITaskHandlersExecuter executer) {
		this.executer = executer;
	}

		
        /**
     * @param task
     * @param runtimeMicroflowId
     * @return whether the task may be raised
     */
    protected boolean checkReEntry(ITask task, String runtimeMicroflowId) {
		// If the microflow id is blank it must have come from out of 
		//  processing so don't check for re-entrancy
    	if (runtimeMicroflowId != null && runtimeMicroflowId.equals("")) {
    		// Only an empty id skips the check; a null id is still looked up.
    		return true;
    	}
        IPersistenceObjectsFactory factory = getPrivateFactory(false);
        ITasksPersistenceHelper tasksPersistenceHelper = getTasksPersistenceHelper();
        // Start a transaction
        factory.beginTransaction();
        boolean transactionOpen = true;
        try {
        // Find the tasks

        Collection<IBOTask> previousTasks = tasksPersistenceHelper
                .findTasksByMicroflowId(runtimeMicroflowId, factory);
        // There is no previous task with same id so this is not re-entrant
        if (previousTasks.isEmpty()) {
            // Close the transaction
            factory.commitTransaction();
            // Close the private factory
            factory.closePrivateSession();
            transactionOpen = false;
            // The early return must still commit and close the private session, as the normal path
            // does.
            return true;
        }
        Iterator<IBOTask> iterator = previousTasks.iterator();
        IBOTask boTask = null;
        IBOTaskList boTaskList = null;
        IBOTaskGroup boTaskGroup = null;
        ITask originalTask = null;
        // Starts true and is only ever set to false, so one blocking match among the previous
        // tasks makes the whole result false.
        boolean raiseable = true;
        String errorMessage = "";
        int eventCode = -1;
        while (iterator.hasNext()) {
            boTask = iterator.next();
            // TODO: Need to check here what would happen if there is an error
            // with db
            originalTask = tasksPersistenceHelper.getTask(boTask.getBoID(),
                    factory);
            // remove empty workflows attribute from task if present
            if (originalTask.getDetails().containsKey("workflowAttributes")) {
                originalTask.getDetails().remove("workflowAttributes");
            }
            // Check if the task has already been raised earlier
            if (!task.equals(originalTask)) {
                // Only previous tasks equal to the incoming one count; all others are ignored.
                continue;
            }
            boTaskList = tasksPersistenceHelper.getIBOTaskList(boTask
                    .getF_TASKLISTID(), factory);
            boTaskGroup = tasksPersistenceHelper.getIBOTaskGroup(boTaskList
                    .getF_TASKGROUPID(), factory);
			int groupUnparked = boTaskGroup.getF_UNPARKED();
			// Per the comments, F_SUCCEEDED 1 means the list completed successfully and 2 means it
			// completed unsuccessfully. F_UNPARKED 0 means the group is still parked.
			int listSucceeded = boTaskList.getF_SUCCEEDED();
            // If the task's group is still parked, don't re-raise the task;
			//  if its list completed unsuccessfully, raise the failure event.
			if (groupUnparked == 0) {

		        raiseable = false;
				if (boTaskList.getF_SUCCEEDED() == 2) {
					eventCode = originalTask.getOptions().getEventCode(
							boTask.getF_STATUS());
					if (eventCode == -1) {
						Collection<IBOTask> tasksForList = tasksPersistenceHelper
								.findTasksByTaskList(boTask.getF_TASKLISTID(), factory);
						Iterator<IBOTask> listTasksIterator = tasksForList
								.iterator();
						// Stops at the first list task whose status maps to an event code.
						// errorMessage is overwritten on each step, so it ends as that task's
						// processedBy, or the last scanned task's if none maps.
						while (listTasksIterator.hasNext() && eventCode == -1) {
							IBOTask taskBo = listTasksIterator.next();
							ITask tsk = tasksPersistenceHelper.getTask(taskBo
									.getBoID(), factory);
							eventCode = tsk.getOptions().getEventCode(
									taskBo.getF_STATUS());
							errorMessage = taskBo.getF_PROCESSEDBY();
						}
					}
					if (eventCode != -1) {
						// Marks the group unparked only when an event is going to be raised for
						// it.
						boTaskGroup.setF_UNPARKED(1);
						// Fall back to the matched task's processedBy only when no message is set
						// yet. A message may already be carried over from an earlier iteration.
						if(errorMessage.equals("")) {
							errorMessage = boTask.getF_PROCESSEDBY();
						}
					}
				}
				// A parked group never reaches the channel check below, so its event code comes
				// only from this branch, for any channel.
				continue;
			}
			// Task to re-raise has completed successfully and the task isn't
			//  re-raiseable, we don't want to raise this one
			else if (boTaskList.getF_SUCCEEDED() == 1) {
	            // A successfully completed earlier run blocks this task unless the task is
	            // re-raiseable.
	            if (!task.isReRaiseable()) {
		            raiseable = false;
	            }
			}
            String taskGroupChannelID = boTaskGroup.getF_CHANNELTYPE();
            // We are here since the task has failed so we are going to generate
            // the event code. In case of start of day, manual start and UXP, we 
            // don't raise events and we leave them for later recycling at EOD or manually
			// Task list has completed unsuccessfully, create
            // event code for failure
            if (listSucceeded == 2
                    && !IInvocationMode.BFTC_START.getSourceID()
                            .equalsIgnoreCase(taskGroupChannelID) && !IInvocationMode.UXP_START.getSourceID()
                            .equalsIgnoreCase(taskGroupChannelID)) {
                eventCode = originalTask.getOptions().getEventCode(
                        boTask.getF_STATUS());
                if (eventCode != -1) {
                    errorMessage = boTask.getF_PROCESSEDBY();
                }
            }
        }
        factory.commitTransaction();
        factory.closePrivateSession();
        transactionOpen = false;
        // Only one event is raised per call. eventCode holds the value from the last matching task
        // that assigned it, so a code found for an earlier match can be replaced, even by -1. The
        // raise happens after the commit and close, so it is outside the transaction.
        if (eventCode != -1) {
            getBusinessEventSupport().raiseBusinessEvent(eventCode,
                    new Object[] { errorMessage }, LOGGER, BankFusionThreadLocal.getBankFusionEnvironment());
        }
        return raiseable;
        } finally {
            if (transactionOpen) {
                factory.rollbackTransaction();
                factory.closePrivateSession();
            }
        }

    }    
 
    /**
     * Same as isPerformable, except that an unparked group whose list failed also blocks raising
     * and looks up the failure event again.
     */
    @Override
    public boolean isTaskRaisable(ITask task, String runtimeMicroflowId) {
        // Only perform the task if this is not re-entrant or the task error
        // status is not fail or there is no previous completed task in the list
        return checkReEntryAccountValidator(task, runtimeMicroflowId);
    }
    
	protected boolean checkReEntryAccountValidator(ITask task,
			String runtimeMicroflowId) {
		// If the microflow id is blank it must have come from out of
		// processing so don't check for re-entrancy
		if (runtimeMicroflowId != null && runtimeMicroflowId.equals("")) {
			return true;
		}
		IPersistenceObjectsFactory factory = getPrivateFactory(false);
		ITasksPersistenceHelper tasksPersistenceHelper = getTasksPersistenceHelper();
		// Start a transaction
		factory.beginTransaction();
		boolean transactionOpen = true;
		try {
		// Find the tasks

		Collection<IBOTask> previousTasks = tasksPersistenceHelper
				.findTasksByMicroflowId(runtimeMicroflowId, factory);
		// There is no previous task with same id so this is not re-entrant
		if (previousTasks.isEmpty()) {
			// Close the transaction
			factory.commitTransaction();
			// Close the private factory
			factory.closePrivateSession();
			transactionOpen = false;
			return true;
		}
		Iterator<IBOTask> iterator = previousTasks.iterator();
		IBOTask boTask = null;
		IBOTaskList boTaskList = null;
		IBOTaskGroup boTaskGroup = null;
		ITask originalTask = null;
		boolean raiseable = true;
		String errorMessage = "";
		int eventCode = -1;
		while (iterator.hasNext()) {
			boTask = iterator.next();
			originalTask = tasksPersistenceHelper.getTask(boTask.getBoID(),
					factory);
			// Check if the task has already been raised earlier
			if (!task.equals(originalTask)) {
				continue;
			}
			boTaskList = tasksPersistenceHelper.getIBOTaskList(boTask
					.getF_TASKLISTID(), factory);
			boTaskGroup = tasksPersistenceHelper.getIBOTaskGroup(boTaskList
					.getF_TASKGROUPID(), factory);
			// If the task's group is still parked, don't re-raise the task;
			// if its list completed unsuccessfully, raise the failure event.
			int groupUnparked = boTaskGroup.getF_UNPARKED();
			int listSucceeded = boTaskList.getF_SUCCEEDED();
			if (groupUnparked == 0) {

				raiseable = false;
				if (boTaskList.getF_SUCCEEDED() == 2) {
					eventCode = originalTask.getOptions().getEventCode(
							boTask.getF_STATUS());
					if (eventCode == -1) {
						Collection<IBOTask> tasksForList = tasksPersistenceHelper
								.findTasksByTaskList(boTask.getF_TASKLISTID(),
										factory);
						Iterator<IBOTask> listTasksIterator = tasksForList
								.iterator();
						while (listTasksIterator.hasNext() && eventCode == -1) {
							IBOTask taskBo = listTasksIterator.next();
							ITask tsk = tasksPersistenceHelper.getTask(taskBo
									.getBoID(), factory);
							eventCode = tsk.getOptions().getEventCode(
									taskBo.getF_STATUS());
							errorMessage = taskBo.getF_PROCESSEDBY();
						}
					}
					if (eventCode != -1) {
						boTaskGroup.setF_UNPARKED(1);
						if (errorMessage.equals("")) {
							errorMessage = boTask.getF_PROCESSEDBY();
						}
					}
				}
				continue;
			}
			// Task to re-raise has completed successfully and the task isn't
			// re-raiseable, we don't want to raise this one
			else if (boTaskList.getF_SUCCEEDED() == 1) {
				if (!task.isReRaiseable()) {
					raiseable = false;
				}
			}
			// If the task's group is unparked and task List didnt succeed
			// again try parking
			if (groupUnparked == 1
					&& listSucceeded == 2) {
				// Group unparked but the list failed again: never raiseable, whatever
				// isReRaiseable returns. The event code is looked up as in the parked branch.
				raiseable = false;
				if (!task.isReRaiseable()) {
					raiseable = false;
				}
				eventCode = originalTask.getOptions().getEventCode(
						boTask.getF_STATUS());
				if (eventCode == -1) {
					Collection<IBOTask> tasksForList = tasksPersistenceHelper
							.findTasksByTaskList(boTask.getF_TASKLISTID(),
									factory);
					Iterator<IBOTask> listTasksIterator = tasksForList
							.iterator();
					while (listTasksIterator.hasNext() && eventCode == -1) {
						IBOTask taskBo = listTasksIterator.next();
						ITask tsk = tasksPersistenceHelper.getTask(taskBo
								.getBoID(), factory);
						eventCode = tsk.getOptions().getEventCode(
								taskBo.getF_STATUS());
						errorMessage = taskBo.getF_PROCESSEDBY();
					}
				}
				if (eventCode != -1) {
					boTaskGroup.setF_UNPARKED(1);
					if (errorMessage.equals("")) {
						errorMessage = boTask.getF_PROCESSEDBY();
					}
				}
				continue;
			}
			String taskGroupChannelID = boTaskGroup.getF_CHANNELTYPE();
			// We are here since the task has failed so we are going to generate
			// the event code. In case of start of day, manual start and UXP, we
			// don't raise events and we leave them for later recycling at EOD
			// or manually
			// Task list has completed unsuccessfully, create
			// event code for failure
			if (listSucceeded == 2
					&& !IInvocationMode.BFTC_START.getSourceID()
							.equalsIgnoreCase(taskGroupChannelID)
					&& !IInvocationMode.UXP_START.getSourceID()
							.equalsIgnoreCase(taskGroupChannelID)) {
				eventCode = originalTask.getOptions().getEventCode(
						boTask.getF_STATUS());
				if (eventCode != -1) {
					errorMessage = boTask.getF_PROCESSEDBY();
				}
			}
		}
		factory.commitTransaction();
		factory.closePrivateSession();
		transactionOpen = false;
		if (eventCode != -1) {
			getBusinessEventSupport().raiseBusinessEvent(eventCode,
					new Object[] { errorMessage }, LOGGER,
					BankFusionThreadLocal.getBankFusionEnvironment());
		}
		return raiseable;
		} finally {
			if (transactionOpen) {
				factory.rollbackTransaction();
				factory.closePrivateSession();
			}
		}

	}    
    
    /**
     * The factory is created once and cached. readOnly only takes effect on the first call; later
     * calls return the cached instance whatever they pass, including after closePrivateSession.
     */
    private IPersistenceObjectsFactory getPrivateFactory(boolean readOnly) {
        if (privateFactory == null) {
            IServiceManager sm = ServiceManagerFactory.getInstance()
                    .getServiceManager();
            IPersistenceService pService = (IPersistenceService) sm
                    .getServiceForName("PersistenceService");
            privateFactory = pService.getPrivatePersistenceFactory(readOnly);
        }
        return privateFactory;
    }

    /**
     * Replaces the cached factory used by both re-entry checks.
     */
    public void setPrivateFactory(IPersistenceObjectsFactory privateFactory) {
        this.privateFactory = privateFactory;
    }
    
    private BusinessEventSupport getBusinessEventSupport() {
        if (businessEventSupport == null) {
            businessEventSupport = BusinessEventSupport.getInstance();
        }
        return businessEventSupport;
    }
    
    public void setBusinessEventSupport(BusinessEventSupport technicalEventSupport) {
        this.businessEventSupport = technicalEventSupport;
    }
}
