package com.oblatro.bankfusion.subsystem.task;

import bf.com.oblatro.bankfusion.attributes.TaskDetails;

import com.fennomex.bankfusion.bo.refimpl.IBOTask;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskList;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskMessage;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskMessageRecipient;
import com.fennomex.bankfusion.gateway.persistence.interfaces.IPagingData;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 
 * This is the service facade that is used by client side code. It encapsulates all task communication. Communication with the client is
 * normally done through micro flows. Microflows are chained together using swivels, service conditions and service condition change events.
 * 
 * Note: Currently the client side code only sees the last message.
 */
public interface ITaskService {

	/**
	 * Use this method to create the Task object
	 */
	com.fennomex.bankfusion.tasks.ITask createTask(String name);
	
	/**
	 * Use this method to create the Task Message object
	 */
	com.fennomex.bankfusion.tasks.messaging.ITaskMessage createTaskMessage(String name);
	
	/**
	 * Use this method to create the Task Handler Provider Object
	 */
	ITaskHandlerProvider createTaskHandlerProvider(String name);
	
	/**
	 * Raises the task specified in the context of the client. Depending on
	 * the configuration for the task, the raising agent parks or executes
	 * the task.
	 * 
	 * @param taskName the name of the task to be raised
	 * @return true if the task was executed; false otherwise
	 */
	boolean raiseTask(String taskName);
	
	/**
	 * Raises the task in the context of the client. Depending on
	 * the configuration for the task, the raising agent parks or executes
	 * the task.
	 * 
	 * @param task the task to be raised
	 * @return true if the task was executed; false otherwise
	 */
	boolean raiseTask(com.fennomex.bankfusion.tasks.ITask task);	

	/**
	 * Checks if the task associated with the specified task object can be raised in the context of the client.
	 * @param task the task to check for raisability
	 * @return true if isInView in the specified task object is set and the configured raising context matches the current context
	 */
	boolean isTaskRaisable(com.fennomex.bankfusion.tasks.ITask task);
	/**
	 * Asks the task service to perform the task on either the server or client side based on the current raising context
	 * @param task the task to be performed
	 * @param persistenceObjectFactory used to access the database during processing
	 */
	void performTask(com.fennomex.bankfusion.tasks.ITask task, IPersistenceObjectsFactory persistenceObjectFactory);

	/**
	 * Reviews the recipients of notifications to ensure that they are still valid. For instance, this method can be used to ensure
	 * that a referral is routed to the appropriate user. 
	 * <p>For Example:<br> If a user raises a Task while they are on leave, the Task 
	 * Service has configured to automatically refer the Task to a designated action user so that it can be performed rather than waiting 
	 * for the return of the absent user.</p>
	 * @param processType The process type of the task under consideration
	 * @param instanceDetails The Instance Details to be used to access the attributes that are necessary to execute the 
	 * delegation rules
	 * @param persistenceFactory Use this persistence factory to work within the scope of an active client transaction
	 */
	void reviewNotificationRecipients(int processType, Map<String, Object> instanceDetails, IPersistenceObjectsFactory persistenceFactory);
	
	/**
	 * Takes the same arguments as reviewNotificationRecipients, with processType as a primitive
	 * int.
	 */
	void reviewNotificationRecipientsForReferral(int processType, Map<String, Object> instanceDetails, IPersistenceObjectsFactory persistenceFactory);

	
	/**
	 * If a Task Message Processor exists for this Task message, it will be called
	 * 
	 * @param taskMessageRecipientId the TaskMessageRecipient whose actions take precedence over other recipients
	 * @param taskMessageId identifies the TaskMessage
	 * @param userId the User Id of the currently executing process to process the Task Message
	 * @param persistenceFactory the persistence factory within the scope of an active transaction
	 */
	void processTaskMessage(String taskMessageRecipientId, String taskMessageId, String userId, IPersistenceObjectsFactory persistenceFactory);
	
	/**
	 * If a Task Message Processor exists for this Task message, it will be called
	 * 
	 * @param taskMessageRecipientId the TaskMessageRecipient whose actions take precedence over other recipients
	 * @param taskMessageId identifies the TaskMessage
	 * @param userId the User Id of the currently executing process to process the Task Message
	 * @param persistenceFactory the persistence factory within the scope of an active transaction
	 */
	void processTaskMessage(String taskMessageRecipientId, String taskMessageId, String userId, String recipientTaskStatus, IPersistenceObjectsFactory persistenceFactory);
		
