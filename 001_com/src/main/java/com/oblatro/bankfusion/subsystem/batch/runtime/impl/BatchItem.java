package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBatchItem;
import com.fennomex.bankfusion.batch.fatom.AbstractFatomContext;
import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Timestamp;

/**
 * The record of one batch run (one group id), as the batch data DAOs store it: the batch name and
 * fatom context, its stage as text, the node running it, its page and job counts, retry attempt
 * and the most retries allowed per page, its zone and when its jobs were last processed.
 */
public class BatchItem implements IBatchItem {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String batchName;

    private AbstractFatomContext fatomContext;

    private int initialJobsPosted;

    private String status;

    private int retryAttempt;

    private String nodeId;

    private int totalPages;

    private int levelTwoJobsPosted;

    private Timestamp jobsProcessedTime;

    private String zone;

    private int maximumRetries;

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public AbstractFatomContext getFatomContext() {
        return fatomContext;
    }

    public void setFatomContext(AbstractFatomContext fatomContext) {
        this.fatomContext = fatomContext;
    }

    public int getInitialJobsPosted() {
        return initialJobsPosted;
    }

    public void setInitialJobsPosted(int initialJobsPosted) {
        this.initialJobsPosted = initialJobsPosted;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * A batch is cancelled when it was force stopped.
     */
    public boolean isBatchCancelled() {
        return BatchInformation.Stage.FORCE_STOPPED.toString().equals(status);
    }

    public int getRetryAttempt() {
        return retryAttempt;
    }

    public void setRetryAttempt(int retryAttempt) {
        this.retryAttempt = retryAttempt;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getLevelTwoJobsPosted() {
        return levelTwoJobsPosted;
    }

    public void setLevelTwoJobsPosted(int levelTwoJobsPosted) {
        this.levelTwoJobsPosted = levelTwoJobsPosted;
    }

    public Timestamp getJobsProcessedTime() {
        return jobsProcessedTime;
    }

    public void setJobsProcessedTime(Timestamp jobsProcessedTime) {
        this.jobsProcessedTime = jobsProcessedTime;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getZone() {
        return zone;
    }

    public int getMaximumRetries() {
        return maximumRetries;
    }

    public void setMaximumRetries(int maxRetries) {
        this.maximumRetries = maxRetries;
    }
}
