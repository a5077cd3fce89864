/*
 * Tests the task service end to end through a real microflow run. Each referral test raises its
 * own task with raiseReferral, which runs the RaiseTask step in a fresh MicroflowRun, ends the run
 * expecting it to park, and takes the task id from the parked exception. The tests then read what
 * was stored: tasksOfListOf gives every task of the same task list in raising order, and
 * recipientOf gives the single message and single recipient of a task. answer plays the referee,
 * processing one option in its own transaction, after which the stored tasks, messages and task
 * list are checked again.
 */
package com.oblatro.bankfusion.subsystem.task.mbean.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import bf.com.oblatro.bankfusion.attributes.ReferralKeyValue;
import bf.com.oblatro.bankfusion.attributes.ReferralKeyValueData;
import bf.com.oblatro.bankfusion.attributes.TaskDetails;

import com.fennomex.bankfusion.bo.refimpl.IBOTask;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskList;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskMessage;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskMessageRecipient;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.steps.refimpl.IRaiseTask;
import com.oblatro.bankfusion.common.exception.BankFusionException;
import com.oblatro.bankfusion.subsystem.microflow.runtime.exception.MicroflowIsParkedException;
import com.oblatro.bankfusion.subsystem.repository.IRepositoryService;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.Option;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.Options;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * A referral raised by the RaiseTask step of a microflow (the repository finds the step,
 * sql/40-tasks.sql; the referral of conf/tasks/tasks_platform.xml parks the flow and its Referral
 * message goes to the user named by the detail "user_name") reaches the seeded user bfadmin, who
 * approves it; the task list closes and the Outcome message of the next task tells the raiser.
 * Then the rules the tasks rest on: names, options and time-outs.
 */
public class TaskServiceTest {

    /**
     * Task name the referral tests raise; it has to be a configured task, since a name without
     * configuration is refused when the step runs (see aTaskNameNotConfiguredIsRefused).
     */
    private static final String REFERRAL = "business.referral";

    /**
     * @return the RaiseTask step, as a microflow gets it
     */
    private static IRaiseTask raiseTaskStep(MicroflowRun run) {
        // The repository is fetched by its service name from the service manager, the same way
        // MicroflowRun fetches the microflow service.
        IRepositoryService repository = (IRepositoryService) ServiceManagerFactory.getInstance().getServiceManager()
                .getServiceForName("RepositoryService");
        // The step is looked up with the run's environment, the same environment later passed to
        // process.
        return (IRaiseTask) repository.getActivityStep("RaiseTask", run.getEnvironment());
    }

    /**
     * Runs the RaiseTask step for a referral to bfadmin in a microflow, which parks.
     * 
     * @return the id of the raised task
     */
    private static String raiseReferral(String comment, Timestamp timeOutDate) {
        // A fresh run for each referral: its constructor logs the system user in and puts the new
        // flow's runtime id on the thread, so the task raised below belongs to this flow and is
        // raised by the system user.
        MicroflowRun run = new MicroflowRun();
        IRaiseTask step = raiseTaskStep(run);
        // Only the task details vary between callers; the payload is always the empty string.
        step.setF_IN_TaskDetails(details(REFERRAL, comment, timeOutDate));
        step.setF_IN_PayLoad("");
        // Raising only records the task in the flow and performs nothing yet, which is why the
        // parking happens at end() and not here.
        step.process(run.getEnvironment());
        try {
            // Performing the referral parks the flow, so end() must throw; returning normally
            // reaches fail.
            run.end();
            fail("a referral parks the microflow");
        } catch (MicroflowIsParkedException parked) {
            // The exception's task comments are keyed by task id, and exactly one task was raised,
            // so its single key is the id of the referral.
            assertEquals(1, parked.getTaskComments().size());
            return parked.getTaskComments().keySet().iterator().next();
        }
        // Never reached, as fail throws an AssertionError, but Java requires a return after the
        // try.
        return null;
    }