	/**
	 * If a Task Message Processor exists for this Task message, it will be called
	 * 
	 * @param taskMessageRecipientId the TaskMessageRecipient whose actions take precedence over other recipients
	 * @param taskMessageId identifies the TaskMessage
	 * @param userId the User Id of the currently executing process to process the Task Message
	 * @param recipientTaskStatus the return code from the microflow called by the ticket actioner
	 * @param taskDetails the Instance Details to be used to access the attributes that are necessary to execute the 
	 * @param payload the response from the microflow call requested for this message; TaskMessage objects can only ask for one microflow call
	 * @param persistenceFactory the persistence factory within the scope of an active transaction
	 */
	void processTaskMessage(String taskMessageRecipientId, String taskMessageId, String userId, String recipientTaskStatus, TaskDetails taskDetails, Object payload, IPersistenceObjectsFactory persistenceFactory);


	/**
	 * This overload has no taskDetails or payload, and takes processType and actionCode where
	 * processTaskMessage takes a user id.
	 */
	void processTask(String taskMessageRecipientId, String taskMessageId, String processType, String actionCode, IPersistenceObjectsFactory persistenceFactory);
	
	/**
	 * Use this only during the immediate processing of the Task Message. Don't use the Task object itself 
	 * as the objects it contains will have been cleared.
	 * 
	 * @param taskMessageRecipientId the TaskMessageRecipient whose actions take precedence over other recipients
	 * @param taskMessageId identifies the TaskMessage
	 * @param processType the User Id of the currently executing process to process the Task Message
	 * @param persistenceFactory used to access the database within the scope of a active transaction
	 */
	void processTask(
			String taskMessageRecipientId, 
			String taskMessageId, 
			String processType, 
			String actionCode,
			TaskDetails taskDetails,
			Object payload,
			IPersistenceObjectsFactory persistenceFactory);
	
	/**
	 * Takes processType as a String, whereas the review methods take it as a number.
	 */
	void notifyOfOutstandingMessages(String attendedTaskStatus, String processType);

	/**
	 * Finds all Task objects that have timed out and raises the appropriate tasks for the time out actions.
	 */
	void performTimeOutTasks();
	
	/**
	 * Set the task as not interrupted for the given microflow
	 */
	void noteThatMicroflowIsNotInterrupted(String persistentId, IPersistenceObjectsFactory persistenceFactory);

	/**
	 * The finders return business objects, take IPagingData for paging, and take no persistence
	 * factory.
	 */
	Collection<IBOTask> findTasksRaisedByUser(String userId, IPagingData pagingData);
	
	Collection<IBOTask> findTasksByTaskList(String taskListId, IPagingData pagingData);
	
	Collection<IBOTaskMessage> findMessagesByTask(String taskRecipientId, IPagingData pagingData);

	Collection<IBOTaskMessageRecipient> findRecipientsByMessage(String messageId, IPagingData pagingData);

	Collection<IBOTask> findTasksByProcessTypeRaisedBy(String processType, String userId, IPagingData pagingData);

	Collection<IBOTask> findTasksForProcessType(String processType, IPagingData pagingData);

	/**
	 * Looks a list of only unassigned outstanding tasks visible in the 
	 * list view accessed by a user acting in the role of task ticketer.
	 */
	List getUnAssignedTasks(Map<String,Object> details, IPagingData pagingData, boolean ascending);

	/**
	 * Looks up a list of filtered outstanding tasks visible in the list
	 * view accessed by a user acting in the role of a task processor. This list is filtered according
	 * to the passed in details. 
	 */
	List<IBOTaskList> getFilteredTaskList(Map filterCriteria, Map details, IPagingData pagingData, IPersistenceObjectsFactory factory, boolean ascending);

	/**
	 * Both take a parameter named taskId, but the second one finds recipients by task list.
	 */
	Collection<IBOTaskMessageRecipient> findRecipientsByTask(String taskId, IPagingData pagingData);
	Collection<IBOTaskMessageRecipient> findRecipientsByTaskList(String taskId, IPagingData pagingData);
	
	/**
	 * Returns the QSUId of the supervisor associated with the specified task.
	 */
	Set<String> getTaskRecipientSupervisors(String taskIdentifier, IPagingData pagingData, IPersistenceObjectsFactory persistenceFactory, boolean isParentProcess);
	
	/**
	 * Takes a boxed Integer, so null can be passed here, unlike the int process type of the other
	 * review methods.
	 */
	void reviewNotificationRecipientsForUser(Integer processTypeCode,
			Map<String, Object> details, IPersistenceObjectsFactory factory);
	

}
