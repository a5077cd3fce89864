/*
 * Serves as the central entry point of the task subsystem. It is registered as a container service
 * and reached through getInstance. Tasks are built from the static configurator, checked by their
 * performer, stamped with raiser, time and a new GUID, then handed to the microflow manager;
 * responses are routed to processors chosen by a processor factory. Collaborators such as the
 * microflow manager, persistence helper, message sender, processor factory, notifier, user id and
 * microflow id can be set through setters; when a field is null, its getter builds or looks up a
 * default on each call. Query methods open a private read-only persistence session per call and
 * close it in a finally block.
 */
package com.oblatro.bankfusion.subsystem.task.mbean.impl;

import bf.com.oblatro.bankfusion.attributes.TaskDetails;
import bf.com.oblatro.bankfusion.workflow.attributes.WorkflowResponse;

import com.oblatro.bankfusion.common.GUIDGen;
import com.oblatro.bankfusion.common.util.BankFusionCastorSupport;
import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.oblatro.bankfusion.subsystem.task.IProcessorFactory;
import com.oblatro.bankfusion.subsystem.task.ITaskHandlerProvider;
import com.oblatro.bankfusion.subsystem.task.ITaskMessageProcessor;
import com.oblatro.bankfusion.subsystem.task.ITaskMessagesSender;
import com.oblatro.bankfusion.subsystem.task.ITaskProcessor;
import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.oblatro.bankfusion.subsystem.task.ITasksPersistenceHelper;
import com.oblatro.bankfusion.subsystem.task.ITasksRelatedNotifier;
import com.oblatro.bankfusion.subsystem.task.TaskConfigurator;
import com.oblatro.bankfusion.subsystem.task.TaskConfiguratorProvider;
import com.oblatro.bankfusion.subsystem.task.runtime.eventcode.TasksEventCodes;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.BankFusionThreadLocalWrapper;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.NotifierConfig;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.Notifiers;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.ProcessorFactory;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.TaskNotifier;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.TasksPersistenceHelper;
import com.oblatro.bankfusion.subsystem.task.runtime.util.TasksUtils;
import com.fennomex.bankfusion.bo.refimpl.IBOTask;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskList;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskMessage;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskMessageRecipient;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.gateway.persistence.interfaces.IPagingData;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.microflow.IMFManager;
import com.fennomex.bankfusion.servercommon.microflow.IMicroflowHelper;
import com.fennomex.bankfusion.servercommon.microflow.MFExecuterWrapper;
import com.fennomex.bankfusion.servercommon.microflow.MicroflowHelper;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.services.AbstractService;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient;
import com.fennomex.bankfusion.tasks.messaging.providers.IRecipientsProvider;
import com.fennomex.bankfusion.utils.BankFusionMessages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Starting point implementation for the Task Subsystem.
 */
public class TaskService extends AbstractService implements ITaskService, TaskServiceMBean {

    private static final transient Log LOG = LogFactory.getLog(TaskService.class.getName());
    /**
     * These fields stay null unless a setter is called. While a field is null, the matching
     * private getter falls back to a default and does not store it back into the field.
     */
    private transient IMFManager mfManager = null;
    private transient ITasksPersistenceHelper tasksPersistenceHelper = null;
    private transient ITaskMessagesSender taskMessagesSender = null;
    private transient IProcessorFactory processorFactory = null;
    private transient IPersistenceObjectsFactory factory = null;
    private transient ITasksRelatedNotifier tasksRelatedNotifier = null;
    /**
     * When set, this replaces the session user as raisedBy in raiseTask; when null, the thread's
     * user session supplies it.
     */
    private transient String userId = null;
    /**
     * When set, this replaces the thread's runtime microflow id, which is passed to the performer
     * in raiseTask and isTaskRaisable.
     */
    private transient String runtimeMicroflowId = null;
    
    /**
     * This is static and so shared by every instance; setTaskConfigurator replaces it for all
     * callers, not just for this object.
     */
    private static TaskConfigurator taskConfigurator;
    /**
     * Loaded once in the static block; getNotifierConfig picks an entry from it by channel.
     */
    private static Notifiers notifiers;
    
	/**
	 * Names the microflow run by checkIfWorkflowTasksExist; OUTPUTTAGNAME is the key in that
	 * microflow's result map that holds the WorkflowResponse.
	 */
	private static final String GETNOOFTASKFORUSERMFNAME = "isWorkflowTaskAvailable";	
	
