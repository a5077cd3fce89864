package com.oblatro.bankfusion.subsystem.batch;

import com.oblatro.bankfusion.subsystem.batch.runtime.impl.BatchInformation;
import com.oblatro.bankfusion.subsystem.batch.runtime.util.BatchItemStatistics;

import java.util.Map;

/**
 *         <p/>
 *         Provides information about the current batch processing such as time information
 */
public interface IBatchInformation {

    /**
     * @param errorPages
     *            Set the error pages value within the cache data class
     */
    public void setErrorPages(int errorPages);

    /**
     * There are three ways to change the error page count. setErrorPages overwrites it,
     * updateErrorPages takes no amount, and reduceErrorPageCount subtracts the given int amount.
     */
    public void updateErrorPages();

    /**
     * The amount is an int, while page totals and counts here are long.
     */
    public void reduceErrorPageCount(int amount);

    /**
     * @param name
     *            the stage
     */
    public void setStage(BatchInformation.Stage name);

    /**
     * A stage's toString() is the string BatchStateFactory.createBatchState matches. Renaming a
     * Stage constant changes which state a stored status maps to.
     */
    public BatchInformation.Stage getStage();

    /**
     * @return Information about jobs currently in queue.
     */
    public String getLevelOneJobInformationOnNode();

    /**
     * @return Information about jobs currently in queue.
     */
    public String getLevelTwoJobInformationOnNode();

    /**
     * @return Information about the progress
     */
    public String getProgress();

    /**
     * @return the name
     */
    public String getName();

    /**
     * @param batchName
     */
    public void setName(String batchName);

    /**
     * The thread id is a long, the same type IBatchProcessInitialiser.setParentThreadId takes.
     */
    public long getThreadId();

    public void setThreadId(long threadId);

    /**
     * Note: The estimated time of completion is a calculation based on current rate of processing and the number of jobs left to process.
     * 
     * @return estimated time to completion - as a string
     */
    public String getETC();

    /**
     * Either set the current status or poll it
     * 
     * @param pStatus
     */
    public void setBatchStatus(boolean pStatus);

    /**
     * Returns the flag given to setBatchStatus. Batch failure is a separate flag, read by
     * isBatchFailed and written by setBatchFailed. Stopping is separate again, through stopRun and
     * canRun.
     */
    public boolean getBatchStatus();

    /**
     * @return the start time
     */
    public String getStartTime();

    /**
     * @param c
     *            the time started
     */
    public void setStartTime(long c);

    /**
     * @return the end time
     */
    public String getEndTime();

    /**
     * @return the total time elapsed for the overall batch as String
     */
    public String getElapsedTime();

    /**
     * @return true if the batch is permitted to run
     */
    public boolean canRun();

    /*
     * Override any automatic scheduling by the batch service and stop on
     */
    public void stopRun();

    /**
     * @return the groupId
     */
    public String getGroupId();

    /**
     * @param groupId
     *            the groupId to set
     */
    public void setGroupId(String groupId);

    /**
     * @return The totalpages in this batch
     */
    public long getTotalPages();

    /**
     * @param page
     *            the total pages
     */
    public void setTotalPages(long page);

    /**
     * @return the no of succesfully pages
     */
    public long getPagesCompleted();

    /**
     * @return the failed pages
     */
    public long getFailedPages();

    /**
     * @param pages
     *            total level 1 jobs submitted
     */
    public void setTotalFirstLevelJobs(long pages);

    /**
     * @param pages
     *            total level 2 jobs submitted
     */
    public void setTotalSecondLevelJobs(long pages);

    /**
     * @return noOfStaleStateExceptions
     */
    public int getNoOfStaleStateExceptions();

    /**
     * @return noOfLockAcquisitionExceptions
     */
    public int getNoOfLockAcquisitionExceptions();

    /**
     * @return noOfRetries
     */
    public int getRetryCounts();

    /**
     * @param batchStats
     */
    public void setBatchStats(Map<String, BatchItemStatistics> batchStats);

    /**
     * @return true if batch is marked as failure
     */
    public boolean isBatchFailed();

    /**
     * @param batchFailed
     *            true to mark the batch as failure
     */
    public void setBatchFailed(boolean batchFailed);

    /**
     * @return zone
     */
    public String getZone();

    /**
     * @param zone
     */
    public void setZone(String zone);
    
    /**
     * sets the user-id of the user who posted the batch
     * @param userId
     */
    public void setUserId(String userId);
    
    /**
     * fetches the user-id of the user who posted the batch 
     * @return
     */
    public String getUserId();
}
