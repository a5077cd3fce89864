/*
 * Stores and reads batch run state through an `IPersistenceObjectsFactory`, using three entities:
 * one `BatchItem` row per group, `BatchItemDetails` counter rows per group, service and node, and
 * `BatchFailedJobs` rows. Each public method turns a batch key or group id into a primary-key
 * lookup, a parameterised where-clause query or a bulk update/delete. Object fields are copied to
 * and from the business objects by private copy helpers. Fatom contexts, accumulators and job
 * outputs are serialised into byte columns through `BankFusionIOSupport`, and a deserialised value
 * of the wrong type raises a technical event. Batch items read or added here are also held in a
 * static weak cache shared by every instance, and `removeBatchItem` clears the entry.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBatchFailedJob;
import com.oblatro.bankfusion.subsystem.batch.IBatchItem;
import com.oblatro.bankfusion.subsystem.batch.IBatchItemDetail;
import com.oblatro.bankfusion.subsystem.batch.runtime.util.BatchItemStatistics;
import com.oblatro.bankfusion.subsystem.job.IBFJobOutput;
import com.oblatro.bankfusion.subsystem.job.runtime.util.JobServiceUtils;
import com.fennomex.bankfusion.batch.fatom.AbstractFatomContext;
import com.fennomex.bankfusion.batch.process.AbstractProcessAccumulator;
import com.fennomex.bankfusion.bo.refimpl.IBOBatchFailedJobs;
import com.fennomex.bankfusion.bo.refimpl.IBOBatchItem;
import com.fennomex.bankfusion.bo.refimpl.IBOBatchItemDetails;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.gateway.persistence.interfaces.IPagingData;
import com.fennomex.bankfusion.persistence.core.GenericPersistentObject;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.utils.GUIDGen;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BatchJobDataDaoPersistentImpl extends AbstractBatchJobDataDao {

    /**
     * Single persistence gateway for every read, insert, remove, bulk and aggregate call in this
     * class; it is fixed at construction.
     */
    private final IPersistenceObjectsFactory factory;
    private static final Log LOG = LogFactory.getLog(BatchJobDataDaoPersistentImpl.class.getName());
    private final static String WHERE = " WHERE ";
    /**
     * Filters only on group id and is applied to both the `BatchFailedJobs` and `BatchItemDetails`
     * entities.
     */
    private final static String FIND_FAILED_JOBS_BY_GROUP = WHERE + "f_GROUPID" + " = ?";
    /**
     * Two placeholders, group id first and then a cut-off timestamp, so callers must add
     * parameters in that order; rows submitted at or before the cut-off match.
     */
    private final static String FIND_FAILED_JOBS_BY_GROUPIDANDPROCESSEDTIME = WHERE + "f_GROUPID"
            + " = ? AND " + "f_JOBSUBMISSIONTIME" + " <= ?";
    private final static String FIND_BATCHITEMRECORD_BY_GROUP = WHERE + "f_GROUPID" + " = ?";
    /**
     * Matches the detail rows of a group whose serialised accumulator column is filled;
     * `getAccumulators` uses it only to count such rows.
     */
    private static final String FIND_BATCHITEMRECORD_BY_GROUP_AND_ACCUMULATOR = WHERE
            + "f_GROUPID" + " = ? AND " + "f_ACCUMULATORCLASS"
            + " IS NOT NULL";
    /**
     * Selects batch items owned by the given node whose status is neither of the two terminal
     * stages; the stage names come from the enum's `toString()` and are inlined as quoted SQL
     * literals, so only the node id is bound.
     */
    public static final String FIND_INCOMPLETE_BATCH_ITEMS = WHERE + "f_NODEID" + " = ? "
            + "AND " + "f_STATUS" + " NOT IN ('"
            + BatchInformation.Stage.COMPLETE.toString() + "', '"
            + BatchInformation.Stage.FORCE_STOPPED.toString() + "')";
    /**
     * Process-wide cache of batch items keyed by group id. Keys are weakly held, so an entry may
     * disappear once no other strong reference to its key string remains, and `getBatchItem` then
     * reloads from the database. The synchronized wrapper guards single get/put/remove calls, not
     * the check-then-put sequence in `getBatchItem`.
     */
    private static final Map<String, IBatchItem> BATCHITEMS = Collections.synchronizedMap(new WeakHashMap<String, IBatchItem>());

    public BatchJobDataDaoPersistentImpl(final IPersistenceObjectsFactory persistenceFactory) {
        factory = persistenceFactory;
    }

    /**
     * Inserts a new detail row for this node. The node id is stamped on the passed object before
     * copying, so the stored `f_NODEID` column agrees with the node part of the generated primary
     * key.
     */
    @Override
    public void addBatchItemDetail(final BatchKey key, final IBatchItemDetail batchItemDetail) {
        final IBOBatchItemDetails itemDetailsBO = (IBOBatchItemDetails) factory.getStatelessNewInstance("BatchItemDetails");
        batchItemDetail.setNodeID(JobServiceUtils.getNodeID());
        copyBatchItemDetailsToBO(batchItemDetail, itemDetailsBO);
        itemDetailsBO.setF_GROUPID(key.getGroupId());
        itemDetailsBO.setF_SERVICEID(key.getServiceId());
        itemDetailsBO.setBoID(getPrimaryKey(key));
        factory.create("BatchItemDetails", itemDetailsBO);
    }

    /**
     * Builds the detail row key from group, service and the current node id, for example group G1,
     * service S2 on node N3 gives "G1:S2:N3". Each node therefore keeps its own detail row for the
     * same batch key.
     */
    private String getPrimaryKey(final BatchKey key) {
        return String.valueOf(key.getGroupId()) + ":" + String.valueOf(key.getServiceId()) + ":" + JobServiceUtils.getNodeID();
    }

    /**
     * Returns a fresh `BatchItemDetail` copied from the row of the current node, or null when no
     * row exists for that composite key.
     */
    @Override
    public IBatchItemDetail getBatchItemDetail(final BatchKey key) {
        final IBOBatchItemDetails itemBO = queryBatchItemDetail(key);
        if (itemBO == null) {
            return null;
        }
        final IBatchItemDetail batchItemDetail = new BatchItemDetail();
        copyFromBOToBatchItemDetail(itemBO, batchItemDetail);
        return batchItemDetail;
    }

    /**
     * Loads this node's row by composite key and overwrites its columns, node id included, with
     * the values from the passed detail. No create or explicit save call is made here, so the
     * write happens through the looked-up business object itself.
     */
    @Override
    public void updateBatchItemDetail(final BatchKey key, final IBatchItemDetail batchItemDetail) {
        final IBOBatchItemDetails itemDetailsBO = queryBatchItemDetail(key);
        batchItemDetail.setNodeID(JobServiceUtils.getNodeID());
        copyBatchItemDetailsToBO(batchItemDetail, itemDetailsBO);
    }
    
    /**
     * Returns every detail row of the group across all services and nodes, each copied into a new
     * `BatchItemDetail`. The query result is drained into a list first, so the returned iterator
     * no longer depends on the query cursor.
     */
    @Override
    public Iterator<IBatchItemDetail> getBatchItemDetailKeyIterator(final String groupId) {
            final ArrayList<String> parameters = new ArrayList<String>();
            parameters.add(groupId);
            final Iterator<IBOBatchItemDetails> boIter = factory.findByQuery("BatchItemDetails", FIND_FAILED_JOBS_BY_GROUP, parameters,
                            500, false);
            final Collection<IBatchItemDetail> keyCollection = new ArrayList<IBatchItemDetail>();
            while (boIter.hasNext()) {
                final IBOBatchItemDetails itemDetailBO = boIter.next();
                final IBatchItemDetail batchItemDetail = new BatchItemDetail();
                copyFromBOToBatchItemDetail(itemDetailBO,batchItemDetail);
                keyCollection.add(batchItemDetail);
            }
            
            return keyCollection.iterator();

    }

    /**
     * Answers from the static cache first and only queries on a miss. A loaded item is then
     * cached, so later callers in this process share the same `IBatchItem` instance and see each
     * other's changes to it.
     */
    @Override
    public IBatchItem getBatchItem(final String groupId) {
        final IBatchItem item = BATCHITEMS.get(groupId);
        if (item != null) {
            return item;
        }
        final IBOBatchItem itemBO = queryBatchItem(groupId);
        if (itemBO == null) {
            return null;
        }
        final IBatchItem batchItem = copyFromBOToBatchItem(itemBO);
        BATCHITEMS.put(groupId, batchItem);
        return batchItem;
    }

    /**
     * Rebuilds a `BatchItem` from its row, deserialising the stored fatom context. A context that
     * is missing or of another type triggers event 10800016 through `getFatomContext`.
     */
    private IBatchItem copyFromBOToBatchItem(final IBOBatchItem itemBO) {
        final BatchItem batchItem = new BatchItem();
        batchItem.setBatchName(itemBO.getF_BATCHNAME());
        batchItem.setFatomContext(getFatomContext(itemBO));
        batchItem.setInitialJobsPosted(itemBO.getF_INITIALJOBSPOSTED());
        batchItem.setStatus(itemBO.getF_STATUS());
        batchItem.setRetryAttempt(itemBO.getF_RETRYATTEMPT());
        batchItem.setNodeId(itemBO.getF_NODEID());
        batchItem.setTotalPages(itemBO.getF_TOTALPAGES());
        batchItem.setZone(itemBO.getF_ZONE());
        batchItem.setLevelTwoJobsPosted(itemBO.getF_LEVELTWOJOBSPOSTED());
        batchItem.setJobsProcessedTime(itemBO.getF_JOBSPROCESSEDTIME());
        batchItem.setMaximumRetries(itemBO.getF_MAXRETRIES());
        return batchItem;
    }

    /**
     * Inserts the item using the group id as its primary key and then caches the caller's own
     * object. A later `getBatchItem` in this process therefore returns that same instance without
     * a query.
     */
    @Override
    public void addBatchItem(final String groupId, final IBatchItem batchItem) {
        final IBOBatchItem itemBO = (IBOBatchItem) factory.getStatelessNewInstance("BatchItem");
        copyBatchItemToBO(batchItem, itemBO);
        itemBO.setBoID(groupId);
        factory.create("BatchItem", itemBO);
        BATCHITEMS.put(groupId, batchItem);
    }

    /**
     * Copies the item onto the row found by group id; a null item leaves the row unchanged.
     * `BATCHITEMS` is not touched here.
     */
    @Override
    public void updateBatchItem(final String groupId, final IBatchItem batchItem) {
        final IBOBatchItem itemBO = queryBatchItem(groupId);
        copyBatchItemToBO(batchItem, itemBO);

    }

    /**
     * Primary-key lookup on `BatchItem`, whose key is the group id set in `addBatchItem`.
     */
    private IBOBatchItem queryBatchItem(final String groupId) {
        return (IBOBatchItem) factory.findByPrimaryKey("BatchItem", groupId, true);
    }

    /**
     * Looks the detail row up only by the composite key from `getPrimaryKey`, so the row is always
     * the current node's one for this group and service.
     */
    private IBOBatchItemDetails queryBatchItemDetail(final BatchKey key) {
        final ArrayList<String> parameters = new ArrayList<String>();
        parameters.add(key.getGroupId());
        parameters.add(key.getServiceId());
        return (IBOBatchItemDetails) factory.findByPrimaryKey("BatchItemDetails", getPrimaryKey(key), true);
    }

    /**
     * Null business object leaves the target untouched, so it keeps whatever values it was
     * constructed with.
     */
    private void copyFromBOToBatchItemDetail(IBOBatchItemDetails itemDetailBO, final IBatchItemDetail batchItemDetail) {
        if (itemDetailBO == null) {
            return;
        }
        batchItemDetail.setAccumulator(getAccumulator(itemDetailBO));
        batchItemDetail.setLevelOneCompleteJobs(itemDetailBO.getF_LEVEL1COMPLETEDJOBS());
        batchItemDetail.setLevelOneSuccessCount(itemDetailBO.getF_LEVEL1SUCESSCOUNT());
        batchItemDetail.setLevelTwoCompletedJobs(itemDetailBO.getF_LEVEL2COMPLETEDJOBS());
        batchItemDetail.setLevelTwoSuccessCount(itemDetailBO.getF_LEVEL2SUCESSCOUNT());
        batchItemDetail.setLevelTwoJobCount(itemDetailBO.getF_LEVEL2JOBCOUNT());
        batchItemDetail.setLevelOneBusinessFailureJobsCount(itemDetailBO.getF_LEVEL1BUSINESSFAILURECOUNT());
        batchItemDetail.setLevelTwoBusinessFailureJobsCount(itemDetailBO.getF_LEVEL2BUSINESSFAILURECOUNT());
        batchItemDetail.setLevelOneRetriableFailureJobsCount(itemDetailBO.getF_LEVEL1RETRIABLEFAILURECOUNT());
        batchItemDetail.setLevelTwoRetriableFailureJobsCount(itemDetailBO.getF_LEVEL2RETRIABLEFAILURECOUNT());
        batchItemDetail.setLockAquisitionExceptionsCount(itemDetailBO.getF_LOCKAQUISITIONEXCPCOUNT());
        batchItemDetail.setStaleStateExceptionsCount(itemDetailBO.getF_STALESTATEEXCPCOUNT());
        batchItemDetail.setRetryCount(itemDetailBO.getF_RETRYCOUNT());
        batchItemDetail.setNodeID(itemDetailBO.getF_NODEID());
    }

    private void copyBatchItemDetailsToBO(final IBatchItemDetail batchItemDetail, final IBOBatchItemDetails itemDetailBO) {
        // Every counter is cast to int before storage; a count outside the int range does not
        // survive the cast unchanged.
        itemDetailBO.setF_LEVEL1COMPLETEDJOBS((int) batchItemDetail.getLevelOneCompletedJobs());
        itemDetailBO.setF_LEVEL1SUCESSCOUNT((int) batchItemDetail.getLevelOneSuccessCount());
        itemDetailBO.setF_LEVEL2COMPLETEDJOBS((int) batchItemDetail.getLevelTwoCompletedJob());
        itemDetailBO.setF_LEVEL2SUCESSCOUNT((int) batchItemDetail.getLevelTwoSuccessCount());
        itemDetailBO.setF_LEVEL2JOBCOUNT((int) batchItemDetail.getLevelTwoJobCount());
        itemDetailBO.setF_LEVEL1BUSINESSFAILURECOUNT((int) batchItemDetail.getLevelOneBusinessFailureJobsCount());
        itemDetailBO.setF_LEVEL2BUSINESSFAILURECOUNT((int) batchItemDetail.getLevelTwoBusinessFailureJobsCount());
        itemDetailBO.setF_LEVEL1RETRIABLEFAILURECOUNT((int) batchItemDetail.getLevelOneRetriableFailureJobsCount());
        itemDetailBO.setF_LEVEL2RETRIABLEFAILURECOUNT((int) batchItemDetail.getLevelTwoRetriableFailureJobsCount());
        itemDetailBO.setF_RETRYCOUNT((int) batchItemDetail.getRetryCount());
        itemDetailBO.setF_STALESTATEEXCPCOUNT((int) batchItemDetail.getStaleStateExceptionsCount());
        itemDetailBO.setF_LOCKAQUISITIONEXCPCOUNT((int) batchItemDetail.getLockAquisitionExceptionsCount());
        itemDetailBO.setF_NODEID(batchItemDetail.getNodeID());
        // A null accumulator is stored as a null column, which `getAccumulator` reads back as
        // null.
        itemDetailBO.setF_ACCUMULATORCLASS(getSerializedAccumulatorObject(batchItemDetail.getAccumulator()));
    }

    /**
     * Serialises the accumulator to bytes for the accumulator column; null in gives null out.
     */
    private byte[] getSerializedAccumulatorObject(final AbstractProcessAccumulator acc) {
        if (acc == null) {
            return null;
        }
        return BankFusionIOSupport.convertToBytes(acc);
    }

    private void copyBatchItemToBO(final IBatchItem batchItem, final IBOBatchItem itemBO) {
        if (batchItem == null) {
            return;
        }
        itemBO.setF_BATCHNAME(batchItem.getBatchName());
        // The context column is written only when a context is present, so updating an item
        // without one keeps the previously stored context bytes.
        if (batchItem.getFatomContext() != null) {
            final byte[] serializedObj = BankFusionIOSupport.convertToBytes(batchItem.getFatomContext());
            itemBO.setF_FATOMCONTEXT(serializedObj);
        }
        itemBO.setF_INITIALJOBSPOSTED(batchItem.getInitialJobsPosted());
        itemBO.setF_STATUS(batchItem.getStatus());
        itemBO.setF_NODEID(batchItem.getNodeId());
        itemBO.setF_RETRYATTEMPT(batchItem.getRetryAttempt());
        itemBO.setF_TOTALPAGES(batchItem.getTotalPages());
        itemBO.setF_ZONE(batchItem.getZone());
        itemBO.setF_LEVELTWOJOBSPOSTED(batchItem.getLevelTwoJobsPosted());
        itemBO.setF_JOBSPROCESSEDTIME(batchItem.getJobsProcessedTime());
        itemBO.setF_MAXRETRIES(batchItem.getMaximumRetries());

    }

    /**
     * Null column gives a null accumulator without raising an event; otherwise the bytes are
     * deserialised and type-checked.
     */
    private AbstractProcessAccumulator getAccumulator(final IBOBatchItemDetails itemDetailsBO) {
        final byte[] serializedObj = itemDetailsBO.getF_ACCUMULATORCLASS();
        if (serializedObj == null) {
            return null;
        }
        final Object obj = BankFusionIOSupport.convertFromBytes(serializedObj);
        return convertToAccumulator(obj);
    }

    /**
     * A non-accumulator or null object raises technical event 10800017. If that call returns
     * instead of throwing, a null passes the cast while any other wrong type fails with
     * `ClassCastException`.
     */
    private AbstractProcessAccumulator convertToAccumulator(final Object obj) {
        if (!(obj instanceof AbstractProcessAccumulator)) {
            raiseIllegalArgException(10800017, obj);
        }
        return (AbstractProcessAccumulator) obj;
    }

    /**
     * Deserialises the context column without a null check, so an empty column reaches the type
     * check as whatever `convertFromBytes` returns for it.
     */
    private AbstractFatomContext getFatomContext(final IBOBatchItem batchItem) {
        final byte[] serializedObj = batchItem.getF_FATOMCONTEXT();
        final Object obj = BankFusionIOSupport.convertFromBytes(serializedObj);
        return convertToFatomContext(obj);
    }

    /**
     * Same type guard as `convertToAccumulator`, but with event code 10800016 for fatom contexts.
     */
    private AbstractFatomContext convertToFatomContext(final Object obj) {
        if (!(obj instanceof AbstractFatomContext)) {
            raiseIllegalArgException(10800016, obj);
        }
        return (AbstractFatomContext) obj;
    }

    /**
     * Passes the offending object as the only message argument of the technical error event,
     * logging through this class's logger.
     */
    private void raiseIllegalArgException(final int eventCode, final Object msg) {
        TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(eventCode, new Object[] {msg}, LOG);
    }

    @Override
    public void addFailedJobs(final BatchKey key, final IBatchFailedJob batchFailedJob) {
    	final IBOBatchFailedJobs boBatchFailedJob = (IBOBatchFailedJobs) factory.getStatelessNewInstance("BatchFailedJobs");
    	
    	// Every call gets a new GUID as primary key, so adding the same failed job twice stores
    	// two rows. That GUID is what `removeBatchFailedJobs` later removes by.
    	boBatchFailedJob.setBoID(GUIDGen.getNewGUID());
        boBatchFailedJob.setF_LEVEL(batchFailedJob.getLevel());
        //Data for BankFusionIO is saved on the underlying database as a byte array
        boBatchFailedJob.setF_JOBOUTPUT( BankFusionIOSupport.convertToBytes(batchFailedJob.getBfJobOutput()));
        boBatchFailedJob.setF_GROUPID(key.getGroupId());
        boBatchFailedJob.setF_SERVICEID(key.getServiceId());
        // Submission time is what `getBatchFailedJobs` compares against its cut-off timestamp.
        boBatchFailedJob.setF_JOBSUBMISSIONTIME(batchFailedJob.getJobSubmisssionTime());
        
        factory.create("BatchFailedJobs", boBatchFailedJob);
        
    }
    
    /**
     * Loads every failed job row of the group with no paging and removes them one at a time; an
     * empty result is only logged.
     */
    @Override
    protected void removeBatchAllFailedJobs(final String groupID) {

        final ArrayList parameters = new ArrayList();
        parameters.add(groupID);
        final Iterator<IBOBatchFailedJobs> iterator = factory.findByQuery("BatchFailedJobs",
                BatchJobDataDaoPersistentImpl.FIND_FAILED_JOBS_BY_GROUP, parameters, null, true).iterator();
        IBOBatchFailedJobs boBatchFailedJob = null;
        if (!iterator.hasNext()) {
            LOG.info("No jobs were found for groupd id " + groupID);
        }
        while (iterator.hasNext()) {
            boBatchFailedJob = iterator.next();
            // Each row is removed through its own business object name via `delete`.
            delete(boBatchFailedJob,factory);
        }

    }
    
    /**
     * Removes by the failed job id carried in each `IBatchFailedJob`, which
     * `copyFromBOToBatchFailedJob` fills from the row's GUID key. The iterator is consumed fully,
     * and an empty one is only logged.
     */
    @Override
    public void removeBatchFailedJobs(final Iterator<IBatchFailedJob> failedJobsIterator, final String groupId) {
        
        IBatchFailedJob failedJob = null;
        if (!failedJobsIterator.hasNext()) {
            LOG.info("No failed jobs were found for groupId " + groupId);
        }
        while (failedJobsIterator.hasNext()) {
            failedJob = failedJobsIterator.next();
            factory.remove("BatchFailedJobs", failedJob.getFailedJobId(), true);
        }
        
    }
    
    /**
     * Loads all failed jobs of the group unpaged, deserialising each job output, and returns an
     * iterator over a fully built list.
     */
    @Override
    public Iterator<IBatchFailedJob> getBatchAllFailedJobsIterator(final String groupID) {
    	
        final ArrayList parameters = new ArrayList();
        parameters.add(groupID);
        final Iterator<IBOBatchFailedJobs> iterator = factory.findByQuery("BatchFailedJobs",
                BatchJobDataDaoPersistentImpl.FIND_FAILED_JOBS_BY_GROUP, parameters, null, true).iterator();
        
        final Collection<IBatchFailedJob> batchFailedJobs = new ArrayList<IBatchFailedJob>();
        
        IBOBatchFailedJobs boBatchFailedJob = null;
        if (!iterator.hasNext()) {
            LOG.info("No jobs were found for groupd id " + groupID);
        }
        while (iterator.hasNext()) {
            boBatchFailedJob = iterator.next();
            final IBatchFailedJob batchFailedJobBo = copyFromBOToBatchFailedJob(boBatchFailedJob);
            batchFailedJobs.add(batchFailedJobBo);
        }

        return batchFailedJobs.iterator();
    }

   
    /**
     * Paged variant restricted to jobs submitted at or before `jobProcessedTime`, returning the
     * collection itself rather than an iterator.
     */
    @Override
	public Collection<IBatchFailedJob> getBatchFailedJobs(final String groupId, final IPagingData pagingData, final Timestamp jobProcessedTime){
    	
    	final ArrayList parameters = new ArrayList();
        // Group id is added before the timestamp to match the placeholder order in
        // `FIND_FAILED_JOBS_BY_GROUPIDANDPROCESSEDTIME`.
        parameters.add(groupId);
        parameters.add(jobProcessedTime);
        final Iterator<IBOBatchFailedJobs> iterator = factory.findByQuery("BatchFailedJobs",
                BatchJobDataDaoPersistentImpl.FIND_FAILED_JOBS_BY_GROUPIDANDPROCESSEDTIME, parameters, pagingData, true).iterator();
        
        final Collection<IBatchFailedJob> batchFailedJobs = new ArrayList<IBatchFailedJob>();
        
        IBOBatchFailedJobs boBatchFailedJob = null;
        if (!iterator.hasNext()) {
            LOG.info("No jobs were found for groupd id " + groupId);
        }
        while (iterator.hasNext()) {
            boBatchFailedJob = iterator.next();
            final IBatchFailedJob batchFailedJobBo = copyFromBOToBatchFailedJob(boBatchFailedJob);
            batchFailedJobs.add(batchFailedJobBo);
        }

        return batchFailedJobs;
	}

    

    /**
     * Carries the row's GUID over as the failed job id, which is the handle
     * `removeBatchFailedJobs` needs.
     */
    private IBatchFailedJob copyFromBOToBatchFailedJob(final IBOBatchFailedJobs boBatchFailedJob){
    	
        final IBatchFailedJob batchFailedJob = new BatchFailedJob();
        batchFailedJob.setFailedJobId(boBatchFailedJob.getBoID());
        batchFailedJob.setBfJobOutput(getJobOutput(boBatchFailedJob));
        batchFailedJob.setLevel(boBatchFailedJob.getF_LEVEL());
        batchFailedJob.setJobSubmisssionTime(boBatchFailedJob.getF_JOBSUBMISSIONTIME());
        
        return batchFailedJob;
       
    }
    
    /**
     * A stored object that is not an `IBFJobOutput` makes the cast throw `ClassCastException`; no
     * technical event is raised here.
     */
    private IBFJobOutput getJobOutput(final IBOBatchFailedJobs boBatchFailedJob) {
    	// The job output is stored as a byte array - deserialise it and cast
    	return (IBFJobOutput) BankFusionIOSupport.convertFromBytes( boBatchFailedJob.getF_JOBOUTPUT() );
     }
    
    /**
     * Removes by the entity name the object reports, so the same helper works for any persistent
     * type.
     */
    private void delete(final SimplePersistentObject simplePersistentObject, final IPersistenceObjectsFactory factory) {
    	  factory.remove(simplePersistentObject.getBOName(),  simplePersistentObject);
      }

    @Override
    public void removeBatchItem(final String groupId) {
        // Looks up the row by group id and passes the result to `remove`, then drops the group
        // from the cache. The cache entry survives if the remove call throws.
        final IBOBatchItem item = queryBatchItem(groupId);
        factory.remove("BatchItem", item);
        BATCHITEMS.remove(groupId);
    }
    
    /**
     * Resets both retriable-failure counters to 0 on every detail row of the group, across all
     * nodes and services, in one bulk update. The group id is trimmed and inlined as a literal
     * rather than bound, for example "AB'C " becomes f_GROUPID='AB''C'; a null group id fails on
     * `trim()`.
     */
    @Override
    public void resetRetriableFailedJobs(final String groupId) {
        // quotes are doubled so the group id stays a single SQL literal
        final String whereClause = "where " + "f_GROUPID" + "=\'" + groupId.trim().replace("'", "''") + "\'";
        final ArrayList columnList = new ArrayList();
        columnList.add("f_LEVEL1RETRIABLEFAILURECOUNT");
        columnList.add("f_LEVEL2RETRIABLEFAILURECOUNT");
        final ArrayList valueList = new ArrayList();
        valueList.add(Integer.valueOf(0));
        valueList.add(Integer.valueOf(0));
        factory.bulkUpdate("BatchItemDetails", whereClause, columnList, valueList);
        
    }
    
    /**
     * Bulk-deletes all detail rows of the group, whatever node or service wrote them.
     */
    @Override
    protected void removeBatchItemDetail(final String groupId) {
        final ArrayList parameters = new ArrayList();
        parameters.add(groupId);
        factory.bulkDelete("BatchItemDetails", FIND_BATCHITEMRECORD_BY_GROUP, parameters);
    }

    /**
     * Fills the caller's map with the non-terminal batch items of the given node, keyed by row id,
     * which is the group id. Existing map entries with the same key are overwritten, a null query
     * result leaves the map as it was, and the static cache is not updated.
     */
    @Override
    public void fillUnfinishedBatchItems(final String failedNode, final Map<String, IBatchItem> itemMap) {
        final ArrayList<String> parameters = new ArrayList<String>();
        parameters.add(failedNode);
        
        final List<IBOBatchItem> incompleteBatchItems =
                factory.findByQuery("BatchItem", FIND_INCOMPLETE_BATCH_ITEMS, parameters, null, true);
        
        if (incompleteBatchItems != null) {  
            final Iterator<IBOBatchItem> iter = incompleteBatchItems.iterator();
            while (iter.hasNext()) {
                final IBOBatchItem boBatchItem = iter.next();
                final IBatchItem batchItem = copyFromBOToBatchItem(boBatchItem);
                itemMap.put(boBatchItem.getBoID(), batchItem);
            }
        } 
        
    }

    /**
     * Sums every counter column per node for one group and returns one `BatchItemStatistics` per
     * node id. For example, two rows of node N1 with retry counts 2 and 3 yield N1 mapped to a
     * retry count of 5.
     */
    @Override
    public Map<String, BatchItemStatistics> getAggregateBatchItemDetails(final String groupId) {
        final String where = BatchJobDataDaoPersistentImpl.WHERE + "f_GROUPID" + " = ?"
                + " GROUP BY " + "f_NODEID";
        
        ArrayList<String> params = new ArrayList<String>();
        params.add(groupId);
        
       List<String> sumColumns = new ArrayList<String>();
       //adding the node id column so as to be used as a key later on
       sumColumns.add("f_NODEID");
       sumColumns.add("f_LEVEL2JOBCOUNT");
       sumColumns.add("f_LEVEL1COMPLETEDJOBS");
       sumColumns.add("f_LEVEL2COMPLETEDJOBS");
       sumColumns.add("f_LEVEL1SUCESSCOUNT");
       sumColumns.add("f_LEVEL2SUCESSCOUNT");
       sumColumns.add("f_LEVEL1BUSINESSFAILURECOUNT");
       sumColumns.add("f_LEVEL2BUSINESSFAILURECOUNT");
       sumColumns.add("f_LEVEL1RETRIABLEFAILURECOUNT");
       sumColumns.add("f_LEVEL2RETRIABLEFAILURECOUNT");
       sumColumns.add("f_LOCKAQUISITIONEXCPCOUNT");
       sumColumns.add("f_STALESTATEEXCPCOUNT");
       sumColumns.add("f_RETRYCOUNT");
        
           
        // Each element of the result is a `GenericPersistentObject` whose data map holds the sums
        // under their column names; the casts below expect each sum as a `Long`.
        final List list = factory.aggregateFunction("BatchItemDetails", where, params, null,
                "sum", sumColumns, false);
        
        final Map<String, BatchItemStatistics> aggregateResult = new HashMap<String, BatchItemStatistics>();
        
        for (final Object o : list) {
            final Map dataMap = ((GenericPersistentObject)o).getDataMap();
            final BatchItemStatistics stats = new BatchItemStatistics();
            stats.setLevelTwoJobCount((Long) dataMap.get("f_LEVEL2JOBCOUNT"));
            stats.setLevelOneCompleteJobs((Long) dataMap.get("f_LEVEL1COMPLETEDJOBS"));
            stats.setLevelTwoCompletedJobs((Long) dataMap.get("f_LEVEL2COMPLETEDJOBS"));
            stats.setLevelOneSuccessCount((Long) dataMap.get("f_LEVEL1SUCESSCOUNT"));
            stats.setLevelTwoSuccessCount((Long) dataMap.get("f_LEVEL2SUCESSCOUNT"));
            stats.setLevelOneBusinessFailureJobsCount((Long) dataMap.get("f_LEVEL1BUSINESSFAILURECOUNT"));
            stats.setLevelTwoBusinessFailureJobsCount((Long) dataMap.get("f_LEVEL2BUSINESSFAILURECOUNT"));
            stats.setLevelOneRetriableFailureJobsCount((Long) dataMap.get("f_LEVEL1RETRIABLEFAILURECOUNT"));
            stats.setLevelTwoRetriableFailureJobsCount((Long) dataMap.get("f_LEVEL2RETRIABLEFAILURECOUNT"));
            stats.setLockAquisitionExceptionsCount((Long) dataMap.get("f_LOCKAQUISITIONEXCPCOUNT"));
            stats.setStaleStateExceptionsCount((Long) dataMap.get("f_STALESTATEEXCPCOUNT"));
            stats.setRetryCount((Long) dataMap.get("f_RETRYCOUNT"));
            // The grouping node id is read back under the key "0", not under its column name.
            aggregateResult.put((String) dataMap.get("0"), stats);
        }
        
        return aggregateResult;
    }
    
    /**
     * Returns the deserialised accumulators of a group. It first counts the rows whose accumulator
     * column is filled and runs the fetch only when that count is above zero; otherwise it returns
     * an empty iterator.
     */
    @Override
    public Iterator<AbstractProcessAccumulator> getAccumulators(final String groupId) {
        
    	final ArrayList<String> params1 = new ArrayList<String>();
        params1.add(groupId);
        
        final List countResult = factory
                .executeGenericQuery("Select count(*) as CNT" + " from " + "BatchItemDetails"
                        + FIND_BATCHITEMRECORD_BY_GROUP_AND_ACCUMULATOR,
                                params1, null);
        
        // The count is parsed from its `toString()` form, so any numeric type returned for `CNT`
        // works; a result that is not exactly one row is treated like a zero count.
        if ((countResult != null) && (countResult.size() == 1)
                && (Long.valueOf(((GenericPersistentObject) countResult.get(0)).getDataMap().get("CNT").toString())) > 0) {
            
            final ArrayList<String> params = new ArrayList<String>();
            params.add(groupId);
            final ArrayList<String> columnList = new ArrayList<String>();
            columnList.add("f_ACCUMULATORCLASS");
            // Fetches only the accumulator column with the group-only filter, so each element
            // returned is a raw byte array rather than a business object.
            final Iterator boIter = factory.findByQuery("BatchItemDetails", FIND_FAILED_JOBS_BY_GROUP, params,
                    500, columnList, false);
            final Collection<AbstractProcessAccumulator> keyCollection = new ArrayList<AbstractProcessAccumulator>();
            while (boIter.hasNext()) {
                final byte[] serializedObj = (byte[])boIter.next();
                // The fetch does not exclude rows without an accumulator, so null columns are
                // skipped here. Each remaining value passes the same type check as
                // `getAccumulator`.
                if (serializedObj != null) {
                    final Object objTemp = BankFusionIOSupport.convertFromBytes(serializedObj);
                    keyCollection.add(convertToAccumulator(objTemp));
                }
            }
            
            return keyCollection.iterator();
        }
        // Raw, unmodifiable empty list, so the result is an iterator with no elements rather than
        // null.
        return Collections.EMPTY_LIST.iterator();
    }

    /**
     * Either creates a detail row holding the given accumulator or, when one already exists, takes
     * the self-recovery path. Both lookup and add go through the String overloads keyed by group
     * id alone.
     */
    @Override
    public void initialiseAccumulator(final AbstractProcessAccumulator accumulator, final String groupId) {

        IBatchItemDetail itemDetail = getBatchItemDetail(groupId);

        if (itemDetail == null) {
            itemDetail = new BatchItemDetail();
            itemDetail.setAccumulator(accumulator);
            addBatchItemDetail(groupId, itemDetail);
        } else {
            updateForSelfRecovery(accumulator, groupId, itemDetail);
        }
    }

    /**
     * When an accumulator is given, it is handed the stored accumulator through
     * `addAccumulatorForMerging`. The detail is then written back as it was read, and the
     * accumulator passed in is not set on it here.
     */
    private void updateForSelfRecovery(final AbstractProcessAccumulator accumulator, final String groupId,
            final IBatchItemDetail itemDetail) {

        if (accumulator != null) {
            accumulator.addAccumulatorForMerging(itemDetail.getAccumulator());
        }

        // Runs even when the accumulator is null, which restamps the row with the current node id.
        updateBatchItemDetail(groupId, itemDetail);
    }

      
}