	private static final String OUTPUTTAGNAME = "isTaskAvailableForUser";
    
	static {
		// Runs once when the class loads. Event messages are registered before the configurator
		// and notifier profile are read, and any exception thrown here stops the class from
		// initialising.
		LOG.info("Initialising Messages for TaskService Subsystem..");
		BankFusionMessages.getInstance().registerEventMessageLookupHandler(TasksEventCodes.getInstance());
		taskConfigurator = TaskConfiguratorProvider.getInstance().getTaskConfigurator();
		// The mapping file and the profile file are read together into one object, and the cast
		// expects that object to be a Notifiers.
		notifiers = (Notifiers) BankFusionCastorSupport.loadProfile(
                "conf/tasks/notifierMapping.xml",
                "conf/tasks/notifier.xml");
	}

	/**
     * @see com.fennomex.bankfusion.services.AbstractService#getServiceName()
     */
    protected String getServiceName() {
        // Must stay equal to the name looked up in getInstance, because that lookup goes through
        // the service manager by this string.
        return "TaskService";
    }

    /**
     * Retrieve a handler to the single instance of the TaskService, loaded as a 
     * service by the fusion container.
     * @return Handle to the TaskService service registered with the container.
     */
    public static synchronized ITaskService getInstance() {
        // Fetches the registered service by name from the service manager on every call rather
        // than keeping a reference.
        final IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        return (ITaskService) serviceManager.getServiceForName("TaskService");
    }
    
    protected void setTaskConfigurator(TaskConfigurator taskConfigurator){
        TaskService.taskConfigurator = taskConfigurator;
    }

    /**
     * Task, message and handler-provider creation all delegate by name to the shared static
     * configurator.
     */
    public ITask createTask(final String taskName){
        return taskConfigurator.createTask(taskName);
    }
    
    public ITaskMessage createTaskMessage(final String taskMessageName){
        return taskConfigurator.createTaskMessage(taskMessageName);
    }
    
    public ITaskHandlerProvider createTaskHandlerProvider(String taskHandlerProviderName){
        return taskConfigurator.createTaskHandlerProvider(taskHandlerProviderName);
    }
    
    /**
     * Builds the named task and runs the full raise sequence on it, returning that result.
     */
    public boolean raiseTask(final String taskName){
        return raiseTask(createTask(taskName));
    }

    public boolean raiseTask(final ITask task) {
        // A task raised without a description takes its comment as the description.
        if (task.getTaskDescription() == null) {
            task.setTaskDescription(task.getComment());
        }
        
        // The performer decides using the current runtime microflow id. Returning false here
        // leaves the task without raiser, time or id, and nothing is queued.
        if (!task.getPerformer().isPerformable(task, getRuntimeMicroflowId())) {
            return false;
        }
        
        if (task.getRaisedBy().length() == 0){
            // always use current user if not supplied
            task.setRaisedBy(getUserId());
        }
        // The raise time comes from the persistence helper's clock, not from the JVM clock.
        task.setRaisedAt(getTasksPersistenceHelper().getTime());
        // Only tasks with a non-negative timeout are validated. For example, timesOutAt 0 goes
        // through TasksUtils.validateTask, while -1 skips it.
        if (task.getTimesOutAt() >= 0 ) {
            TasksUtils.validateTask(task);
        }
        // A fresh GUID is assigned after validation and just before hand-off, so any id the caller
        // set is overwritten.
        task.setTaskId(GUIDGen.getNewGUID());

        // For immediate parking, the manager checks for interruptions both before and after the
        // task is added; otherwise the task is only added.
        if (task.isParkingRequiredImmediately()) {
            getMFManager().checkForInterruptions();
            getMFManager().addTask(task);
            getMFManager().checkForInterruptions();
        } else {
            getMFManager().addTask(task);
        }
        return true;
    }

    /**
     * Delegates entirely to the task's own performer with the caller's factory; no transaction is
     * opened here.
     */
    public void performTask(final ITask task, final IPersistenceObjectsFactory factory) {
        task.getPerformer().performTask(task, factory);
    }

    /**
     * Finds the open messages for the provider id. recipientsHelper then checks each message's own
     * provider against the filter before sending it.
     */
    public void reviewNotificationRecipients(final int recipientsProviderId, final Map<String, Object> filter,
            final IPersistenceObjectsFactory factory) {
        final Collection<IBOTaskMessage> list = getTasksPersistenceHelper().findOpenTaskMessage(recipientsProviderId,
                factory);
        recipientsHelper(filter, factory, list);

    }

