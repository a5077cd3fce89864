package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.BatchJobCreator;
import com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand;
import com.oblatro.bankfusion.subsystem.batch.IBatchFailedJob;
import com.oblatro.bankfusion.subsystem.batch.IBatchInformation;
import com.oblatro.bankfusion.subsystem.batch.IBatchJobDataDao;
import com.oblatro.bankfusion.subsystem.job.IBFJobExecutor;
import com.oblatro.bankfusion.subsystem.job.IBFJobOutput;
import com.fennomex.bankfusion.gateway.persistence.interfaces.IPagingData;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A transactable command for processing the failed job details and submit the failed jobs for retry.
 */
public class ProcessFailedJobsCommand implements IBatchDaoCommand {
    
    /**
     * Internal logging object
     */
    private static final transient Log logger = LogFactory.getLog(ProcessFailedJobsCommand.class.getName());

    /**
     * Custom state data held for a batch.
     */
    final IBatchInformation batchInfo;

    /**
     * The engine that executes the jobs
     */
    final IBFJobExecutor bfJobExecutor;

    /**
     * The limiting details of the failed jobs' processed time
     */
    final IPagingData pagingData;

    /**
     * The starting failed job processed time
     */
    final Timestamp jobProcessedTime;

    /**
     * Initialise state for the command.
     * 
     * @param batchInfo
     *            Custom state data held for a batch
     * @param bfJobExecutor
     *            The engine that executes the jobs
     * @param pagingData
     *            The limiting details of the failed jobs' processed time
     * @param jobProcessedTime
     *            The starting failed job processed time
     */
    public ProcessFailedJobsCommand(IBatchInformation batchInfo, IBFJobExecutor bfJobExecutor, IPagingData pagingData,
            Timestamp jobProcessedTime) {
        super();
        this.batchInfo = batchInfo;
        this.bfJobExecutor = bfJobExecutor;
        this.pagingData = pagingData;
        this.jobProcessedTime = jobProcessedTime;
    }

    /**
     * Transactable execute method to query all the failed jobs, submit them for retries and then remove them.
     * 
     * @param batchProcessDao
     *            DAO for accessing underlying data.
     * 
     * @return True to commit the transaction if running within a transaction strategy.
     */
    @Override
    public boolean executeCommand(IBatchJobDataDao batchProcessDao) {

        final Collection<IBatchFailedJob> failedJobs = batchProcessDao.getBatchFailedJobs(batchInfo.getGroupId(),
                pagingData, jobProcessedTime);

        Iterator<IBatchFailedJob> failedJobIterator = failedJobs.iterator();
        // An empty result ends the command before canRun is checked, so a stopped batch with no
        // failed jobs is not marked FORCE_STOPPED here. Returning false means no commit is
        // requested.
        if (failedJobIterator == null || !failedJobIterator.hasNext()) {
            logger.info("No failed Jobs");
            return false;
        }

        // Stop here if not running
        if (!batchInfo.canRun()) {
            // Failed jobs are left in place when the batch has been stopped.
            updateStageAsCancelled(batchProcessDao);
            return false;
        }

        // Create job creator to re-submit failed job requests
        final List<IBFJobOutput> jobOutputs = new ArrayList<IBFJobOutput>();
        // Only each failed job's output is carried forward for resubmission.
        while (failedJobIterator.hasNext()) {
            final IBatchFailedJob batchFailedJob = failedJobIterator.next();
            jobOutputs.add(batchFailedJob.getBfJobOutput());
        }
        final BatchJobCreator jobCreator = new RetriableJobCreator(jobOutputs);
        final IBatchDaoCommand command = new BatchSubmitJobsCommand(jobCreator, this.bfJobExecutor,
                batchInfo.getGroupId());
        // Run directly on the same DAO rather than through a strategy, so submission and the
        // removal below share this command's transaction scope.
        command.executeCommand(batchProcessDao);

        // Remove the failed jobs
        failedJobIterator = failedJobs.iterator();
        // A fresh iterator is needed because the first one was consumed above. Removal comes only
        // after the jobs have been resubmitted.
        new RemoveFailedJobsCommand(failedJobIterator, batchInfo.getGroupId()).executeCommand(batchProcessDao);

        // Requests a commit only when jobs were resubmitted and removed.
        return true;
    }

    /**
     * Updates the batch status as cancelled
     * 
     * @param batchProcessDao
     *            DAO for accessing underlying data.
     */
    private void updateStageAsCancelled(IBatchJobDataDao batchProcessDao) {

        if (logger.isDebugEnabled()) {
            logger.debug("Batch is cancelled: " + batchInfo.getGroupId());
        }

        // Reuses UpdateStageCommand on the same DAO so the stage change joins the current
        // transaction scope.
        final IBatchDaoCommand command = new UpdateStageCommand(batchInfo.getGroupId(),
                BatchInformation.Stage.FORCE_STOPPED);
        command.executeCommand(batchProcessDao);
    }

}
