/*
 * Finds tasks whose alert time has passed and raises an alert task for each one. process queries
 * TimeOutAlertView with five parameters. For each row it builds an alert task through
 * getAlertTask, which loads the original task and creates a task named by that task's alert task
 * name, and it collects a Task holding only the ID. After the loop, the collected list is handed
 * once to the helper's updateAlertAt.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.Task;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.TasksPersistenceHelper;
import com.fennomex.bankfusion.bo.refimpl.IBOTimeOutAlertView;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.steps.refimpl.AbstractAlertTimeOutTasks;
import com.fennomex.bankfusion.tasks.ITask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AlertTimeOutTasks
        extends
        AbstractAlertTimeOutTasks {
    private static final transient Log logger = LogFactory.getLog(AlertTimeOutTasks.class.getName());
    /**
     * Shared by getAlertTask and updateAlertAt to load and update tasks.
     */
    private TasksPersistenceHelper tasksPersistenceHelper = new TasksPersistenceHelper();
    /**
     * The five placeholders take, in order, the current time, the status, two task types to
     * exclude and a default alert time to exclude. The params list in process must follow this
     * order.
     */
    private String FINDTIMEOUTALERTTASKS = "WHERE f_ALERTAT <= ? AND f_STATUS = ? AND f_TASKTYPE != ? AND f_TASKTYPE != ? AND f_ALERTAT <> ?";

    public AlertTimeOutTasks() {
        super();
    }

    /**
     * Constructor that passes through to the abstract base class.
     * 
     * @param env
     */
    public AlertTimeOutTasks(BankFusionEnvironment env) {
        super(env);
    }

    /**
     * Raises an alert task for each timed-out task and updates their alert time.
     * 
     * @throws BankFusionException
     * 
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {

        ITaskService taskService = TaskService.getInstance();
        final ArrayList params = new ArrayList();
        params.add(getF_IN_CurrentDateTime());
        params.add(getF_IN_Status());
        params.add(getF_IN_Info());
        params.add(getF_IN_Alert());
        params.add(getF_IN_AlertDefaultDateTime());

        Iterator iterator = BankFusionThreadLocal.getPersistanceFactory().findByQuery(
                "TimeOutAlertView", FINDTIMEOUTALERTTASKS, params, 500, false);

        ArrayList<ITask> tasks = new ArrayList<ITask>();
        while (iterator.hasNext()) {
            IBOTimeOutAlertView timeoutAlertView = (IBOTimeOutAlertView) iterator.next();
            ITask alertTask = getAlertTask(taskService, timeoutAlertView.getBoID());
            // Only the task ID is set; this stub is what updateAlertAt receives for the row.
            ITask task = new Task();
            task.setTaskId(timeoutAlertView.getBoID());
            tasks.add(task);

            // The property is read on every row, and an absent property gives an empty string.
            String alertTaskComment = BankFusionPropertySupport.getProperty(
                    "conf/bankfusion.properties", "AlertTaskComment", "");
            // The comment is the quoted task name, then the property text, then the time-out. For
            // example, name Approve, text " due at " and time T give 'Approve' due at T.
            alertTask.setComment(new StringBuilder("'").append(timeoutAlertView.getF_TASKNAME())
                    .append("'").append(alertTaskComment).append(timeoutAlertView.getF_TIMESOUTAT()).toString());
            // The payload is converted only when present and non-empty, so an empty byte array is
            // not converted.
            if (timeoutAlertView.getF_PAYLOAD() != null
                    && timeoutAlertView.getF_PAYLOAD().length != 0) {
                alertTask.setPayLoad(BankFusionIOSupport.convertFromBytes(timeoutAlertView
                        .getF_PAYLOAD()));
            }
            // Links the alert to the timed-out task before the alert is raised.
            alertTask.setOriginalTaskId(timeoutAlertView.getBoID());
            taskService.raiseTask(alertTask);
        }
        // Skips the update call when no row matched.
        if (tasks.size() > 0) {
            updateAlertAt(tasks);
        }
    }

    /**
     * The taskName parameter receives the row's BoID. The loaded task supplies the name of the
     * alert task to create.
     */
    private ITask getAlertTask(final ITaskService taskService, final String taskName) {
        final IPersistenceObjectsFactory persistenceObjectsFactory = BankFusionThreadLocal
                .getPersistanceFactory();
        final ITask task = this.tasksPersistenceHelper.getTask(taskName, persistenceObjectsFactory);
        return taskService.createTask(task.getAlertTaskName());
    }

    private void updateAlertAt(final List<ITask> tasks) {
        final IPersistenceObjectsFactory persistenceObjectsFactory = BankFusionThreadLocal
                .getPersistanceFactory();
        this.tasksPersistenceHelper.updateAlertAt(tasks, persistenceObjectsFactory);
    }
}
