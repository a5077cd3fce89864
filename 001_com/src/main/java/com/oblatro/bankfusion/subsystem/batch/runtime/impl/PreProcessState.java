package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.BatchState;
import com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand;
import com.oblatro.bankfusion.subsystem.batch.IBatchProcessInitialiser;
import com.oblatro.bankfusion.subsystem.batch.IBatchProcessObjectCreator;
import com.oblatro.bankfusion.subsystem.batch.IBatchTransactionStrategy;
import com.oblatro.bankfusion.subsystem.thread.IBFThreadService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.BankFusionMessages;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * In the PreProcessState we do every task that is required before the batch starts off.
 */
public class PreProcessState extends AbstractBatchState {

    /**
     * A one-element array so the page-calculation thread can set element 0 and this state can see
     * it. It is passed to the initialiser and read under the lock on the group id.
     */
    private final boolean[] initialQueryDone = new boolean[1];

    /**
     * Internal logging object.
     */
    private static final transient Log LOG = LogFactory.getLog(PreProcessState.class.getName());

    /**
     * Adds the batch tuple, starts the page calculation in a separate thread and runs the pre-process stage. Once the
     * initial query has completed, the batch is moved to the PROCESS state.
     */
    @Override
    public void enter() {
        // Execute the pre-process stage
        LOG.info("Batch Process is running in single node: " + isSingleNodeBatchProcess());

        // The initialiser is prepared here but only started by calculatePages, after the tuple
        // exists.
        final IBatchProcessInitialiser batchProcessInitialiser = initializeBatchInitializer();

        final IBatchTransactionStrategy transactionStrategy = STRATEGY_FACTORY
                .getWriteStrategy(isSingleNodeBatchProcess());

        // Must come before preProcess: PreProcessCommand reads this tuple and acts only while its
        // status is INITIALISING.
        addBatchItem(transactionStrategy);

        // Page calculation runs on its own thread, alongside the pre-process stage below. If no
        // thread could be started, the wait further down can only time out.
        calculatePages(batchProcessInitialiser);

        preProcess(transactionStrategy);

        // Stop here if the pre process stage failed
        if (batchInfo.isBatchFailed()) {
            // No state transition is made after a pre-process failure.
            return;
        }

        if (!waitForInitialQuery()) {
            final Object[] msgDetails = new Object[3];
            msgDetails[0] = batchInfo.getName();
            msgDetails[1] = ".requestedInitialQueryTimeout"; //$NON-NLS-1$
            msgDetails[2] = Integer.valueOf(600);

            final String message = BankFusionMessages.getInstance().getFormattedEventMessage(
                    10800013, msgDetails, null, true);

            // Initial query timed out: log the error and flag the observable status
            LOG.error(message);
            // On timeout the batch stays in this state and never reaches PROCESS.
            setObservableStatus();
            return;
        }

        // Total pages is narrowed to int. A count above Integer.MAX_VALUE would wrap.
        final IBatchDaoCommand command = new PreProcessCompleteCommand(batchInfo.getGroupId(), (int) batchInfo
                .getTotalPages());

        transactionStrategy.execute(command);

        // The tuple is switched to PROCESS before the in-memory state moves on.
        final BatchState nextState = stateFactory.createBatchState(BatchInformation.Stage.PROCESS.toString());
        transitionToNextState(nextState);

    }

    /**
     * Initializes the specific batch process initializer object.
     * 
     * @return batch object
     */
    private IBatchProcessInitialiser initializeBatchInitializer() {

        final IBatchProcessObjectCreator objectCreator = new BatchProcessObjectCreator();
        final IBatchProcessInitialiser batchProcessInitialiser = objectCreator.getInitialiser();

        batchProcessInitialiser.initialise(fatomContext, batchInfo.getGroupId(), initialQueryDone, batchProperties
                .getPropertyLoader());

        return batchProcessInitialiser;
    }

    private void preProcess(final IBatchTransactionStrategy transactionStrategy) {
        final IBatchDaoCommand command = new PreProcessCommand(batchInfo, fatomContext, environment, batchProperties);
        transactionStrategy.execute(command);
    }

    /**
     * Takes a batch initialiser and launches it in a separate thread.
     * 
     * @param batchProcessInitialiser -
     *            a class implementing IBatchProcessInitialiser.
     */
    protected void calculatePages(IBatchProcessInitialiser batchProcessInitialiser) {

        if (LOG.isDebugEnabled()) {
            LOG.debug(">>>>>>>>>>>> Calculating Pages for batch: " + batchInfo.getGroupId());
        }
        Thread thread;

        // Records the calling thread's id before the initialiser is handed to another thread.
        batchProcessInitialiser.setParentThreadId(Thread.currentThread().getId());

        final IServiceManager serviceMgr = ServiceManagerFactory.getInstance().getServiceManager();
        // Each failure below logs and returns without starting the thread. enter() carries on
        // regardless.
        if (serviceMgr == null) {
            LOG.fatal("Unable to acquire ServiceManager");
            return;
        }
        final IBFThreadService threadService = (IBFThreadService) serviceMgr
                .getServiceForName("ThreadService");
        if (threadService == null) {
            LOG.fatal("Thread Service not loaded");
            return;
        }
        thread = threadService.getNewThread(batchProcessInitialiser);
        if (thread == null) {
            LOG.fatal("Unable to acquire thread from Thread Service");
            return;
        }
        thread.start();
    }

    /**
     * Returns whether the initial query completed within the configured timeout in seconds. For
     * example, 600 gives an end time 600000 ms from now.
     */
    protected boolean waitForInitialQuery() {
        final int initialQueryTimeout = batchProperties.getInitialQueryTimeout();
        long remainingWaitTime = initialQueryTimeout * 1000;
        final String batchID = batchInfo.getGroupId();

        // The page-calculation side must synchronize and notify on this same String instance for
        // the wait to end early.
        synchronized (batchID) {
            // The flag is checked under the lock, so a completion that happened before this point
            // skips the wait entirely.
            if (!initialQueryDone[0]) {
                final long endTime = System.currentTimeMillis() + initialQueryTimeout * 1000;
                boolean interrupted = false;

                while (true) {
                    try {
                        // Recomputed on every pass so that a retry never extends the wait beyond
                        // endTime.
                        remainingWaitTime = endTime - System.currentTimeMillis();

                        if (remainingWaitTime > 0) {
                            // The loop ends once the flag is set or the time has run out; any
                            // other return from wait waits again. The result comes from the flag.
                            batchID.wait(remainingWaitTime);
                        }
                        if (remainingWaitTime <= 0 || initialQueryDone[0]) {
                            break;
                        }
                    } catch (final InterruptedException e) {
                        // Remembers the interrupt; the loop then tries again with the remaining
                        // time and the interrupt status is restored afterwards.
                        interrupted = true;
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        return initialQueryDone[0];
    }

    /**
     * Adds a new batch tuple to the database.
     * 
     * @param transactionStrategy
     *            Correct strategy for accessing the tuple in same transaction scope
     */
    private void addBatchItem(final IBatchTransactionStrategy transactionStrategy) {
        // The tuple is created with the configured maximum number of attempts.
        final IBatchDaoCommand command = new AddBatchItemCommand(batchInfo, fatomContext, batchProperties
                .getMaximumAttempts());
        transactionStrategy.execute(command);
    }
}
