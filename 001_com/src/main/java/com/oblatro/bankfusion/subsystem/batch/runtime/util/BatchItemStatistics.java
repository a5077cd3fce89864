package com.oblatro.bankfusion.subsystem.batch.runtime.util;

/**
 * This DTO class encapsulates the statistical information of a Batch
 */
public class BatchItemStatistics {
    
    /**
     * DTO class for stats related to first/second level processing of batch
     */
    public class JobStatistics {
        /**
         * All four counters are public volatile fields. Volatile makes each write visible to other
         * threads, but a read-then-write such as ++ is not atomic. Concurrent updates to one
         * counter need outside synchronisation, or counts can be lost.
         */
        public volatile long completedJobs;

        public volatile long successCount;

        public volatile long businessFailureCount;

        public volatile long retriableFailureCount;
    }

    /**
     * This is never reassigned in this class, and the getter hands out the live object. Writing
     * its fields through that reference changes these statistics directly.
     */
    private volatile JobStatistics firstLevelStats = new JobStatistics();

    private volatile JobStatistics secondLevelStats = new JobStatistics();

    private volatile long levelTwoTotalJobs;

    private volatile long lockAquisitionExceptionsCount;

    private volatile long staleStateExceptionsCount;

    private volatile long retryCount;

    /**
     * @return JobStatistics
     */
    public JobStatistics getFirstLevelJobStatistics() {
        // This returns the shared object, not a snapshot, so its values can change while the
        // caller reads them.
        return firstLevelStats;
    }

    /**
     * @return JobStatistics
     */
    public JobStatistics getSecondLevelJobStatistics() {
        return secondLevelStats;
    }

    /**
     * @return count of total second level processing jobs
     */
    public long getLevelTwoJobCount() {
        return levelTwoTotalJobs;
    }

    /**
     * @param count sets the total jobs for the second level processing
     */
    public void setLevelTwoJobCount(long count) {
        this.levelTwoTotalJobs = count;
    }

    /**
     * @return number of jobs of first stage that failed due to the business reasons.The business failure can be because of data validation or business Manager Exceptions.<br>
     <br>
     <em> $discussion</em> <ul> <li> data validation : the data to be processed by the job or batch has some issues which can be
     * checked by the business logic correctness of the records </li> <li> business manager exceptions : exceptions by the business
     * manager while performing some actions on business data. </li> </ul>
     */
    public long getLevelOneBusinessFailureJobsCount() {
        return firstLevelStats.businessFailureCount;
    }

    /**
     * @return number of jobs of second stage that failed due to the business reasons.The business failure can be because of data validation or business Manager Exceptions.<br>
     <br>
     <em> $discussion</em> <ul> <li> data validation : the data to be processed by the job or batch has some issues which can be
     * checked by the business logic correctness of the records </li> <li> business manager exceptions : exceptions by the business
     * manager while performing some actions on business data. </li> </ul>
     */
    public long getLevelTwoBusinessFailureJobsCount() {
        return secondLevelStats.businessFailureCount;
    }

    /**
     * Increments the total job counts for second level job processing
     */
    public void incrementLevelTwoJobCount() {
        // This read-modify-write on a volatile field is not atomic, so two threads calling it
        // together can record one increment instead of two.
        levelTwoTotalJobs++;
    }

    /**
     * @return sum of total processed jobs (success,business and retriable failures)
     */
    public long getLevelOneCompletedJobs() {
        return firstLevelStats.completedJobs;
    }

    /**
     * The value is stored as given. Nothing here recomputes it from the success, business-failure
     * and retriable-failure counts, so keeping them consistent is up to the caller.
     */
    public void setLevelOneCompleteJobs(long count) {
        firstLevelStats.completedJobs = count;
    }

    /**
     * @return sum of total processed jobs (success,business and retriable failures)
     */
    public long getLevelTwoCompletedJob() {
        return secondLevelStats.completedJobs;
    }

    public void setLevelTwoCompletedJobs(long count) {
        secondLevelStats.completedJobs = count;
    }

    /**
     * @return number of successfully processed jobs by the first step
     */
    public long getLevelOneSuccessCount() {
        return firstLevelStats.successCount;
    }

    /**
     * @param successCount sets number of successfully processed jobs
     */
    public void setLevelOneSuccessCount(long successCount) {
        this.firstLevelStats.successCount = successCount;
    }

    /**
     * @return number of successfully processed jobs for the second step
     */
    public long getLevelTwoSuccessCount() {
        return secondLevelStats.successCount;
    }

    /**
     * @param successCount sets number of successfully processed jobs
     */
    public void setLevelTwoSuccessCount(long successCount) {
        this.secondLevelStats.successCount = successCount;
    }

    /**
     * @return number of jobs of first stage that failed due to the retriable reasons.The retriable failures can be due to locking,
     *         stale state, session, transaction timeouts etc.
     */
    public long getLevelOneRetriableFailureJobsCount() {
        return firstLevelStats.retriableFailureCount;
    }

    /**
     * @return number of jobs of second stage that failed due to the retriable reasons.The retriable failures can be due to locking,
     *         stale state, session, transaction timeouts etc.
     */
    public long getLevelTwoRetriableFailureJobsCount() {
        return secondLevelStats.retriableFailureCount;
    }

    /**
     * Reset the number of jobs of both stages that failed due to the retriable reasons back to zero.
     */
    public void resetRetriableFailureJobsCount() {
        // Only the retriable counters of both levels go back to zero. Success, business-failure
        // and completed counts are left as they are, so afterwards the completed count can be
        // larger than the sum of the three.
        firstLevelStats.retriableFailureCount = 0;
        secondLevelStats.retriableFailureCount = 0;
    }

    public void setLevelOneBusinessFailureJobsCount(long levelOne) {
        firstLevelStats.businessFailureCount = levelOne;
    }

    public void setLevelOneRetriableFailureJobsCount(long levelOne) {
        firstLevelStats.retriableFailureCount = levelOne;
    }

    public void setLevelTwoBusinessFailureJobsCount(long levelTwo) {
        secondLevelStats.businessFailureCount = levelTwo;
    }

    public void setLevelTwoRetriableFailureJobsCount(long levelTwo) {
        secondLevelStats.retriableFailureCount = levelTwo;
    }

    /**
     * @return Returns the lockAquisitionExceptionsCount.
     */
    public long getLockAquisitionExceptionsCount() {
        return lockAquisitionExceptionsCount;
    }

    /**
     * @param lockAquisitionExceptionsCount The lockAquisitionExceptionsCount to set.
     */
    public void setLockAquisitionExceptionsCount(long lockAquisitionExceptionsCount) {
        this.lockAquisitionExceptionsCount = lockAquisitionExceptionsCount;
    }

    /**
     * @return Returns the staleStateExceptionsCount.
     */
    public long getStaleStateExceptionsCount() {
        return staleStateExceptionsCount;
    }

    /**
     * @param staleStateExceptionsCount The staleStateExceptionsCount to set.
     */
    public void setStaleStateExceptionsCount(long staleStateExceptionsCount) {
        this.staleStateExceptionsCount = staleStateExceptionsCount;
    }

    /**
     * @return Returns the retryCount.
     */
    public long getRetryCount() {
        return retryCount;
    }

    /**
     * @param retryCount The retryCount to set.
     */
    public void setRetryCount(long retryCount) {
        this.retryCount = retryCount;
    }
}