    /**
     * Builds the details every test raises: the given name, comment and time-out date, -1 for
     * timesOutIn and alertBefore, and a single referral key value, user_name set to bfadmin.
     */
    private static TaskDetails details(String taskName, String comment, Timestamp timeOutDate) {
        TaskDetails details = new TaskDetails();
        details.setTaskName(taskName);
        details.setComment(comment);
        details.setTimesOutIn(Integer.valueOf(-1));
        details.setTimeOutDate(timeOutDate);
        details.setAlertBefore(Integer.valueOf(-1));
        ReferralKeyValue user = new ReferralKeyValue();
        user.setKey("user_name");
        user.setValue("bfadmin");
        ReferralKeyValueData data = new ReferralKeyValueData();
        data.addReferralKeyValueData(user);
        details.setReferralKeyValueData(data);
        return details;
    }

    /**
     * The result of getInstance is cast to the implementation class, which has the getFactory,
     * processTaskMessage and performTimeOutTasks methods used here.
     */
    private static TaskService tasks() {
        return (TaskService) TaskService.getInstance();
    }

    /**
     * @return the tasks of the list of the task, in the order they were raised
     */
    private static List<IBOTask> tasksOfListOf(String taskId) {
        // The factory's private session is closed in the finally block whether the lookups succeed
        // or throw.
        IPersistenceObjectsFactory factory = tasks().getFactory(true);
        try {
            // The task's own row gives its list id; every task of that list, the referral and
            // whatever followed it, is then read with one query.
            String listId = ((IBOTask) factory.findByPrimaryKey("Task", taskId, false)).getF_TASKLISTID();
            ArrayList params = new ArrayList();
            params.add(listId);
            // Ordering by raise time puts the referral first and the task its answer or time-out
            // raised second, which the tests read as indexes 0 and 1.
            return factory.findByQuery("Task", "WHERE f_TASKLISTID = ? ORDER BY f_RAISEDAT", params, null, false);
        } finally {
            factory.closePrivateSession();
        }
    }

    /**
     * @return the only recipient of the only message of the task
     */
    private static IBOTaskMessageRecipient recipientOf(String taskId, String messageName) {
        // Copied into a list so the single message can be taken by index; a task with more or
        // fewer messages fails here.
        List<IBOTaskMessage> messages = new ArrayList<IBOTaskMessage>(tasks().findMessagesByTask(taskId, null));
        assertEquals(1, messages.size());
        assertEquals(messageName, messages.get(0).getF_TASKMESSAGENAME());
        // The same rule holds for recipients: exactly one, whose row id is what answer takes.
        List<IBOTaskMessageRecipient> recipients = new ArrayList<IBOTaskMessageRecipient>(tasks()
                .findRecipientsByMessage(messages.get(0).getBoID(), null));
        assertEquals(1, recipients.size());
        return recipients.get(0);
    }

    /**
     * Answers the recipient's message as bfadmin with the given option and a comment naming it, in
     * a transaction of its own.
     */
    private static void answer(String recipientId, String option) {
        IPersistenceObjectsFactory factory = tasks().getFactory(false);
        try {
            factory.beginTransaction();
            // An option the message does not offer throws here, as
            // anOptionTheMessageDoesNotOfferIsRefusedAndTheTaskStaysOpen expects.
            tasks().processTaskMessage(recipientId, "bfadmin", option, "answered " + option, factory);
            factory.commitTransaction();
        } catch (RuntimeException e) {
            // Rolling back before rethrowing undoes a refused answer, so the task and its
            // recipient can still be read as Open afterwards.
            factory.rollbackTransaction();
            throw e;
        } finally {
            factory.closePrivateSession();
        }
    }

