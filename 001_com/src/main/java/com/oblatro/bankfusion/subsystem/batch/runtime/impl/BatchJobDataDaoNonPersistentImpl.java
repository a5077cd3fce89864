/*
 * Keeps batch data in memory for the local node only, as a lazily created singleton. It uses three
 * concurrent maps: details by BatchKey, batch items by group ID, and failed-job lists by BatchKey.
 * Group-wide reads and removals scan every key and match on the key's group ID. The update methods
 * and fillUnfinishedBatchItems do nothing. Changes made to a detail object already stored under a
 * key are seen through the map, because the map holds that object.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBatchFailedJob;
import com.oblatro.bankfusion.subsystem.batch.IBatchItem;
import com.oblatro.bankfusion.subsystem.batch.IBatchItemDetail;
import com.oblatro.bankfusion.subsystem.batch.runtime.util.BatchItemStatistics;
import com.oblatro.bankfusion.subsystem.job.runtime.util.JobServiceUtils;
import com.fennomex.bankfusion.batch.process.AbstractProcessAccumulator;
import com.fennomex.bankfusion.gateway.persistence.interfaces.IPagingData;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BatchJobDataDaoNonPersistentImpl extends AbstractBatchJobDataDao {

    /**
     * A group can have several details, one per BatchKey, and every group-level query scans all
     * keys of this map.
     */
    private Map<BatchKey, IBatchItemDetail> batchItemDetailMap =
            new ConcurrentHashMap<BatchKey, IBatchItemDetail>();

    private Map<String, IBatchItem> batchItemMap = new ConcurrentHashMap<String, IBatchItem>();

    private static BatchJobDataDaoNonPersistentImpl instance;

    /**
     * Each key owns its own list of failed jobs, created on the first failure added for that key.
     */
    private Map<BatchKey, Collection<IBatchFailedJob>> failedJobsMap =
            new ConcurrentHashMap<BatchKey, Collection<IBatchFailedJob>>();

    private BatchJobDataDaoNonPersistentImpl() {
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized BatchJobDataDaoNonPersistentImpl getInstance() {
        if (instance == null) {
            instance = new BatchJobDataDaoNonPersistentImpl();
        }
        return instance;
    }

    @Override
    public void addBatchItemDetail(BatchKey key, IBatchItemDetail sharedData) {
        batchItemDetailMap.put(key, sharedData);

    }

    @Override
    public IBatchItemDetail getBatchItemDetail(BatchKey key) {
        return batchItemDetailMap.get(key);
    }

    @Override
    public IBatchItem getBatchItem(String groupId) {
        return batchItemMap.get(groupId);
    }

    /**
     * Gathers the group's details into a HashSet, so details that are equal to each other appear
     * only once and the order is undefined.
     */
    @Override
    public Iterator<IBatchItemDetail> getBatchItemDetailKeyIterator(String groupId) {
        Set<BatchKey> keySet = batchItemDetailMap.keySet();
        Set<IBatchItemDetail> groupKeySet = new HashSet<IBatchItemDetail>();
        for (BatchKey key : keySet) {
            if (key.getGroupId().equals(groupId)) {
                groupKeySet.add(batchItemDetailMap.get(key));
            }
        }
        return groupKeySet.iterator();
    }

    /**
     * Sums the counters of every detail in the group into one statistics object and returns it
     * under this node's ID as the only map entry. For example, details with level-one business
     * failures 1 and 0 and level-one retriable failures 2 and 1 give a business total of 1 and a
     * retriable total of 3. A group with no details yields all-zero statistics.
     */
    @Override
    public Map<String, BatchItemStatistics> getAggregateBatchItemDetails(String groupId) {
        Map<String, BatchItemStatistics> aggregateResult =
                new HashMap<String, BatchItemStatistics>();
        Set<BatchKey> keySet = batchItemDetailMap.keySet();

        BatchItemStatistics stats = new BatchItemStatistics();
        int completedJobs = 0;
        long totalSecondLevelJobs = 0;
        long completedFirstLevelJobs = 0;
        long completedSecondLevelJobs = 0;

        long firstLevelSuccessCount = 0;
        long secondLevelSuccessCount = 0;
        long firstLevelFailedCount = 0;
        long secondLevelFailedCount = 0;

        long firstLevelBusinessFailedCount = 0;
        long firstLevelRetriableFailedCount = 0;
        long secondLevelBusinessFailedCount = 0;
        long secondLevelRetriableFailedCount = 0;

        int noOfStaleStateExceptions = 0;
        int noOfLockAcquisitionExceptions = 0;
        int retryCounts = 0;

        for (BatchKey key : keySet) {
            if (key.getGroupId().equals(groupId)) {
                IBatchItemDetail batchItemDetail = batchItemDetailMap.get(key);

                completedJobs += batchItemDetail.getLevelOneCompletedJobs();
                completedJobs += batchItemDetail.getLevelTwoCompletedJob();

                completedFirstLevelJobs += batchItemDetail.getLevelOneCompletedJobs();
                firstLevelSuccessCount += batchItemDetail.getLevelOneSuccessCount();

                totalSecondLevelJobs += batchItemDetail.getLevelTwoJobCount();
                completedSecondLevelJobs += batchItemDetail.getLevelTwoCompletedJob();
                secondLevelSuccessCount += batchItemDetail.getLevelTwoSuccessCount();

                firstLevelFailedCount += batchItemDetail.getLevelOneBusinessFailureJobsCount();
                firstLevelFailedCount += batchItemDetail.getLevelOneRetriableFailureJobsCount();

                secondLevelFailedCount += batchItemDetail.getLevelTwoBusinessFailureJobsCount();
                secondLevelFailedCount += batchItemDetail.getLevelTwoRetriableFailureJobsCount();

                firstLevelBusinessFailedCount +=
                        batchItemDetail.getLevelOneBusinessFailureJobsCount();
                firstLevelRetriableFailedCount +=
                        batchItemDetail.getLevelOneRetriableFailureJobsCount();

                secondLevelBusinessFailedCount +=
                        batchItemDetail.getLevelTwoBusinessFailureJobsCount();
                secondLevelRetriableFailedCount +=
                        batchItemDetail.getLevelTwoRetriableFailureJobsCount();
                noOfStaleStateExceptions += batchItemDetail.getStaleStateExceptionsCount();
                noOfLockAcquisitionExceptions += batchItemDetail.getLockAquisitionExceptionsCount();
                retryCounts += batchItemDetail.getRetryCount();
            }
        }
        stats.setLevelTwoJobCount(totalSecondLevelJobs);
        stats.setLevelOneCompleteJobs(completedFirstLevelJobs);
        stats.setLevelTwoCompletedJobs(completedSecondLevelJobs);
        stats.setLevelOneSuccessCount(firstLevelSuccessCount);
        stats.setLevelTwoSuccessCount(secondLevelSuccessCount);

        stats.setLevelOneBusinessFailureJobsCount(firstLevelBusinessFailedCount);
        stats.setLevelTwoBusinessFailureJobsCount(secondLevelBusinessFailedCount);

        stats.setLevelOneRetriableFailureJobsCount(firstLevelRetriableFailedCount);
        stats.setLevelTwoRetriableFailureJobsCount(secondLevelRetriableFailedCount);

        stats.setLockAquisitionExceptionsCount(noOfLockAcquisitionExceptions);
        stats.setStaleStateExceptionsCount(noOfStaleStateExceptions);
        stats.setRetryCount(retryCounts);

        aggregateResult.put(JobServiceUtils.getNodeID(), stats);
        return aggregateResult;
    }

    /**
     * Empties only the detail map; batch items and failed jobs stay.
     */
    public void clear() {
        batchItemDetailMap.clear();
    }

    @Override
    public void addBatchItem(String groupId, IBatchItem batchItem) {
        batchItemMap.put(groupId, batchItem);
    }

    @Override
    public void updateBatchItem(String groupId, IBatchItem batchItem) {

    }

    /**
     * Does nothing, because a stored detail is changed in place and the map already holds that
     * object.
     */
    @Override
    public void updateBatchItemDetail(BatchKey key, IBatchItemDetail batchItemDetail) {

    }

    @Override
    public void addFailedJobs(BatchKey key, IBatchFailedJob batchFailedJob) {
        // The get and the put are two separate steps: the list is created only when no list exists
        // yet for this key.
        Collection<IBatchFailedJob> failedJobList = failedJobsMap.get(key);
        if (failedJobList == null) {
            failedJobList = new ArrayList<IBatchFailedJob>();
            failedJobsMap.put(key, failedJobList);
        }
        failedJobList.add(batchFailedJob);
    }

    @Override
    public Iterator<IBatchFailedJob> getBatchAllFailedJobsIterator(String groupId) {
        Collection<IBatchFailedJob> batchFailedJobs = getBatchFailedJobs(groupId);
        if(batchFailedJobs == null) {
            return null;
        }
        return batchFailedJobs.iterator();
    }

    /**
     * The paging data and processed time are not applied; every failed job of the group is
     * returned.
     */
    @Override
    public Collection<IBatchFailedJob> getBatchFailedJobs(String groupId, IPagingData pagingData,
            Timestamp jobProcessedTime) {
        Collection<IBatchFailedJob> batchFailedJobs = getBatchFailedJobs(groupId);
        return batchFailedJobs;
    }
    
    /**
     * Always returns a new list, empty when the group has no failed jobs, built from the lists of
     * every key in the group.
     */
    private Collection<IBatchFailedJob> getBatchFailedJobs(String groupId) {
        Collection<IBatchFailedJob> batchFailedJobs = new ArrayList<IBatchFailedJob>();
        Set<BatchKey> keySet = failedJobsMap.keySet();
        for (BatchKey key : keySet) {
            if (key.getGroupId().equals(groupId)) {
                Collection<IBatchFailedJob> failedJobCollection = failedJobsMap.get(key);
                batchFailedJobs.addAll(failedJobCollection);
            }
        }
        return batchFailedJobs;
    }

    /**
     * Resets the retriable failure count on each detail of the group; details of other groups are
     * left as they are.
     */
    @Override
    public void resetRetriableFailedJobs(String groupId) {
        Set<BatchKey> keySet = batchItemDetailMap.keySet();
        for (BatchKey key : keySet) {
            if (groupId.equals(key.getGroupId())) {
                IBatchItemDetail itemDetail = batchItemDetailMap.get(key);
                itemDetail.resetRetriableFailureJobsCount();
            }
        }

    }

    @Override
    public void removeBatchItem(String groupId) {
        batchItemMap.remove(groupId);
    }

    @Override
    protected void removeBatchItemDetail(String groupId) {
        removeAll(groupId, batchItemDetailMap);
    }

    @Override
    protected void removeBatchAllFailedJobs(String groupId) {
        removeAll(groupId, failedJobsMap);
    }

    /**
     * For each job from the iterator, removes the first equal entry from each failed-job list of
     * the group.
     */
    @Override
    public void removeBatchFailedJobs(Iterator<IBatchFailedJob> failedJobsIterator, String groupId) {
        while (failedJobsIterator.hasNext()) {
            IBatchFailedJob failedJob = failedJobsIterator.next();
            for (Map.Entry<BatchKey, Collection<IBatchFailedJob>> entry : failedJobsMap.entrySet()) {
                if (groupId.equals(entry.getKey().getGroupId())) {
                    entry.getValue().remove(failedJob);
                }
            }
        }
    }

    /**
     * Removing keys while walking a ConcurrentHashMap key set is allowed, because its iterator
     * does not throw ConcurrentModificationException.
     */
    private void removeAll(String groupId, Map<BatchKey, ?> map) {
        Set<BatchKey> keySet = map.keySet();
        for (BatchKey key : keySet) {
            if (groupId.equals(key.getGroupId())) {
                map.remove(key);
            }
        }
    }

    @Override
    public void fillUnfinishedBatchItems(String failedNode, Map<String, IBatchItem> itemMap) {

    }

    /**
     * Wraps the accumulator in a new detail and stores it for the group, replacing any detail
     * already stored under the same key.
     */
    @Override
    public void initialiseAccumulator(AbstractProcessAccumulator accumulator, String groupId) {
        IBatchItemDetail itemDetail = new BatchItemDetail();
        itemDetail.setAccumulator(accumulator);
        addBatchItemDetail(groupId, itemDetail);
    }

    /**
     * Skips details without an accumulator, such as those created on a single node, so the
     * iterator holds only non-null accumulators.
     */
    @Override
    public Iterator<AbstractProcessAccumulator> getAccumulators(String groupId) {
        Collection<AbstractProcessAccumulator> accumulators = new ArrayList<AbstractProcessAccumulator>();
        Iterator<IBatchItemDetail> iterator = getBatchItemDetailKeyIterator(groupId);
        while (iterator.hasNext()) {
            IBatchItemDetail itemDetail = iterator.next();
            if(itemDetail.getAccumulator() != null) {
                accumulators.add(itemDetail.getAccumulator());
            }
            
        }
        return accumulators.iterator();
    }

}
