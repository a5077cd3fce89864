/*
 * Builds processors for persisted tasks and for task message recipients. Each lookup reads the
 * stored business object through the persistence helper. It then creates the configured task or
 * message by name through the task service and returns that configuration's processor. A task
 * whose channel type matches neither start source gets a ChannelAwareTaskProcessor instead. The
 * task service and persistence helper are created lazily on first use, unless the setters inject
 * them beforehand.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.task.IProcessorFactory;
import com.oblatro.bankfusion.subsystem.task.ITaskMessageProcessor;
import com.oblatro.bankfusion.subsystem.task.ITaskProcessor;
import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.oblatro.bankfusion.subsystem.task.ITasksPersistenceHelper;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.fennomex.bankfusion.bo.refimpl.IBOTask;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskMessage;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskMessageRecipient;
import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;
import com.fennomex.bankfusion.messaging.gateway.interfaces.IInvocationMode;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;
import com.fennomex.bankfusion.utils.Tracer;

public class ProcessorFactory implements IProcessorFactory {
	// CVS Revision Tag
	public static final String CVS_REVISION = "$Revision: 1.1 $";

	static {
		Tracer.register(CVS_REVISION);
	}

	/**
	 * Transient. When it is null it is filled from TaskService.getInstance(), so a deserialised
	 * factory gets it again on first use.
	 */
	private transient ITaskService taskService = null;

	/**
	 * Follows the same lazy rule. When nothing was injected, each factory creates its own
	 * TasksPersistenceHelper.
	 */
	private transient ITasksPersistenceHelper tasksPersistenceHelper = null;

	public ProcessorFactory() {
	}

	/**
	 * @see com.oblatro.bankfusion.subsystem.task.IProcessorFactory#getTaskProcessor(java.lang.String,
	 *      com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory)
	 */
	public ITaskProcessor getTaskProcessor(final String taskID, final IPersistenceObjectsFactory persistenceObjectsFactory) {
		final IBOTask task = getTasksPersistenceHelper().getIBOTask(taskID, persistenceObjectsFactory);
		// The configured task is created even when the channel-aware branch is taken and its
		// processor goes unused.
		final ITask configuredTask = getTaskService().createTask(task.getF_TASKNAME());
		String taskChannelID = getTasksPersistenceHelper().getChannelType(taskID,persistenceObjectsFactory);
		
		// The comparison ignores case and is called on the channel type, so a null channel type
		// throws NullPointerException. For example, a channel equal to the BFTC_START source ID in
		// any letter case returns the configured task's own processor.
		if(taskChannelID.equalsIgnoreCase(IInvocationMode.BFTC_START.getSourceID()) || taskChannelID.equalsIgnoreCase(IInvocationMode.UXP_START.getSourceID())) {
            return configuredTask.getProcessor();
        }
        else {
            
            // Instantiated by class name through BankFusionClassLoader and cast. Nothing here
            // passes the task or its ID to the instance.
            return (ITaskProcessor) BankFusionClassLoader.getInstance(ChannelAwareTaskProcessor.class.getName());
        }
		
	}

	/**
	 * @see com.oblatro.bankfusion.subsystem.task.IProcessorFactory#getTaskMessageProcessor(java.lang.String,
	 *      com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory)
	 */
	public ITaskMessageProcessor getTaskMessageProcessor(final String taskMessageRecipientID,
		final IPersistenceObjectsFactory persistenceObjectsFactory) {
		final IBOTaskMessageRecipient taskMessageRecipient = getTasksPersistenceHelper()
			.getIBOTaskMessageRecipient(taskMessageRecipientID, persistenceObjectsFactory);
		// Two reads are chained. The recipient row gives the message ID, and the message row gives
		// the name used to create the configured message.
		final IBOTaskMessage taskMessage = getTasksPersistenceHelper().getIBOTaskMessage(taskMessageRecipient.getF_TASKMESSAGEID(),
			persistenceObjectsFactory);
		final ITaskMessage configuredTaskMessage = getTaskService().createTaskMessage(taskMessage.getF_TASKMESSAGENAME());
		return configuredTaskMessage.getProcessor();
	}

	/**
	 * @return Returns the taskService.
	 */
	private ITaskService getTaskService() {
		// Resolved only when no service was set. A value given through setTaskService is kept and
		// never replaced.
		if (taskService == null)
			taskService = TaskService.getInstance();
		return taskService;
	}

	/**
	 * @param taskService The taskService to set.
	 */
	public void setTaskService(final ITaskService taskService) {
		this.taskService = taskService;
	}

	/**
	 * @return the tasksPersistenceHelper
	 */
	private ITasksPersistenceHelper getTasksPersistenceHelper() {
		if (tasksPersistenceHelper == null) {
			tasksPersistenceHelper = new TasksPersistenceHelper();
		}
		return tasksPersistenceHelper;
	}

	/**
	 * @param tasksPersistenceHelper the tasksPersistenceHelper to set
	 */
	public void setTasksPersistenceHelper(final ITasksPersistenceHelper tasksPersistenceHelper) {
		this.tasksPersistenceHelper = tasksPersistenceHelper;
	}
}
