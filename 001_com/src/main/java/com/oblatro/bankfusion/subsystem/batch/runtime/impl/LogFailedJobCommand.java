/*
 * Logs one info line for each failed job stored under a batch group, run as a DAO command through
 * a transaction strategy. executeCommand asks the DAO for the group's failed-job iterator and
 * follows each job to its output and metadata. It then logs the job id, status and parameter map,
 * and skips jobs whose parameter map is null. It returns false only when the DAO gives no
 * iterator, and true otherwise, even when nothing was logged.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand;
import com.oblatro.bankfusion.subsystem.batch.IBatchFailedJob;
import com.oblatro.bankfusion.subsystem.batch.IBatchJobDataDao;
import com.oblatro.bankfusion.subsystem.job.IBFJobMetadata;
import com.oblatro.bankfusion.subsystem.job.IBFJobOutput;

import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LogFailedJobCommand implements IBatchDaoCommand {
	private static final transient Log logger = LogFactory.getLog(LogFailedJobCommand.class.getName());
	
	/**
	 * Group whose failed jobs are listed; it is passed to the DAO as given.
	 */
	public final String groupId; 

	public LogFailedJobCommand(String groupId) {
		this.groupId = groupId;
	}

	public boolean executeCommand(IBatchJobDataDao batchProcessDao) {
		// print out job message
		final Iterator<IBatchFailedJob> iterator = batchProcessDao.getBatchAllFailedJobsIterator(groupId);
		// A null iterator is reported to the calling strategy as a failed command, not as an empty
		// group.
		if ( iterator == null ) {
			return false;
		}
		while ( iterator.hasNext() ) {
			final IBatchFailedJob failedJob = iterator.next();
			final IBFJobOutput jobOutput = failedJob.getBfJobOutput();
			final IBFJobMetadata batchJobMetaData = jobOutput.getBFJobMetada();

			Map<String, Object> paramMap = batchJobMetaData.getParameters();
			// only print out job which has parameter information.
			if (paramMap != null) {
				StringBuffer buf =new StringBuffer();
				buf.append("Failed Job Details: ");
				buf.append(new StringBuilder("job Id ").append(jobOutput.getBFJobID()).append(" ").toString());
				buf.append(" Status=");
				buf.append(jobOutput.getStatus());
				buf.append(new StringBuilder(" Metadata parameters=").append(paramMap).toString());
				// Example output: "Failed Job Details: job Id 42  Status=... Metadata
				// parameters={k=v}", with two spaces before Status because both sides of the join
				// add one.
				logger.info(buf);
			}
		}
		return true;
	}
}