    /**
     * Uses the user-filtered finder and hands the result to recipientsHelperforUser, which reviews
     * recipients once and sends the whole list together. The raw cast expects the helper to return
     * a List.
     */
    public void reviewNotificationRecipientsForUser(final Integer recipientProviderID,
            final Map<String, Object> filter, final IPersistenceObjectsFactory persistanceFactory) {
        final List<IBOTaskMessage> taskMessageList = (List) getTasksPersistenceHelper().findOpenTaskMessageForUser(
                recipientProviderID, persistanceFactory, filter);
        recipientsHelperforUser(filter, persistanceFactory, taskMessageList);

    }

    /**
     * Send each task message whose recipients provider passes the filter
     * 
     * @param filter The map containing the filter details
     * @param factory The persistence factory
     * @param list The collection of task messages
     */
    private void recipientsHelper(final Map<String, Object> filter, final IPersistenceObjectsFactory factory,
            final Collection<IBOTaskMessage> list) {
        // A null collection means nothing to send; an empty one simply skips the loop.
        if (list == null) {
            return;
        }
        final Iterator<IBOTaskMessage> iter = list.iterator();
        IBOTaskMessage boTaskMessage = null;
        ITaskMessage taskMessage = null;
        IRecipientsProvider recipientsProvider = null;
        while (iter.hasNext()) {

            boTaskMessage = iter.next();
            // Each stored row is reloaded by its id as a full task message, so that its recipients
            // provider can be consulted.
            taskMessage = getTasksPersistenceHelper().getTaskMessage(
                    boTaskMessage.getBoID(), factory);
            recipientsProvider = taskMessage.getRecipientsProvider();
            // The filter is applied per message, and messages whose provider rejects it stay
            // unsent.
            if (recipientsProvider.passesFilter(filter)) {
                getTaskMessagesSender().sendMessage(taskMessage, factory);
            }
        }
    }

    /**
     * This overload passes null for processedBy, and the five-argument form then adds null option
     * details and a null payload.
     */
    public void processTaskMessage(final String taskMessageRecipientId, final String optionName,
            final String comment, final IPersistenceObjectsFactory factory) {
        processTaskMessage(taskMessageRecipientId, null, optionName, comment, factory);
    }

    /**
     * Runs the task's processor with no option details and no payload.
     */
    public void processTask(final String taskId, final String optionName, final String processedBy,
            final String comment, final IPersistenceObjectsFactory factory) {
        processTask(taskId, optionName, processedBy, comment, null, null, factory);
    }

    public void notifyOfOutstandingMessages(final String userName, final String channelId) {
        IPersistenceObjectsFactory factory = null;

        try {
            factory = getFactory(true);
            factory.beginTransaction();
            // The query is committed before any workflow check, so the transaction is not held
            // open while a microflow runs.
            boolean notify = getTasksPersistenceHelper().hasOutstandingMessages(userName, channelId, factory);
            factory.commitTransaction();
            
            // With the wpsEnabled property on, the user is notified when stored messages exist or
            // the workflow microflow reports tasks. Because of the short-circuit, the microflow
            // runs only when notify is false; for example, notify false with a microflow result of
            // true still notifies. With the property off, only stored messages count.
            if ( isWPSEnabled() ) {
                if (!(notify || checkIfWorkflowTasksExist())) {
                    return;
                }
            } else {
            	LOG.info("Unable to get WPS tasks since WPS is disabled");
            	if ( ! notify ) {
	            	return;
	            }
            }
            
            // A default TaskNotifier is created here when none was injected.
            getTasksRelatedNotifier().notifyOfOutstandingMessages(userName);
        } catch (final Exception exception) {
            // Any failure, including one from the notifier after the commit, leads to a rollback
            // and is logged as a warning instead of reaching the caller.
            factory.rollbackTransaction();
            LOG.warn(exception.getMessage(), exception);
        } finally {
            // The private session is closed on every path, including the early returns above.
            factory.closePrivateSession();
        }
    }

