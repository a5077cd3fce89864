/*
 * DAO command that creates a batch's jobs through the supplied creator, submits each one to the
 * job executor and adds them to the posted-job counters stored on the group's batch item. A job
 * whose metadata carries a non-empty job identifier counts as first level and any other as second
 * level. The updated item is written back once all jobs are submitted, and the command always
 * returns true if nothing throws.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.BatchJobCreator;
import com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand;
import com.oblatro.bankfusion.subsystem.batch.IBatchItem;
import com.oblatro.bankfusion.subsystem.batch.IBatchJobDataDao;
import com.oblatro.bankfusion.subsystem.job.IBFJobExecutor;
import com.oblatro.bankfusion.subsystem.job.IBFPersistableJob;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BatchSubmitJobsCommand implements IBatchDaoCommand {

    private static final transient Log LOG = LogFactory.getLog(BatchSubmitJobsCommand.class              .getName());

    private final BatchJobCreator      jobCreator;
    private final IBFJobExecutor       bfJobExecutor;
    private final String               groupId;

    public BatchSubmitJobsCommand(BatchJobCreator jobCreator, IBFJobExecutor bfJobExecutor, String groupId) {
        this.jobCreator = jobCreator;
        this.bfJobExecutor = bfJobExecutor;
        this.groupId = groupId;
    }

    public boolean executeCommand(IBatchJobDataDao batchProcessDao) {
        IBFPersistableJob[] batchJobs = jobCreator.createBatchJobs(bfJobExecutor);
        IBatchItem batchItem = batchProcessDao.getBatchItem(groupId);
        int numOfFirstLevelJobs = batchItem.getInitialJobsPosted();
        int numOfSecondLevelJobs = batchItem.getLevelTwoJobsPosted();
        // Counters start from the stored values, so repeated submissions accumulate. An item
        // holding 3 first-level jobs and 1 second-level job, plus jobs with identifiers "5" and
        // "6", is saved as 5 and 1.
        for (int i = 0; i < batchJobs.length; i++) {
            bfJobExecutor.submitBFPersistableJob(batchJobs[i]);
            if (LOG.isDebugEnabled()) {
                LOG.debug(new StringBuilder("Job submitted, job = ").append(batchJobs[i]).toString());
            }
            Object identifier = batchJobs[i].getBFJobMetadata().getJobIdentifier();
            if (identifier != null && !"".equals(identifier.toString())){
                numOfFirstLevelJobs++;
            } else {
                numOfSecondLevelJobs++;
            }
        }
        batchItem.setInitialJobsPosted(numOfFirstLevelJobs);
        batchItem.setLevelTwoJobsPosted(numOfSecondLevelJobs);
        // Written only after the loop, so if a submission throws, the stored counters stay
        // unchanged.
        batchProcessDao.updateBatchItem(groupId, batchItem);
        return true;
    }
}
