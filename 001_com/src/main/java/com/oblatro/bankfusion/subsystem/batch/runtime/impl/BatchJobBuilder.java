/*
 * Fills a persistable job with the batch group id, its job metadata and the fixed processable and
 * status-callback class names, so that every job built from one instance shares the same group and
 * metadata.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.job.IBFJobMetadata;
import com.oblatro.bankfusion.subsystem.job.IBFPersistableJob;

public class BatchJobBuilder {
    private String groupId;
    private IBFJobMetadata batchJobMetadata;


    public BatchJobBuilder(String groupId, IBFJobMetadata batchJobMetadata) {
        super();
        this.groupId = groupId;
        this.batchJobMetadata = batchJobMetadata;
    }


    /**
     * The class names are plain strings, so renaming either class needs a matching change here.
     */
    public void setJobDetails(IBFPersistableJob batchJob) {
        batchJob.setGroupId(groupId);
        batchJob.setBFJobMetadata(batchJobMetadata);
        batchJob.setProcessableClass("com.oblatro.bankfusion.subsystem.batch.runtime.impl.BatchJobProcessable");
        batchJob.setStatusCallbackClass("com.oblatro.bankfusion.subsystem.batch.runtime.impl.BatchJobCallback");
    }

}
