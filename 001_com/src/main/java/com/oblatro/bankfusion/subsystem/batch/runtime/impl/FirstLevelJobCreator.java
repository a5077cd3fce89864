/*
 * Builds one persistable batch job for each page from startPage to endPage inclusive, using the
 * job executor to create each job. Every job gets the batch's group ID, a metadata object whose
 * job identifier is the page number as text, and a contention context shared by the whole batch.
 * Each job also gets a fixed requester ID, the single-node flag, the thread's user zone and the
 * batch's user ID.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.BatchJobCreator;
import com.oblatro.bankfusion.subsystem.batch.IBatchInformation;
import com.oblatro.bankfusion.subsystem.job.IBFJobExecutor;
import com.oblatro.bankfusion.subsystem.job.IBFPersistableJob;
import com.oblatro.bankfusion.subsystem.job.runtime.impl.BFContentionContext;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FirstLevelJobCreator implements BatchJobCreator {
    
    private static final transient Log LOG = LogFactory.getLog(FirstLevelJobCreator.class
                                                                   .getName());
    private final int maximumAttempts;
    private final IBatchInformation batchInfo;
    private final boolean isSingleNode;
    private final int startPage;
    private final int endPage;

    public FirstLevelJobCreator(int maximumAttempts, IBatchInformation batchInfo,
            boolean isSingleNode, int startPage, int endPage) {
        this.maximumAttempts = maximumAttempts;
        this.isSingleNode = isSingleNode;
        this.batchInfo = batchInfo;
        this.startPage = startPage;
        this.endPage = endPage;
    }

    public IBFPersistableJob[] createBatchJobs(IBFJobExecutor bfJobExecutor) {
        // The array size counts both ends, so pages 3 to 5 give 3 jobs. An endPage one below
        // startPage gives an empty array, and anything lower throws NegativeArraySizeException.
        IBFPersistableJob[] batchJobs = new IBFPersistableJob[endPage - startPage + 1];
        for (int page = startPage, j = 0; page <= endPage; page++, j++) {
            batchJobs[j] = getPersistableJob(page, bfJobExecutor);
        }
        return batchJobs;
    }

    private IBFPersistableJob getPersistableJob(int page, IBFJobExecutor jobExecutor) {
        IBFPersistableJob batchJob = jobExecutor.createBFPersistableJob();
        BatchJobBuilder jobBuilder = new BatchJobBuilder(batchInfo.getGroupId(),
                getMetadata(page));
        // Metadata is built fresh for each page, so jobs never share a metadata object.
        jobBuilder.setJobDetails(batchJob);
        batchJob.setRequesterID("Batch.batchJob.Type1");
        batchJob.setSingleNode(isSingleNode);
        batchJob.setZone(BankFusionThreadLocal.getUserZone());
        batchJob.setBFUserID(batchInfo.getUserId());
        return batchJob;
    }

    private BatchJobMetadata getMetadata(int page) {
        BatchJobMetadata batchJobMetadata = new BatchJobMetadata();
        BFContentionContext contentionContext = new BFContentionContext();
        // Every page job of the same batch gets the same context, the batch name plus "_batch",
        // e.g. "X_batch".
        contentionContext.setContext(batchInfo.getName() + "_batch");
        LOG.info("Contention context for first level job: "
                + contentionContext.getContext());
        batchJobMetadata.setContentionContext(contentionContext);
        batchJobMetadata.setMaximumRetries(maximumAttempts);
        // This non-empty identifier is what makes BatchSubmitJobsCommand count these jobs as first
        // level.
        batchJobMetadata.setJobIdentifier(Integer.toString(page));
        batchJobMetadata.setGroupId(batchInfo.getGroupId());
        return batchJobMetadata;
    }
}
