/*
 * Submits jobs whose work is ZoneJob and whose callback is Recorder, then waits on the shared
 * ENDED queue for the output carrying the submitted job id and checks its status, output or
 * timing. The parameter map of each job steers ZoneJob: a "sleep" key delays it and a "fail" key
 * makes it throw. After the output arrives, two tests read the Job row through a private session
 * to see that it is gone. The system user is logged in first, so the thread's zone is BF and
 * submit stamps that zone on every job.
 */
package com.oblatro.bankfusion.subsystem.job.mbean.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.oblatro.bankfusion.subsystem.job.IBFJobCallback;
import com.oblatro.bankfusion.subsystem.job.IBFJobExecutor;
import com.oblatro.bankfusion.subsystem.job.IBFJobOutput;
import com.oblatro.bankfusion.subsystem.job.IBFJobProcessable;
import com.oblatro.bankfusion.subsystem.job.IBFPersistableJob;
import com.oblatro.bankfusion.subsystem.job.runtime.impl.BFJobMetadata;
import com.oblatro.bankfusion.subsystem.job.runtime.impl.BFJobStatus;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.MicroflowRun;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The background jobs the batch, the scheduler and the tasks hand to the job service: a job
 * submitted in a transaction is stored, picked up by a job thread of this node once committed, run
 * in the zone it was submitted in, reported to its callback and then removed.
 */
public class BFJobServiceTest {

    /** The outputs the callback was given, in the order the jobs ended. */
    private static final BlockingQueue<IBFJobOutput> ENDED = new LinkedBlockingQueue<IBFJobOutput>();

    /**
     * Set in logIn after the system user has logged in; used by submit and storedJob to look
     * services up by name.
     */
    private static IServiceManager serviceManager;

    @BeforeClass
    public static void logIn() {
        // Gives this thread the system user, whose zone submit copies onto each job.
        MicroflowRun.logInSystemUser();
        serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
    }

    /**
     * The work of the job: the zone it runs in, or a failure when its parameter "fail" is set.
     */
    public static class ZoneJob implements IBFJobProcessable {

        /**
         * Only the keys sleep and fail are read; any other key is ignored.
         */
        private Map parameters;

        public void setParameters(Map parameters) {
            this.parameters = parameters;
        }

        /**
         * The user id is ignored; the zone comes from the job thread's own context instead.
         */
        public void setBFUserId(String bfUserId) {
        }

        public Object process() {
            // Only the presence of sleep counts: its value is never read, and the delay is always
            // 100 ms.
            if (parameters.get("sleep") != null) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the job thread can still see it.
                    Thread.currentThread().interrupt();
                }
            }
            if (parameters.get("fail") != null) {
                // The exception becomes the job's output with status FAIL, with the fail value as
                // its message.
                throw new IllegalStateException((String) parameters.get("fail"));
            }
            // Returns the zone of the thread that runs the job, so BF here shows the job ran in
            // the zone it was submitted in.
            return BankFusionThreadLocal.getUserZone();
        }
    }

    /**
     * Keeps the outputs of the ended jobs.
     */
    public static class Recorder implements IBFJobCallback {

        /**
         * Called on a job thread; the blocking queue lets the test thread poll for the output
         * safely.
         */
        public void bfJobProcessed(IBFJobOutput output) {
            ENDED.add(output);
        }
    }

    /**
     * Submits a job in a transaction of the thread, as the batch and the scheduler submit theirs.
     */
    private static String submit(Map parameters) {
        IBFJobExecutor jobs = (IBFJobExecutor) serviceManager.getServiceForName("JobService");
        IBFPersistableJob job = jobs.createBFPersistableJob();
        // Work and callback are given by class name, which is why both classes are public and
        // static with default constructors.
        job.setProcessableClass(ZoneJob.class.getName());
        job.setStatusCallbackClass(Recorder.class.getName());
        job.setRequesterID("Tests.zoneJob");
        BFJobMetadata metadata = new BFJobMetadata();
        metadata.setParameters(parameters);
        job.setBFJobMetadata(metadata);
        job.setZone(BankFusionThreadLocal.getUserZone());
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        // The commit is what makes the job visible to a job thread; without it, the wait in ended
        // would time out.
        factory.beginTransaction();
        String jobId = jobs.submitBFPersistableJob(job);
        factory.commitTransaction();
        return jobId;
    }

    private static IBFJobOutput ended(String jobId) throws InterruptedException {
        IBFJobOutput output;
        do {
            // Waits up to 30 seconds for each output; outputs of other job ids, such as one left
            // by an earlier test, are dropped until the wanted id arrives.
            output = ENDED.poll(30, TimeUnit.SECONDS);
            assertNotNull("job " + jobId + " did not end", output);
        } while (!jobId.equals(output.getBFJobID()));
        return output;
    }

    private static Object storedJob(String jobId) {
        // A private session reads outside the thread's transaction and is closed in finally; a
        // null result means the row was removed.
        IPersistenceObjectsFactory factory = ((IPersistenceService) serviceManager
                .getServiceForName("PersistenceService")).getPrivatePersistenceFactory(true);
        try {
            return factory.findByPrimaryKey("Job", jobId, true);
        } finally {
            factory.closePrivateSession();
        }
    }

    @Test
    public void aJobRunsInTheZoneItWasSubmittedInIsReportedToItsCallbackAndRemoved() throws InterruptedException {
        assertEquals("BF", BankFusionThreadLocal.getUserZone());
        String jobId = submit(new HashMap());

        IBFJobOutput output = ended(jobId);
        assertEquals(BFJobStatus.SUCCESS, output.getStatus());
        assertEquals("BF", output.getOutput());
        // Gives the service time to remove the row after reporting to the callback.
        Thread.sleep(500);
        assertNull(storedJob(jobId));
    }

    @Test
    public void aJobThatThrowsIsReportedFailedWithItsExceptionAndRemoved() throws InterruptedException {
        Map parameters = new HashMap();
        parameters.put("fail", "no account");
        String jobId = submit(parameters);

        IBFJobOutput output = ended(jobId);
        assertEquals(BFJobStatus.FAIL, output.getStatus());
        assertTrue(String.valueOf(output.getOutput()), output.getOutput() instanceof IllegalStateException);
        assertEquals("no account", ((Exception) output.getOutput()).getMessage());
        Thread.sleep(500);
        assertNull(storedJob(jobId));
    }

    @Test
    public void aJobReportsWhenItsWorkStartedAndWhenItEnded() throws InterruptedException {
        Map parameters = new HashMap();
        parameters.put("sleep", "100");
        String jobId = submit(parameters);

        IBFJobOutput output = ended(jobId);
        assertEquals(BFJobStatus.SUCCESS, output.getStatus());
        // End minus start in milliseconds; with the fixed 100 ms sleep inside the work, it must be
        // at least 100.
        long took = output.getProcessEndTime().getTime() - output.getProcessStartTime().getTime();
        assertTrue("took " + took + " ms", took >= 100);
    }
}
