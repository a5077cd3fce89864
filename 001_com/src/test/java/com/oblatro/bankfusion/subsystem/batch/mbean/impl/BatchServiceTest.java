/*
 * Tests a sample batch, PriorityTotalBatch, and parts of the batch runtime. Batch-run tests push
 * PriorityTotalBatch's step through a MicroflowRun, then check its output tags and the batch
 * record that BatchService finds by the step's groupId. The class setup must define the batch in
 * the settings before any step runs. Other tests drive AbstractJobSubmitterState through small
 * subclasses. One of them swaps the static STRATEGY_FACTORY and restores it in a finally block, so
 * later tests see the original. The last test exercises the failed-job list of the in-memory job
 * store directly.
 */
package com.oblatro.bankfusion.subsystem.batch.mbean.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import bf.com.oblatro.bankfusion.attributes.BatchItemInfoDetail;

import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.oblatro.bankfusion.subsystem.batch.BatchDaoStrategyFactory;
import com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand;
import com.oblatro.bankfusion.subsystem.batch.IBatchFailedJob;
import com.oblatro.bankfusion.subsystem.batch.IBatchJobDataDao;
import com.oblatro.bankfusion.subsystem.batch.IBatchService;
import com.oblatro.bankfusion.subsystem.batch.IBatchTransactionStrategy;
import com.oblatro.bankfusion.subsystem.batch.runtime.impl.AbstractJobSubmitterState;
import com.oblatro.bankfusion.subsystem.batch.runtime.impl.AccumulationCommand;
import com.oblatro.bankfusion.subsystem.batch.runtime.impl.BatchJobDataDaoNonPersistentImpl;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.MicroflowRun;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A batch step of a microflow starts its batch through BatchService.runBatch; the batch
 * counts the seeded job requesters (sql/40-tasks.sql: TASKS 100, BATCH 200, SCHEDULER 300), one page
 * a background job of the job service, and records its run (BatchItem: COMPLETE, three pages,
 * three jobs). A page that fails is handed back to the batch process and left out of the totals.
 */
public class BatchServiceTest {

    @BeforeClass
    public static void defineBatch() {
        PriorityTotalBatch.define();
    }

    /**
     * Runs the batch step in a microflow.
     * 
     * @return the outputs of the step
     */
    private static Map runStep(String failOn) {
        // The step takes the run's environment. The outputs are read after run.end, from the map
        // the step kept in setOutputTags.
        MicroflowRun run = new MicroflowRun();
        PriorityTotalBatch.Step step = new PriorityTotalBatch.Step(failOn);
        step.process(run.getEnvironment());
        run.end();
        return step.getOutputs();
    }

    private static BatchItemInfoDetail recorded(Map outputs) {
        IBatchService batches = (IBatchService) ServiceManagerFactory.getInstance().getServiceManager()
                .getServiceForName("BatchService");
        // The groupId comes from the output tag that Step.processBatch sets from
        // runBatchAndGetGroupID.
        return batches.getBatchInformationByGroupId((String) outputs.get("groupId"));
    }

    @Test
    public void aBatchStepRunsItsBatchOverTheSeededRowsAndRecordsItsRun() {
        Map outputs = runStep(null);
        // Three seeded requesters give 3 rows, and their priorities 100 + 200 + 300 give 600.
        assertEquals(Integer.valueOf(3), outputs.get("rows"));
        assertEquals(Integer.valueOf(600), outputs.get("priorities"));
        BatchItemInfoDetail batch = recorded(outputs);
        assertEquals("COMPLETE", batch.getBatchStatus());
        assertEquals(PriorityTotalBatch.NAME, batch.getBatchName());
        // With a page size of one, three rows make three pages, each posted as its own job.
        assertEquals(3, batch.getTotalPages());
        assertEquals(3, batch.getInitialJobsPosted());
    }

    @Test
    public void aPageThatFailsIsHandedBackToTheProcessAndLeftOutOfTheTotals() {
        // FAILURES is static and shared by all tests, so it is cleared here to count only this
        // run.
        PriorityTotalBatch.FAILURES.clear();
        Map outputs = runStep("BATCH");
        // The BATCH page throws before it accumulates, so only TASKS and SCHEDULER count: 2 rows,
        // 100 + 300 = 400.
        assertEquals(Integer.valueOf(2), outputs.get("rows"));
        assertEquals(Integer.valueOf(400), outputs.get("priorities"));
        assertEquals(1, PriorityTotalBatch.FAILURES.size());
        String failure = PriorityTotalBatch.FAILURES.get(0);
        // The entry has the form "id: message", built by Process.logException from the exception
        // that page threw.
        assertTrue(failure, failure.startsWith("BATCH: ") && failure.contains("requester BATCH refused"));
        assertEquals("COMPLETE", recorded(outputs).getBatchStatus());
    }

