/*
 * Declares the persistence contract of the task subsystem: reading task groups, task lists, tasks,
 * task messages and message recipients as IBO business objects, finding them by owner, user,
 * process type or microflow, turning them into the runtime ITask and ITaskMessage forms, and
 * writing creations and status changes back. All methods except getTime and the one-argument
 * getTaskGroupbyMfId take an IPersistenceObjectsFactory from the caller. The caller therefore
 * picks the persistence context each call works in. Finders that take IPagingData let the caller
 * request results page by page.
 */
package com.oblatro.bankfusion.subsystem.task;

import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.bo.refimpl.IBOPersistedMicroflow;
import com.fennomex.bankfusion.bo.refimpl.IBOTask;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskGroup;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskGroupAuditDetail;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskList;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskMessage;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskMessageRecipient;
import com.fennomex.bankfusion.gateway.persistence.interfaces.IPagingData;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ITasksPersistenceHelper {	
	
	/**
	 * Returns a bare long, and the contract states no unit or clock for it. Check the
	 * implementation before comparing it with other time values.
	 */
	long getTime();
	
	/**
	 * The single-row lookups by id that start here return the IBO form, not the runtime objects
	 * that getTask and getTaskMessage build.
	 */
	IBOTaskGroup getIBOTaskGroup(String taskGroupId,IPersistenceObjectsFactory factory);
	
	IBOTaskGroupAuditDetail getIBOTaskGroupAuditDetail(String taskGroupId,IPersistenceObjectsFactory factory);
	
	IBOTaskList getIBOTaskList(String taskListId,IPersistenceObjectsFactory factory);
	
	IBOTask getIBOTask(String taskId,IPersistenceObjectsFactory factory);
	
	IBOTaskMessageRecipient getIBOTaskMessageRecipient(String taskMessageRecipientId,IPersistenceObjectsFactory factory);
	
	IBOTaskMessage getIBOTaskMessage(String taskId,IPersistenceObjectsFactory factory);
	
	IBOPersistedMicroflow getIBOPersistedMicroflowByMfId(final String mfId, 
			final IPersistenceObjectsFactory factory);

	Collection<IBOTask> findTasksRaisedByUser(final String userId, final IPagingData pagingData,
			final IPersistenceObjectsFactory factory);

	Collection<IBOTask> getTasksByProcessTypeAndRaisedBy(final String processType, final String memo,
			final IPagingData pagingData, final IPersistenceObjectsFactory factory);

	Collection<IBOTask> getTasksByProcessType(final String processType,
			final IPagingData pagingData, final IPersistenceObjectsFactory factory);

	Collection<IBOTask> findTasksByTaskList(final String taskListId, final IPersistenceObjectsFactory factory);

	Collection<IBOTaskMessage> findMessagesByTask(final String taskId, final IPagingData pagingData,
			final IPersistenceObjectsFactory factory);

	Collection<IBOTaskMessageRecipient> findRecipientsByMessage(final String messageId,
			final IPagingData pagingData, final IPersistenceObjectsFactory factory);

	Collection<IBOTaskList> findOriginatorByTaskListId(final String taskListId, final IPagingData pagingData,
			final IPersistenceObjectsFactory factory);

	/**
	 * This finder is bounded by a plain int count instead of IPagingData. The ForUser variant adds
	 * a criteria map whose keys the contract leaves open.
	 */
	Collection<IBOTaskMessage> findOpenTaskMessage(int maxresults, final IPersistenceObjectsFactory factory);
	
	Collection<IBOTaskMessage> findOpenTaskMessageForUser
	(int maxresults, final IPersistenceObjectsFactory factory, Map<String, Object> criteria);

	Collection<IBOTask> findTasksByMicroflowId(final String mfInstanceId,final  IPersistenceObjectsFactory factory);

	Collection<IBOTaskList> findTimedOutTaskLists(final IPersistenceObjectsFactory factory);

	String findTaskByTaskMessageRecipientId(final String msgRecipientId, final IPersistenceObjectsFactory factory);

	/**
	 * Values are Serializable, so the map can be passed between tiers or stored without further
	 * conversion.
	 */
	Map<java.lang.String,java.io.Serializable> getTaskDetails(String taskId, IPersistenceObjectsFactory factory);

	Object getTaskPayLoad(final String taskId, final IPersistenceObjectsFactory factory);

	ITask getTask(final String taskId, final IPersistenceObjectsFactory factory);

	/**
	 * Overload for callers that already hold the IBOTask. Both overloads yield the runtime ITask.
	 */
	ITask getTask(final IBOTask ibotask, final IPersistenceObjectsFactory factory);

	ITaskMessage getTaskMessage(final String messageId, final IPersistenceObjectsFactory factory);

	String getRetreivableTaskMsgRcptId(final String taskId, final String userId,
			final IPersistenceObjectsFactory factory);

	String getChannelType(final String channelId, final IPersistenceObjectsFactory factory);

	boolean hasOutstandingMessages(final String taskId, final String wfActivityId,
			final IPersistenceObjectsFactory factory);

	boolean hasTaskGroupSucceeded(final String taskGroupId, final IPersistenceObjectsFactory factory);

	void closeTask(final String taskId, final String closingStatus, final String closingReason,
			final IPersistenceObjectsFactory factory);

	void closeTaskMessageRecipient(final String recipientId, final IPersistenceObjectsFactory factory);

	void removeRedundantRecipients(final String taskId,
			final Collection<ITaskMessageRecipient> retrievedTaskRecipients, final IPersistenceObjectsFactory factory);

	void failTaskGroup(final String taskGroupId, final String closeStatus, final String reason,
			final IPersistenceObjectsFactory factory);

	void recordNoParking(final String taskGroupId, final IPersistenceObjectsFactory factory);

	void persistTaskGroup(final ITaskGroup taskGroup, final IPersistenceObjectsFactory factory);

	void persistTaskGroupAuditDetail(ITaskGroup taskGroup,IPersistenceObjectsFactory factory);

	void persistTask(final ITask task, final IPersistenceObjectsFactory factory);

	void persistTaskMessage(final ITaskMessage message, final IPersistenceObjectsFactory factory);

	void persistTaskMessageRecipient(final ITaskMessageRecipient recipient, final IPersistenceObjectsFactory factory);

	/**
	 * The same lookup exists with and without a factory. The one-argument form and getTime are the
	 * only methods that get no factory from the caller.
	 */
	IBOTaskGroup getTaskGroupbyMfId(String microflowId, IPersistenceObjectsFactory localPOF);
	
	IBOTaskGroup getTaskGroupbyMfId(String microflowId);

	Collection<IBOTaskList> findTaskListsByTaskGroup(String taskGroupId, IPersistenceObjectsFactory localPOF);
	
	/**
	 * Returns a raw List, so the element type isn't fixed here and callers must cast. The
	 * loadTaskMessageRecipients flag, also taken by getFilteredTaskList, asks for recipients to be
	 * loaded with the results.
	 */
	List getUnAssignedTasks(final Map<String, Object> criteria,
			final IPersistenceObjectsFactory persistence, final IPagingData pagingData, final boolean loadTaskMessageRecipients);
	
	/**
	 * filters and sortOrder are raw Maps. Their key and value types are an agreement between
	 * caller and implementation that the compiler does not check.
	 */
	List<IBOTaskList> getFilteredTaskList(final Map filters, final Map sortOrder,final IPagingData pagingData,
            final IPersistenceObjectsFactory factory, final boolean loadTaskMessageRecipients);
	
	/**
	 * Returns a Set, so each id appears at most once in the result.
	 */
	public Set<String> getTaskRecipientSupervisors(final String order,
			final IPagingData pagingData, final IPersistenceObjectsFactory factory, boolean isOrderedByUserGroup);
	
	ITaskMessage getTaskMessage(final IBOTaskMessage taskMessageBO,
			final IPersistenceObjectsFactory persistenceObjectsFactory);
	
	/**
	 * Overload that receives the parent IBOTaskMessage and a raw map of task templates along with
	 * the recipient.
	 */
	void persistTaskMessageRecipient(ITaskMessageRecipient taskMessageRecipient,
			IPersistenceObjectsFactory pof, IBOTaskMessage ibotaskmessage,
			Map taskTemplates);
	
	boolean reviewRecipients(String taskId, List<ITaskMessageRecipient> reviewedRecipients,
			IPersistenceObjectsFactory taskFactory, String reviewComments);
	 
	/**
	 * Returns String keys mapped to raw Lists; the signature does not fix what a key stands for.
	 */
	Map<String,List> populateTaskMessagesForRecepient(Collection<ITaskMessageRecipient> msgRecipients, IPersistenceObjectsFactory taskFactory);
}
