/*
 * Records a workflow's life in a WorkFlowHistory persistent object keyed by the original runtime
 * microflow ID, which MicroFlowService derives from the current runtime ID.
 * recordWorkFlowInitiated creates the record as INITIAL in its own private session and
 * transaction. recordWorkFlowRunning and recordWorkFlowCompleted load that record through a
 * caller's factory and change fields without beginning or committing a transaction. A flag in
 * bfNonReplicationCache marks workflows already set to RUNNING, and completion removes it. The
 * persistence, cache and microflow services come from the service manager on first use unless set
 * through the setters.
 */
package com.oblatro.bankfusion.servercommon.workflow;

import com.oblatro.bankfusion.subsystem.microflow.IMicroFlowService;
import com.fennomex.bankfusion.bo.refimpl.IBOWorkFlowHistory;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WorkFlowHistoryRecorder {
    private static final transient Log LOG = LogFactory.getLog(WorkFlowHistoryRecorder.class
            .getName());
    /**
     * Where-clause fragment with a single parameter bound to boID.
     */
    public static final String WORKFLOW_QUERY_STRING = " WHERE boID =? ";
    /**
     * Each of these three services is looked up on first need and then reused by this instance.
     */
    private IPersistenceService persistenceService = null;
    private ICacheService cache = null;
    private IMicroFlowService microFlowService = null;

    /**
     * Must run before the other two record methods, since they find the record by its primary key.
     * Any failure while building or saving rolls back, logs, raises technical event 11500069 and
     * returns without rethrowing. The private session is closed in every case, including after
     * that early return.
     */
    public void recordWorkFlowInitiated(WorkflowDTO dataCarrier) {
        // Obtained outside the try, so a failure to get the factory goes to the caller and there
        // is no session to close.
        final IPersistenceObjectsFactory factory = getPrivateFactory();
        try {
            final String originalRTMFID = returnOriginalRTMFID(dataCarrier.getRuntimeMFID());
            final IBOWorkFlowHistory boWFHistory = (IBOWorkFlowHistory) factory
                    .getStatelessNewInstance("WorkFlowHistory");
            boWFHistory.setBoID(originalRTMFID); // Original runtime microflow id
            boWFHistory.setF_WORKFLOWNAME(dataCarrier.getWorkflowName());
            boWFHistory.setF_WORKFLOWSTATUS(WorkFlowStatus.INITIAL.toString());
            // Initiator User
            boWFHistory.setF_WFORIGINATORUSERID(dataCarrier.getOrignatorUserID());
            boWFHistory.setF_WFSTARTDATETIME(dataCarrier.getStartDateTime()); // Start date time
            // The end time stays null until recordWorkFlowCompleted fills it.
            boWFHistory.setF_WFENDDATETIME(null); // end date time
            factory.beginTransaction();
            factory.create("WorkFlowHistory", boWFHistory);
            factory.commitTransaction();
        } catch (final Exception exception) {
            factory.rollbackTransaction();
            LOG.error(exception.getMessage());
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500069,
                    new Object[] { exception.getLocalizedMessage() }, LOG);
            return;
        } finally {
            factory.closePrivateSession();
        }
    }

    /**
     * Uses the factory carried in the DTO. The first call for a workflow sets RUNNING and the
     * cache flag, and later calls return before loading the record. Without a cache service the
     * check is always false, so every call reloads the record and sets RUNNING.
     */
    public void recordWorkFlowRunning(WorkflowDTO dataCarrier) {
        final String originalMFID = returnOriginalRTMFID(dataCarrier.getRuntimeMFID());
        final IPersistenceObjectsFactory factory = dataCarrier.getFactory();
        // Check if this workflow is already moved from INITIAL status to RUNNING
        if (isWorkflowStatusCached(originalMFID)) {
            return;
        }
        final IBOWorkFlowHistory wfHistBO = getWFHistoryBO(originalMFID, factory);
        wfHistBO.setF_WORKFLOWSTATUS(WorkFlowStatus.RUNNING.toString());
        cacheWorkflowStatus(originalMFID);
    }

    /**
     * Uses the thread's persistence factory rather than the DTO's. The end time is the business
     * date-time for the current runtime ID, not the original one. Removing the flag means a later
     * running call for the same original ID loads the record and sets RUNNING again.
     */
    public void recordWorkFlowCompleted(WorkflowDTO dataCarrier) {
        final String rtMFID = dataCarrier.getRuntimeMFID();
        final String originalRTMFID = returnOriginalRTMFID(rtMFID);
        final IBOWorkFlowHistory wfHistBO = getWFHistoryBO(originalRTMFID,
                BankFusionThreadLocal.getPersistanceFactory());
        wfHistBO.setF_WORKFLOWSTATUS(WorkFlowStatus.COMPLETED.toString());
        wfHistBO.setF_WFENDDATETIME(SystemInformationManager.getInstance().getBFBusinessDateTime(
                rtMFID));
        evictWorkflowStatusFromCache(originalRTMFID);
    }

    private IBOWorkFlowHistory getWFHistoryBO(String originalMFID, IPersistenceObjectsFactory factory) {
        return (IBOWorkFlowHistory) factory.findByPrimaryKey("WorkFlowHistory", originalMFID, true);
    }

    private IPersistenceObjectsFactory getPrivateFactory() {
        if (persistenceService == null) {
            persistenceService = (IPersistenceService) ServiceManagerFactory.getInstance()
                    .getServiceManager().getServiceForName("PersistenceService");
        }
        return persistenceService.getPrivatePersistenceFactory(false);
    }

    private void initCacheService() {
        if (cache == null) {
            cache = (ICacheService) ServiceManagerFactory.getInstance().getServiceManager()
                    .getServiceForName("CacheService");
        }
    }

    private void cacheWorkflowStatus(String runtimeMFID) {
        initCacheService();
        if (cache == null) {
            return;
        }
        // Stores true under WorkFlowStatusKey in the bfNonReplicationCache region, keyed by the
        // original runtime ID.
        cache.putCacheObject("bfNonReplicationCache", runtimeMFID, "WorkFlowStatusKey", true);
    }

    private boolean isWorkflowStatusCached(String runtimeMFID) {
        initCacheService();
        if (cache == null) {
            return false;
        }
        final Object cachedStatus = cache.getCacheObject("bfNonReplicationCache", runtimeMFID,
                "WorkFlowStatusKey");

        // A missing entry counts as false; a stored value is cast to Boolean, matching what
        // cacheWorkflowStatus writes.
        return cachedStatus != null ? (Boolean) cachedStatus : false;
    }

    private void evictWorkflowStatusFromCache(String runtimeMFID) {
        initCacheService();
        if (cache == null) {
            return;
        }
        cache.removeCacheObject("bfNonReplicationCache", runtimeMFID, "WorkFlowStatusKey");
    }

    /**
     * Callers pass the current runtime ID. The record key and every cache key use the value
     * returned here, so each phase of one workflow meets at the same record.
     */
    private String returnOriginalRTMFID(final String runtimeMFID) {
        if (microFlowService == null) {
            microFlowService = (IMicroFlowService) ServiceManagerFactory.getInstance()
                    .getServiceManager().getServiceForName("MicroFlowService");
        }
        return microFlowService.getOriginalMfId(runtimeMFID);
    }

    /**
     * Setting these three before use skips the service-manager lookups.
     */
    public void setCache(ICacheService cache) {
        this.cache = cache;
    }

    public void setMFService(IMicroFlowService microFlowService) {
        this.microFlowService = microFlowService;
    }

    public void setPersistenceService(IPersistenceService persServ) {
        this.persistenceService = persServ;
    }

}
