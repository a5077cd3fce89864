package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand;
import com.oblatro.bankfusion.subsystem.batch.IBatchItem;
import com.oblatro.bankfusion.subsystem.batch.IBatchJobDataDao;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A transactable command to indicate the end of a batch's pre-process stage i.e. switches to PROCESS state.
 */
public class PreProcessCompleteCommand implements IBatchDaoCommand {

    /**
     * The unique id of a batch.
     */
    final String batchID;

    /**
     * The number of pages that need processing.
     */
    final int numOfPages;

    private static final transient Log logger = LogFactory.getLog(PreProcessCompleteCommand.class.getName());

    /**
     * Initialise state for the command.
     * 
     * @param batchID
     *            The unique id of the batch
     * @param numOfPages
     *            Total number of pages to process.
     */
    public PreProcessCompleteCommand(String batchID, int numOfPages) {
        this.batchID = batchID;
        // Supplied by PreProcessState as the batch's total page count narrowed to int.
        this.numOfPages = numOfPages;
    }

    /**
     * Transactable execute method.
     * 
     * @param batchProcessDao
     *            DAO for accessing underlying data.
     * 
     * @return True to commit the surrounding transaction
     */
    @Override
    public boolean executeCommand(IBatchJobDataDao batchProcessDao) {
        if (logger.isDebugEnabled()) {
            logger.debug("Updating batch stage for batch: " + batchID + ", to PROCESS");
        }
        // Update batch tuple
        final IBatchItem batchItem = batchProcessDao.getBatchItem(batchID);
        // No current status is checked here: the tuple moves to PROCESS and gets its page count in
        // one update, whatever stage it was in.
        batchItem.setStatus(BatchInformation.Stage.PROCESS.toString());
        batchItem.setTotalPages(numOfPages);
        batchProcessDao.updateBatchItem(batchID, batchItem);

        // Always asks for a commit.
        return true;

    }
}
