/*
 * Records a retry for one batch: executeCommand fetches the batch item by its ID from the given
 * DAO, sets the retry attempt and a processed time, writes the item back under the same ID and
 * returns true.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand;
import com.oblatro.bankfusion.subsystem.batch.IBatchItem;
import com.oblatro.bankfusion.subsystem.batch.IBatchJobDataDao;
import com.fennomex.bankfusion.core.SystemInformationManager;

/**
 * This command will modify the retry attempt attribute of the batch
 */
public class UpdateRetryAttemptCommand implements IBatchDaoCommand {
	final String batchID;
	final int retryAttempt;

	public UpdateRetryAttemptCommand(String batchID, int retryAttempt) {
		this.batchID = batchID;
		this.retryAttempt = retryAttempt;
	}

	public boolean executeCommand(IBatchJobDataDao batchProcessDao) {
		IBatchItem batchItem = batchProcessDao.getBatchItem(batchID);
		batchItem.setRetryAttempt(retryAttempt);
		// The time comes from the system date-time at the moment the command runs, not when it was
		// constructed.
		batchItem.setJobsProcessedTime(SystemInformationManager.getInstance().getBFSystemDateTime());
		batchProcessDao.updateBatchItem(batchID, batchItem);
		return true;
	}

}
