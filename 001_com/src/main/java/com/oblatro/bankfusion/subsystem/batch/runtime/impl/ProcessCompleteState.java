package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand;
import com.oblatro.bankfusion.subsystem.batch.IBatchTransactionStrategy;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This state is called when all the pages of the batch have been processed.
 */
public class ProcessCompleteState extends AbstractBatchState {

    /**
     * Internal logging object.
     */
    private static final transient Log LOG = LogFactory.getLog(ProcessCompleteState.class.getName());

    /**
     * Upon entering the state, this method sets the stage of the batch to CLEANUP if it can still run and clears the
     * batch data.
     */
    @Override
    public void enter() {
        if (LOG.isDebugEnabled()) {
            LOG.debug(">>>>>>>>>>>> Clearing batch data for batch: " + batchInfo.getGroupId());
        }
        // A batch that can no longer run keeps its current stage instead of moving to CLEANUP.
        if (batchInfo.canRun()) {
            batchInfo.setStage(BatchInformation.Stage.CLEANUP);
        }

        // Clear the batch completion data
        final IBatchDaoCommand command = new BatchCompletionDataCommand(batchInfo);
        // The completion data is cleared whether or not the batch could still run, using the
        // public-session persistent strategy.
        final IBatchTransactionStrategy strategy = STRATEGY_FACTORY
                .getPublicSessionPersistentStrategy(isSingleNodeBatchProcess());
        strategy.execute(command);

    }
}
