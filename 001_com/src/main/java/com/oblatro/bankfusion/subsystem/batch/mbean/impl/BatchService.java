/*
 * Starts, tracks, stops and recovers batch runs, and serves as the BatchService MBean.
 * runBatchAndGetGroupID gets a unique group id from the job service and passes it as the batch key
 * to startBatch. startBatch puts a BatchProcessMaster on a thread from the thread service, records
 * its IBatchInformation in the static batchTracker under the thread id, and registers an observer
 * under the batch key before starting the thread. The update, stop and clear methods then find
 * batches by that thread id. start and recover run a BatchRecoverer on a new thread, and cleanUp
 * hands incomplete batches of disconnected cluster nodes to node "-1". The query methods read
 * persisted batch records through private persistence sessions, which they close before returning.
 */
package com.oblatro.bankfusion.subsystem.batch.mbean.impl;

import bf.com.oblatro.bankfusion.attributes.BatchInformationDetail;
import bf.com.oblatro.bankfusion.attributes.BatchItemInfoDetail;

import com.oblatro.bankfusion.subsystem.batch.BatchDaoFactory;
import com.oblatro.bankfusion.subsystem.batch.BatchDaoStrategyFactory;
import com.oblatro.bankfusion.subsystem.batch.BatchState;
import com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand;
import com.oblatro.bankfusion.subsystem.batch.IBatchInformation;
import com.oblatro.bankfusion.subsystem.batch.IBatchItem;
import com.oblatro.bankfusion.subsystem.batch.IBatchJobDataDao;
import com.oblatro.bankfusion.subsystem.batch.IBatchProcessObjectCreator;
import com.oblatro.bankfusion.subsystem.batch.IBatchTransactionStrategy;
import com.oblatro.bankfusion.subsystem.batch.IObserverRegistry;
import com.oblatro.bankfusion.subsystem.batch.runtime.eventcode.BatchEventCodes;
import com.oblatro.bankfusion.subsystem.batch.runtime.impl.BatchInformation;
import com.oblatro.bankfusion.subsystem.batch.runtime.impl.BatchProcessMaster;
import com.oblatro.bankfusion.subsystem.batch.runtime.impl.BatchProcessObjectCreator;
import com.oblatro.bankfusion.subsystem.batch.runtime.impl.BatchProcessingObserver;
import com.oblatro.bankfusion.subsystem.batch.runtime.impl.BatchRecoverer;
import com.oblatro.bankfusion.subsystem.batch.runtime.impl.ObserverRegistry;
import com.oblatro.bankfusion.subsystem.batch.runtime.impl.PreProcessState;
import com.oblatro.bankfusion.subsystem.batch.runtime.impl.UnfinishedBatchReceiverCommand;
import com.oblatro.bankfusion.subsystem.batch.runtime.impl.UpdateNodeCommand;
import com.oblatro.bankfusion.subsystem.cluster.mbean.impl.ClusterService;
import com.oblatro.bankfusion.subsystem.job.IBFJobExecutor;
import com.oblatro.bankfusion.subsystem.job.runtime.util.JobServiceUtils;
import com.oblatro.bankfusion.subsystem.thread.IBFThreadService;
import com.fennomex.bankfusion.batch.fatom.AbstractFatomContext;
import com.fennomex.bankfusion.batch.process.properties.BatchProcessPropertyFile;
import com.fennomex.bankfusion.batch.services.IBatchService;
import com.fennomex.bankfusion.bo.refimpl.IBOBatchInformation;
import com.fennomex.bankfusion.bo.refimpl.IBOBatchItem;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.services.AbstractService;
import com.fennomex.bankfusion.utils.BankFusionMessages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings("unchecked")
public class BatchService extends AbstractService implements BatchServiceMBean, IBatchService {

    private static final transient Log LOG = LogFactory.getLog(BatchService.class.getName());

