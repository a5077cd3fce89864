package com.oblatro.bankfusion.subsystem.batch;

import com.oblatro.bankfusion.subsystem.batch.runtime.util.BatchItemStatistics;
import com.fennomex.bankfusion.batch.process.AbstractProcessAccumulator;

/**
 *         <p/>
 *         Collection of data for an individual batch request and access to status etc
 */
public interface IBatchItemDetail {

    /**
     * @return The status of the running jobs
     */
    public BatchItemStatistics.JobStatistics getFirstLevelJobStatistics();

    /**
     * @return The running status of the second level jobs
     */
    public BatchItemStatistics.JobStatistics getSecondLevelJobStatistics();

    /**
     * @return the levelTwoJobCount
     */
    public long getLevelTwoJobCount();

    /**
     * @param levelTwoJobCount
     *            the levelTwoJobCount to set
     */
    public void setLevelTwoJobCount(long levelTwoJobCount);

    /**
     * @return the levelOneBusinessFailureJobsCount
     */
    public long getLevelOneBusinessFailureJobsCount();

    /**
     * @param levelOneBusinessFailureJobsCount
     *            the levelOneBusinessFailureJobsCount to set
     */
    public void setLevelOneBusinessFailureJobsCount(long levelOneBusinessFailureJobsCount);

    /**
     * @return the levelTwoBusinessFailureJobsCount
     */
    public long getLevelTwoBusinessFailureJobsCount();

    /**
     * @param levelTwoBusinessFailureJobsCount
     *            the levelTwoBusinessFailureJobsCount to set
     */
    public void setLevelTwoBusinessFailureJobsCount(long levelTwoBusinessFailureJobsCount);

    /**
     * @return the levelOneRetriableFailureJobsCount
     */
    public long getLevelOneRetriableFailureJobsCount();

    /**
     * @param levelOneRetriableFailureJobsCount
     *            the levelOneRetriableFailureJobsCount to set
     */
    public void setLevelOneRetriableFailureJobsCount(long levelOneRetriableFailureJobsCount);

    /**
     * @return the levelTwoRetriableFailureJobsCount
     */
    public long getLevelTwoRetriableFailureJobsCount();

    /**
     * @param levelTwoRetriableFailureJobsCount
     *            the levelTwoRetriableFailureJobsCount to set
     */
    public void setLevelTwoRetriableFailureJobsCount(long levelTwoRetriableFailureJobsCount);

    /**
     * Takes no level, unlike the per-level retriable failure setters above.
     */
    void resetRetriableFailureJobsCount();

    /**
     * @return the node id
     */
    public String getNodeID();

    /**
     * Set the nodeId
     * 
     * @param id
     */
    public void setNodeID(String id);

    /**
     * @return the lockAquisitionExceptionsCount
     */
    public long getLockAquisitionExceptionsCount();

    /**
     * @param lockAquisitionExceptionsCount
     *            the lockAquisitionExceptionsCount to set
     */
    public void setLockAquisitionExceptionsCount(long lockAquisitionExceptionsCount);

    /**
     * @return the staleStateExceptionsCount
     */
    public long getStaleStateExceptionsCount();

    /**
     * @param staleStateExceptionsCount
     *            the staleStateExceptionsCount to set
     */
    public void setStaleStateExceptionsCount(long staleStateExceptionsCount);

    /**
     * @return the retryCount
     */
    public long getRetryCount();

    /**
     * @param retryCount
     *            the retryCount to set
     */
    public void setRetryCount(long retryCount);

    /**
     * increments the level two total count
     */
    public void incrementLevelTwoJobCount();

    /**
     * The getter and setter names differ: getLevelOneCompletedJobs and setLevelOneCompleteJobs,
     * and getLevelTwoCompletedJob and setLevelTwoCompletedJobs. Keep each spelling exactly when
     * implementing or calling.
     */
    public long getLevelOneCompletedJobs();

    public void setLevelOneCompleteJobs(long l);

    public long getLevelTwoCompletedJob();

    public void setLevelTwoCompletedJobs(long l);

    /**
     * Success counts are declared apart from the completed-job counts above and from the business
     * and retriable failure counts.
     */
    public long getLevelOneSuccessCount();
    
    public void setLevelOneSuccessCount(long completedOneSuccess);

    /**
     * All counters in this interface are long, so a level's totals may exceed int range.
     */
    public long getLevelTwoSuccessCount();

    public void setLevelTwoSuccessCount(long l);

    /**
     * @return the accumulator
     */
    public AbstractProcessAccumulator getAccumulator();

    /**
     * @param accumulator
     *            the accumulator to set
     */
    public void setAccumulator(AbstractProcessAccumulator accumulator);

}
