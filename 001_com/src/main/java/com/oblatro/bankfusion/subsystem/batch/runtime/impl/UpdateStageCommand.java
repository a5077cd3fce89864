/*
 * Moves one batch to a requested stage: executeCommand fetches the batch item by ID from the DAO,
 * stores the stage's string form as its status, writes the item back and returns true.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand;
import com.oblatro.bankfusion.subsystem.batch.IBatchItem;
import com.oblatro.bankfusion.subsystem.batch.IBatchJobDataDao;

/**
 * This command will modify the stage of the batch as per the requested stage
 */
public class UpdateStageCommand implements IBatchDaoCommand {
	final String batchID;
	/**
	 * A null stage would only fail when executeCommand calls toString on it.
	 */
	final BatchInformation.Stage stage;

	public UpdateStageCommand(String batchID, BatchInformation.Stage stage) {
		this.batchID = batchID;
		this.stage = stage;
	}

	public boolean executeCommand(IBatchJobDataDao batchProcessDao) {
		IBatchItem batchItem = batchProcessDao.getBatchItem(batchID);
		batchItem.setStatus(stage.toString());
		batchProcessDao.updateBatchItem(batchID, batchItem);
		return true;
	}

}