    /**
     * Static and shared by every instance: maps each batch master thread id to its
     * IBatchInformation. Entries are added in startBatch and removed in clear. Because it is a
     * ConcurrentHashMap, clear and stopAllBatchProcesses can iterate it while other batches are
     * added without a ConcurrentModificationException.
     */
    private static Map<Long, IBatchInformation> batchTracker = new ConcurrentHashMap<Long, IBatchInformation>();

    /**
     * Static, so a change made through the MBean setter applies to every instance; the default is
     * true.
     */
    public static boolean disableAuditForMFExecute = true;

    // dao
    private static BatchDaoFactory daoFactory;
    /**
     * Supplies the read strategy for the unfinished-batch query and the write strategy for node
     * updates used by cleanUp.
     */
    private final BatchDaoStrategyFactory strategyFactory = new BatchDaoStrategyFactory();

    /**
     * Node id that cleanUp writes into the incomplete batch items of disconnected nodes.
     */
    private static final String NEUTRAL_NODE_ID = "-1";

    /**
     * Gates both stopBatch(long) and stopAllBatchProcesses; it is read from properties once in the
     * static block and can be overridden by setStopBatchStatus.
     */
    private static boolean stopBatchProcessEnabled = true;

    static {
        LOG.info("Initialising Messages for Batch Service Subsystem..");
        // Registers the batch event codes so that technical events raised later by this subsystem
        // can be resolved to messages.
        BankFusionMessages.getInstance().registerEventMessageLookupHandler(BatchEventCodes.getInstance());
        daoFactory = new BatchDaoFactory();
        // "true" is passed as the default value. Boolean.valueOf(String) yields true only for
        // "true" in any case, so a value such as "yes" or "1" disables stopping.
        stopBatchProcessEnabled = Boolean.valueOf(BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "stopBatch.enable", "true"));
    }

    /**
     * Optional factory set through setFactory; while it is null, getFactory uses the calling
     * thread's thread-local persistence factory.
     */
    private IPersistenceObjectsFactory factory;

    /*
     * (non-Javadoc)
     *
     * @see com.fennomex.bankfusion.services.Service#getNewInstance()
     */
    public Object getNewInstance() {
        return null;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.fennomex.bankfusion.services.AbstractService#start()
     */
    public synchronized void start() {
        super.start();
        // Recovery begins after the base start and runs on its own thread with
        // waitForServiceToStartup set to true, so start returns without waiting for it.
        initiateRecovery(true);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.fennomex.bankfusion.batch.services.IBatchService#runBatch(com.fennomex
     * .bankfusion.servercommon.commands.BankFusionEnvironment,
     * com.fennomex.bankfusion.batch.fatom.AbstractFatomContext)
     */
    public boolean runBatch(BankFusionEnvironment environment, AbstractFatomContext context) {
        // The group id is discarded. The result is true whenever startBatch returns, because a
        // missing thread is reported by an IllegalStateException.
        runBatchAndGetGroupID(environment, context);
        return true;
    }

    /**
     * Method to start batch processing on a new batch master thread.
     *
     * @param environment
     *            the BankFusion environment.
     * @param context
     *            the FatomContext for the flow.
     * @param batchKey
     *            the unique key identifier for the batch.
     * @param batchState
     *            the instance for the state.
     */
    public Thread startBatch(BankFusionEnvironment environment, AbstractFatomContext context, String batchKey,
                             BatchState batchState, IBatchInformation batchInfo) {

        // Session, MF ids and optimized flag are read from the calling thread's
        // BankFusionThreadLocal into the context, and source and channel go to the master's
        // constructor, all before the master thread exists.
        context.setUserSession(BankFusionThreadLocal.getUserSession());
        context.setOptimizedMode(BankFusionThreadLocal.isMFOptimized());
        context.setRuntimeBPID(BankFusionThreadLocal.getRuntimeMFId());
        context.setBPID(BankFusionThreadLocal.getMFId());
        String sourceId = BankFusionThreadLocal.getSourceId();
        String channelId = BankFusionThreadLocal.getChannel();
        IBatchProcessObjectCreator objectCreator = new BatchProcessObjectCreator();

        BatchProcessMaster master = new BatchProcessMaster(environment, context, batchKey, batchInfo, batchState,
                objectCreator, sourceId, channelId);
        Thread masterThread = getBatchProcessMasterThread(master);
        // A null thread means the service manager or thread service was missing or returned no
        // thread; those cases are already logged as fatal. The batch is neither tracked nor
        // observed.
        if (masterThread == null) {
            throw new IllegalStateException("Unable to acquire a thread for the batch master");
        }
        // The thread id is the key for everything that follows: it is stored in the info, used as
        // the batchTracker key and given to the observer as its parent thread id.
        batchInfo.setThreadId(masterThread.getId());
        String zone = BankFusionThreadLocal.getUserSession().getZone();
        // The zone is copied only when non-empty, so a null or empty zone leaves the info's zone
        // as it is.
        if (zone != null && !("".equals(zone))) {
            batchInfo.setZone(zone);
        }
        // Tracking and observer registration happen before start(). Calls such as
        // updateNumberOfPages for this thread id therefore find the entry from the master's first
        // step onward.
        batchTracker.put(masterThread.getId(), batchInfo);
        addObserver(master, masterThread.getId(), batchKey);
        masterThread.start();
        // The thread is returned so that runBatchAndGetGroupID can join it in synced mode.
        return masterThread;
    }

    /**
     * Method to get the Master thread from a thread.
     *
     * @param master
     *            the batch master thread.
     * @return the thread to start if success, {@code null} otherwise.
     */

    private Thread getBatchProcessMasterThread(BatchProcessMaster master) {
        IBFThreadService threadService = getThreadService();
        if (threadService == null) {
            return null;
        }
        Thread masterThread = threadService.getNewThread(master);
        if (masterThread == null) {
            LOG.fatal("Unable to acquire thread from Thread Service");
            return null;
        }
        return masterThread;
    }

    /**
     * Method to acquire the Thread Service
     *
     * @return the Thread Service, {@code null} if not available.
     */
    private IBFThreadService getThreadService() {
        IServiceManager serviceMgr = ServiceManagerFactory.getInstance().getServiceManager();
        if (serviceMgr == null) {
            LOG.fatal("Unable to acquire ServiceManager");
            return null;
        }

        // Looked up by the literal service name. The cast throws ClassCastException if a different
        // type is registered under that name.
        IBFThreadService threadService = (IBFThreadService) serviceMgr.getServiceForName("ThreadService");

        if (threadService == null) {
            LOG.fatal("Thread Service not loaded");
            return null;
        }
        return threadService;
    }

    /**
     * Method to acquire the Job Service
     *
     * @return the job executor
     */
    private IBFJobExecutor getJobExecutor(ServiceManagerFactory serviceMgrFactory) {
        IServiceManager serviceManager = serviceMgrFactory.getServiceManager();
        if (serviceManager == null) {
            // With no service manager, a technical error event is raised before the JobService
            // lookup.
            raiseErrorEvent(10800009);
        }
        return (IBFJobExecutor) serviceManager.getServiceForName("JobService");
    }

    private void raiseErrorEvent(int eventCode) {
        // Raises the event with an empty argument array and logs through this class's log.
        TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(eventCode, new Object[] {}, LOG);
    }

    private String generateGroupId(IBFJobExecutor bfJobExecutor) {

        // The returned id becomes the batch key given to startBatch and the value returned by
        // runBatchAndGetGroupID.
        String groupId = bfJobExecutor.generateUniqueGroupId();
        LOG.info(new StringBuilder("GroupId generated by JEE!!!!! ").append(groupId).toString());
        return groupId;
    }

    /**
     * Method to add observer to the master thread, so that it can track the
     * progress.
     *
     * @param master
     *            the Master thread for the batch.
     * @param batchKey
     *            the unique key identifier for the batch.
     */
    private void addObserver(BatchProcessMaster master, long threadId, String batchKey) {
        // Links master, observer and registry: the observer carries the master's thread id, the
        // master reports to it, and the registry finds it by batch key.
        BatchProcessingObserver observer = new BatchProcessingObserver();
        observer.setParentThreadId(threadId);
        master.setObserver(observer);
        IObserverRegistry registry = ObserverRegistry.getInstance();
        registry.addObserver(batchKey, observer);
    }

    protected String getServiceName() {
        return "BatchService";
    }

    /*
     * (non-Javadoc)
     *
     * @see com.oblatro.bankfusion.subsystem.batch.mbean.impl.BatchServiceMBean#getBatchDetails()
     */
    public Object[] getBatchDetails() {
        // Returns a new array holding the tracked objects themselves, including finished batches
        // that clear has not yet removed.
        return batchTracker.values().toArray();
    }

    /**
     * Method tracked by the observer to update the number of success pages;
     * it does nothing.
     *
     * @param threadId
     *            the unique key identifier for the batch.
     */
    public void updateSuccessPageCount(long threadId) {
    }

    /**
     * Method tracked by the observer to fetch and updated the total number of
     * pages.
     *
     * @param threadId
     *            the unique key identifier for the batch.
     * @param numOfPages
     *            the total number of pages.
     */
    public void updateNumberOfPages(long threadId, long numOfPages) {
        // Unknown thread ids, whether never started here or already cleared, are ignored without
        // error; the other per-thread update methods follow the same rule.
        IBatchInformation batchInformation = batchTracker.get(threadId);
        if (batchInformation == null)
            return;

        batchInformation.setTotalPages(numOfPages);

    }

    /*
     * (non-Javadoc)
     *
     * @see com.fennomex.bankfusion.batch.services.IBatchService#
     * updateErrorPageCount(long)
     */
    public void updateErrorPageCount(long threadId) {
        IBatchInformation batchInformation = batchTracker.get(threadId);
        if (batchInformation == null)
            return;

        batchInformation.updateErrorPages();
    }

    /**
     * Method to set the completion status of a batch so that the stop functions 
     * works only on batches that are running.
     *
     * @param threadId
     *            the unique key identifier for the batch.
     */

    public void setBatchStatus(long threadId, boolean batchStatus) {
        IBatchInformation batchInformation = batchTracker.get(threadId);
        if (batchInformation == null)
            return;
        batchInformation.setBatchStatus(batchStatus);
    }


    /**
     * Method to inject an instance of BatchTracker for unit tests
     *
     * @param testBatchTracker
     *            the BatchTracker object
     */
    protected void setBatchTracker(Map<Long, IBatchInformation> testBatchTracker) {
        // Replaces the static map, so the injected tracker is seen by every instance, not only
        // this one.
        BatchService.batchTracker = testBatchTracker;
    }

    /**
     * Methods to clear Batch Tracker.
     */
    public void clear() {
        // Copies the key set first, so entries can be removed from batchTracker while looping over
        // the copy.
        List<Long> trackerThreadIds = new ArrayList<Long>(batchTracker.keySet());

        for (Long threadId : trackerThreadIds) {
            IBatchInformation batchInformation = batchTracker.get(threadId);
            String stage = batchInformation.getProgress();
            // Only entries whose progress string equals the COMPLETE or FORCE_STOPPED stage name
            // are removed; running batches stay tracked.
            if (stage.equals(BatchInformation.Stage.COMPLETE.toString()) || stage.equals(BatchInformation.Stage.FORCE_STOPPED.toString())) {
                batchTracker.remove(threadId);
                // Shared data for the group is removed twice. The first pass uses the holder
                // obtained with true and no factory. The second uses a holder bound to a private
                // factory, inside its own transaction.
                IBatchJobDataDao batchProcessDao = daoFactory.getBatchProcessDataHolder(true, null);
                batchProcessDao.removeSharedDataOnClear(batchInformation.getGroupId());
                IPersistenceObjectsFactory factory = getPrivateFactory();
                batchProcessDao = daoFactory.getBatchProcessDataHolder(false, factory);
                try {
                    factory.beginTransaction();
                    batchProcessDao.removeSharedDataOnClear(batchInformation.getGroupId());
                    factory.commitTransaction();
                } catch (Exception e) {
                    try {
                        factory.rollbackTransaction();
                    } catch (RuntimeException rex) {
                        if (LOG.isErrorEnabled()) {
                            LOG.error(rex.getMessage());
                        }
                    }
                } finally {
                    // The private session is closed on success and on failure alike.
                    factory.closePrivateSession();
                }
            }
        }
    }

    private IPersistenceObjectsFactory getPrivateFactory() {
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        IPersistenceService persistenceService = (IPersistenceService) serviceManager
                .getServiceForName("PersistenceService");
        // Opens a private factory from PersistenceService; each caller must close it with
        // closePrivateSession.
        return persistenceService.getPrivatePersistenceFactory(false);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.oblatro.bankfusion.subsystem.batch.mbean.impl.BatchServiceMBean#stopBatch
     * (long)
     */
    public String stopBatch(long threadID) {
        String statusMessage;
        // When stopping is disabled, a message is returned and the batch is left alone.
        if (stopBatchProcessEnabled) {
            try {
                IBatchInformation batchInfo = getBatchInformation(Long.valueOf(threadID).longValue());
                if (batchInfo == null) {
                    // An unknown id lands in the catch below, so the caller receives the generic
                    // failure message rather than this text.
                    throw new IllegalArgumentException("Incorrect ThreadId Provided : " + threadID);
                }
                statusMessage = "Stopped the batch process successfully";
                // Batches already complete or force-stopped report success without cancelling jobs
                // or calling stopRun again.
                if (BatchInformation.Stage.FORCE_STOPPED == batchInfo.getStage()
                        || BatchInformation.Stage.COMPLETE == batchInfo.getStage()) {
                    return statusMessage;
                } else {
                    LOG.info("Stopping batch : " + batchInfo.getName());
                    // Jobs under the batch's group id are cancelled first, and then the batch
                    // itself is stopped in a transaction.
                    stopBatchJobs(batchInfo);
                    stopBatch(batchInfo);
                }
            } catch (Exception e) {
                if (LOG.isErrorEnabled()) {
                    LOG.error("Unable to stop the Batch : " + e.getMessage());
                }
                statusMessage = "Unable to stop the Batch";
            }
        } else {
            statusMessage = "Stop Batch option is disabled";
        }
        return statusMessage;
    }

    private void stopBatch(IBatchInformation batchInfo) {
        // stopRun runs inside a transaction on getFactory(). A RuntimeException rolls it back and
        // is rethrown to stopBatch(long), which turns it into the failure message.
        IPersistenceObjectsFactory factory = getFactory();
        factory.beginTransaction();
        try {
            batchInfo.stopRun();
            factory.commitTransaction();
        } catch (RuntimeException e) {
            factory.rollbackTransaction();
            throw e;
        }
    }

    private IPersistenceObjectsFactory getFactory() {
        if (factory == null) {
            // The fallback is chosen on every call, so the thread-local factory of whichever
            // thread calls stopBatch is the one used.
            return BankFusionThreadLocal.getPersistanceFactory();
        }else{
			return factory;
		}
    }

    /**
     * @param factory
     *            the factory to set
     */
    public void setFactory(IPersistenceObjectsFactory factory) {
        this.factory = factory;
    }

    protected void setStopBatchStatus(boolean value) {
        // Static, so the override affects every instance until it is changed again.
        BatchService.stopBatchProcessEnabled = value;
    }

    protected void stopBatchJobs(IBatchInformation batchInfo) {
		/* Cancel the jobs associated with this GroupID */

        if (batchInfo.getGroupId() != null) {
            // Reached only with a non-null group id. Without a service manager it logs and returns
            // without cancelling, and stopBatch(long) still goes on to call stopRun.
            IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();

            if (serviceManager == null) {
                LOG.fatal("Unable to acquire ServiceManager");
                return;
            }

            IBFJobExecutor bfJobExecutor = (IBFJobExecutor) serviceManager.getServiceForName("JobService");
            bfJobExecutor.cancelBFJobs(batchInfo.getGroupId());
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.oblatro.bankfusion.subsystem.batch.mbean.impl.BatchServiceMBean#stopAllBatchProcesses
     * ()
     */
    public String stopAllBatchProcesses() {
        String statusMessage;
        if (stopBatchProcessEnabled) {
            // Iterates the live key set. Each stopBatch(long) call catches its own failures, so
            // one failing batch does not end the loop, and the message still reports success.
            Iterator<Long> keyIter = batchTracker.keySet().iterator();
            while (keyIter.hasNext()) {
                stopBatch(keyIter.next().longValue());
            }
            statusMessage = "Stopped all batch processes successfully";
        } else {
            statusMessage = "Stop All Batch option is disabled";
        }
        return statusMessage;
    }

    /**
     * Get the Batch Information Object using ThreadID
     *
     * @param threadId
     * @return
     */
    public IBatchInformation getBatchInformation(long threadId) {
        // Returns null for a thread id that is not tracked.
        return batchTracker.get(threadId);
    }

    public void reloadBatchProperties() {
        // Only the batch property file is refreshed; stopBatchProcessEnabled is read once in the
        // static block and is not reloaded here.
        BatchProcessPropertyFile.refresh();
    }

    public boolean getDisableAuditForMFExecute() {
        return disableAuditForMFExecute;
    }

    public void setDisableAuditForMFExecute(boolean auditFlag) {
        BatchService.disableAuditForMFExecute = auditFlag;

    }

    /*
     * (non-Javadoc)
     *
     * @see com.fennomex.bankfusion.services.AbstractService#cleanUp()
     */
    public void cleanUp() {
        // After the base clean-up, acts only when a ClusterService is registered and reports at
        // least one disconnected node.
        super.cleanUp();
        ClusterService clusterService = getBfClusterService();
        if (clusterService == null)
            return;

        Collection<String> failedNodes = clusterService.getDisConnectedNodes();

        if (failedNodes == null)
            return;

        if (failedNodes.size() <= 0)
            return;

        assignBatchesToNeutralNode(failedNodes);
    }

    private void assignBatchesToNeutralNode(Collection<String> failedNodes) {
        // For each failed node, reads its unfinished batch items and then writes NEUTRAL_NODE_ID
        // to each one by batch id. Each update runs in its own write, so one failed update leaves
        // the others in place.
        for (String failedNode : failedNodes) {
            Map<String, IBatchItem> batchItemMap = getIncompletedBatches(failedNode);
            Iterator<String> batchItemItr = batchItemMap.keySet().iterator();
            while (batchItemItr.hasNext()) {
                String batchId = batchItemItr.next();
                assignBatcheToNeutralNode(batchId, NEUTRAL_NODE_ID);
            }
        }
    }

    /**
     * @param nodeID
     * @return Map of incomplete batch items.
     */
    public Map<String, IBatchItem> getIncompletedBatches(String nodeID) {
        // The read strategy runs UnfinishedBatchReceiverCommand, which fills itemMap; its keys are
        // the batch ids used for the node update. The map is empty when the command adds nothing.
        IBatchTransactionStrategy strategy = strategyFactory
                .getReadStrategy(false);
        Map<String, IBatchItem> itemMap = new HashMap<String, IBatchItem>();
        IBatchDaoCommand command = new UnfinishedBatchReceiverCommand(nodeID,
                itemMap);
        strategy.execute(command);
        return itemMap;
    }

    /**
     * Method to set the node id of the batch identified by batchId to the
     * method parameter.
     *
     * @param batchId
     * @param nodeId
     */
    private void assignBatcheToNeutralNode(String batchId, String nodeId) {
        IBatchDaoCommand command = new UpdateNodeCommand(batchId, nodeId);
        IBatchTransactionStrategy strategy = strategyFactory
                .getWriteStrategy(false);
        // A failed write is not reported to the caller; the method returns the same way in both
        // cases.
        boolean isSuccessful = strategy.execute(command);
        if (!isSuccessful) {
            return;
        }
    }

    public void recover() {
        // Passes false for waitForServiceToStartup, where start() passes true.
        initiateRecovery(false);
    }

    private void initiateRecovery(boolean waitForServiceToStartup) {
        // The recoverer receives this service and the current node id from JobServiceUtils.
        BatchRecoverer recoverer = new BatchRecoverer(this, JobServiceUtils.getNodeID(), waitForServiceToStartup);
        IServiceManager serviceMgr = ServiceManagerFactory.getInstance().getServiceManager();

        IBFThreadService threadService = (IBFThreadService) serviceMgr.getServiceForName("ThreadService");

        if (threadService == null) {
            LOG.fatal("Thread Service not loaded");
            return;
        }
        // Recovery runs on a thread from the thread service, so both start and recover return at
        // once.
        Thread thread = threadService.getNewThread(recoverer);

        thread.start();
    }



    private ClusterService getBfClusterService() {

        ClusterService clusterService = null;

        if (clusterService == null) {
            // Checks registration by comparing a ServiceProfile built from the name with the
            // registered services. A missing ClusterService therefore yields null instead of a
            // failed lookup.
            if (getServiceManager().getAllServices().contains(new com.oblatro.bankfusion.common.service.ServiceProfile("ClusterService"))) {
                clusterService = (ClusterService) getServiceManager().getServiceForName("ClusterService");
            }
        }

        return clusterService;

    }

    private IServiceManager getServiceManager() {

        return ServiceManagerFactory.getInstance().getServiceManager();

    }

    public List<BatchInformationDetail> getBatchInformation(String batchName, String zone) {
        IPersistenceObjectsFactory factory = getPrivateFactory();
        ArrayList params = new ArrayList();
        List<BatchInformationDetail> informationDetails = new ArrayList<BatchInformationDetail>();
        String QUESTION_STRING = " = ?";
        // Builds a WHERE clause with bound parameters. A name alone gives "Where f_NAME = ?", and
        // name plus zone gives "Where f_NAME = ? and f_ZONE = ?".
        StringBuilder whereClause = new StringBuilder("Where ");
        if (batchName != null && !("".equals(batchName))) {
            whereClause.append("f_NAME").append(QUESTION_STRING);
            params.add(batchName);
        }
        if ((batchName != null && !("".equals(batchName))) && (zone != null && !("".equals(zone)))) {
            whereClause.append(" and ");
        }

        if (zone != null && !("".equals(zone))) {
            whereClause.append("f_ZONE").append(QUESTION_STRING);
            params.add(zone);
        }
        // With neither filter, no query runs: the private session is closed and an empty list is
        // returned.
        if (params.isEmpty()) {
            factory.closePrivateSession();
            return informationDetails;
        }
        try {
            List<IBOBatchInformation> batchInformations = factory.findByQuery("BatchInformation", whereClause.toString(), params, null, true);
            BatchInformationDetail bathcInfoDetail = null;
            // Each persisted row maps to one BatchInformationDetail.
            for (IBOBatchInformation batchInfo : batchInformations) {
                bathcInfoDetail = new BatchInformationDetail();
                bathcInfoDetail.setBatchName(batchInfo.getF_NAME());
                bathcInfoDetail.setZone(batchInfo.getF_ZONE());
                // Boolean.valueOf yields true only when the stored status is "true" in any case.
                bathcInfoDetail.setBatchStatus(Boolean.valueOf(batchInfo.getF_BATCHSTATUS()));
                bathcInfoDetail.setElapsedTime(batchInfo.getF_ELAPSEDTIME());
                bathcInfoDetail.setEndTime(batchInfo.getF_ENDTIME());
                bathcInfoDetail.setEtc(batchInfo.getF_ETC());
                // Counts and the thread id are stored as strings and parsed with Integer.parseInt.
                // A non-numeric or null value throws NumberFormatException, which propagates after
                // the finally block has closed the session.
                bathcInfoDetail.setFailedPages(Integer.parseInt(batchInfo.getF_FAILEDPAGES()));
                bathcInfoDetail.setPagesCompleted(Integer.parseInt(batchInfo.getF_PAGESCOMPLETED()));
                bathcInfoDetail.setProgress(batchInfo.getF_PROGRESS());
                bathcInfoDetail.setStartTime(batchInfo.getF_STARTTIME());
                bathcInfoDetail.setThreadID(Integer.parseInt(batchInfo.getF_THREADID()));
                bathcInfoDetail.setTotalPages(Integer.parseInt(batchInfo.getF_TOTALPAGES()));
                informationDetails.add(bathcInfoDetail);
            }
        } finally {
            factory.closePrivateSession();
        }
        return informationDetails;
    }

    public BatchItemInfoDetail getBatchInformationByGroupId(String groupId) {
        IPersistenceObjectsFactory factory = getPrivateFactory();
        // A private factory is opened even for a null or empty group id; it is closed straight
        // away and null is returned.
        if (groupId == null || "".equals(groupId)) {
            factory.closePrivateSession();
            return null;
        }
        BatchItemInfoDetail bathcInfoDetail = null;
        try {
            // The group id is the BatchItem primary key, and when no row exists the method returns
            // null.
            IBOBatchItem batchInformations = (IBOBatchItem) factory.findByPrimaryKey("BatchItem", groupId, true);
            if (batchInformations != null) {
                bathcInfoDetail = new BatchItemInfoDetail();
                bathcInfoDetail.setBatchName(batchInformations.getF_BATCHNAME());
                bathcInfoDetail.setZone(batchInformations.getF_ZONE());
                bathcInfoDetail.setBatchStatus(batchInformations.getF_STATUS());
                bathcInfoDetail.setGroupID(batchInformations.getBoID());
                bathcInfoDetail.setInitialJobsPosted(batchInformations.getF_INITIALJOBSPOSTED());
                bathcInfoDetail.setJobsProcessedTime(batchInformations.getF_JOBSPROCESSEDTIME().toString());
                bathcInfoDetail.setLevelTwoJobsPosted(batchInformations.getF_LEVELTWOJOBSPOSTED());
                bathcInfoDetail.setNodeId(batchInformations.getF_NODEID());
                bathcInfoDetail.setRetryAttempt(batchInformations.getF_RETRYATTEMPT());
                bathcInfoDetail.setTotalPages(batchInformations.getF_TOTALPAGES());
            }
        } finally {
            factory.closePrivateSession();
        }
        return bathcInfoDetail;

    }

    /*
     * (non-Javadoc)
     *
     * @see com.fennomex.bankfusion.batch.services.IBatchService#
     * runBatchAndGetGroupID(com.fennomex.bankfusion.servercommon.commands.
     * BankFusionEnvironment,
     * com.fennomex.bankfusion.batch.fatom.AbstractFatomContext)
     */
    @Override
    public String runBatchAndGetGroupID(BankFusionEnvironment environment, AbstractFatomContext context) {

        // Each run gets a new group id, a fresh PreProcessState and a fresh BatchInformation
        // before its master thread starts.
        IBFJobExecutor bfJobExecutor = getJobExecutor(ServiceManagerFactory.getInstance());
        String batchKey = generateGroupId(bfJobExecutor);
        BatchState preProcessState = new PreProcessState();
        IBatchInformation batchInfo = new BatchInformation();
        Thread masterThread = startBatch(environment, context, batchKey, preProcessState, batchInfo);
        // In synced mode the caller blocks until the master thread ends. An interrupt restores the
        // thread's interrupt flag and returns the key without waiting further.
        if (context.isSyncedNotParked()) {
            try {
                masterThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return batchKey;
    }
}
