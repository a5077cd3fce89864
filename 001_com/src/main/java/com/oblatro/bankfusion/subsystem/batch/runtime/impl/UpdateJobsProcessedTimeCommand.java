/*
 * Stamps a batch item's jobs-processed time with the system date-time by reading the item, setting
 * the field and writing the item back, all in one command.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand;
import com.oblatro.bankfusion.subsystem.batch.IBatchItem;
import com.oblatro.bankfusion.subsystem.batch.IBatchJobDataDao;
import com.fennomex.bankfusion.core.SystemInformationManager;

/**
 *  This Command is used for updating the jobsProcessedTime of BatchItem
 */
public class UpdateJobsProcessedTimeCommand implements IBatchDaoCommand {

    final String batchID;

    public UpdateJobsProcessedTimeCommand(String batchID) {
        this.batchID = batchID;
    }

    public boolean executeCommand(IBatchJobDataDao batchProcessDao) {
        IBatchItem batchItem = batchProcessDao.getBatchItem(batchID);
        // ProcessState runs this before the retry stage. RetryFailedJobsState then reads this time
        // back as the lower bound when fetching failed jobs.
        batchItem.setJobsProcessedTime(SystemInformationManager.getInstance().getBFSystemDateTime());
        batchProcessDao.updateBatchItem(batchID, batchItem);
        return true;
    }
}
