/*
 * Drives the ApplicationIDApproval microflow until it parks, then on to its end, in two ways: a
 * direct UnParkMicroflowHelper.unParkMicroflow call on the test thread, and approval of a referral
 * whose background job unparks it. Each run starts a system-user request and catches
 * MicroflowIsParkedException to get the runtime microflow id. That id is used to look up the
 * PersistedMicroflow row, and the row's BO id then finds the TaskGroup row. Each read runs in its
 * own transaction. The background test polls the task group through private sessions and records
 * the runtime's log to see which groups ran.
 */
package com.oblatro.bankfusion.subsystem.microflow.runtime.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import bf.com.oblatro.bankfusion.attributes.ReferralKeyValue;
import bf.com.oblatro.bankfusion.attributes.ReferralKeyValueData;
import bf.com.oblatro.bankfusion.attributes.TaskDetails;

import com.fennomex.bankfusion.bo.refimpl.IBOPersistedMicroflow;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskGroup;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskMessage;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskMessageRecipient;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.microflow.MFExecuter;
import com.oblatro.bankfusion.subsystem.microflow.runtime.exception.MicroflowIsParkedException;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

/**
 * A parked microflow is unparked and goes on. The microflow ApplicationIDApproval
 * (sql/60-microflows.sql) raises the task of its input tag TaskDetails (step RaiseTask); a task that
 * requires parking parks it when the microflow is about to respond. Unparked, it lists the
 * application ids (step GetDistinctApplicationID). Approving a referral (conf/tasks/tasks_platform.xml)
 * unparks the microflow in a background job.
 */
public class UnParkMicroflowHelperTest {

    @Test
    public void aParkedMicroflowIsUnparkedAndFinishes() {
        // The id taken from the park exception drives every later lookup; if the call does not
        // park, fail ends the test before the id is used.
        SystemUserRequest.begin();
        Map params = new HashMap();
        params.put("TaskDetails", taskFor("business.approval", "bfadmin"));
        IPersistenceObjectsFactory factory = SystemUserRequest.beginTransaction();
        String runtimeMFId = null;
        try {
            MFExecuter.executeMF("ApplicationIDApproval", params, SystemUserRequest.userLocator());
            fail("the task requires parking");
        } catch (MicroflowIsParkedException e) {
            assertEquals(11000001, e.getMessageNumber());
            runtimeMFId = e.getRuntimeMfId();
        }
        // Committed even though executeMF threw, so what the parked run wrote is kept for the
        // reads that follow.
        factory.commitTransaction();

        factory.beginTransaction();
        IBOPersistedMicroflow parked = persistedMicroflow(factory, runtimeMFId);
        // The microflow must still be open: any status but Closed passes.
        assertNotEquals("Closed", parked.getF_STATUS());
        ArrayList persistedId = new ArrayList();
        persistedId.add(parked.getBoID());
        // The task group is keyed by the persisted row's BO id, not by the runtime id.
        IBOTaskGroup taskGroup = (IBOTaskGroup) factory.findFirstByQuery("TaskGroup",
                " WHERE f_PERSISTEDMICROFLOWID = ? ", persistedId, true);
        assertEquals("Open", taskGroup.getF_STATUS());
        factory.commitTransaction();

        // A second begin gives the thread a fresh state and a new environment, as for a new
        // request; unParkMicroflow runs in that environment.
        BankFusionEnvironment environment = SystemUserRequest.begin();
        factory = SystemUserRequest.beginTransaction();
        HashMap returnData = new UnParkMicroflowHelper().unParkMicroflow(runtimeMFId, "next", environment);
        factory.commitTransaction();
        // The returned map holds activity steps by key; the step under "038" must carry
        // ApplicationIDs among its in-tags, which shows the listing ran after the unpark.
        VectorTable applicationIDs = (VectorTable) ((ActivityStep) returnData.get("038")).getInTags().get(
                "ApplicationIDs");
        // Only the first row is checked, so the test needs at least one published application id.
        assertNotNull(applicationIDs.getRowTags(0).get("APPLICATIONID"));

        factory.beginTransaction();
        // Once unparked and run to its end, the persisted microflow is Closed.
        assertEquals("Closed", persistedMicroflow(factory, runtimeMFId).getF_STATUS());
        factory.commitTransaction();

        // Unparking the same id again must raise a BankFusionException with the expected message
        // number; the rollback keeps nothing of the failed attempt.
        environment = SystemUserRequest.begin();
        factory = SystemUserRequest.beginTransaction();
        try {
            new UnParkMicroflowHelper().unParkMicroflow(runtimeMFId, "next", environment);
            fail("the microflow has gone on already");
        } catch (BankFusionException e) {
            assertEquals(11000026, e.getMessageNumber());
        } finally {
            factory.rollbackTransaction();
        }
    }

