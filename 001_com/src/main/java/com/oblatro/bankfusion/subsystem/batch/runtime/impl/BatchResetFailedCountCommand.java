package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand;
import com.oblatro.bankfusion.subsystem.batch.IBatchJobDataDao;

/*
 * This command is a part of Dao Command Pattern and delegates its work to the
 * given IBatchJobDataDao. 
 */
public class BatchResetFailedCountCommand implements IBatchDaoCommand {
	private final String batchID;

	public BatchResetFailedCountCommand(String batchID) {
		this.batchID = batchID;
	}
	/**
	 * Resets the retriable failed jobs of this batch through the given DAO.
	 * @param batchProcessDao a BatchProcessDao to delegate to
	 * @return always true.
	 */
	public boolean executeCommand(IBatchJobDataDao batchProcessDao) {
		// The DAO decides which jobs are retriable. This command returns true whatever the DAO
		// does.
		batchProcessDao.resetRetriableFailedJobs(batchID);
		return true;
	}

}
