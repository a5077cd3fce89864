/*
 * Handles the result of each finished batch job and folds it into the per-group detail record held
 * by a batch data store. bfJobProcessed reads the group ID from the job parameters and checks the
 * shared store for the single-node flag. It uses that flag to pick the data store, then hands off
 * to processCallback. processCallback creates the detail on the group's first result and routes
 * success to the accumulator, retriable failures to a failed-job list and other failures to the
 * exception log. It always counts the job as completed and writes the detail back.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.BatchDaoFactory;
import com.oblatro.bankfusion.subsystem.batch.IBatchFailedJob;
import com.oblatro.bankfusion.subsystem.batch.IBatchItem;
import com.oblatro.bankfusion.subsystem.batch.IBatchItemDetail;
import com.oblatro.bankfusion.subsystem.batch.IBatchJobDataDao;
import com.oblatro.bankfusion.subsystem.job.IBFJobCallback;
import com.oblatro.bankfusion.subsystem.job.IBFJobOutput;
import com.oblatro.bankfusion.subsystem.job.runtime.impl.BFJobStatus;
import com.fennomex.bankfusion.batch.process.AbstractBatchProcess;
import com.fennomex.bankfusion.batch.process.AbstractProcessAccumulator;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.exceptions.RetriableException;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BatchJobCallback implements IBFJobCallback {

    private static final long serialVersionUID = 1703994573863749446L;
    private final static Log LOG = LogFactory.getLog(BatchJobCallback.class);

    /**
     * Builds a new batch process object for each lookup of a default accumulator or exception
     * logger; no process instance is cached.
     */
    private final BatchProcessObjectCreator objCreator = new BatchProcessObjectCreator();
    private BatchDaoFactory daoFactory = new BatchDaoFactory();
    /**
     * Defaults to false and is overwritten on each call from the group's shared data when that
     * exists, so the value from the last group seen stays on this instance.
     */
    private boolean isSingleNode = false;

    public void setSingleNode(boolean isSingleNode) {

        this.isSingleNode = isSingleNode;
    }

    public void setBOAdapterFactory(BatchDaoFactory adapterFactory) {

        this.daoFactory = adapterFactory;
    }

    /**
     * Entry point for job completion. Any Exception from processing is logged as an error with its
     * stack trace and not rethrown, so the caller never receives it.
     */
    @Override
    public void bfJobProcessed(IBFJobOutput bfJobOutput) {

        if (bfJobOutput == null) {
            raiseTechnicalEvent(10800005);
        }

        Map<String, Object> paramMap = getParamMap(bfJobOutput);

        final String groupId = (String) paramMap.get("groupId");

        // The thread's current persistence factory is handed to the DAO factory; exception logging
        // uses its own private factory instead.
        final IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();

        final BatchSharedData batchSharedData =
                BatchSharedStore.getInstance().getBatchSharedData(
                        groupId);
        if (batchSharedData != null) {
            this.isSingleNode = batchSharedData.isSingleNode();
        }

        // The single-node flag picks the kind of data store, and getDefaultAccumulator reads the
        // same flag later in this call.
        IBatchJobDataDao batchProcessDao =
                daoFactory
                        .getBatchProcessDataHolder(isSingleNode,
                                factory);
        try {
            processCallback(bfJobOutput, groupId, batchProcessDao);
        }
        catch (Exception exp) {
            LOG.error("Exception in callback for group " + groupId, exp);
        }
    }

    /**
     * Any exception thrown while applying the result still passes through the finally block below
     * before reaching the caller, so the job is counted and the detail saved first.
     */
    public void processCallback(IBFJobOutput bfJobOutput, String groupId,
            IBatchJobDataDao dataHolder) {

        IBatchItemDetail batchItemDetail = dataHolder.getBatchItemDetail(groupId);

        final Map<String, Object> paramMap = getParamMap(bfJobOutput);

        // The level is worked out once here and shared by every counter update for this job, so
        // all counts land in the same level's statistics.
        BatchJobLevelInformation level = getBatchJobLevel(paramMap);

        // First result for this group: register a detail holding the default accumulator
        if (batchItemDetail == null) {
            IBatchItem batchItem = dataHolder.getBatchItem(groupId);
            batchItemDetail = new BatchItemDetail();
            // On a single node the default accumulator is null, so the new detail starts with
            // none.
            AbstractProcessAccumulator acc = getDefaultAccumulator(groupId, batchItem);
            batchItemDetail.setAccumulator(acc);
            dataHolder.addBatchItemDetail(groupId, batchItemDetail);
        }
        try {
            updateResultColumn(bfJobOutput, batchItemDetail, dataHolder, paramMap, level);
        }
        finally {
            // Counted in finally so the completed total grows even when the result could not be
            // applied.
            level.incrementCompletedJobsCount(batchItemDetail);
            if (LOG.isInfoEnabled()) {
                LOG.info("Callback completed on " + batchItemDetail.getNodeID());
            }
            // Writing back after every result keeps the stored detail in step with the counters
            // changed above.
            dataHolder.updateBatchItemDetail(groupId, batchItemDetail);
        }

    }

    /**
     * Exactly one of the success or failure paths runs; the retry and exception counters are added
     * afterwards in both cases.
     */
    private void updateResultColumn(IBFJobOutput bfJobOutput, IBatchItemDetail batchItemDetail,
            IBatchJobDataDao batchProcessDao, final Map<String, Object> paramMap,
            BatchJobLevelInformation level) {
        BFJobStatus bfJobStatus = bfJobOutput.getStatus();
        String groupId = (String) paramMap.get("groupId");
        if (bfJobStatus == BFJobStatus.SUCCESS) {
            updateAccumulator(bfJobOutput, paramMap, batchItemDetail, level);
        }
        else {
            updateFailureDetails(bfJobOutput, batchItemDetail, batchProcessDao, paramMap, groupId,
                    level);
        }
        updateRetriableExceptionsAndRetryCount(bfJobOutput, batchItemDetail);
    }

    private void updateFailureDetails(IBFJobOutput bfJobOutput, IBatchItemDetail batchItemDetail,
            IBatchJobDataDao batchProcessDao, final Map<String, Object> paramMap, String groupId,
            BatchJobLevelInformation level) {
        Object output = bfJobOutput.getOutput();

        IBatchItem batchItem = batchProcessDao.getBatchItem(groupId);

        // Only a RetriableException output is queued for another attempt; any other output,
        // including non-exception objects, counts as a business failure.
        if (output instanceof RetriableException) {
            addRetriableJobs(bfJobOutput, batchProcessDao, paramMap);
            level.incrementRetriableFailureCount(batchItemDetail);
        }
        else {
            logBusinessException(output, batchItem, groupId);
            level.incrementBusinessFailureCount(batchItemDetail);
        }
        // After any failure the detail's accumulator is replaced with a fresh default one,
        // dropping what it held before (null on a single node).
        AbstractProcessAccumulator acc = getDefaultAccumulator(groupId, batchItem);
        batchItemDetail.setAccumulator(acc);
    }

    /**
     * Returns null on a single node; otherwise it creates the group's batch process and takes its
     * initial accumulator.
     */
    private AbstractProcessAccumulator getDefaultAccumulator(String groupId, IBatchItem batchItem) {

        if (this.isSingleNode) {
            return null;
        }
        AbstractBatchProcess batchProcess =
                objCreator.createBatchProcessObject(groupId, batchItem);
        return batchProcess.getAccumulator();
    }

    private void logBusinessException(Object output, IBatchItem batchItem, String groupId) {
        // Outputs that are not exceptions are counted as business failures by the caller but
        // nothing is logged for them.
        if (!(output instanceof Exception)) {
            return;
        }
        AbstractBatchProcess batchProcess =
                objCreator.createBatchProcessObject(groupId, batchItem);
        logException(batchProcess, (Exception) output);

    }

    /**
     * Uses a private persistence factory with its own transaction, so the log entry commits or
     * rolls back apart from the caller's work. A failure while logging is only logged and never
     * reaches the callback. A failed rollback is logged too, and the private session is closed in
     * every case.
     */
    private void logException(AbstractBatchProcess batchProcess, Exception exception) {

        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        IPersistenceService persistenceService =
                (IPersistenceService) serviceManager.getServiceForName("PersistenceService");
        IPersistenceObjectsFactory factory = persistenceService.getPrivatePersistenceFactory(false);
        try {
            factory.beginTransaction();
            batchProcess.logException(BankFusionThreadLocal.getCurrentPageRecordIDs(),
                    BankFusionThreadLocal.getCurrentRecordID(), exception, factory);
            factory.commitTransaction();
        }
        catch (Exception exceptionDuringLogging) {
            LOG.error("Error logging Exception information", exceptionDuringLogging);
            try {
                factory.rollbackTransaction();
            }
            catch (final RuntimeException rex) {
                LOG.error("Rollback transaction failed for logException \n Exception = ", rex);
            }
        }
        finally {
            factory.closePrivateSession();
        }
    }

    /**
     * Adds this job's counts to the running totals, e.g. a stored stale-state count of 2 plus 1
     * reported by the job gives 3; the lock and retry counts are summed the same way.
     */
    public void updateRetriableExceptionsAndRetryCount(IBFJobOutput jobOutput,
            IBatchItemDetail batchItemDetail) {

        batchItemDetail.setStaleStateExceptionsCount(batchItemDetail.getStaleStateExceptionsCount()
                + jobOutput.getNumbStaleStateEx());
        batchItemDetail
                .setLockAquisitionExceptionsCount(batchItemDetail.getLockAquisitionExceptionsCount()
                        + jobOutput.getNumbLockAcqEx());
        batchItemDetail.setRetryCount(batchItemDetail.getRetryCount() + jobOutput.getRetryCount());
    }

    private void addRetriableJobs(IBFJobOutput bfJobOutput, IBatchJobDataDao dataHolder,
            final Map<String, Object> paramMap) {

        // The failed-job record keeps the whole job output, the level as the enum constant's name
        // (LEVEL_1 or LEVEL_2) and the current system date-time.
        IBatchFailedJob batchFailedJob = dataHolder.createFailedJob();
        batchFailedJob.setBfJobOutput(bfJobOutput);
        batchFailedJob.setLevel(getBatchJobLevel(paramMap).toString());
        batchFailedJob.setJobSubmisssionTime(SystemInformationManager.getInstance()
                .getBFSystemDateTime());
        dataHolder.addFailedJobs((String) paramMap.get("groupId"),
                batchFailedJob);
    }

    /**
     * The success is counted even when no usable accumulator came back; in that case the detail
     * keeps its previous accumulator.
     */
    private void updateAccumulator(IBFJobOutput bfJobOutput, final Map<String, Object> paramMap,
            IBatchItemDetail batchItemDetail, BatchJobLevelInformation level) {
        AbstractProcessAccumulator acc = getAccumulator(bfJobOutput, paramMap);
        level.incrementSuccessCount(batchItemDetail);
        if (acc == null) {
            return;
        }
        batchItemDetail.setAccumulator(acc);
    }

    private AbstractProcessAccumulator getAccumulator(IBFJobOutput bfJobOutput,
            final Map<String, Object> paramMap) {

        // A null output only writes an info log, while an output of the wrong type raises a
        // technical event; both return null.
        Object obj = bfJobOutput.getOutput();

        if (obj == null) {
            logJobDetails(paramMap);
            return null;
        }
        if (!(obj instanceof AbstractProcessAccumulator)) {
            raiseTechnicalEvent(10800006);
            return null;
        }
        return (AbstractProcessAccumulator) obj;
    }

    private void logJobDetails(final Map<String, Object> paramMap) {
        if (LOG.isInfoEnabled()) {
            StringBuffer buf = new StringBuffer(32);
            buf.append("The Batch job with jobId = ");
            buf.append((String) paramMap.get("jobId"));
            buf.append(", returned with null accumulator");
            LOG.info(buf.toString());
        }
    }

    private void raiseTechnicalEvent(int eventCode) {

        TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(eventCode,
                new Object[0], LOG);
    }

    private Map<String, Object> getParamMap(IBFJobOutput bfJobOutput) {

        return bfJobOutput.getBFJobMetada().getParameters();
    }

    /**
     * A non-null identifier whose text is not empty selects LEVEL_1, e.g. "A1"; a missing, null or
     * empty identifier selects LEVEL_2.
     */
    private BatchJobLevelInformation getBatchJobLevel(final Map<String, Object> paramMap) {

        Object object = paramMap.get("identifier");
        if (object != null) {
            if (!"".equals(object.toString())) {
                return BatchJobLevelInformation.LEVEL_1;
            }
        }
        return BatchJobLevelInformation.LEVEL_2;
    }
}
