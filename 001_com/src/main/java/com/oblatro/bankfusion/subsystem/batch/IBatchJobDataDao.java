/*
 * Declares storage for the shared data of running batches, keyed by batch name or BatchKey. It
 * holds the batch item, per-node item details and their aggregated statistics, failed jobs and
 * accumulators. BatchDaoFactory returns the in-memory or the persistent implementation. Commands
 * receive the DAO through a transaction strategy.
 */
package com.oblatro.bankfusion.subsystem.batch;

import com.oblatro.bankfusion.subsystem.batch.runtime.impl.BatchKey;
import com.oblatro.bankfusion.subsystem.batch.runtime.util.BatchItemStatistics;
import com.fennomex.bankfusion.batch.process.AbstractProcessAccumulator;
import com.fennomex.bankfusion.gateway.persistence.interfaces.IPagingData;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Access to the shared data of running batches: items, item details, failed jobs and accumulators.
 */
public interface IBatchJobDataDao {

    IBatchItemDetail getBatchItemDetail(BatchKey key);

    IBatchItemDetail getBatchItemDetail(String key);
    
    Iterator<IBatchItemDetail> getBatchItemDetailKeyIterator(String key);
    
    Map<String,BatchItemStatistics>  getAggregateBatchItemDetails(String batchName);
    
    void updateBatchItemDetail(BatchKey key,IBatchItemDetail detail);

    void updateBatchItemDetail(String key,IBatchItemDetail detail);

    IBatchItem getBatchItem(String key);
    
    void addBatchItem(String batchName, IBatchItem item);
    
    void updateBatchItem(String batchName, IBatchItem item);
    
    void removeBatchItem(String batchName);
    
    void removeSharedDataOnClear(String batchName);
    
    void addFailedJobs(String batchName,IBatchFailedJob failedJob);
    
    Iterator<IBatchFailedJob> getBatchAllFailedJobsIterator(String key);

    /**
     * Takes paging data and a zone timestamp, unlike the iterator above, which covers every failed
     * job for the key.
     */
    Collection<IBatchFailedJob> getBatchFailedJobs(String key,IPagingData data,Timestamp zoneTime);
    
    void removeBatchFailedJobs(Iterator<IBatchFailedJob> jobs,String key);

    void addBatchItemDetail(String key,IBatchItemDetail detail);

    IBatchFailedJob createFailedJob();
        
    void resetRetriableFailedJobs(String key);
    
    void clearBatchData(String key);

    /**
     * Fills the map the caller supplies instead of returning a new one.
     */
    void fillUnfinishedBatchItems(String key, Map<String, IBatchItem> unfinished);

    void initialiseAccumulator(AbstractProcessAccumulator accumulator, String nodeId);

    Iterator<AbstractProcessAccumulator> getAccumulators(String key);
}
