/*
 * Names the two job levels, and each level picks its own statistics block inside a batch item
 * detail. The shared increment methods change counters in that block in place, so the same call
 * counts first-level and second-level jobs separately. Each level also makes a new processable
 * object of its own kind on every call.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBatchItemDetail;
import com.oblatro.bankfusion.subsystem.batch.IBatchJobLevelProcessable;
import com.oblatro.bankfusion.subsystem.batch.runtime.util.BatchItemStatistics;

public enum BatchJobLevelInformation {

    LEVEL_1 {

        @Override
        public IBatchJobLevelProcessable getBatchJobLevelProcessable() {
            return new BatchFirstLevelProcessable();
        }

        @Override
        public BatchItemStatistics.JobStatistics getJobStatistics(IBatchItemDetail itemDetail) {
            return itemDetail.getFirstLevelJobStatistics();
        }
    },

    LEVEL_2 {

        @Override
        public IBatchJobLevelProcessable getBatchJobLevelProcessable() {
            return new BatchSecondLevelProcessable();
        }

        @Override
        public BatchItemStatistics.JobStatistics getJobStatistics(IBatchItemDetail itemDetail) {
            return itemDetail.getSecondLevelJobStatistics();
        }
    };

    public abstract IBatchJobLevelProcessable getBatchJobLevelProcessable();

    public abstract BatchItemStatistics.JobStatistics getJobStatistics(IBatchItemDetail itemDetail);

    /**
     * Each increment adds one to a public field of the statistics object the level returns, so the
     * caller's detail changes directly and nothing has to be stored back here.
     */
    public void incrementBusinessFailureCount(IBatchItemDetail itemDetail) {
        getJobStatistics(itemDetail).businessFailureCount++;
    }

    public void incrementCompletedJobsCount(IBatchItemDetail itemDetail) {
        getJobStatistics(itemDetail).completedJobs++;
    }

    public void incrementRetriableFailureCount(IBatchItemDetail itemDetail) {
        getJobStatistics(itemDetail).retriableFailureCount++;
    }

    public void incrementSuccessCount(IBatchItemDetail itemDetail) {
        getJobStatistics(itemDetail).successCount++;
    }
}