    @Test
    public void approvingTheReferralOfAParkedMicroflowResumesItInTheBackground() throws InterruptedException {
        SystemUserRequest.begin();
        Map params = new HashMap();
        params.put("TaskDetails", taskFor("business.referral", "bfadmin"));
        IPersistenceObjectsFactory factory = SystemUserRequest.beginTransaction();
        String runtimeMFId = null;
        String referralId = null;
        try {
            MFExecuter.executeMF("ApplicationIDApproval", params, SystemUserRequest.userLocator());
            fail("a referral parks the microflow");
        } catch (MicroflowIsParkedException e) {
            runtimeMFId = e.getRuntimeMfId();
            // The referral's task id is the first key of the exception's task comments.
            referralId = e.getTaskComments().keySet().iterator().next();
        }
        factory.commitTransaction();

        // the groups the microflow runs, as the runtime logs them
        final List<String> groupsRun = Collections.synchronizedList(new ArrayList<String>());
        // Records the rendered text of every event logged to StaticMicroFlow's logger; the list is
        // synchronized because the unpark job logs from another thread.
        AppenderSkeleton recorder = new AppenderSkeleton() {
            protected void append(LoggingEvent event) {
                groupsRun.add(event.getRenderedMessage());
            }

            public void close() {
            }

            public boolean requiresLayout() {
                return false;
            }
        };
        Logger log = Logger.getLogger(StaticMicroFlow.class.getName());
        Level level = log.getLevel();
        // Lowered to DEBUG so that debug events of this logger reach the recorder; the old level,
        // null if it was inherited, is put back in finally.
        log.setLevel(Level.DEBUG);
        log.addAppender(recorder);
        TaskService tasks = (TaskService) TaskService.getInstance();
        try {
            // The test answers as the first recipient of the first message of the referral.
            IBOTaskMessage referral = tasks.findMessagesByTask(referralId, null).iterator().next();
            IBOTaskMessageRecipient referee = tasks.findRecipientsByMessage(referral.getBoID(), null).iterator().next();
            // answered in the request's transaction, which stores the job that unparks the microflow
            factory.beginTransaction();
            // Approve is the answer that unparks the microflow in a background job.
            tasks.processTaskMessage(referee.getBoID(), "bfadmin", "Approve", "approved", factory);
            factory.commitTransaction();

            // the task group is noted as unparked once the microflow has gone on to its end
            for (int i = 0; i < 60 && parkedTaskGroup(tasks, runtimeMFId).getF_UNPARKED() == 0; i++) {
                // Polls every 500 ms up to 60 times, about 30 seconds; the assertion after the
                // loop fails with the value last read if the job has not finished by then.
                Thread.sleep(500);
            }
            assertEquals(1, parkedTaskGroup(tasks, runtimeMFId).getF_UNPARKED());
        } finally {
            log.removeAppender(recorder);
            log.setLevel(level);
        }
        // Checked after the appender is removed; the list holds what was logged while the test
        // waited.
        assertTrue(groupsRun.contains("Executing: com.fennomex.bankfusion.microflows._MFApplicationIDApproval_1"));
        // Read through a separate private session, closed in finally, rather than the request's
        // factory.
        IPersistenceObjectsFactory reading = tasks.getFactory(true);
        try {
            assertEquals("Closed", persistedMicroflow(reading, runtimeMFId).getF_STATUS());
        } finally {
            reading.closePrivateSession();
        }
    }

    /**
     * @return the task group of the parked microflow, read afresh
     */
    private static IBOTaskGroup parkedTaskGroup(TaskService tasks, String runtimeMFId) {
        // Two lookups in one private session: the persisted microflow by runtime id, then its task
        // group by the persisted BO id; the session is closed even if a lookup throws.
        IPersistenceObjectsFactory factory = tasks.getFactory(true);
        try {
            ArrayList persistedId = new ArrayList();
            persistedId.add(persistedMicroflow(factory, runtimeMFId).getBoID());
            return (IBOTaskGroup) factory.findFirstByQuery("TaskGroup", " WHERE f_PERSISTEDMICROFLOWID = ? ",
                    persistedId, true);
        } finally {
            factory.closePrivateSession();
        }
    }

    /**
     * @return the details of a task (conf/tasks) for the user, which requires parking
     */
    private static TaskDetails taskFor(String taskName, String userName) {
        // The only referral key/value is user_name, holding the given user.
        ReferralKeyValue user = new ReferralKeyValue();
        user.setKey("user_name");
        user.setValue(userName);
        ReferralKeyValueData keyValues = new ReferralKeyValueData();
        keyValues.addReferralKeyValueData(user);
        TaskDetails details = new TaskDetails();
        details.setTaskName(taskName);
        details.setParkingRequired("true");
        details.setTimesOutIn(Integer.valueOf(-1));
        details.setAlertBefore(Integer.valueOf(-1));
        details.setReferralKeyValueData(keyValues);
        return details;
    }

    private static IBOPersistedMicroflow persistedMicroflow(IPersistenceObjectsFactory factory, String runtimeMFId) {
        ArrayList params = new ArrayList();
        params.add(runtimeMFId);
        // Returns the first PersistedMicroflow row whose f_MICROFLOWID equals the runtime id.
        return (IBOPersistedMicroflow) factory.findFirstByQuery("PersistedMicroflow", " WHERE f_MICROFLOWID = ?",
                params, true);
    }
}