    @Test
    public void aReferralRaisedByAStepIsAssignedApprovedAndItsOutcomeToldToTheRaiser() {
        String taskId = raiseReferral("approve me", null);
        // Before any answer, the referral's single message is Referral, addressed to bfadmin and
        // still Open.
        IBOTaskMessageRecipient referee = recipientOf(taskId, "Referral");
        assertEquals("bfadmin", referee.getF_RECIPIENTNAME());
        assertEquals("Open", referee.getF_STATUS());

        answer(referee.getBoID(), "Approve");

        List<IBOTask> list = tasksOfListOf(taskId);
        // Two tasks after approving: the referral, now carrying the option name Approve as its
        // status, and the next task that option leads to.
        assertEquals(2, list.size());
        IBOTask referral = list.get(0);
        assertEquals("Approve", referral.getF_STATUS());
        assertEquals("bfadmin", referral.getF_PROCESSEDBY());
        IBOTask approved = list.get(1);
        assertEquals("business.referralApproved", approved.getF_TASKNAME());
        // The next task is raised in the name of the one who answered, bfadmin, not the system
        // user.
        assertEquals("bfadmin", approved.getF_RAISEDBY());
        IBOTaskMessageRecipient raiser = recipientOf(approved.getBoID(), "Outcome");
        // Its Outcome message goes back to system, the user MicroflowRun logged in to raise the
        // referral.
        assertEquals("system", raiser.getF_RECIPIENTNAME());
        assertEquals("Open", raiser.getF_STATUS());
        IPersistenceObjectsFactory factory = tasks().getFactory(true);
        try {
            // The task list is read by the referral's list id in its own private session, closed
            // in finally.
            IBOTaskList taskList = (IBOTaskList) factory.findByPrimaryKey("TaskList", referral.getF_TASKLISTID(), false);
            // One succeeded task and status Closed: approving ended the list.
            assertEquals(1, taskList.getF_SUCCEEDED());
            assertEquals("Closed", taskList.getF_STATUS());
        } finally {
            factory.closePrivateSession();
        }
    }

    /**
     * Refused while the step processes, before any run is ended, so the flow never parks.
     */
    @Test
    public void aTaskNameNotConfiguredIsRefused() {
        MicroflowRun run = new MicroflowRun();
        IRaiseTask step = raiseTaskStep(run);
        step.setF_IN_TaskDetails(details("business.noSuchTask", "", null));
        try {
            step.process(run.getEnvironment());
            fail("no task of that name is configured");
        } catch (BankFusionException e) {
            // Only the message number of the exception is checked.
            assertEquals(11000004, e.getMessageNumber());
        }
    }

    @Test
    public void anOptionTheMessageDoesNotOfferIsRefusedAndTheTaskStaysOpen() {
        String taskId = raiseReferral("answer me", null);
        IBOTaskMessageRecipient referee = recipientOf(taskId, "Referral");
        try {
            // Maybe is not among the options the Referral message offers.
            answer(referee.getBoID(), "Maybe");
            fail("a referral offers Approve and Decline only");
        } catch (BankFusionException e) {
            assertEquals(11000003, e.getMessageNumber());
        }
        // Read after the rollback in answer, from fresh sessions: both the referral task and its
        // recipient stay Open.
        assertEquals("Open", tasksOfListOf(taskId).get(0).getF_STATUS());
        assertEquals("Open", recipientOf(taskId, "Referral").getF_STATUS());
    }

    /**
     * Approved is added before Approve, so a lookup that accepted a prefix match would hit
     * Approved first; the exact name must win, and the empty name must be invalid.
     */
    @Test
    public void anOptionIsFoundByItsWholeNameOnly() {
        Options options = new Options();
        Option approved = new Option();
        approved.setName("Approved");
        approved.setNextTaskName("business.approvedLate");
        options.addOption(approved);
        Option approve = new Option();
        approve.setName("Approve");
        approve.setNextTaskName("business.referralApproved");
        options.addOption(approve);
        assertEquals("business.referralApproved", options.getNextTaskName("Approve"));
        assertFalse(options.isValid(""));
    }

    @Test
    public void aTaskPastItsTimeOutIsTimedOutAndTheRaiserTold() throws InterruptedException {
        // due within the minute it is raised in: it times out at once
        Timestamp timeOut = new Timestamp(SystemInformationManager.getInstance().getBFBusinessDateTime().getTime() + 30000);
        String taskId = raiseReferral("time me out", timeOut);
        // A pause of 1.5 seconds separates the raise from the time-out run.
        Thread.sleep(1500);

        // The time-out pass is expected to catch this referral.
        tasks().performTimeOutTasks();

        List<IBOTask> list = tasksOfListOf(taskId);
        assertEquals(2, list.size());
        // The referral's status becomes TimedOut, and a system.timeOut task follows it in the same
        // list with its TimeOut message to system.
        assertEquals("TimedOut", list.get(0).getF_STATUS());
        assertEquals("system.timeOut", list.get(1).getF_TASKNAME());
        assertEquals("system", recipientOf(list.get(1).getBoID(), "TimeOut").getF_RECIPIENTNAME());
    }
}
