/*
 * DAO command that checks a batch's progress and reports, through its boolean result, whether the
 * batch can be treated as finished. If the batch may no longer run, it records the FORCE_STOPPED
 * stage and reports true. In statistics mode it only refreshes the batch information from the
 * stored aggregates and reports false. Otherwise it refreshes the same statistics and compares
 * total jobs against completed jobs, and the batch information object is updated in place as a
 * side effect.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.BatchDaoStrategyFactory;
import com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand;
import com.oblatro.bankfusion.subsystem.batch.IBatchInformation;
import com.oblatro.bankfusion.subsystem.batch.IBatchItem;
import com.oblatro.bankfusion.subsystem.batch.IBatchJobDataDao;
import com.oblatro.bankfusion.subsystem.batch.IBatchTransactionStrategy;
import com.oblatro.bankfusion.subsystem.batch.runtime.util.BatchItemStatistics;

import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class JobsCompletionVerifierCommand implements IBatchDaoCommand {

    private static final transient Log logger              = LogFactory
                                                                   .getLog(JobsCompletionVerifierCommand.class.getName()); //NOPMD
    final static BatchDaoStrategyFactory    STRATEGY_FACTORY = new BatchDaoStrategyFactory();
    final IBatchInformation                 batchInfo;
    final boolean                           isSingleNode;
    /**
     * Set from the constructor's updateStatistics argument; when true, executeCommand never
     * reports completion unless the batch has been stopped.
     */
    final boolean                           updateMatrix;

    public JobsCompletionVerifierCommand(IBatchInformation batchInfo, boolean isSingleNode,
            boolean updateStatistics) {
        this.batchInfo = batchInfo;
        this.isSingleNode = isSingleNode;
        this.updateMatrix = updateStatistics;
    }

    public boolean executeCommand(IBatchJobDataDao batchProcessDao) {
        if (!batchInfo.canRun()) {
            // Returns true after recording the stage, without reading any counts, so a stopped
            // batch is reported as finished.
            updateBatchStage(BatchInformation.Stage.FORCE_STOPPED, isSingleNode);
            return true;
        }
        if (updateMatrix) {
            updateBatchStatistics(batchProcessDao);
            return false;
        }
        return isJobsCompleted(batchProcessDao);
    }

    /**
     * Reads the per-key aggregate statistics and the posted counters for the group, copies both
     * into batchInfo and returns the aggregates for further summing.
     */
    private Map<String, BatchItemStatistics> updateBatchStatistics(IBatchJobDataDao batchProcessDao) {
        Map<String, BatchItemStatistics> aggregateDetails = batchProcessDao
                .getAggregateBatchItemDetails(batchInfo.getGroupId());
        batchInfo.setBatchStats(aggregateDetails);
        IBatchItem batchItem = batchProcessDao.getBatchItem(batchInfo.getGroupId());
        batchInfo.setTotalFirstLevelJobs(batchItem.getInitialJobsPosted());
        batchInfo.setTotalSecondLevelJobs(batchItem.getLevelTwoJobsPosted());
        return aggregateDetails;
    }
    
    private boolean isJobsCompleted(IBatchJobDataDao batchProcessDao) {
        IBatchItem batchItem = batchProcessDao.getBatchItem(batchInfo.getGroupId());
        // jobs posted so far
        long totalFirstLevelJobs = batchItem.getInitialJobsPosted();
        long levelTwoJobsPosted = batchItem.getLevelTwoJobsPosted();
        // Totals start from the posted counters and then gain each aggregate's level-two job
        // count. For example, 4 first-level and 0 second-level jobs posted, plus aggregates adding
        // 2 level-two jobs, give 6 total jobs.
        long initialTotalJobs = totalFirstLevelJobs + levelTwoJobsPosted;
        long totalJobs = initialTotalJobs;
        long secondLevelJobsCount;
        int completedJobs = 0;
        long firstLevelSuccessCount = 0;
        long firstLevelFailedCount = 0;
        long secondLevelFailedCount = 0;
        int noOfStaleStateExceptions = 0;
        int noOfLockAcquisitionExceptions = 0;
        int retryCounts = 0;
        secondLevelJobsCount = levelTwoJobsPosted;
        
       Map<String, BatchItemStatistics> aggregateDetails = updateBatchStatistics(batchProcessDao);
        Iterator<Map.Entry<String, BatchItemStatistics>> iterator = aggregateDetails.entrySet().iterator();
        batchInfo.setBatchStats(aggregateDetails);
        while (iterator.hasNext()) {
            Map.Entry<String, BatchItemStatistics> entry = iterator.next();
            BatchItemStatistics batchItemStats = entry.getValue();
            totalJobs += batchItemStats.getLevelTwoJobCount();
            secondLevelJobsCount += batchItemStats.getLevelTwoJobCount();
            // Running sums are narrowed to int at each step, so counts past Integer.MAX_VALUE
            // would wrap.
            completedJobs= (int) (completedJobs+ batchItemStats.getLevelOneCompletedJobs() );
            completedJobs= (int) (completedJobs+ batchItemStats.getLevelTwoCompletedJob() );
         
            firstLevelSuccessCount =firstLevelSuccessCount + batchItemStats.getLevelOneSuccessCount();
            firstLevelFailedCount += batchItemStats.getLevelOneBusinessFailureJobsCount();
            firstLevelFailedCount += batchItemStats.getLevelOneRetriableFailureJobsCount();
            secondLevelFailedCount += batchItemStats.getLevelTwoBusinessFailureJobsCount();
            secondLevelFailedCount += batchItemStats.getLevelTwoRetriableFailureJobsCount();
            noOfStaleStateExceptions = (int) (noOfStaleStateExceptions + batchItemStats.getStaleStateExceptionsCount());
            noOfLockAcquisitionExceptions = (int) (noOfLockAcquisitionExceptions + batchItemStats.getLockAquisitionExceptionsCount());    
            retryCounts = (int) (retryCounts + batchItemStats.getRetryCount());
        }
        
        if (batchInfo != null) {
            // Overwrites the second-level total set in updateBatchStatistics with the posted count
            // plus the aggregated level-two jobs.
            batchInfo.setTotalFirstLevelJobs(totalFirstLevelJobs);
            batchInfo.setTotalSecondLevelJobs(secondLevelJobsCount);
        }
        // The failed count logged adds business and retriable failures from both levels.
        logger.info("Completed info.. TotalJobs=" + totalJobs + " completedJobs="
                + completedJobs + " failedJobs=" + (firstLevelFailedCount + secondLevelFailedCount));
        // With 6 total and 5 completed, the batch is still running; when completed equals or
        // exceeds total, it is reported as finished.
        if (totalJobs > completedJobs) { // Some of the jobs are either not
                                            // started yet or are still running
            return false;
        } else {
            return true;
        }
    }
    
    private void updateBatchStage(BatchInformation.Stage stage, boolean isSingleNode) {
        IBatchDaoCommand command = new UpdateStageCommand(batchInfo.getGroupId(), stage);
        // The write strategy is chosen by the single-node flag, and its boolean result is ignored
        // here.
        IBatchTransactionStrategy daoUpdateStrategy = STRATEGY_FACTORY.getWriteStrategy(isSingleNode);
        daoUpdateStrategy.execute(command);
    }
}
