package com.oblatro.bankfusion.subsystem.batch;

import com.fennomex.bankfusion.batch.fatom.AbstractFatomContext;

import java.sql.Timestamp;

/**
 * The per-batch record that IBatchJobDataDao stores under a batch name. Total pages and job counts
 * are int here, while IBatchInformation keeps pages as long.
 */
public interface IBatchItem {
    public abstract String getBatchName();

    public abstract void setBatchName(String batchName);

    public abstract AbstractFatomContext getFatomContext();

    public abstract void setFatomContext(AbstractFatomContext fatomContext);

    public abstract int getInitialJobsPosted();

    public abstract void setInitialJobsPosted(int initialJobsPosted);

    /**
     * The status is a plain String. BatchStateFactory.createBatchState accepts only the toString()
     * forms of BatchInformation.Stage and returns null for anything else.
     */
    public abstract String getStatus();

    public abstract void setStatus(String status);

    /**
     * Cancellation can only be read through this interface, since no setter is declared.
     */
    public boolean isBatchCancelled();

    public int getRetryAttempt();

    public void setRetryAttempt(int retryAttempt);

    public abstract String getNodeId();

    public abstract void setNodeId(String nodeId);

    public abstract int getTotalPages();

    public abstract void setTotalPages(int totalPages);

    public abstract int getLevelTwoJobsPosted();

    public abstract void setLevelTwoJobsPosted(int levelTwoJobsPosted);

    public abstract Timestamp getJobsProcessedTime();

    public abstract void setJobsProcessedTime(Timestamp jobsProcessedTime);

    /**
     * @param zone
     *            the zone to set
     */
    public void setZone(String zone);

    /**
     * @return the zone
     */
    public String getZone();
    /**
     * returns the max no of permissible retries for every page
     * @return 
     */
    public int getMaximumRetries();
    
    /**
     * sets the max no of permissible retries for every page
     * @param maxRetries
     */
    public void setMaximumRetries(int maxRetries);
}
