package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBatchFailedJob;
import com.oblatro.bankfusion.subsystem.batch.IBatchItemDetail;
import com.oblatro.bankfusion.subsystem.batch.IBatchJobDataDao;

/**
 * 
 * Converts the basic call to batch data DAO to suit the more specific need of
 * carrying out task depending on the combination of the groupId and thread
 * 
 * 
 * 
 */
public abstract class AbstractBatchJobDataDao implements IBatchJobDataDao {

    /**
     * Removes all {@link IBatchFailedJob}s of a give group id.
     * 
     * @param groupId
     *            group identifier
     */
    protected abstract void removeBatchAllFailedJobs(String groupId);

    /**
     * Removes {@link IBatchItemDetail} of a give group id.
     * 
     * @param groupId
     *            group identifier
     */
    protected abstract void removeBatchItemDetail(String groupId);

       /**
     * Clears all the data associated with the job and management on demand.
     */
    @Override
    public void clearBatchData(String groupId) {
        // Unlike the keyed calls below, these removals take only the group id, not the
        // thread-based key. Persisted data goes first, then the in-memory shared data of the
        // group.
        removeBatchAllFailedJobs(groupId);
        removeBatchItemDetail(groupId);
        BatchSharedStore.getInstance().removeBatchSharedData(groupId);
    }

    /**
     * Removes the batch item and clears out the shared data of the group.
     */
    @Override
    public void removeSharedDataOnClear(String groupId) {
        // The group's shared data is cleared even though only the item itself is removed.
        removeBatchItem(groupId);
        BatchSharedStore.getInstance().removeBatchSharedData(groupId);
    }

    @Override
    public IBatchItemDetail getBatchItemDetail(String groupId) {
        // The key holds the calling thread's name, so this finds only detail stored under that
        // same thread name.
        BatchKey key = generatePrimaryKey(groupId);
        IBatchItemDetail itemDetail = getBatchItemDetail(key);
        return itemDetail;
    }

    @Override
    public void updateBatchItemDetail(String groupId,
            IBatchItemDetail batchItemDetail) {
        BatchKey key = generatePrimaryKey(groupId);
        updateBatchItemDetail(key, batchItemDetail);
    }

    /**
     * Generates a primary key based on given values.
     * 
     * @param objectId
     *            the identifier value of the key or the object id.
     * 
     * @return the primary key based on the given parameters.
     */
    protected BatchKey generatePrimaryKey(String objectId) {
        // Pairs the object id with the current thread name, e.g. group "G1" on thread "Worker-3"
        // gives a key of "G1" and "Worker-3". The same group on another thread gives a different
        // key, so adds and lookups must happen on threads with the same name.
        return new BatchKey(objectId, Thread.currentThread().getName());
    }

    /**
     * Calls the concrete implementations to add batch item detail using the new
     * key.
     */
    @Override
    public final void addBatchItemDetail(String groupId, IBatchItemDetail itemDetail) {
        // Final so subclasses cannot bypass the thread-based key; they implement the BatchKey
        // overload instead.
        BatchKey key = generatePrimaryKey(groupId);
        addBatchItemDetail(key, itemDetail);
    }
    
    
    public abstract void addBatchItemDetail(BatchKey key, IBatchItemDetail itemDetail);

    @Override
    public final void addFailedJobs(String groupId, IBatchFailedJob batchFailedJob){
        BatchKey key = generatePrimaryKey(groupId);
        addFailedJobs(key, batchFailedJob);
    }
    
    /**
     * Called with the generated primary key to record the failure of the processing of a page by a given thread.
     * 
     * @param key
     *            the primary key of the group and thread.
     * @param batchFailedJob
     *            the {@link IBatchFailedJob} object containing the failure information.
     */
    public abstract void addFailedJobs(BatchKey key,
            IBatchFailedJob batchFailedJob);

    @Override
    public IBatchFailedJob createFailedJob() {
        // Returns a new instance on each call; nothing is stored until it is passed to
        // addFailedJobs.
        return new BatchFailedJob();
    }
}