    /** A wait for jobs that are complete at its third look. */
    private static final class ThirdLookCompletes extends AbstractJobSubmitterState {

        /**
         * Counts the status checks made by the wait.
         */
        private int looks;

        public void enter() {
        }

        protected boolean getBatchStatus(boolean isSingleNode, IBatchDaoCommand command) {
            // Pre-increment: the first check gives 1 (false), the second 2 (false), the third 3
            // (true), so the wait must look three times.
            return ++looks == 3;
        }

        void waitForJobs() {
            waitForJobsCompletion(true);
        }
    }

    @Test
    public void anInterruptedWaitForJobsWaitsOnUntilTheJobsAreCompleteAndKeepsTheInterrupt() {
        ThirdLookCompletes state = new ThirdLookCompletes();
        // The interrupt flag is set before the wait, so the wait runs with a pending interrupt and
        // must still reach the third look.
        Thread.currentThread().interrupt();
        long start = System.currentTimeMillis();
        state.waitForJobs();
        long waited = System.currentTimeMillis() - start;
        // Thread.interrupted both checks and clears the flag, so the interrupt is shown to survive
        // the wait and does not leak into later tests.
        assertTrue("interrupt kept", Thread.interrupted());
        assertEquals(3, state.looks);
        // The two gaps between the three looks must add up to at least 1900 ms.
        assertTrue("waited " + waited + " ms between looks", waited >= 1900);
    }

    /**
     * Reads of the batch store as the batch makes them, except that the read of the totals fails
     * once the totals are read (its commit fails), so its strategy gives false.
     */
    private static final class TotalsReadFails extends AbstractJobSubmitterState {

        public void enter() {
        }

        static BatchDaoStrategyFactory install() {
            BatchDaoStrategyFactory original = STRATEGY_FACTORY;
            // Only the read strategy is replaced; other strategies come from the superclass
            // factory.
            STRATEGY_FACTORY = new BatchDaoStrategyFactory() {
                public IBatchTransactionStrategy getReadStrategy(boolean isStandAloneSws) {
                    final IBatchTransactionStrategy read = super.getReadStrategy(isStandAloneSws);
                    return new IBatchTransactionStrategy() {
                        public boolean execute(IBatchDaoCommand command) {
                            // The wrapped read still runs every command first. Then && turns the
                            // result for an AccumulationCommand into false even when the read
                            // worked, while other commands keep their own result.
                            return read.execute(command) && !(command instanceof AccumulationCommand);
                        }
                    };
                }
            };
            // The previous factory is returned so the caller can put it back.
            return original;
        }

        static void restore(BatchDaoStrategyFactory original) {
            STRATEGY_FACTORY = original;
        }
    }

    @Test
    public void aBatchWhoseTotalsCannotBeReadFailsInsteadOfPostProcessingThem() {
        BatchDaoStrategyFactory original = TotalsReadFails.install();
        PriorityTotalBatch.Step step = new PriorityTotalBatch.Step(null);
        try {
            MicroflowRun run = new MicroflowRun();
            step.process(run.getEnvironment());
            run.end();
        } finally {
            // Restoring in finally keeps the swapped factory from reaching later tests even if the
            // step throws.
            TotalsReadFails.restore(original);
        }
        assertFalse(step.succeeded());
        // No "rows" tag shows that PostProcess, which alone writes it, never ran.
        assertFalse(step.getOutputs().containsKey("rows"));
    }

    @Test
    public void removingTheRetriedFailedJobsOfAnInMemoryBatchKeepsAJobThatFailedSince() {
        IBatchJobDataDao dao = BatchJobDataDaoNonPersistentImpl.getInstance();
        // A nano-time group id keeps this group apart from others in the store, which is kept as a
        // single shared instance.
        String groupId = "RetriedGroup" + System.nanoTime();
        IBatchFailedJob retried = dao.createFailedJob();
        IBatchFailedJob failedSince = dao.createFailedJob();
        dao.addFailedJobs(groupId, retried);
        dao.addFailedJobs(groupId, failedSince);
        // Only the first job is passed for removal; the second one, added later, must stay.
        dao.removeBatchFailedJobs(Collections.singletonList(retried).iterator(), groupId);
        Iterator<IBatchFailedJob> left = dao.getBatchAllFailedJobsIterator(groupId);
        // The iterator must yield exactly the job not removed, and nothing after it.
        assertSame(failedSince, left.next());
        assertFalse(left.hasNext());
    }
}