    /**
     * Builds its own TasksPersistenceHelper instead of going through getTasksPersistenceHelper, so
     * an injected helper is not used to record that the microflow did not park.
     */
    public void noteThatMicroflowIsNotInterrupted(final String microflowId, final IPersistenceObjectsFactory factory) {
        final ITasksPersistenceHelper tasksPersistenceHelper = new TasksPersistenceHelper();
        tasksPersistenceHelper.recordNoParking(microflowId, factory);
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.task.ITaskService#performTimeOutTasks()
     */
    public void performTimeOutTasks() {
        // A writable factory is used because each timed-out task's processor receives it for any
        // database updates it makes.
        final IPersistenceObjectsFactory factory = getFactory(false);
        try {
            factory.beginTransaction();
            // All timed-out task lists are handled inside one transaction, which commits only
            // after the last list.
            final Iterator<IBOTaskList> boTaskListIterator = getTasksPersistenceHelper().findTimedOutTaskLists(factory).iterator();
            Iterator<IBOTask> boTaskIterator = null;
            IBOTaskList boTaskList = null;
            IBOTask boTask = null;
            while ( boTaskListIterator.hasNext() ) {
                // Errors are caught per task list, so a failing list is logged and the loop moves
                // on. Work already done in this transaction is kept, since the transaction still
                // commits at the end.
                try{
                    boTaskList = boTaskListIterator.next();
                    boTaskIterator = getTasksPersistenceHelper().findTasksByTaskList(boTaskList.getBoID(), factory).iterator();
                    while ( boTaskIterator.hasNext() ) {
                        boTask = boTaskIterator.next();
                        // Only tasks whose status is exactly "Open" are processed, with option
                        // "TimedOut", processedBy "system" and an empty comment; tasks in any
                        // other status are left untouched.
                        if ( boTask.getF_STATUS().equals("Open") ) {
                            processTask(boTask.getBoID(), "TimedOut", "system", "", factory);
                        }
                    }
                }catch(Exception e){
                    LOG.error(e.getMessage(), e);
                }
            }
            factory.commitTransaction();
        } catch(Exception e){
            LOG.error(e.getMessage(), e);
            factory.rollbackTransaction();
        } finally{
            factory.closePrivateSession();
        }
    }

    /**
     * With no injected manager, a new MicroflowHelper lookup runs on every call.
     */
    private IMFManager getMFManager() {
        if (mfManager == null) {
            final IMicroflowHelper microflowHelper = new MicroflowHelper();
            return microflowHelper.getMFManager();
        }
        return mfManager;
    }

    public void setMFManager(final IMFManager mfManager) {
        this.mfManager = mfManager;
    }

    /**
     * @return The task messages sender
     */
    private ITaskMessagesSender getTaskMessagesSender() {
        // Without an injected sender, the sender comes from the notifier config chosen for the
        // current thread's channel, and that choice is made again on each call.
        if (taskMessagesSender == null) {
            return getNotifierConfig().getMessageSender();
        }
        return taskMessagesSender;
    }
    
    /**
     * Set the task messages sender
     * 
     * @param taskMessagesSender The task messages sender
     */
    public void setTaskMessagesSender(final ITaskMessagesSender taskMessagesSender) {
        this.taskMessagesSender = taskMessagesSender;
    }

    /**
     * @return The task Processor factory
     */
    private IProcessorFactory getTaskProcessorFactory() {
        // A new ProcessorFactory is built on each call when none was injected.
        if (processorFactory == null) {
            return new ProcessorFactory();
        }
        return processorFactory;
    }

    /**
     * Set the task Processor factory
     * 
     * @param processorFactory The task Processor factory
     */
    public void setProcessorFactory(final IProcessorFactory processorFactory) {
        this.processorFactory = processorFactory;
    }

    /**
     * @return The tasks Persistence Helper
     */
    private ITasksPersistenceHelper getTasksPersistenceHelper() {
        // A new default helper is built on each call when none was injected, so no state carries
        // over between calls.
        if (tasksPersistenceHelper == null) {
            return new TasksPersistenceHelper();
        }
        return tasksPersistenceHelper;
    }

    /**
     * Set the tasks Persistence Helper
     * 
     * @param tasksPersistenceHelper The tasks Persistence Helper
     */
    public void setTasksPersistenceHelper(final ITasksPersistenceHelper tasksPersistenceHelper) {
        this.tasksPersistenceHelper = tasksPersistenceHelper;
    }

    /**
     * @return The tasks Related Notifier
     */
    private ITasksRelatedNotifier getTasksRelatedNotifier() {
        // A new TaskNotifier is built on each call when none was injected.
        if (tasksRelatedNotifier == null) {
            return new TaskNotifier();
        }
        return tasksRelatedNotifier;
    }

    /**
     * Set the tasks Related Notifier
     * 
     * @param tasksRelatedNotifier The tasks Related Notifier
     */
    public void setTasksRelatedNotifier(final ITasksRelatedNotifier tasksRelatedNotifier) {
        this.tasksRelatedNotifier = tasksRelatedNotifier;
    }

    /**
     * Method getFactory.
     * 
     * @param readOnly
     * @return fusion factory
     */
    public IPersistenceObjectsFactory getFactory(final boolean readOnly) {
        // Asks the persistence service for a new private factory each time. The caller owns the
        // returned factory and must close its private session, as the methods in this class do in
        // finally blocks.
        final IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        final IPersistenceService pService = (IPersistenceService) serviceManager.getServiceForName("PersistenceService");
        return pService.getPrivatePersistenceFactory(readOnly);
    }

    /**
     * Sets the factory field of this service.
     * 
     * @param factory
     *            IPersistenceObjectsFactory
     */
    public void setFactory(final IPersistenceObjectsFactory factory) {
        this.factory = factory;
    }

    private String getUserId() {
        // Falls back to the user of the current thread's session when no override was set.
        if (userId == null) {
            return BankFusionThreadLocal.getUserSession().getUserId();
        }
        return userId;
    }

    /**
     * Set the userId to be used for the raisedBy field of raised tasks.
     * 
     * If not set, the userId from the user session will be used.
     * 
     * @param userId
     *            - The usedId to be used
     */
    public void setUserId(final String userId) {
        this.userId = userId;
    }

    private String getRuntimeMicroflowId() {
        // When no override was set, the current thread's runtime microflow id is used.
        if (runtimeMicroflowId == null) {
            return BankFusionThreadLocal.getRuntimeMFId();
        }
        return runtimeMicroflowId;
    }

    /**
     * Set the runtimeMicroflowId used for tasks related functions
     * 
     * @param runtimeMicroflowId
     *            - The runtimeMicroflowId to be used
     */
    public void setRuntimeMicroflowId(final String runtimeMicroflowId) {
        this.runtimeMicroflowId = runtimeMicroflowId;
    }

    /**
     * Each finder opens its own read-only private session and closes it in finally, even when the
     * helper throws.
     */
    public Collection<IBOTask> findTasksRaisedByUser(final String userId, final IPagingData pagingData) {
        final IPersistenceObjectsFactory factory = getFactory(true);
        try {
            return getTasksPersistenceHelper().findTasksRaisedByUser(userId, pagingData, factory);
        } finally {
            factory.closePrivateSession();
        }
    }

    public Collection<IBOTask> findTasksByTaskList(final String taskListId, final IPagingData pagingData) {
        final IPersistenceObjectsFactory factory = getFactory(true);
        try {
            return getTasksPersistenceHelper().findTasksByTaskList(taskListId, factory);
        } finally {
            factory.closePrivateSession();
        }
    }

    public Collection<IBOTaskMessage> findMessagesByTask(final String taskId, final IPagingData pagingData) {
        final IPersistenceObjectsFactory factory = getFactory(true);
        try {
            return getTasksPersistenceHelper().findMessagesByTask(taskId, pagingData, factory);
        } finally {
            factory.closePrivateSession();
        }

    }

    public Collection<IBOTaskMessageRecipient> findRecipientsByMessage(final String taskMessageId, final IPagingData pagingData) {
        final IPersistenceObjectsFactory factory = getFactory(true);
        try {
            return getTasksPersistenceHelper().findRecipientsByMessage(taskMessageId, pagingData, factory);
        } finally {
            factory.closePrivateSession();
        }
    }
    public Collection<IBOTaskList> findOriginatorByTaskListId(final String taskListId, final IPagingData pagingData) {
        final IPersistenceObjectsFactory factory = getFactory(true);
        try {
            return getTasksPersistenceHelper().findOriginatorByTaskListId(taskListId, pagingData, factory);
        } finally {
            factory.closePrivateSession();
        }
    }


    public Collection<IBOTask> findTasksForProcessType(final String processType, final IPagingData pagingData) {
        final IPersistenceObjectsFactory factory = getFactory(true);
        try {
            return getTasksPersistenceHelper().getTasksByProcessType(processType, pagingData, factory);
        } finally {
            factory.closePrivateSession();
        }
    }

    public Collection<IBOTask> findTasksByProcessTypeRaisedBy(final String processType, final String raisedBy,
            final IPagingData pagingData) {
        final IPersistenceObjectsFactory factory = getFactory(true);
        try {
            return getTasksPersistenceHelper().getTasksByProcessTypeAndRaisedBy(processType, raisedBy, pagingData,
                    factory);
        } finally {
            factory.closePrivateSession();
        }
    }

    /**
     * Process a task recipient's response to a task message.
     * 
     * @param taskMessageRecipientId
     *            Specifies the taskMessageRecipient.TaskMessageRecipientId of the recipient's taskMessageRecipient to
     *            be processed
     * @param processedBy
     *            Specifies the user id to be used for the processed by field
     * @param optionName
     *            Specifies the name of the taskOption selected by the recipient
     * @param comment
     *            Specifies the comment, if any, entered by the recipient
     * @param factory
     *            Specifies the persistence factory to be used for any database updates required
     */
    public void processTaskMessage(final String taskMessageRecipientId, final String processedBy,
            final String optionName, final String comment, final IPersistenceObjectsFactory factory) {
        processTaskMessage(taskMessageRecipientId, processedBy, optionName, comment, null, null, factory);
    }

    /**
     * Process a task using the task processor provided for it.
     * 
     * @param taskId
     *            Specifies the id of the task to be processed
     * @param optionName
     *            Specifies the name of the selected taskOption
     * @param processedBy
     *            Specifies the id of the user processing the task
     * @param comment
     *            Specifies the comment, if any
     * @param optionTaskDetails
     *            Specifies the task details for the selected option
     * @param payLoad
     *            Specifies the payload passed to the task processor
     * @param factory
     *            Specifies the persistence factory to be used for any database updates required
     */
    public void processTask(final String taskId, final String optionName, final String processedBy,
            final String comment, final TaskDetails optionTaskDetails, final Object payLoad,
            final IPersistenceObjectsFactory factory) {
        // The factory picks the processor for this task id. The chosen processor then does all the
        // work with the caller's factory and transaction.
        final ITaskProcessor taskProcesor = getTaskProcessorFactory().getTaskProcessor(taskId, factory);
        taskProcesor.process(taskId, optionName, processedBy, comment, optionTaskDetails, payLoad, factory);
    }

    /**
     * Process a task recipient's response to a task message.
     * 
     * @param taskMessageRecipientId
     *            Specifies the taskMessageRecipient.TaskMessageRecipientId of the recipient's taskMessageRecipient to
     *            be processed
     * @param processedBy
     *            Specifies the user id to be used for the processed by field
     * @param optionName
     *            Specifies the name of the taskOption selected by the recipient
     * @param comment
     *            Specifies the comment, if any, entered by the recipient
     * @param optionTaskDetails
     *            Specifies the task details for the selected option
     * @param payLoad
     *            Specifies the payload passed to the task message processor
     * @param factory
     *            Specifies the persistence factory to be used for any database updates required
     */
    public void processTaskMessage(final String taskMessageRecipientId, final String processedBy,
            final String optionName, final String comment, final TaskDetails optionTaskDetails, final Object payLoad,
            final IPersistenceObjectsFactory factory) {
        // Picks the message processor by recipient id, in the same way processTask picks a task
        // processor.
        final ITaskMessageProcessor taskMessageProcesor = getTaskProcessorFactory().getTaskMessageProcessor(
                taskMessageRecipientId, factory);
        taskMessageProcesor.process(taskMessageRecipientId, processedBy, optionName, comment, optionTaskDetails,
                payLoad, factory);
    }
    
    private boolean checkIfWorkflowTasksExist() {
		// Runs the named microflow with the current thread's environment and a null input map.
		MFExecuterWrapper mfExec = new MFExecuterWrapper();
		BankFusionThreadLocalWrapper bfThreadLocal = new BankFusionThreadLocalWrapper();
		try {		
			Map result = mfExec.executeMF(GETNOOFTASKFORUSERMFNAME,
					bfThreadLocal.getBankFusionEnvironment(), null, true);			

			// An empty or missing result, or a missing output tag, counts as no workflow tasks.
			if (result == null || result.isEmpty())
				return false;
			
			Object obj = result.get(OUTPUTTAGNAME);
			if ( obj == null ) {
				return false;
			}
			
			// The tag value must be a WorkflowResponse; any other type throws ClassCastException,
			// which this method does not catch.
			return ((WorkflowResponse) obj).getResult();
		} catch (BankFusionException be) {
			LOG.error(be.getMessage(), be);
		}
				
		return false; // default
	}

	public List getUnAssignedTasks(Map<String, Object> searchFilter, IPagingData pagingData, boolean ignoreFinderException) {
		// Uses the thread-bound persistence factory rather than a private one, so no session is
		// opened or closed here.
		final IPersistenceObjectsFactory publicFactory = BankFusionThreadLocal.getPersistanceFactory();
	    return getTasksPersistenceHelper().getUnAssignedTasks(searchFilter,publicFactory,pagingData,ignoreFinderException);		
	}
	
	 public List<IBOTaskList> getFilteredTaskList(final Map columnData, final Map operatorData,
	            final IPagingData pagingData, final IPersistenceObjectsFactory factory, final boolean ignoreFinderException) {			
			// Runs on the caller's factory, and ignoreFinderException is passed straight to the
			// helper.
			return getTasksPersistenceHelper().getFilteredTaskList(columnData, operatorData, pagingData, factory, ignoreFinderException);			
		}
	 

	    public Set<String> getTaskRecipientSupervisors(final String taskListId, final IPagingData pagingData,
	            final IPersistenceObjectsFactory factory,final boolean ignoreFinderException) {
	        
	        return getTasksPersistenceHelper().getTaskRecipientSupervisors(taskListId, pagingData, factory,ignoreFinderException);
	    }
	    
	    // Notifier for the current channel, or the first configured one if none matches.
	    public static NotifierConfig getNotifierConfig() {
	        // Matching uses exact equals against the thread's channel. Entries with a null channel
	        // are skipped while matching but can still be returned by the fallback. For example,
	        // with channel A requested and entries for B and A, the A entry is returned.
	        String channel = BankFusionThreadLocal.getChannel();
	        for (Iterator iterator = notifiers.getNotifiers().iterator(); iterator.hasNext();) {
                NotifierConfig notifier = (NotifierConfig) iterator.next();
                if ( notifier.getChannel() == null ) {
                    continue;
                }

                if ( notifier.getChannel().equals(channel) ) {
                    return notifier;
                }
            }
	    
	        // This fallback is used when no channel matches. It requires at least one notifier to
	        // be configured, since get(0) on an empty list throws.
	        return notifiers.getNotifiers().get(0);
	    }
	    
	 
	 private boolean isWPSEnabled() {		
		// A missing property defaults to "false". Only a case-insensitive "true" enables the flag,
		// so values such as "yes" or "1" leave it off.
		String wpsEnabled = BankFusionPropertySupport.getProperty(
				"conf/bankfusion.properties", "wpsEnabled", "false");
		if ("TRUE".equalsIgnoreCase(wpsEnabled))
			return true;

		return false;
	}

	public Collection<IBOTaskMessageRecipient> findRecipientsByTask(final String taskId,
	        final IPagingData pagingData) {

	    // Messages are fetched unpaged, while pagingData applies to each message's recipient
	    // lookup, and every lookup opens its own session. A recipient listed under several
	    // messages appears several times in this list.
	    Collection<IBOTaskMessageRecipient> reciepients = new ArrayList<IBOTaskMessageRecipient>();
        Collection<IBOTaskMessage> taskMessages = findMessagesByTask(taskId, null);
        
        for (IBOTaskMessage taskMessage : taskMessages) {            
            final Collection<IBOTaskMessageRecipient> reciepient = findRecipientsByMessage(taskMessage.getBoID(), pagingData);
            if (reciepient != null) {
                for (IBOTaskMessageRecipient reciepientName : reciepient) {                    
                    reciepients.add(reciepientName);
                }
            }
         }
        return reciepients;
	}

    /**
     * Collects all the receipient for a given Task List
     * Returns the list of receipients for the input Task List.
     * Returns a Set as multiple Tasks can has same reciepient
     */
    public Collection<IBOTaskMessageRecipient> findRecipientsByTaskList(final String taskListId, final IPagingData pagingData){
    	// The HashSet collapses duplicates only as far as the recipient objects' equals and
    	// hashCode allow.
    	Collection<IBOTaskMessageRecipient> consolidatedRecipients = new HashSet<IBOTaskMessageRecipient>();
    	Collection<IBOTask> tasks = findTasksByTaskList(taskListId, pagingData);
    	// If no originator is found it stays null, and equalsIgnoreCase(null) returns false, so no
    	// recipient is left out.
    	String originator = findOriginatorByTaskList(taskListId);
    	for (IBOTask task : tasks) {
    		Collection<IBOTaskMessageRecipient> msgRecipients = findRecipientsByTask(task.getBoID(), pagingData);
    		if(msgRecipients != null){
    			for (IBOTaskMessageRecipient msgRecipient : msgRecipients) {
    				// Leave out the originator of the task list
    				if(!msgRecipient.getF_RECIPIENTNAME().equalsIgnoreCase(originator)){
        				consolidatedRecipients.add(msgRecipient);
    				}
    			}
    		}
    	}
    	return consolidatedRecipients;
    }
    
    /**
     * With several rows, the raisedBy of the last one iterated is returned; with no rows, null is
     * returned.
     */
    private String findOriginatorByTaskList(String taskListId) {
    	String originator = null;
		Collection<IBOTaskList> taskLists = findOriginatorByTaskListId(taskListId, null);
        if (taskLists != null) {
            for (IBOTaskList taskList : taskLists) {                    
         	   originator = taskList.getF_RAISEDBY();            	  
            }
        	return originator;   
        }
    	return originator;
	}

	/**
	 * Finds messages with the user-filtered finder but sends them one by one through
	 * recipientsHelper, which also checks each message's provider against the filter.
	 */
	public void reviewNotificationRecipientsForReferral(int recipientsProviderId,
            Map<String, Object> filter, IPersistenceObjectsFactory factory) {
        final Collection<IBOTaskMessage> list = getTasksPersistenceHelper().findOpenTaskMessageForUser(recipientsProviderId,
                factory,filter);
        recipientsHelper(filter, factory, list);
    }
    
    private void recipientsHelperforUser(final Map<String, Object> filter, final IPersistenceObjectsFactory factory,
            final List<IBOTaskMessage> taskMessageList) {
        // An empty list returns at once; the list itself must not be null.
        if (taskMessageList.isEmpty()) {
            return;
        }
        // The filter must hold a String under "raisedBy", which is passed on to reviewRecipients.
        final String raisedBy = (String) filter.get("raisedBy");
        // Recipients are resolved from the first message only, and that recipient list is used
        // when the whole message list is sent.
        final IBOTaskMessage boTaskMessage = taskMessageList.get(0);
        final ITaskMessage taskMessage = getTasksPersistenceHelper().getTaskMessage(boTaskMessage, factory);
        final List<ITaskMessageRecipient> taskMessageRecipients = fetchRecepientListForUser(taskMessage, factory);
        final boolean isDeleted = getTasksPersistenceHelper().reviewRecipients(taskMessage.getTaskMessageId(),
                taskMessageRecipients, factory, raisedBy);

        // When the review reports a deletion, nothing is sent.
        if (isDeleted) {
            return;
        }
        getTaskMessagesSender().sendMessage(taskMessageList, factory, taskMessageRecipients);
    }
    
    private List<ITaskMessageRecipient> fetchRecepientListForUser(final ITaskMessage taskMessage,
            final IPersistenceObjectsFactory factory) {
        Collection<ITaskMessageRecipient> taskMessageRecipients = null;
        // Recipients already attached to the message take precedence; only a null or empty list
        // falls back to the recipients provider.
        if (taskMessage.getRecipientList() != null && taskMessage.getRecipientList().size() > 0) {
            taskMessageRecipients = taskMessage.getRecipientList();
        } else {
            taskMessageRecipients = getTaskMessageRecipients(taskMessage, factory);
        }
        // The raw cast requires both sources to yield a List.
        return (List) taskMessageRecipients;
    }
    
    private Collection<ITaskMessageRecipient> getTaskMessageRecipients(final ITaskMessage taskMessage,
            final IPersistenceObjectsFactory factory) {
        final IRecipientsProvider recipientsProvider = taskMessage.getRecipientsProvider();
        return recipientsProvider.getRecipients(factory);

    }
    
    /**
     * Check whether a given task is raisable or not?
     */
    public boolean isTaskRaisable(final ITask task) {
        // As in raiseTask, the performer decides using the runtime microflow id, but here nothing
        // is stamped or queued.
        return task.getPerformer().isTaskRaisable(task, getRuntimeMicroflowId());
    }
}
