/*
 * Handles timed-out tasks for a task group. process first closes the given task message and its
 * recipient by setting each status to Closed and saving it through the persistence factory. It
 * then loads every task list for the group id and queries each list for tasks with status
 * TimedOut. Only the first task found per list is acted on. A LocalReferral task raises business
 * error event 11000017; any other task goes to the task service's processTask, together with the
 * step's option, raiser, comment, option details and the task payload.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.TasksPersistenceHelper;
import com.fennomex.bankfusion.bo.refimpl.IBOTask;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskList;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskMessage;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskMessageRecipient;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ProcessTimeOutTasks extends AbstractProcessTimeOutTasks {

    /**
     * The factory is captured once, when the object is built, from the thread-local persistence
     * factory of the constructing thread. Every query and save in this instance then uses that
     * factory.
     */
    private final transient IPersistenceObjectsFactory factory = this.getFactory();
    private final transient  TasksPersistenceHelper helper = new TasksPersistenceHelper();
    /**
     * This field is filled lazily by getBusinessEventSupport on first use.
     */
    private transient  BusinessEventSupport businessEventSupport = null;
    private final static transient  Log LOG = LogFactory.getLog(ProcessTimeOutTasks.class.getName());

    ProcessTimeOutTasks() {
    }

    public ProcessTimeOutTasks(BankFusionEnvironment env) {
        super(env);

    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {

        // The message and recipient are closed before any task list is looked up.
        closeTimedOutTask(super.getF_IN_TaskMessageId(), super.getF_IN_TaskMessageRecipientId());
        List<IBOTaskList> taskListData = findTaskLists(super.getF_IN_TaskGroupId());
        for (IBOTaskList taskList : taskListData) {
            Collection<IBOTask> taskCollection = findTimedOutTasks(taskList);
            if (taskCollection.isEmpty()) {

                // A list with no timed-out tasks raises business error event 11000026.
                getBusinessEventSupport().raiseBusinessErrorEvent(11000026,
                        null, LOG, env);

            }
            Iterator<IBOTask> iterator = taskCollection.iterator();
            // Only the first element returned by the query is handled; any further timed-out tasks
            // in the same list are not touched.
            IBOTask task = iterator.next();
            if (task.getF_TYPE().equals("LocalReferral")) {
                getBusinessEventSupport().raiseBusinessErrorEvent(11000017,
                        new Object[] {}, LOG, env);
            } else {
                // The task's boID and payload, along with the step inputs and the shared factory,
                // are passed to the task service.
                getTaskService().processTask(task.getBoID(), super.getF_IN_Option(),
                        super.getF_IN_TaskRaisedBy(), super.getF_IN_Comment(),
                        super.getF_IN_OptionTaskDetails(), task.getF_PAYLOAD(),factory);
            }
        }

    }

    private void closeTimedOutTask(String taskMessageId, String taskMessageRecipientId) {
        IBOTaskMessage taskMessage = helper.getIBOTaskMessage(taskMessageId,factory);
        taskMessage.setF_STATUS("Closed");
        // The object is persisted with create, using the BO name of the changed object.
        this.factory.create(taskMessage.getBOName(), taskMessage);

        IBOTaskMessageRecipient taskMessageRecipient = helper.getIBOTaskMessageRecipient(
                taskMessageRecipientId,factory);
        taskMessageRecipient.setF_STATUS("Closed");
        this.factory.create(taskMessageRecipient.getBOName(), taskMessageRecipient);
    }

    private Collection<IBOTask> findTimedOutTasks(IBOTaskList taskListData) {

        ArrayList<String> params = new ArrayList<String>();
        // Parameters bind in order: the task list's boID first, then the status "TimedOut".
        params.add(taskListData.getBoID());
        params.add("TimedOut");
        Collection<IBOTask> taskData = this.factory.findByQuery("Task",
                "WHERE f_TASKLISTID= ?" + "AND f_STATUS =?", params, null, false);

        return taskData;
    }

    private List<IBOTaskList> findTaskLists(String taskGroupId) {
        // Find the TaskList
        ArrayList<String> params = new ArrayList<String>();
        params.add(taskGroupId);
        // The query returns every TaskList row whose f_TASKGROUPID equals the given id.
        List<IBOTaskList> taskListData = this.factory.findByQuery("TaskList",
                "WHERE f_TASKGROUPID= ?", params, null, false);
        return taskListData;
    }

    private IPersistenceObjectsFactory getFactory() {
        return BankFusionThreadLocal.getPersistanceFactory();
    }

    private ITaskService getTaskService() {
        return TaskService.getInstance();
    }

    private BusinessEventSupport getBusinessEventSupport() {
        // The singleton is looked up only on the first call and reused after that.
        if (businessEventSupport == null) {
            businessEventSupport =  BusinessEventSupport.getInstance();
        }
        return businessEventSupport;
    }

}
