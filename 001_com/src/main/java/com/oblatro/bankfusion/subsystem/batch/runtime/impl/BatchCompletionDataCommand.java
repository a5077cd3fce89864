package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand;
import com.oblatro.bankfusion.subsystem.batch.IBatchInformation;
import com.oblatro.bankfusion.subsystem.batch.IBatchJobDataDao;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BatchCompletionDataCommand implements IBatchDaoCommand
{

    private final static transient Log logger = LogFactory.getLog(BatchCompletionDataCommand.class.getName());

    IBatchInformation batchInfo;

    /**
     * 
     * Constructor
     * @param batchInfo The batch information.
     */
    public BatchCompletionDataCommand(final IBatchInformation batchInfo)
    {
        this.batchInfo = batchInfo;
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand#executeCommand(com.oblatro.bankfusion.subsystem.batch.IBatchJobDataDao)
     */
    public boolean executeCommand(final IBatchJobDataDao batchProcessDao)
    {
        // to purge the information for the current batch
        batchProcessDao.clearBatchData(batchInfo.getGroupId());
        // The stage is set to COMPLETE only after the batch data has been purged, using the same
        // dao.
        updateBatchStage(BatchInformation.Stage.COMPLETE, batchProcessDao);

        // Update the in memory information because we will need it to determine
        // whether the batch has completed correctly
        if (batchInfo.canRun())
        {
            // The in-memory stage moves to COMPLETE only when the batch can still run, so a batch
            // stopped earlier keeps its stage and is not reported as completed correctly.
            batchInfo.setStage(BatchInformation.Stage.COMPLETE);
        }
        // Always true once both dao calls return.
        return true;
    }

    /**
     * Updates the persisted stage of the batch.
     * @param stage the new stage
     * @param batchProcessDao the dao used for the update
     */
    private void updateBatchStage(final BatchInformation.Stage stage, final IBatchJobDataDao batchProcessDao)
    {
        if (logger.isDebugEnabled())
        {
            logger.debug("Updating batch stage for batch: " + batchInfo.getGroupId() + ", to " + stage);
        }
        // Runs the nested command directly on the given dao, so it shares the caller's strategy
        // and transaction rather than opening its own.
        final IBatchDaoCommand command = new UpdateStageCommand(batchInfo.getGroupId(), stage);
        command.executeCommand(batchProcessDao);
    }
}
