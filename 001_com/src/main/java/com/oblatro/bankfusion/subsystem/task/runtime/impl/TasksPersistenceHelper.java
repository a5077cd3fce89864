/*
 * Maps the task runtime's objects (tasks, task lists, task groups, task messages and their
 * recipients) to and from persisted business objects, and runs the queries the task subsystem
 * needs over those tables. Most public methods take an IPersistenceObjectsFactory and work through
 * its finder, create, remove and bulk-delete calls, while status changes are made by setting
 * fields on loaded objects with no separate save call here. Writing follows the hierarchy:
 * persistTaskGroup assigns the group id, persistTask first creates or updates the task list, and
 * persistTaskMessage assigns the message id that recipient rows then refer to. Reading reverses
 * this, deserializing stored provider, detail and payload bytes and rebuilding task and message
 * objects through the task service. Timestamps written by this helper come from getTime, which
 * reads the business date-time unless a fixed time was set.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.common.util.DateUtils;
import com.oblatro.bankfusion.subsystem.infrastructure.ISystemInformationService;
import com.oblatro.bankfusion.subsystem.infrastructure.mbean.impl.CustomAuditDateProvider;
import com.oblatro.bankfusion.subsystem.microflow.IMicroFlowService;
import com.oblatro.bankfusion.subsystem.organisationgroup.mbean.impl.IOrganizationGroupService;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.GenericPersistentObject;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.DynamicClassLoader;
import com.oblatro.bankfusion.subsystem.task.IPayloadProvider;
import com.oblatro.bankfusion.subsystem.task.ITaskGroup;
import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.oblatro.bankfusion.subsystem.task.ITasksPersistenceHelper;
import com.oblatro.bankfusion.subsystem.task.ITextsProvider;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.fennomex.bankfusion.bo.refimpl.IBOPersistedMicroflow;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.bo.refimpl.IBOTask;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskConfiguration;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskGroup;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskGroupAuditDetail;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskList;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskMessage;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskMessageRecipient;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskMessageRecipientsView;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.gateway.persistence.interfaces.IPagingData;
import com.fennomex.bankfusion.persistence.hibernatesupport.ClassLoaderFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.microflow.MicroflowHelper;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient;
import com.fennomex.bankfusion.tasks.messaging.providers.IRecipientsProvider;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TasksPersistenceHelper implements ITasksPersistenceHelper {

    public static final String CVS_REVISION = "$Revision: 1.1 $";
    static {
        // Hands the revision constant to Tracer once, when the class is loaded.
        Tracer.register(CVS_REVISION);
    }

    private static final transient Log LOG =
            LogFactory.getLog(TasksPersistenceHelper.class.getName());

    /**
     * Looked up lazily by getMicroFlowService unless injected through setMicroFlowService; used
     * only to map a microflow id to its original id.
     */
    private transient IMicroFlowService microFlowService = null;
    /**
     * Looked up lazily from TaskService.getInstance() unless injected through setTaskService; used
     * to create task and task message objects by name.
     */
    private transient ITaskService taskService = null;
    /**
     * Fixed time in milliseconds; when non-null, getTime returns it instead of reading the
     * business date-time, so every timestamp this helper writes gets the same value.
     */
    private transient Long time = null;
	/**
	 * Resolved lazily by getRepositoryService and used only by getUnAssignedTasks to read
	 * microflow display names.
	 */
	private IRepositoryService repositoryService;

    /**
     * Status values written to and matched against the f_STATUS columns of task lists, groups,
     * messages and recipients.
     */
    private static final String OPEN_TASK = "Open";
    private static final String CLOSE_TASK = "Closed";

    /**
     * Whitelist checked by isComparisonOperator, held in upper case, because operators passed to
     * getFilteredTaskList are appended to the query text rather than bound as parameters.
     */
    private static final Set<String> COMPARISON_OPERATORS = new HashSet<String>(
            Arrays.asList("=", "<>", "!=", "<", "<=", ">", ">=", "LIKE", "NOT LIKE"));

    @Override
    public void closeTask(final String taskId, final String optionName,
            final String processedBy, final IPersistenceObjectsFactory factory) {

        // Loads the task by primary key, with a zero-length payload turned into null, and
        // delegates; the option name and processedBy are stored as given.
        close(getIBOTask(taskId, factory), optionName, processedBy, factory);
    }

    /**
     * Marks the task as processed, with the option name as its status and the processed time from
     * getTime, then closes each of its messages whose options say they process the task; other
     * messages keep their status. Only the loaded objects are changed; nothing is created or
     * removed here.
     */
    protected void close(final IBOTask boTask, final String optionName,
            final String processedBy, final IPersistenceObjectsFactory factory) {

        boTask.setF_STATUS(optionName);
        boTask.setF_PROCESSEDBY(processedBy);
        boTask.setF_PROCESSEDAT(new Timestamp(getTime()));

        final Iterator<IBOTaskMessage> messageIterator = findMessagesByTask(
                boTask.getBoID(), null, factory).iterator();

        IBOTaskMessage boTaskMessage = null;
        ITaskMessage taskMessage = null;

        while (messageIterator.hasNext()) {

            boTaskMessage = messageIterator.next();
            taskMessage = getTaskMessage(boTaskMessage, factory);

            // Each stored message is rebuilt through getTaskMessage, which deserializes its
            // providers and reloads the task, just to read its options.
            if (taskMessage.getOptions().processesTask()) {

                close(boTaskMessage, factory);
            }
        }
    }

    @Override
    public Collection<IBOTaskMessage> findMessagesByTask(final String taskId,
            final IPagingData pagingData, final IPersistenceObjectsFactory factory) {

        final ArrayList<String> params = new ArrayList<String>();
        params.add(taskId);

        // pagingData may be null, as the internal callers pass it, to fetch every message of the
        // task.
        return factory.findByQuery("TaskMessage", "WHERE f_TASKID= ?",
                params, pagingData, false);
    }

    /**
     * Rebuilds a runtime task message from its stored row: the three provider fields hold
     * serialized objects that are converted back from bytes, a fresh message is created by name
     * through the task service, and the id, providers and owning task are set on it. Only the
     * payload provider is deserialized with the class loader from getDynamicClassLoader; the
     * recipients and texts providers are converted without it.
     */
    @Override
    public ITaskMessage getTaskMessage(final IBOTaskMessage boTaskMessage,
            final IPersistenceObjectsFactory factory) {
        final IRecipientsProvider recipientsProvider =
                (IRecipientsProvider) BankFusionIOSupport
                        .convertFromBytes(boTaskMessage.getF_RECIPIENTSPROVIDER());

        final ITextsProvider textsProvider =
                (ITextsProvider) BankFusionIOSupport.convertFromBytes(boTaskMessage
                        .getF_TEXTSPROVIDER());

        final IPayloadProvider payloadProvider =
                (IPayloadProvider) BankFusionIOSupport.convertFromBytes(boTaskMessage
                        .getF_PAYLOADPROVIDER(), getDynamicClassLoader());

        final ITaskMessage taskMessage =
                getTaskService().createTaskMessage(
                        boTaskMessage.getF_TASKMESSAGENAME());

        taskMessage.setTaskMessageId(boTaskMessage.getBoID());
        taskMessage.setRecipientsProvider(recipientsProvider);
        taskMessage.setTextsProvider(textsProvider);
        taskMessage.setPayloadProvider(payloadProvider);

        // getTask loads the task row, its task list and its task group, so each rebuilt message
        // costs those lookups too.
        taskMessage.setTask(getTask(boTaskMessage.getF_TASKID(), factory));

        return taskMessage;
    }

    /**
     * Sets the message to Closed and closes every recipient row of that message; recipients
     * already Closed keep their earlier processed time, since the recipient close returns early
     * for them.
     */
    protected void close(final IBOTaskMessage boTaskMessage,
            final IPersistenceObjectsFactory factory) {

        boTaskMessage.setF_STATUS(CLOSE_TASK);

        final Iterator<IBOTaskMessageRecipient> iterator =
                findRecipientsByMessage(boTaskMessage.getBoID(), null, factory)
                        .iterator();

        IBOTaskMessageRecipient boTaskMessageRecipient = null;

        while (iterator.hasNext()) {

            boTaskMessageRecipient = iterator.next();
            close(boTaskMessageRecipient);
        }
    }

    @Override
    public Collection<IBOTask> findTasksRaisedByUser(final String userId,
            final IPagingData pagingData, final IPersistenceObjectsFactory factory) {

        final ArrayList<String> params = new ArrayList<String>();
        params.add(userId);

        // Returns every task raised by the user, in any status, paged when pagingData is given.
        return factory.findByQuery("Task", " WHERE f_RAISEDBY = ?",
                params, pagingData, false);
    }

    @Override
    public Collection<IBOTaskMessageRecipient> findRecipientsByMessage(
            final String taskMessageId, final IPagingData pagingData,
            final IPersistenceObjectsFactory factory) {

        final ArrayList<String> params = new ArrayList<String>();
        params.add(taskMessageId);

        return factory.findByQuery("TaskMessageRecipient",
                " WHERE f_TASKMESSAGEID = ?", params, pagingData, false);
    }

    
    /**
     * Finds Open task lists whose timeout lies before the current time from getTime. The time is
     * formatted into the query text rather than bound, so the output of
     * DateUtils.dateTimeFormatter must fit the 'YYYY-MM-DD HH24:MI:SS' mask used in
     * buildToDateQuery; only the status is a bound parameter.
     */
    @Override
    public Collection<IBOTaskList> findTimedOutTaskLists (final IPersistenceObjectsFactory factory ){
    	
    	ArrayList params = new ArrayList();
    	params.add(OPEN_TASK);
		String query = buildToDateQuery(DateUtils.dateTimeFormatter
				.format(new Timestamp(getTime())));
		
    	return factory.findByQuery("TaskList", query, params, null, false);
    }
    /**
     * Builds a clause with one placeholder, for the status, then the literal cut-off time, and
     * excludes lists whose raised time equals the literal epoch time. For a formatted time T the
     * result reads WHERE f_STATUS = ? AND f_TIMESOUTAT < to_date('T', mask) AND f_RAISEDAT !=
     * to_date(epoch, mask).
     */
    private String buildToDateQuery(final String dateString) {
        final StringBuilder build = new StringBuilder("WHERE ");
        build.append("f_STATUS").append(" = ? AND ")
		.append("f_TIMESOUTAT").append(" < to_date(");
        build.append("'").append(dateString).append("'");
		build.append(",'YYYY-MM-DD HH24:MI:SS') AND ").append(
				"f_RAISEDAT").append(" != to_date('1970-01-01 00:00:00','YYYY-MM-DD HH24:MI:SS') ");
        return build.toString();
    }

    /**
     * Idempotent close of one recipient: a row already Closed is left untouched, so its processed
     * date-time keeps the value from the first close. The stored status is dereferenced, so it
     * must be non-null.
     */
    protected void close(final IBOTaskMessageRecipient boTaskMessageRecipient) {

        if (boTaskMessageRecipient.getF_STATUS().equals(CLOSE_TASK)) {
            return;
        }

        boTaskMessageRecipient.setF_STATUS(CLOSE_TASK);
        boTaskMessageRecipient.setF_PROCESSEDATETIME(new Timestamp(getTime()));
    }

    @Override
    public void closeTaskMessageRecipient(final String taskMessageRecipientId,
            final IPersistenceObjectsFactory factory) {

        // Closes only this recipient row; its message and task are not changed.
        close(getIBOTaskMessageRecipient(taskMessageRecipientId, factory));
    }

    /**
     * Fails every other task in the same task group as the given task: for each one its task list
     * is set to Closed with succeeded 2, and the task goes through failureclose. When taskId
     * matches no task the query returns nothing and nothing changes.
     */
    @Override
    public void failTaskGroup(final String taskId, final String optionName,
            final String processedBy, final IPersistenceObjectsFactory factory) {

    	final Iterator<IBOTask> iterator =
                getAllTasksInTasksGroup(taskId, null, factory).iterator();

        IBOTask boTask = null;
        IBOTaskList boTaskList = null;

        while (iterator.hasNext()) {

            boTask = iterator.next();

            // The given task itself is neither closed nor failed here, though its own task list is
            // still closed if another task in the group shares that list.
            if (boTask.getBoID().equals(taskId)) {
                continue;
            }

            boTaskList = getIBOTaskList(boTask.getF_TASKLISTID(), factory);
            boTaskList.setF_STATUS(CLOSE_TASK);
            // Succeeded values used in this class are 0 when a list is created, 1, which
            // hasTaskGroupSucceeded counts as success, and 2 here for a failed group.
            boTaskList.setF_SUCCEEDED(2);

            failureclose(boTask, optionName, processedBy, factory);
        }
        
    }

    /**
     * Works like close for a task, except the task's status, processor and processed time are set
     * only when no processor is recorded yet (null or empty), so a task already processed keeps
     * its outcome; its task-processing messages are closed either way.
     */
    protected void failureclose(final IBOTask boTask, final String optionName,
            final String processedBy, final IPersistenceObjectsFactory factory) {

    	if(boTask.getF_PROCESSEDBY() == null || boTask.getF_PROCESSEDBY().equals("")){
        boTask.setF_STATUS(optionName);
        boTask.setF_PROCESSEDBY(processedBy);
        boTask.setF_PROCESSEDAT(new Timestamp(getTime()));
    	}

        final Iterator<IBOTaskMessage> messageIterator = findMessagesByTask(
                boTask.getBoID(), null, factory).iterator();

        IBOTaskMessage boTaskMessage = null;
        ITaskMessage taskMessage = null;

        while (messageIterator.hasNext()) {

            boTaskMessage = messageIterator.next();
            taskMessage = getTaskMessage(boTaskMessage, factory);

            if (taskMessage.getOptions().processesTask()) {

                close(boTaskMessage, factory);
            }
        }
    }

    /**
     * Sets f_UNPARKED to 1 on every task group linked to a persisted microflow with the original
     * id of microflowId; groups already at 1 are skipped. The id is first mapped to its original
     * form through the microflow service, since persisted microflows are matched on that.
     */
    @Override
    public void recordNoParking(final String microflowId,
            final IPersistenceObjectsFactory factory) {

        final ArrayList params = new ArrayList();
        params.add(getOriginalMicroflowId(microflowId));
        final List list =
                factory
                        .findByQuery(
                                "TaskGroup",
                                " WHERE f_PERSISTEDMICROFLOWID In (Select boID From PersistedMicroflow WHERE f_MICROFLOWID = ?)",
                                params, null, false);

        final Iterator iterator = list.iterator();
        IBOTaskGroup boTaskGroup = null;

        while (iterator.hasNext()) {

            boTaskGroup = (IBOTaskGroup) iterator.next();

            if (boTaskGroup.getF_UNPARKED() == 1) {
                continue;
            }

            boTaskGroup.setF_UNPARKED(1);
        }
    }

    /**
     * Resolves the group through nested subqueries, innermost first: the task's task list id, that
     * list's task group id, every task list in that group, then every task in those lists. The
     * given task is part of the result. Example: task T in list L1 of group G, with G also holding
     * L2, returns all tasks of L1 and L2, T included.
     */
    private Collection<IBOTask> getAllTasksInTasksGroup(final String taskId,
            final IPagingData pagingData, final IPersistenceObjectsFactory factory) {

        final ArrayList<String> params = new ArrayList<String>();
        params.add(taskId);

        return factory
                .findByQuery(
                        "Task",
                        " Where f_TASKLISTID In (Select boID From TaskList Where f_TASKGROUPID In (Select f_TASKGROUPID From TaskList Where boID = (Select f_TASKLISTID From Task Where boID = ?)))",
                        params, pagingData, false);
    }

    /**
     * Returns Open task messages for the given recipients provider id. This form of findByQuery
     * takes the number 100 where the other finders pass paging data, and yields an iterator whose
     * elements are copied into a new ArrayList.
     */
    @Override
    public Collection<IBOTaskMessage> findOpenTaskMessage(final int recipientsproviderId,
            final IPersistenceObjectsFactory factory) {

        final ArrayList parameters = new ArrayList();
        parameters.add(OPEN_TASK);
        parameters.add(recipientsproviderId);

        Iterator<IBOTaskMessage> iter = factory.findByQuery("TaskMessage",
                "WHERE f_STATUS = ? AND f_RECIPIENTSPROVIDERID = ?", parameters , 100, false);
        Collection<IBOTaskMessage> list = new ArrayList<IBOTaskMessage>();
        while (iter.hasNext()) {
			list.add(iter.next());
		}
        return list;
    }

    /**
     * Returns Open messages of the provider id on tasks raised by the user stored in filter under
     * the key raisedBy; the filter map must be non-null. The id is boxed to Integer and bound as
     * the second parameter.
     */
    @Override
    public Collection<IBOTaskMessage> findOpenTaskMessageForUser(final int recipientsproviderId,final IPersistenceObjectsFactory factory,final Map<String, Object> filter) {

        final ArrayList parameters = new ArrayList();
        String raisedBy = (String)filter.get("raisedBy");
        parameters.add(OPEN_TASK);
        parameters.add(new Integer (recipientsproviderId));
        parameters.add(raisedBy);

        return factory.findByQuery("TaskMessage",
                "WHERE f_STATUS = ? AND f_RECIPIENTSPROVIDERID = ? AND f_TASKID In (Select boID From Task Where f_RAISEDBY = ? ) ", parameters , null, false);
    }


    /**
     * Walks from the persisted microflow, matched on the original id, to its task groups, their
     * task lists and the tasks in them; tasks of every status are returned.
     */
    @Override
    public Collection<IBOTask> findTasksByMicroflowId(final String microflowId,
            final IPersistenceObjectsFactory factory) {

        final ArrayList params = new ArrayList();
        params.add(getOriginalMicroflowId(microflowId));

        return factory
                .findByQuery(
                        "Task",
                        " WHERE f_TASKLISTID In (Select boID From TaskList Where f_TASKGROUPID In (Select boID From TaskGroup WHERE f_PERSISTEDMICROFLOWID In (Select boID From PersistedMicroflow WHERE f_MICROFLOWID = ?)))",
                        params, null, false);
    }

    /**
     * Every f_MICROFLOWID lookup in this class goes through here except the two getTaskGroupbyMfId
     * overloads, which use MicroflowHelper instead.
     */
    private String getOriginalMicroflowId(final String microflowId) {

        return getMicroFlowService().getOriginalMfId(microflowId);
    }

    @Override
    public Collection<IBOTask> findTasksByTaskList(final String taskListId,
            final IPersistenceObjectsFactory factory) {

        final ArrayList params = new ArrayList();
        params.add(taskListId);

        return factory.findByQuery("Task", "WHERE f_TASKLISTID= ?",
                params, null, false);
    }

    /**
     * Follows the recipient row to its message and then to the message's task, returning the id of
     * the first row whose data map is non-null, or an empty string when nothing matches.
     */
    @Override
    public String findTaskByTaskMessageRecipientId(final String taskMessageRecipientId,
            final IPersistenceObjectsFactory factory) {

        final ArrayList params = new ArrayList();
        params.add(taskMessageRecipientId);

        List<SimplePersistentObject> listOfTask = factory
                .findByQuery(
                        "Task",
                        " Where boID IN (select f_TASKID from TaskMessage where boID=(select f_TASKMESSAGEID from TaskMessageRecipient where boID= ?)))",
                        params, null, false);
        SimplePersistentObject item = null;
        for (Iterator iterator = listOfTask.iterator(); iterator.hasNext();) {
			item = (SimplePersistentObject) iterator.next();
			if(item.getDataMap() != null){
				return item.getBoID();
			}
		}

        return "";
    }

    @Override
    public IBOTask getIBOTask(final String taskId,
            final IPersistenceObjectsFactory factory) {
        // A zero-length payload is replaced by null through convertTaskPayLoad, so callers see
        // null for a task stored without payload.
        return convertTaskPayLoad((IBOTask)factory.findByPrimaryKey(
				"Task", taskId, false));
    }

    @Override
    public IBOTaskGroup getIBOTaskGroup(final String taskGroupId,
            final IPersistenceObjectsFactory factory) {

        return (IBOTaskGroup) factory.findByPrimaryKey("TaskGroup",
                taskGroupId, false);
    }
    
	@Override
	public IBOTaskGroupAuditDetail getIBOTaskGroupAuditDetail(
			final String taskGroupId, final IPersistenceObjectsFactory factory) {

		return (IBOTaskGroupAuditDetail) factory.findByPrimaryKey(
				"TaskGroupAuditDetail", taskGroupId, false);
	}
	
    @Override
    public IBOTaskList getIBOTaskList(final String taskListId,
            final IPersistenceObjectsFactory factory) {
        return (IBOTaskList) factory.findByPrimaryKey(
                        "TaskList", taskListId, false);
    }

    @Override
    public IBOTaskMessage getIBOTaskMessage(final String taskMessageId,
            final IPersistenceObjectsFactory factory) {
        return (IBOTaskMessage) factory.findByPrimaryKey(
                "TaskMessage", taskMessageId, false);
    }

    @Override
    public IBOTaskMessageRecipient getIBOTaskMessageRecipient(
            final String taskMessageRecipientId, final IPersistenceObjectsFactory factory) {
        return (IBOTaskMessageRecipient) factory
                .findByPrimaryKey("TaskMessageRecipient",
                        taskMessageRecipientId, false);
    }

    /**
     * Returns the first row, in the finder's order, whose status is not Closed in any letter case;
     * null when there are no rows or all of them are Closed.
     */
    @Override
    public IBOPersistedMicroflow getIBOPersistedMicroflowByMfId(final String microflowId,
            final IPersistenceObjectsFactory factory) {

        final ArrayList params = new ArrayList();
        params.add(getOriginalMicroflowId(microflowId));
        final List list =
                factory.findByQuery("PersistedMicroflow",
                        " WHERE f_MICROFLOWID = ?", params, null, false);

        if (list == null || list.isEmpty()) {
            return null;
        }

        final Iterator iterator = list.iterator();
        IBOPersistedMicroflow iboPersistedMicroflow = null;

        while (iterator.hasNext()) {

            iboPersistedMicroflow = (IBOPersistedMicroflow) iterator
                    .next();

            if (iboPersistedMicroflow.getF_STATUS().equalsIgnoreCase(CLOSE_TASK)) {
                continue;
            }

            return iboPersistedMicroflow;
        }

        return null;
    }

    @Override
    public ITask getTask(final String taskId, final IPersistenceObjectsFactory factory) {

        return getTask(getIBOTask(taskId, factory), factory);
    }

    /**
     * Rebuilds a runtime task: the task service creates an object for the stored task name, stored
     * fields are copied onto it, details and payload are deserialized, and the task list and task
     * group are loaded for the list's raiser, grouped flag and the group's channel type. The list
     * id is set on the task before it is read back to load the list.
     */
    @Override
    public ITask getTask(final IBOTask boTask, final IPersistenceObjectsFactory factory) {

        final ITask task =
                getTaskService().createTask(boTask.getF_TASKNAME());

        task.setTaskId(boTask.getBoID());

        task.setTaskListId(boTask.getF_TASKLISTID());

        task.setRaisedBy(boTask.getF_RAISEDBY());

        task.setComment(boTask.getF_COMMENT());

        task.setAllComments(boTask.getF_ALLCOMMENTS());

        // Details are stored as a serialized map and read back with the dynamic class loader.
        task.setDetails(getTaskDetails(boTask));

        // A null or zero-length stored payload gives a null payload on the task.
        task.setPayLoad(getBOTaskPayLoad(boTask.getF_PAYLOAD()));

        final IBOTaskList boTaskList = getIBOTaskList(task.getTaskListId(), factory);
        task.setTaskListRaisedBy(boTaskList.getF_RAISEDBY());
        task.setGrouped(boTaskList.getF_GROUPED());
        
		final String taskGroupId = boTaskList.getF_TASKGROUPID();
		final IBOTaskGroup boTaskGroup = this.getIBOTaskGroup(taskGroupId,
				factory);
		
		// Reuses a group object the newly created task already carries, so only its channel type
		// and id are overwritten; otherwise a new TaskGroup is made.
		final ITaskGroup taskGroupObj = getTaskGroupObject(task);
		taskGroupObj.setChannelType(boTaskGroup.getF_CHANNELTYPE());
		taskGroupObj.setTaskGroupId(taskGroupId);
		task.setTaskGroup(taskGroupObj);
        task.setTaskGroupId(taskGroupId);
        task.setType(boTask.getF_TYPE());
        return task;

    }

	private ITaskGroup getTaskGroupObject(final ITask task) {
		if(null != task.getTaskGroup()) {
			return task.getTaskGroup();
		}
		return new TaskGroup();
	}

    @SuppressWarnings("unchecked")
	private Map<String, Serializable> getTaskDetails(final IBOTask boTask) {

        // The deserialized object is cast to a map without checking its entry types.
        return (Map<String, Serializable>) BankFusionIOSupport
                .convertFromBytes(boTask.getF_DETAILS(), getDynamicClassLoader());
    }

    /**
     * Returns null for a null or zero-length array and deserializes anything else with the dynamic
     * class loader; this mirrors getPayLoad, which stores a null payload as a zero-length array.
     */
    private Object getBOTaskPayLoad(final byte[] payLoad) {
		if (isEmptyBOPayLoad(payLoad)) {
			return null;
		}
		return BankFusionIOSupport.convertFromBytes(payLoad,
				getDynamicClassLoader());
	}

    /**
     * True for null or zero length; one byte or more counts as a payload.
     */
    private boolean isEmptyBOPayLoad(final byte[] payLoad) {
		if(null != payLoad && payLoad.length != 0 ) {
			return false;
		}
			return true;
	}

    @Override
    public Object getTaskPayLoad(final String taskId, final IPersistenceObjectsFactory factory) {

        // getIBOTask has already replaced a zero-length payload with null, which getBOTaskPayLoad
        // also treats as empty.
        return getBOTaskPayLoad(getIBOTask(taskId, factory).getF_PAYLOAD());
    }

    @Override
    public Map<String, Serializable> getTaskDetails(final String taskId, final IPersistenceObjectsFactory factory) {

        return getTaskDetails(getIBOTask(taskId, factory));
    }

    @Override
    public ITaskMessage getTaskMessage(final String taskMessageId,
            final IPersistenceObjectsFactory factory) {

        return getTaskMessage(getIBOTaskMessage(taskMessageId, factory),
                factory);
    }

    /**
     * Returns the time fixed by setTime when one is set. Otherwise it reads the business date-time
     * afresh on each call, without caching: for a non-empty user zone on the current thread, that
     * zone's business date-time from SystemInformationManager, else the system information
     * service's business date-time. Two calls can give different values unless a time is fixed.
     */
    @Override
    public long getTime() {

    	if(time == null) {
    		IServiceManager serviceManager = ServiceManagerFactory.getInstance()
    				.getServiceManager();
    		ISystemInformationService sysInfo = (ISystemInformationService) serviceManager
    				.getServiceForName("SystemInformationService");
	
    		Date businessDateTime = null;
	
    		String zone = BankFusionThreadLocal.getUserZone();
	
    		if (zone != null && !zone.equals("")) {
    			businessDateTime = SystemInformationManager.getInstance()
    					.getBFBusinessDateTimeForZone(zone);
    		} else {
    			businessDateTime = sysInfo.getBFBusinessDateTime();
    		}
    		return businessDateTime.getTime();
    	}
    	else {
    		return time;
    	}
    }

    /**
     * Uses an EXISTS query over Dual that yields one row when the recipient has any row on the
     * channel with status Open or Locked and no rows otherwise, so a non-empty result means true.
     * The parameters follow the placeholders: recipient, Open, Locked, channel.
     */
    @Override
    public boolean hasOutstandingMessages(final String recipient, final String channelId,
            final IPersistenceObjectsFactory factory) {

        final ArrayList params = new ArrayList();
        params.add(recipient);
        params.add(OPEN_TASK);
        params.add("Locked");
        params.add(channelId);
        List isOutstandingTask = factory
                .executeGenericQuery("SELECT 1 FROM Dual WHERE EXISTS(SELECT 1 AS TASKSCOUNT FROM TaskMessageRecipient WHERE f_RECIPIENTNAME = ? AND (f_STATUS= ? OR f_STATUS= ?) AND f_CHANNEL = ?)",
                        params, null, false);

        if (isOutstandingTask != null && isOutstandingTask.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Binds the recipient and then each status in order; the query has exactly two status
     * placeholders, so the status list must hold two entries.
     */
    private Collection<IBOTaskMessageRecipient> findTaskMessageRecipients(
            final String recipient,final List status, final IPersistenceObjectsFactory factory) {

        final ArrayList params = new ArrayList();
        params.add(recipient);
        for (Iterator iterator = status.iterator(); iterator.hasNext();) {
			params.add((String)iterator.next());
		}

        return factory.findByQuery("TaskMessageRecipient",
                "WHERE f_RECIPIENTNAME = ? AND (f_STATUS= ? OR f_STATUS= ?)", params, null,
                false);
    }

    /**
     * True only when every task list reached from the group of the given task has succeeded 1; the
     * first list with any other value (0 open, 2 failed) ends the check with false. A group with
     * no tasks gives true, and a list holding several tasks is loaded once per task.
     */
    @Override
    public boolean hasTaskGroupSucceeded(final String taskId, final IPersistenceObjectsFactory factory) {

    	
        final ArrayList<String> params = new ArrayList<String>();
        params.add(taskId);

        final Iterator<IBOTask> iterator =
                getAllTasksInTasksGroup(taskId, null, factory).iterator();

        IBOTask boTask = null;
        IBOTaskList boTaskList = null;

        while (iterator.hasNext()) {

            boTask = iterator.next();

            boTaskList = getIBOTaskList(boTask.getF_TASKLISTID(), factory);

            if (boTaskList.getF_SUCCEEDED() == 1) {

                continue;
            }

            return false;
        }

        return true;
    }

    /**
     * Creates the task row for a task not yet raised, first creating its task list or updating the
     * existing list's timeout through persistTaskList. Timestamps come from the task's own long
     * values, a null payload is stored as a zero-length array, the comments are joined by
     * getAllComments and the zone comes from the current thread. Afterwards the task carries the
     * row's id and is flagged raised, so a second call returns at once instead of creating a
     * duplicate.
     */
    @Override
    public void persistTask(final ITask task, final IPersistenceObjectsFactory factory) {

        if (task.isTaskRaised() ) {
            return;
        }

        persistTaskList(task, factory);

        final IBOTask boTask =
                (IBOTask) factory.getStatelessNewInstance("Task");
        boTask.setF_TYPE(task.getType());
        boTask.setF_TASKNAME(task.getName());
        boTask.setF_STATUS(task.getStatus());
        boTask.setF_TASKLISTID(task.getTaskListId());
        boTask.setF_COMMENT(task.getComment());
        boTask.setF_DETAILS(BankFusionIOSupport.convertToBytes(task.getDetails()));
        boTask.setF_RAISEDBY(task.getRaisedBy());
        boTask.setF_RAISEDAT(new Timestamp(task.getRaisedAt()));
        boTask.setF_PROCESSEDBY(task.getProcessedBy());
        boTask.setF_PROCESSEDAT(new Timestamp(task.getProcessedAt()));
        boTask.setF_ALLCOMMENTS(getAllComments(task));

        boTask.setF_BUSINESSMFNAME(task.getBusinessMicroflowName());
        boTask.setF_PAYLOAD(getPayLoad(task.getPayLoad()));
        boTask.setF_CHANNELTYPE(task.getChannelType());
        boTask.setF_ALERTAT(new Timestamp(task.getAlertAt()));
        boTask.setF_RUNTIMEMICROFLOWID(task.getRunTimeMicroflowId());
        boTask.setF_MICROFLOWID(task.getMicroflowId());
        boTask.setF_ORIGINALTASKID(task.getOriginalTaskId());
        boTask.setF_ALERTTASKNAME(task.getAlertTaskName());
		// The task's current id is offered as the row id; after create the id is read back from
		// the row and written onto the task.
		boTask.setBoID(task.getTaskId());
        // The zone comes from the thread-local class in the persistence runtime package, not from
        // the imported one used in getTime.
        boTask.setF_ZONE(com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal.getUserZone());
		factory.create(boTask.getBOName(), boTask);
		task.setTaskId(boTask.getBoID());
        task.setTaskRaised(Boolean.TRUE);

    }

    /**
     * Creates an Open recipient row for the given message unless the map from
     * populateTaskMessagesForRecepient already lists this message id under the recipient's name.
     * The map holds only Open rows, so a recipient whose row for this message is Closed gets a new
     * Open row; a null or empty map skips the check and always creates.
     */
    @Override
    public void persistTaskMessageRecipient(
            final ITaskMessageRecipient taskMessageRecipient,
            final IPersistenceObjectsFactory factory,final IBOTaskMessage boTaskMessage,final Map recepientListWithTasks) {

        IBOTaskMessageRecipient boTaskMessageRecipient = null;

        final Boolean isRecepientAlreadyPresent  = getIBOTaskMessageRecipient(taskMessageRecipient, factory,boTaskMessage, recepientListWithTasks);

        if (isRecepientAlreadyPresent) {
            return;
        }

        boTaskMessageRecipient =
                (IBOTaskMessageRecipient) factory
                        .getStatelessNewInstance("TaskMessageRecipient");

        boTaskMessageRecipient.setF_STATUS(OPEN_TASK);
        boTaskMessageRecipient
				.setF_TASKMESSAGEID(boTaskMessage.getBoID());
        boTaskMessageRecipient.setF_RECIPIENTNAME(taskMessageRecipient.getName());
        boTaskMessageRecipient.setF_CHANNEL(taskMessageRecipient.getChannelId());

        factory.create(boTaskMessageRecipient.getBOName(), boTaskMessageRecipient);

    }

    /**
     * Looks up the recipient's name in the prepared map and checks its list for the message id;
     * when the map is non-empty, each recipient name passed here is expected to be a key in it.
     */
    private boolean getIBOTaskMessageRecipient(
			final ITaskMessageRecipient taskMessageRecipient,
            final IPersistenceObjectsFactory factory, final IBOTaskMessage boTaskMessage,final Map recepientListWithTasks) {

         if ((recepientListWithTasks != null && !recepientListWithTasks.isEmpty())){
			List<String> recipientList = (ArrayList)recepientListWithTasks.get(taskMessageRecipient.getName()) ;

			return recipientList.contains(boTaskMessage.getBoID()) ;
		}
		return false;
	}

	/**
	 * Maps each recipient's name to the ids of messages on which that recipient already has an
	 * Open row, with one query per recipient; a recipient with no Open rows maps to an empty list,
	 * and a repeated name overwrites its entry with an equal list. Each id is read from the key
	 * "0" of the generic row's data map.
	 */
	@Override
	public Map populateTaskMessagesForRecepient(
			final Collection<ITaskMessageRecipient> taskMessageRecipients,
			final IPersistenceObjectsFactory factory) {
		final Map recepientListWithTasks = new HashMap();
		for (final ITaskMessageRecipient taskMessageRecipient : taskMessageRecipients) {
			final List<String> taskMessageIdList = new ArrayList<String>();
			final ArrayList params = new ArrayList();
			params.add(taskMessageRecipient.getName());
			params.add(OPEN_TASK);
			final List taskMsgIdList = (ArrayList) (factory
					.executeGenericQuery(
							"SELECT f_TASKMESSAGEID FROM TaskMessageRecipient WHERE f_RECIPIENTNAME = ? AND f_STATUS = ?",
							params, null, false));

			for (int i = 0; i < taskMsgIdList.size(); i++) {
				taskMessageIdList.add((String) ((GenericPersistentObject)taskMsgIdList.get(i))
						.getDataMap().get("0"));
			}
			recepientListWithTasks.put(taskMessageRecipient
					.getName(), taskMessageIdList);
		}
		return recepientListWithTasks;
	}

	/**
	 * Serializes a non-null payload; null becomes a zero-length array, which getBOTaskPayLoad and
	 * convertTaskPayLoad turn back into null when the task is read.
	 */
	private byte[] getPayLoad(final Object payLoad) {
        if (payLoad != null) {
            return BankFusionIOSupport.convertToBytes(payLoad);
        }
        return new byte[0];

    }

    /**
     * A non-empty task list id means the list exists: only its timeout is moved to the task's
     * timesOutAt. An empty id creates an Open list with succeeded 0, grouped 1 or 0 from the task
     * and the description only when non-empty, then stores the new list id and the task's raiser
     * on the task. The id must not be null, since its length is read.
     */
    protected void persistTaskList(final ITask task, final IPersistenceObjectsFactory factory) {

        if (task.getTaskListId().length() > 0) {
            getIBOTaskList(task.getTaskListId(), factory).setF_TIMESOUTAT(new Timestamp(task.getTimesOutAt()));
            return;
        }

        final IBOTaskList boTaskList =
                (IBOTaskList) factory.getStatelessNewInstance("TaskList");

        boTaskList.setF_STATUS(OPEN_TASK);
		boTaskList.setF_TASKGROUPID(task.getTaskGroupId());
        boTaskList.setF_RAISEDBY(task.getRaisedBy());
        boTaskList.setF_RAISEDAT(new Timestamp(task.getRaisedAt()));
        boTaskList.setF_TIMESOUTAT(new Timestamp(task.getTimesOutAt()));
        boTaskList.setF_TIMEOUTTASKNAME(task.getTimeOutTaskName());
        boTaskList.setF_SUCCEEDED(0);
        boTaskList.setF_GROUPED(0);
        
		boTaskList.setF_PROCESSTYPE(task.getProcessType());	
		
		final String taskDescription = task.getTaskDescription();
		if(null != taskDescription && !"".equals(taskDescription)) {
			boTaskList.setF_TASKDESCRIPTION(taskDescription);
		}

        if (task.isGrouped()) {
            boTaskList.setF_GROUPED(1);
        }

        factory.create(boTaskList.getBOName(), boTaskList);

        task.setTaskListId(boTaskList.getBoID());
        task.setTaskListRaisedBy(task.getRaisedBy());

    }

    /**
     * Joins the comments with "; " between them and none before the first: ["a", "b", "c"] gives
     * "a; b; c", and no comments give an empty string.
     */
    protected String getAllComments(final ITask task) {

        final Iterator<String> iterator = task.getAllComments().iterator();
        final StringBuffer buffer = new StringBuffer();
        String comment = null;
        int counter = 0;

        while (iterator.hasNext()) {

            comment = iterator.next();
            counter++;

            if (counter > 1) {
                buffer.append("; ");
            }

            buffer.append(comment);
        }

        return buffer.toString();
    }

    /**
     * Creates an Open task group row and writes its id back onto the group. f_UNPARKED starts at 0
     * and becomes 1 when parking is not required; recordNoParking later sets it to 1 for the
     * others. The branch sort code is copied from the current user session only when non-blank, so
     * a user session must be present on the thread.
     */
    @Override
    public void persistTaskGroup(final ITaskGroup taskGroup, final IPersistenceObjectsFactory factory) {
        final IBOTaskGroup boTaskGroup =
                (IBOTaskGroup) factory.getStatelessNewInstance("TaskGroup");

        boTaskGroup.setF_STATUS(OPEN_TASK);
		boTaskGroup.setF_PERSISTEDMICROFLOWID(taskGroup
				.getPersistedMicroflowId());
        boTaskGroup.setF_RAISEDBY(taskGroup.getRaisedBy());
        boTaskGroup.setF_UNPARKED(0);
        boTaskGroup.setF_CHANNELTYPE(taskGroup.getChannelType());

        if (!taskGroup.isParkingRequired()) {
            boTaskGroup.setF_UNPARKED(1);
        }
        
        final IUserSession userSession = BankFusionThreadLocal.getUserSession();
        final String branchSortCode = userSession.getBranchSortCode();
        if (null != branchSortCode
				&& !branchSortCode.trim().equals("")) {
			boTaskGroup.setF_BRANCHSORTCODE(branchSortCode);
		}
        
        boTaskGroup.setF_ZONE(com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal.getUserZone());
        
		factory.create(boTaskGroup.getBOName(), boTaskGroup);

        taskGroup.setTaskGroupId(boTaskGroup.getBoID());

    }

	/**
	 * Uses the task group's id as its own primary key, so it must run after persistTaskGroup has
	 * set that id; the raised time comes from the custom audit date provider, not from getTime.
	 */
	@Override
	public void persistTaskGroupAuditDetail(final ITaskGroup taskGroup,
			final IPersistenceObjectsFactory factory) {

		final IBOTaskGroupAuditDetail boTaskGroupAuditDetail = (IBOTaskGroupAuditDetail) factory
				.getStatelessNewInstance("TaskGroupAuditDetail");

		boTaskGroupAuditDetail.setBoID(taskGroup.getTaskGroupId());
		boTaskGroupAuditDetail.setF_RAISEDAT(CustomAuditDateProvider
				.getCustomAuditImpl().getDate());
		boTaskGroupAuditDetail.setF_RAISEDBY(taskGroup.getRaisedBy());

		factory.create("TaskGroupAuditDetail", boTaskGroupAuditDetail);
	}

    /**
     * Stores a task message as Closed unless its options process the task, in which case it is
     * Open, matching the messages that close later acts on. The provider id is the message's own
     * when non-zero, otherwise the recipients provider's id. The three providers are serialized to
     * bytes for getTaskMessage to read back, and the new id is written onto the message so
     * recipient rows can refer to it.
     */
    @Override
    public void persistTaskMessage(final ITaskMessage taskMessage, final IPersistenceObjectsFactory factory) {

        final IBOTaskMessage boTaskMessage =
                (IBOTaskMessage) factory.getStatelessNewInstance("TaskMessage");

        boTaskMessage.setF_TASKMESSAGENAME(taskMessage.getName());
        boTaskMessage.setF_TYPE(taskMessage.getType());
        boTaskMessage.setF_STATUS(CLOSE_TASK);

        if (taskMessage.getOptions().processesTask()) {
            boTaskMessage.setF_STATUS(OPEN_TASK);
        }

        boTaskMessage.setF_TASKID(taskMessage.getTaskId());
        if(taskMessage.getRecipientProviderId() != 0 ) {
        boTaskMessage.setF_RECIPIENTSPROVIDERID(taskMessage.getRecipientProviderId());
        } else {
        boTaskMessage.setF_RECIPIENTSPROVIDERID(taskMessage.getRecipientsProvider().getRecipientsProviderId());
        }
        boTaskMessage.setF_RECIPIENTSPROVIDER(BankFusionIOSupport
                .convertToBytes(taskMessage.getRecipientsProvider()));
        boTaskMessage.setF_TEXTSPROVIDER(BankFusionIOSupport.convertToBytes(taskMessage
                .getTextsProvider()));
        boTaskMessage.setF_RECIPIENTSMFNAME(taskMessage.getRecipientMicroflowName());
        boTaskMessage.setF_PAYLOADPROVIDER(BankFusionIOSupport.convertToBytes(taskMessage
                .getPayloadProvider()));

        factory.create(boTaskMessage.getBOName(), boTaskMessage);

        taskMessage.setTaskMessageId(boTaskMessage.getBoID());

    }

    /**
     * Creates an Open recipient row unless one already exists for the same message id and
     * recipient name in any status; this form queries on each call, while the four-argument form
     * relies on a prepared map. The message must already carry its id, as set by
     * persistTaskMessage.
     */
    @Override
    public void persistTaskMessageRecipient(
            final ITaskMessageRecipient taskMessageRecipient,
            final IPersistenceObjectsFactory factory) {

        IBOTaskMessageRecipient boTaskMessageRecipient =
                getIBOTaskMessageRecipient(taskMessageRecipient, factory);

        if (boTaskMessageRecipient != null) {
            return;
        }

        boTaskMessageRecipient =
                (IBOTaskMessageRecipient) factory
                        .getStatelessNewInstance("TaskMessageRecipient");

        boTaskMessageRecipient.setF_STATUS(OPEN_TASK);
		boTaskMessageRecipient
				.setF_TASKMESSAGEID(taskMessageRecipient.getTaskMessage()
						.getTaskMessageId());
        boTaskMessageRecipient.setF_RECIPIENTNAME(taskMessageRecipient.getName());
        boTaskMessageRecipient.setF_CHANNEL(taskMessageRecipient.getChannelId());

        factory.create(boTaskMessageRecipient.getBOName(), boTaskMessageRecipient);

    }

    /**
     * Returns the first row matching both the message id and the recipient name, or null when
     * there is none.
     */
    @SuppressWarnings("unchecked")
	private IBOTaskMessageRecipient getIBOTaskMessageRecipient(
            final ITaskMessageRecipient taskMessageRecipient,
            final IPersistenceObjectsFactory factory) {

        final ArrayList<String> params = new ArrayList<String>();
        params.add(taskMessageRecipient.getTaskMessage().getTaskMessageId());
        params.add(taskMessageRecipient.getName());
        final List<IBOTaskMessageRecipient> list =
                factory.findByQuery("TaskMessageRecipient",
                        " WHERE f_TASKMESSAGEID = ? AND f_RECIPIENTNAME = ?", params,
                        null, false);

        if (!list.isEmpty()) {
            return list.get(0);
        }

        return null;
    }

    /**
     * Deletes each stored recipient row of the message whose name is not among the updated
     * recipients; the map's keys act as the set of kept names. An empty updated collection removes
     * every recipient of the message, and duplicate names count once.
     */
    @Override
    public void removeRedundantRecipients(final String taskMessageId, 
            final Collection<ITaskMessageRecipient> updatedTaskMessageRecipients,
            final IPersistenceObjectsFactory factory) {

        final Map<String, Object> map = new HashMap<String, Object>();

        final Iterator<ITaskMessageRecipient> iterator =
                updatedTaskMessageRecipients.iterator();
        ITaskMessageRecipient taskMessageRecipient = null;

        while (iterator.hasNext()) {

            taskMessageRecipient = iterator.next();
            map.put(taskMessageRecipient.getName(), null);
        }

        final Iterator<IBOTaskMessageRecipient> boIterator =
                findRecipientsByMessage(taskMessageId, null, factory).iterator();

        IBOTaskMessageRecipient boTaskMessageRecipient = null;

        while (boIterator.hasNext()) {

            boTaskMessageRecipient = boIterator.next();

            if (map.containsKey(boTaskMessageRecipient.getF_RECIPIENTNAME())) {
                continue;
            }

            factory.remove("TaskMessageRecipient", boTaskMessageRecipient);
        }
    }
    
    /**
     * For each stored recipient of the message whose name is absent from the updated list,
     * bulk-deletes that name's recipient rows on every message of every task raised by raisedBy,
     * which reaches beyond this one message. Returns true when at least one such name was found; a
     * name on several stored rows runs the same delete again.
     */
    @Override
    public boolean reviewRecipients(final String taskMessageId, 
            final List<ITaskMessageRecipient> updatedTaskMessageRecipients,
            final IPersistenceObjectsFactory factory, String raisedBy) {
    	
        boolean isDeleted = false;
    	final List<String> newRecipientList = new ArrayList<String>();
    	for (int i = 0; i < updatedTaskMessageRecipients.size(); i++) {
    		newRecipientList.add(updatedTaskMessageRecipients.get(i).getName());
    	}
		
		// The finder's result is cast to List so it can be read by index.
		final List<IBOTaskMessageRecipient> boTaskMessageRecepientList = (List<IBOTaskMessageRecipient>) findRecipientsByMessage(
				taskMessageId, null, factory);

		for (int i = 0; i < boTaskMessageRecepientList.size(); i++) {
			if (!newRecipientList.contains(boTaskMessageRecepientList.get(i)
					.getF_RECIPIENTNAME())) {
				removeRedundantRecipients(boTaskMessageRecepientList.get(i)
						.getF_RECIPIENTNAME(), raisedBy, factory);
				isDeleted = true;
			}
		}
		return isDeleted;

	}	

    /**
     * Remove the task message recipients with the given recipient name
     * on tasks raised by the given user.
     */
    private void removeRedundantRecipients(
            final String boTaskMessageRecipient, final String raisedBy, 
            final IPersistenceObjectsFactory factory) {

        final List<String> params = new ArrayList<String>();
        params.add(boTaskMessageRecipient);
        params.add(raisedBy);
        // Placeholders take the recipient name first, then the raiser.
        factory.bulkDeleteall(
                "TaskMessageRecipient",
                " where f_RECIPIENTNAME = ? and f_TASKMESSAGEID In (Select boID From TaskMessage where f_TASKID In (Select boID From Task where f_RAISEDBY = ? ))", params);

    }

    /**
     * Caches the task service on first use; a service injected with setTaskService is kept.
     */
    private ITaskService getTaskService() {
        if (taskService == null) {
            taskService = TaskService.getInstance();
        }
        return taskService;
    }

    public void setTaskService(final ITaskService taskService) {
        this.taskService = taskService;
    }

    /**
     * Resolves the microflow service once through the service manager and keeps it, unless one was
     * injected.
     */
    private IMicroFlowService getMicroFlowService() {
        if (microFlowService == null) {
            final IServiceManager serviceManager =
                    ServiceManagerFactory.getInstance().getServiceManager();
            microFlowService =
                    (IMicroFlowService) serviceManager
                            .getServiceForName("MicroFlowService");
        }
        return microFlowService;
    }

    public void setMicroFlowService(final IMicroFlowService microFlowService) {
        this.microFlowService = microFlowService;
    }

	/**
	 * Fixes the time for later getTime calls; since the parameter is a primitive long, this setter
	 * cannot put the field back to null.
	 */
	public void setTime(final long time) {
		this.time = time;
	}

	/**
	 * Starting from a recipient whose message has type Referral, finds that message's task, that
	 * task's task list, the task of the given type in the same list, its message of the same type,
	 * and the recipient rows on that message. The type is bound twice, once for the task and once
	 * for the message.
	 */
	@Override
	public String getRetreivableTaskMsgRcptId(String taskMessageRecipientId,final String taskType,
			final IPersistenceObjectsFactory factory) {
		
		String retreivableTaskMsgRcptId = "";
		final ArrayList<String> params = new ArrayList<String>();
		params.add(taskType);
		params.add(taskType);
		params.add(taskMessageRecipientId);

	    List<SimplePersistentObject> list = factory
				.executeGenericQuery(
						"select boID from TaskMessageRecipient where f_TASKMESSAGEID=(select boID from TaskMessage where f_TYPE=? and f_TASKID=(select boID from Task where f_TYPE=? and f_TASKLISTID=(select f_TASKLISTID from Task where boID=(select f_TASKID from TaskMessage where f_TYPE='Referral' and boID=(select f_TASKMESSAGEID from TaskMessageRecipient where boID= ?)))))",
						params, null, false);

	    SimplePersistentObject item = null;
		for (Iterator<SimplePersistentObject> iterator = list.iterator(); iterator.hasNext();) {
			item = iterator.next();
			// Rows without the key "0" are skipped; when several rows match, the last one read
			// wins, and no rows give an empty string.
			if (item.getDataMap().containsKey("0")) {
				retreivableTaskMsgRcptId = (String) item.getDataMap()
						.get("0");
			}
		}
		return retreivableTaskMsgRcptId;
	}

	@Override
	public String getChannelType(final String taskId, final IPersistenceObjectsFactory factory) {
		
		// Loads the whole task, including its list and group, just to take its group id, then
		// loads the group again to read its channel type.
		String taskGroupId = getTask(taskId, factory).getTaskGroupId();
		return getIBOTaskGroup(taskGroupId, factory).getF_CHANNELTYPE();
	}
	
	
	@Override
	public IBOTaskGroup getTaskGroupbyMfId(final String mfId, final IPersistenceObjectsFactory factory) {
		// Returns null when no persisted microflow has the original id, else the last task group
		// linked to those microflows in the finder's order.
		final ArrayList params = new ArrayList();
        params.add(MicroflowHelper.getOriginalMfId(mfId));
        List list = factory.findByQuery(
				"PersistedMicroflow", " WHERE f_MICROFLOWID = ?", params,
				null, false);
        if(list == null || list.isEmpty()){
        	return null;
        }
		// params still holds the original id from the first query, and the same single placeholder
		// reuses it.
		list = factory
				.findByQuery(
						"TaskGroup",
						" WHERE f_PERSISTEDMICROFLOWID In (Select boID From PersistedMicroflow WHERE f_MICROFLOWID = ?)",
						params, null, false);
		if(!list.isEmpty()) {
			return (IBOTaskGroup) list.get(list.size()-1);
		}
		return null;
	}

	@Override
	public IBOTaskGroup getTaskGroupbyMfId(final String mfId) {
		// Same lookup as the overload above, but on a private persistence factory from the
		// persistence service; the private session is closed in the finally block on every path,
		// the early null returns included.
		final ArrayList params = new ArrayList();
        params.add(MicroflowHelper.getOriginalMfId(mfId));
        List list = null;
        final IServiceManager serviceManager = ServiceManagerFactory
        .getInstance().getServiceManager();
        final IPersistenceObjectsFactory factory = ((IPersistenceService) serviceManager
        .getServiceForName("PersistenceService"))
        .getPrivatePersistenceFactory(true);
        try {
        	list = factory.findByQuery(
        			"PersistedMicroflow", " WHERE f_MICROFLOWID = ?", params,
        			null, false);
        	if(list == null || list.isEmpty()){
        		return null;
        	}
        	else {
        		list = factory
        		.findByQuery(
        				"TaskGroup",
        				" WHERE f_PERSISTEDMICROFLOWID In (Select boID From PersistedMicroflow WHERE f_MICROFLOWID = ?)",
        				params, null, false);
        	}
        	if(list == null || list.isEmpty()) {
        		return null;
        	}
        	return (IBOTaskGroup) list.get(list.size()-1);
        }finally {
        	factory.closePrivateSession();
        }
	}

	@Override
	public Collection<IBOTaskList> findTaskListsByTaskGroup(
			final String taskGroupId, final IPersistenceObjectsFactory factory) {
		
		 final ArrayList params = new ArrayList();
	        params.add(taskGroupId);

	        // Returns every task list of the group, in any status.
	        return factory.findByQuery("TaskList", "WHERE f_TASKGROUPID= ?",
	                params, null, false);
	}
	
	/**
	 * Universal class loader used for the details, payloads and payload providers deserialized in
	 * this class.
	 */
	private DynamicClassLoader getDynamicClassLoader() {
		return ClassLoaderFactory.getUniversalClassLoader();
	}
	
	/**
	 * If F_PAYLOAD is having an empty byte inside the dynamic Byte array,
	 * then set it to null.
	 * @param boTask
	 * @return IBOTask
	 */
	private IBOTask convertTaskPayLoad(IBOTask boTask) {
		if (isEmptyBOPayLoad(boTask.getF_PAYLOAD())) {
			boTask.setF_PAYLOAD(null);
		}
		return boTask;
	}
	
	/**
	 * Sets each listed task's alert time to the start of the Unix epoch as local time in the
	 * default time zone (GregorianCalendar months count from 0); only the task id is read from
	 * each ITask, and the row is loaded by primary key.
	 */
	public void updateAlertAt(List<ITask> taskList,final IPersistenceObjectsFactory factory) {
		
		Iterator<ITask> iTasks=taskList.iterator();
		IBOTask task;
		GregorianCalendar calender = new GregorianCalendar(1970,0,1,0,0,0);
		while(iTasks.hasNext()){
			task=getIBOTask(iTasks.next().getTaskId(), factory);
			task.setF_ALERTAT(new Timestamp(calender.getTimeInMillis()));
		}
		
	}
	
	public IBOTaskConfiguration getTaskHandler(final String handlerName, final IPersistenceObjectsFactory factory) {

		// The handler name is used directly as the TaskConfiguration primary key.
		return (IBOTaskConfiguration) factory.findByPrimaryKey("TaskConfiguration", 
				handlerName, false);

	}

	/**
	 * @param searchFilter : Filter the unassigned tasks based on the 
	 * TaskRaisedBy, ChannelType and Task Type
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List getUnAssignedTasks(Map<String, Object> searchFilter, IPersistenceObjectsFactory factory, IPagingData pagingData, boolean ignoreFinderException) {
		// Lists Open task messages that have no recipient rows at all, joined with their task's
		// name, microflow id, raiser, raised time, channel and comments, and narrowed by optional
		// equality filters on raiser, channel type and message type. Each row is copied into a new
		// generic object with one more column, MICROFLOWDISPLAYNAME. A null or empty result gives
		// an empty list.
		List unAssignedTasks = new ArrayList();
		List unAssignedTaskList = new ArrayList();
		final StringBuffer unAssignedTasksQry = new StringBuffer();
		unAssignedTasksQry
				.append("SELECT tskmsg.boID AS TASKMESSAGEIDPK,")
				.append("tsk.f_TASKNAME AS TASKNAME,")
				.append("tsk.f_MICROFLOWID AS MICROFLOWID,")
				.append("tsk.f_RAISEDBY AS TASKRAISEDBY,")
				.append("tsk.f_RAISEDAT AS TASKRAISEDAT,")
				.append("tskmsg.f_TYPE AS TASKTYPE,")
				.append("tsk.f_CHANNELTYPE AS CHANNELTYPE, ")
				.append("tsk.f_ALLCOMMENTS AS ALLCOMMENTS,")
				.append("tskmsg.versionNum AS VERSIONNUM ")
				.append("FROM TaskMessage tskmsg, Task tsk ")
				.append("WHERE tskmsg.f_TASKID=tsk.boID ")
				.append("AND tskmsg.boID NOT IN ")
				.append("(SELECT tskmsgrpt.f_TASKMESSAGEID FROM TaskMessageRecipient tskmsgrpt) ")
				.append("AND tskmsg.f_STATUS=?");

		final ArrayList<String> params = new ArrayList<String>();
		params.add(OPEN_TASK);

		// Each non-empty filter appends one clause and one parameter in the same order, keeping
		// placeholders and params aligned; missing or empty keys add nothing.
		if (null != searchFilter && !searchFilter.isEmpty()) {

			final String taskRaisedBy = (String) searchFilter.get("taskRaisedBy");
			final String channelType = (String) searchFilter.get("channelType");
			final String taskType = (String) searchFilter.get("taskType");

			if (null != taskRaisedBy && !taskRaisedBy.equals("")) {
				unAssignedTasksQry.append(" AND tsk.f_RAISEDBY=?");
				params.add(taskRaisedBy);
			}
			if (null != channelType && !channelType.equals("")) {
				unAssignedTasksQry.append(" AND tsk.f_CHANNELTYPE=?");
				params.add(channelType);
			}
			if (null != taskType && !taskType.equals("")) {
				unAssignedTasksQry.append(" AND tskmsg.f_TYPE=?");
				params.add(taskType);
			}
		}
		
		unAssignedTasks = factory.executeGenericQuery(
				unAssignedTasksQry.toString(), params, pagingData, ignoreFinderException);
		
		if (null != unAssignedTasks && !unAssignedTasks.isEmpty()) {
			final Iterator taskItr = unAssignedTasks.iterator();
			GenericPersistentObject mappingResource = null;
			String artefactId = null;
			String artefactDisplayName = null;
			IBOResource resource = null;
			Object[] returnData = null;
			String[] returnAliases = null;
			Map datamap = null;
			int currentDataSize = 0;
			while (taskItr.hasNext()) {
				mappingResource = (GenericPersistentObject)taskItr.next();
				datamap = mappingResource.getDataMap();
				currentDataSize = datamap.size();
				// The arrays get one slot more than the row has columns; the keys and values of
				// the same map fill the first slots in matching order, leaving the last slot for
				// the display name. A row with nine columns gives arrays of ten, with the name at
				// index 9.
				returnAliases = new String[currentDataSize + 1];
				returnData = new Object[currentDataSize + 1];
				datamap.keySet().toArray(returnAliases);
				datamap.values().toArray(returnData);
				artefactId = (String)mappingResource.getDataMap().get("MICROFLOWID");
				// Fetches the repository resource for the row's microflow id, once per row, to
				// read its display name.
				resource = (IBOResource)getRepositoryService().getResource(artefactId, Integer.valueOf(1), false);
				artefactDisplayName = resource.getF_DISPLAYNAME();
				returnAliases[currentDataSize] = "MICROFLOWDISPLAYNAME";
				returnData[currentDataSize] = artefactDisplayName;
				final GenericPersistentObject genericObject = new GenericPersistentObject(returnAliases, returnData);
				unAssignedTaskList.add(genericObject);
			}
			return unAssignedTaskList;
		} else {
			return unAssignedTaskList;
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<IBOTaskList> getFilteredTaskList(final Map columnData,final Map operatorData,
			final IPagingData pagingData,final IPersistenceObjectsFactory factory,final boolean ignoreFinderException) {
		// Builds a TaskList query whose filters apply to the Task rows inside the subquery:
		// columnData maps a column name to its values and operatorData maps it to its operators,
		// and buildQuery turns each pair into UPPER(column) operator ?. The filters are followed
		// by the zone check on the current user, then the outer TaskList status and the order by
		// raised time. Params are bound in that same order: the filter values, the user id, then
		// the status.
		final StringBuffer filterRefferalTasksQry = new StringBuffer(
				"WHERE boID In (Select f_TASKLISTID From Task");
		final StringBuffer whereClause = new StringBuffer();
		boolean isTimeStatus = false;
		final ArrayList params = new ArrayList();
		final Iterator itr = columnData.keySet().iterator();
		String columnName;
		List columnValue;
		while (itr.hasNext()) {
			columnName = (String) itr.next();
			columnValue = (List)columnData.get(columnName);
			// A Task status filter of TimedOut, in any case, switches the outer TaskList status
			// parameter from Open to Closed; the same filter is still added to the Task clause.
			if (columnName != null && columnName.equals("f_STATUS")
					&& columnValue != null && "TimedOut".equalsIgnoreCase((String)columnValue.get(0))) {
				isTimeStatus = true;
			}
			buildQuery(whereClause, params, columnValue, columnName, (List)operatorData.get(columnName));
		}
		// AND is placed before the zone check only when some filter clause was written, so with no
		// filters the subquery's where begins with the zone check.
		if (whereClause.length() > 0) {
			whereClause.append(" ");
			addANDClause(whereClause);
		} 
		
		// restrict to tasks in the zones of the current user
		whereClause.append(" ")
		.append("f_ZONE")
		.append(" ")
		.append("IN")
		.append(" ")
		.append("(SELECT f_ZONE AS ZONE  FROM ZoneUser WHERE f_USERID = ?)");


		// Example with one filter f_TASKNAME LIKE 'abc%': WHERE boID In (Select f_TASKLISTID From
		// Task where UPPER(f_TASKNAME) LIKE ? AND f_ZONE IN (...)) AND f_STATUS = ? order by
		// f_RAISEDAT, with params ABC%, the user id and Open.
		filterRefferalTasksQry.append(" where ").append(whereClause.toString());
		
		filterRefferalTasksQry.append(")");
		filterRefferalTasksQry.append(" ");
		addANDClause(filterRefferalTasksQry);
		filterRefferalTasksQry.append(" ")
		.append("f_STATUS")
		.append(" ")
		.append("=")
		.append(" ")
		.append("?")
		.append(" ")
		.append("order by f_RAISEDAT");

		params.add(BankFusionThreadLocal.getUserId());

		if (isTimeStatus) {
			params.add(CLOSE_TASK);
		} else {
			params.add(OPEN_TASK);
		}

		return (List<IBOTaskList>) factory.findByQuery("TaskList",
				filterRefferalTasksQry.toString(), params, pagingData,
				false);

	}

	/**
	 * Adds nothing when values or operators are missing, the first operator is empty, the column
	 * name fails isColumnName or the operator is not in COMPARISON_OPERATORS; otherwise the type
	 * of the first value picks the builder, and a value of any other type adds nothing. The
	 * returned value is false on every path.
	 */
	@SuppressWarnings("unchecked")
	private boolean buildQuery(final StringBuffer whereClause, final ArrayList params,
			final List varValue, final String columnName, final List operator) {
		if (varValue == null || varValue.size() < 1 || operator == null
				|| operator.size() < 1) {
			return false;
		}
		final Object value1 = varValue.get(0);
		final String operator1 = operator.get(0).toString();
		if (operator1 == null || operator1.equals("")) {
			return false;
		}
		if (!isColumnName(columnName) || !isComparisonOperator(operator1)) {
			return false;
		}
		if (value1 instanceof Timestamp) {
			dateTimeQueryBuilder(whereClause, params, varValue, columnName, operator);
		} else if (value1 instanceof String) {
			stringQueryBuilder(whereClause, params, varValue, columnName, operator);
		} else if (value1 instanceof Integer) {
			integerQueryBuilder(whereClause, params, varValue, columnName, operator);
		}
		return false;

	}

	/**
	 * Accepts names whose first character can start a Java identifier and whose other characters
	 * are identifier characters or dots, so t.f_NAME passes while a name with spaces, quotes or
	 * brackets fails; the name is appended to the query text rather than bound.
	 */
	private static boolean isColumnName(final String columnName) {
		if (columnName == null || columnName.length() == 0
				|| !Character.isJavaIdentifierStart(columnName.charAt(0))) {
			return false;
		}
		for (int i = 1; i < columnName.length(); i++) {
			final char c = columnName.charAt(i);
			if (!Character.isJavaIdentifierPart(c) && c != '.') {
				return false;
			}
		}
		return true;
	}

	/**
	 * The check ignores case and surrounding spaces, so " like " passes, while buildClause appends
	 * the operator text as given.
	 */
	private static boolean isComparisonOperator(final String operatorData) {
		return COMPARISON_OPERATORS.contains(operatorData.trim().toUpperCase());
	}

	/**
	 * Skips a null or empty first value; otherwise appends one clause with the first operator and
	 * binds the value in upper case to match the UPPER on the column. Any second value or operator
	 * is ignored for strings.
	 */
	@SuppressWarnings("unchecked")
	private void stringQueryBuilder(final StringBuffer whereClause,
			final ArrayList params, final List varValue, final String columnName, final List operatorList) {
		final String columnValue = (String) varValue.get(0);
		if (columnValue == null || columnValue.equals("")) {
			return;
		}
		addANDClause(whereClause);
		buildClause(whereClause, columnName, operatorList.get(0).toString());
		params.add(columnValue.toUpperCase());
	}

	/**
	 * Appends one or two clauses on the same column. A second Timestamp with a valid second
	 * operator makes a range, and a lone = becomes a one-day half-open range: a value of 1000 ms
	 * gives column >= 1000 ms AND column < 86401000 ms. A first value at or before the epoch adds
	 * nothing, and the second clause is dropped when its time is at or before the epoch.
	 */
	@SuppressWarnings("unchecked")
	private void dateTimeQueryBuilder(final StringBuffer whereClause,
			final ArrayList params, final List varValue, final String columnName, final List operatorList) {
		Timestamp timeValue2 = null;
		String operator1 = "";
		String operator2 = "";
		final Timestamp timeValue1 = (Timestamp)varValue.get(0);
		operator1 = operatorList.get(0).toString();
		final Object value2 = verifyData(varValue,operatorList);
		if(null != value2 && value2 instanceof Timestamp) {
			timeValue2 = (Timestamp) value2;
			operator2 = operatorList.get(1).toString();
		}
		// an equality on a date-time is turned into a one-day range
		if (operator1.equals("=")
				&& operator2.equals("")) {
			operator1 = ">=";
			operator2 = "<";
			timeValue2 = addOneDay(timeValue1.getTime());
		}
		if (null == timeValue1 || timeValue1.getTime() <= 0) {
			return;
		}
		addANDClause(whereClause);
		buildClause(whereClause, columnName, operator1);
		params.add(timeValue1);
		if (!operator2.equals("")
				&& null != timeValue2 && timeValue2.getTime() > 0) {
			whereClause.append(" AND ");
			buildClause(whereClause, columnName, operator2);
			params.add(timeValue2);
		}
	}

	/**
	 * Works like the date builder without the one-day rule: [5, 10] with [>=, <=] gives UPPER(col)
	 * >= ? AND UPPER(col) <= ?, binding 5 then 10. A null first value adds nothing, and the second
	 * clause needs both a valid second operator and an Integer second value. The first operator is
	 * cast to String rather than converted.
	 */
	@SuppressWarnings("unchecked")
	private void integerQueryBuilder(final StringBuffer whereClause,
			final ArrayList params, final List varValue, final String columnName, final List operatorList) {
		Integer varValue1 = null;
		Integer varValue2 = null;
		String operator1 = "";
		String operator2 = "";
		operator1 = (String) operatorList.get(0);
		varValue1 = (Integer) varValue.get(0);
		final Object value2 = verifyData(varValue,operatorList);
		if(null != value2 && value2 instanceof Integer) {
			varValue2 = (Integer) value2;
			operator2 = operatorList.get(1).toString();
		}
		if (null != varValue1) {
			addANDClause(whereClause);
			buildClause(whereClause, columnName, operator1);
			params.add(varValue1);
			if (!operator2.equals("")
					&& null != varValue2) {
				whereClause.append(" AND ");
				buildClause(whereClause, columnName, operator2);
				params.add(varValue2);
			}
		}
	}

	/**
	 * Returns the second value only when both lists have a second entry and the second operator is
	 * one of COMPARISON_OPERATORS. Otherwise it returns null.
	 */
	@SuppressWarnings("unchecked")
	private Object verifyData(final List varValue, final List operatorList) {
		if (varValue.size() <= 1 || operatorList.size() <= 1) {
			return null;
		}
		final String operator2 = operatorList.get(1).toString();
		if (operator2 == null || operator2.equals("") || !isComparisonOperator(operator2)) {
			return null;
		}
		return varValue.get(1);
	}

	private void buildClause(final StringBuffer whereClause,
			final String columnName, final String operatorData) {
		// Produces " UPPER(column) operator ?" with a leading space; dates and integers are
		// compared through UPPER on the column as well.
		whereClause.append(" ").append("UPPER(").append(columnName).append(")")
		.append(" ").append(operatorData).append(" ").append("?");
	}

	/**
	 * If there exists some data previously in buffer , then add an AND clause
	 * @param whereClause
	 */
	private void addANDClause(final StringBuffer whereClause) {
		if (whereClause.length() > 0) {
			whereClause.append(" AND ");
		}
	}
	/**
	 * @param time
	 * @return Timestamp the given time incremented by one day.
	 */
	private static Timestamp addOneDay(final long time) {
		// 86400000 ms is 24 × 60 × 60 × 1000, so a day here is a fixed span of milliseconds, not a
		// calendar day.
		return new Timestamp(time + 86400000L);
	}

	private IRepositoryService getRepositoryService() {
		// Resolved once through the service manager and kept in the field.
		if (repositoryService == null) {
			final IServiceManager serviceManager = ServiceManagerFactory
					.getInstance().getServiceManager();
			repositoryService = (IRepositoryService) serviceManager
					.getServiceForName("RepositoryService");
		}
		return repositoryService;
	}

	@Override
	public Collection<IBOTaskList> findOriginatorByTaskListId(
			final String taskListId, final IPagingData pagingData,
			final IPersistenceObjectsFactory factory) {

		final ArrayList<String> params = new ArrayList<String>();
		params.add(taskListId);

		// Returns the task lists whose boID equals the given id, paged when pagingData is given.
		return factory.findByQuery("TaskList","WHERE boID = ?", params, pagingData,
						false);
	}
	
	@Override
	public Set<String> getTaskRecipientSupervisors(final String taskListId, final IPagingData pagingData,
			final IPersistenceObjectsFactory factory,
			final boolean ignoreFinderException) {

		// Collects, sorted and without repeats in a TreeSet, the users of every supervisor group
		// of every group of each recipient on the list's most recently raised tasks; all tasks
		// sharing the latest raised time count. The list id is bound twice, once for the outer
		// filter and once for the MAX subquery.
		final StringBuffer taskMsgRcptQuery = new StringBuffer(
				"WHERE f_TASKID In (SELECT boID FROM Task WHERE f_TASKLISTID = ? AND f_RAISEDAT = (SELECT MAX(f_RAISEDAT) FROM Task WHERE f_TASKLISTID = ?))");
		final Set<String> supervisorListOut = new TreeSet<String>();

		final ArrayList<String> params = new ArrayList<String>();
		params.add(taskListId);
		params.add(taskListId);
		final Collection<IBOTaskMessageRecipientsView> taskMsgRept = factory
				.findByQuery("TaskMessageRecipientsView",
						taskMsgRcptQuery.toString(), params, null, false);
		for (final IBOTaskMessageRecipientsView taskMsgRcptView : taskMsgRept) {
			getSupervisorsBasedOnRoleHierchy(taskMsgRcptView.getF_RECIPIENTNAME(), supervisorListOut);
		}
		
		return supervisorListOut;
	}
	/**
	 * @param userName -  Recipient
	 * @param supervisorListOut - supervisors detail will be added to this set
	 */
	private void getSupervisorsBasedOnRoleHierchy(final String userName, final Set<String> supervisorListOut) {
		// For each group of the user, the users of each supervisor group are added; a group with
		// no supervisor groups adds nothing.
		final IOrganizationGroupService organizationGroupService = getOrganizationGroupServiceInstance();
		final List<String> recipentGroupNames = organizationGroupService.getGroupsFromUserName(userName);
		for (final String recipentGroupName : recipentGroupNames) {
			
			final List<String> supervisorGroupNames = organizationGroupService.getSupervisorGroups(recipentGroupName);
			if (!supervisorGroupNames.isEmpty()) {
				for (final Iterator<String> iterator = supervisorGroupNames.iterator(); iterator.hasNext();) {
					final List<String> supervisors = organizationGroupService.getUsers(iterator.next());
					supervisorListOut.addAll(supervisors);
				}
			}
		}
	}
	
	/**
	 * @return IOrganizationGroupService - instance of OrganizationGroupService
	 */
	private IOrganizationGroupService getOrganizationGroupServiceInstance() {
		// Looked up on every call, unlike the cached services in this class.
		final IServiceManager serviceManager = ServiceManagerFactory
				.getInstance().getServiceManager();
		return (IOrganizationGroupService) serviceManager
				.getServiceForName("OrganizationGroupService");
	}

	@Override
	public Collection<IBOTask> getTasksByProcessType(final String processType, final IPagingData pagingData,
			final IPersistenceObjectsFactory factory) {
		// Returns tasks in Open task lists of the process type; the status filter applies to the
		// list, not to the task.
		final ArrayList params = new ArrayList();
		params.add(processType);
		params.add(OPEN_TASK);
		final Collection<IBOTask> tasks = factory.findByQuery("Task",
		 " WHERE f_TASKLISTID IN (Select boID From TaskList Where f_PROCESSTYPE = ? and f_STATUS= ?)",
                        params, pagingData, false);
		return tasks;

	}

	@Override
	public Collection<IBOTask> getTasksByProcessTypeAndRaisedBy(
			final String processType, final String raisedBy, final IPagingData pagingData,
			final IPersistenceObjectsFactory factory) {
		// Params follow the placeholders: the raiser for the task, then the process type and Open
		// for its task list.
		final ArrayList params = new ArrayList();
		params.add(raisedBy);
		params.add(processType);
		params.add(OPEN_TASK);
		final Collection<IBOTask> tasks = factory.findByQuery("Task",
				 " WHERE f_RAISEDBY = ? and f_TASKLISTID IN (Select boID From TaskList Where f_PROCESSTYPE = ? and f_STATUS= ?)",
	                        params, pagingData, false);
		return tasks;
	}


}
