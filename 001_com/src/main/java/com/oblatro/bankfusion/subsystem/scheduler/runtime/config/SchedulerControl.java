/*
 * Runs one zone's scheduler. A dedicated thread computes a polling window on the zone's business
 * clock, locks each item handler in turn, fetches its queue page by page, and submits one
 * persistable job for every item due by the window's end. process and postProcess are the entry
 * points for running a submitted item and recording its outcome: status, parking, retries and the
 * next periodic occurrence, which is resubmitted at once if it still falls inside the current
 * window. scheduleItem and unScheduleItem add or remove items, and a new item due within the
 * current window is submitted immediately. The polling thread and these entry points share the
 * window bounds startDate and nextTime, the exit flag and the handler table, which the zone
 * constructor loads before the thread starts.
 */
package com.oblatro.bankfusion.subsystem.scheduler.runtime.config;

import com.oblatro.bankfusion.common.eventcode.ITechnicalEventSupport;
import com.oblatro.bankfusion.subsystem.job.IBFJobExecutor;
import com.oblatro.bankfusion.subsystem.job.IBFJobMetadata;
import com.oblatro.bankfusion.subsystem.job.IBFPersistableJob;
import com.oblatro.bankfusion.subsystem.job.runtime.impl.BFContentionContext;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.postingengine.runtime.impl.PostingItemHandler;
import com.oblatro.bankfusion.subsystem.scheduler.ItemHandler;
import com.oblatro.bankfusion.subsystem.scheduler.Processor;
import com.oblatro.bankfusion.subsystem.scheduler.runtime.constant.SchedulerConstants;
import com.oblatro.bankfusion.subsystem.scheduler.runtime.impl.SchedulerJobMetaData;
import com.oblatro.bankfusion.subsystem.scheduler.runtime.util.SchedulerUtil;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.LoginProvider;
import com.oblatro.bankfusion.subsystem.thread.IBFThreadService;
import com.fennomex.bankfusion.bo.refimpl.IBOParkedItem;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.ExtensionPointHelper;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.core.SystemInformationManagerI;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IItem;
import com.fennomex.bankfusion.management.gateway.interfaces.IServerFrameworkInfo;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.scheduler.core.PeriodCodes;
import com.fennomex.bankfusion.scheduler.core.ScheduledBPHandler;
import com.fennomex.bankfusion.scheduler.gateway.interfaces.ISchedulerManager;
import com.fennomex.bankfusion.scheduler.services.ISchedulerService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.exceptions.RetriableException;
import com.fennomex.bankfusion.servercommon.extensionpoints.ExtensionPoint;
import com.fennomex.bankfusion.servercommon.extensionpoints.ExtensionPointUtils;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.services.ServiceStatus;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang.time.DateUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @version $Revision: 1.9 $
 *          <p>
 *          This is the controller thread which polls each of the Item
 *          Handlers and takes the due items from their queues. For every
 *          item due within the current polling window it creates and submits
 *          an IBFJobServer job, which calls the process of that item.
 *          <p>
 */
public class SchedulerControl implements Runnable, Processor {
    /**
     * Version Information
     */
    public static final String cvsRevision = "$Revision: 1.9 $";

    static {
        // Registers the revision string with the tracer once, when the class is loaded.
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = -4834072291990140651L;

    /**
     * Periodicity definition
     */
    public static final int PERIODIC = 1;

    /**
     * Set by stop and read by the polling loop, getItemsFromHandler, process, postProcess and
     * rescheduling. Once true, each of them stops taking new work.
     */
    private boolean exitFlag = false;

    /**
     * The polling thread. stop interrupts it to cut short its sleep between windows; it holds the
     * same thread as threadReference.
     */
    private Thread itemProcessorThread;

    /**
     * Logger reference
     */
    private static final transient Log logger = LogFactory.getLog(SchedulerControl.class.getName());

    /**
     * True until the first polling pass, which widens that pass to start at midnight of the
     * business day.
     */
    private boolean firstTime = true;

    public static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * fields represents the number of items processed so far
     */
    public long itemsProcessed = 0;

    /**
     * field represents the start of the current polling window
     */
    private java.util.Date startDate = null;

    /**
     * field represents the end of the current polling window
     */
    private java.util.Date nextTime = null;

    /**
     * Handlers keyed by handler ID; every per-item method looks up its handler with the item's
     * handler ID.
     */
    private Hashtable<String,ItemHandler> itemHandlers = new Hashtable<String,ItemHandler>();

    /**
     * Loaded lazily by getSchedulerConfig. run reads this field directly and relies on initialize
     * having filled it before the thread starts.
     */
    private SchedulerConfig schedulerConfig = null;

    private Thread threadReference = null;

    private int threadPriority = 5;

    private boolean processorEnabled = true;

    private IPersistenceObjectsFactory privateFactory;

    private ITechnicalEventSupport teSupport;

    private SystemInformationManagerI sysInfo;

    /**
     * Shared by all instances so that each new polling thread gets a distinct name suffix.
     */
    private static int threadCounter = 0;

    private String zoneName;

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    /**
     * Loads the configuration and handlers for the zone and starts the polling thread straight
     * away.
     */
    public SchedulerControl(String zoneName) {
        this.zoneName = zoneName;

        initialize();
    }

    /**
     * Uses zone "BF" and loads its config and handlers, but starts no thread and leaves startDate
     * and nextTime unset. Callers supply the window end through setNextTime, because scheduleItem
     * and postProcess compare against it.
     */
    SchedulerControl(){
        zoneName = "BF";
        threadPriority = getSchedulerConfig().getThreadPriority();

        processorEnabled = getSchedulerConfig().isProcessorEnabled();
        itemHandlers = SchedulerControlHelper.getItemHandler(zoneName);

    }

    /**
     * Initializes the SchedulerControl and starts the Thread .
     */
    public synchronized void initialize() {

        if (logger.isDebugEnabled()) {
            logger.debug("Creating new SchedulerControl");
        }
        // getSchedulerConfig also caches the config in schedulerConfig, which run later reads
        // without null checks.
        threadPriority = getSchedulerConfig().getThreadPriority();

        processorEnabled = getSchedulerConfig().isProcessorEnabled();
        itemHandlers = SchedulerControlHelper.getItemHandler(zoneName);

        // Both window bounds start at the current business time; the first pass in run then pulls
        // the start back to midnight.
        setStartDate(SystemInformationManager.getInstance().getBFBusinessDateTimeForZone(zoneName));
        setNextTime(SystemInformationManager.getInstance().getBFBusinessDateTimeForZone(zoneName));
        IServiceManager serviceMgr = ServiceManagerFactory.getInstance().getServiceManager();
        IBFThreadService threadService = (IBFThreadService) serviceMgr.getServiceForName("ThreadService");
        // Without the thread service no polling thread is created, and itemProcessorThread and
        // threadReference stay null.
        if (null == threadService) {
            logger.fatal("Thread Service not loaded");
            return;
        }

        Thread thread = threadService.getNewThread(this);
        thread.setPriority(threadPriority);
        thread.setDaemon(false);
        // Marked non-daemon, so a running scheduler keeps the JVM alive until stop is called.
        thread.setName("BF-ST-SchedulerControl-Zone : " + zoneName + "-" + threadCounter++);
        itemProcessorThread = thread;

        // Resets the exit flag and the counter, so that a stopped instance can be started again by
        // calling initialize.
        setExitFlag(false);
        itemsProcessed = 0;

        thread.start();
        setThreadReference(thread);
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Runnable#run()
     */
    public void run() {
        // Sets up the login, thread-local persistence factory and user zone for the polling thread
        // before any handler is touched.
        new LoginProvider().login();

        BankFusionThreadLocal.setPersistanceFactory(null);
        setUserZone(zoneName);

        // Read once per thread start; a change to this property takes effect only when the thread
        // is restarted.
        boolean isSchedulerRunOnPausedBusinessDate = Boolean.valueOf(BankFusionPropertySupport.getProperty(
                "conf/bankfusion.properties", "RunSchedulerOnPausedBusinessDate", "false")).booleanValue();

        // do the processing automatically unless we receive a stop command
        while ( !isExitFlag() && processorEnabled ) {

            // While the business date is paused and the property forbids running, the loop checks
            // again every two seconds. The window is not advanced during that time.
            boolean isPaused = ( (IServerFrameworkInfo) SystemInformationManager.getInstance())
                    .isDatePausedForZone(zoneName);
            if (isPaused && !isSchedulerRunOnPausedBusinessDate) {
                try {
                    // Sleep for Some Seconds Gracefully. scheduler should not
                    // process in case of Paused BusinessDate.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            }
            // The window end is startDate plus the polling interval. For example, with a start of
            // 10:00:00 and 5000 ms, the end is 10:00:05, taking getNextDate as adding the
            // millisecond offset.
            nextTime = SchedulerUtil.getNextDate(startDate, schedulerConfig.getDataPollingInMilliSecs());
            // If the thread has fallen behind, the end moves to now plus one interval while the
            // start stays put, so the gap is still fetched. For example, start 10:00:00, interval
            // 5 s, now 10:00:12: the end becomes 10:00:17 and the window is 10:00:00 to 10:00:17.
            if (nextTime.before(SystemInformationManager.getInstance().getBFBusinessDateTimeForZone(zoneName))) {
                if (logger.isDebugEnabled()) {
                    logger.debug("SchedulerControl is lagging ! Next Time " + nextTime + " current Time "
                            + SystemInformationManager.getInstance().getBFBusinessDateTimeForZone(zoneName));
                }
                nextTime = SchedulerUtil.getNextDate(SystemInformationManager.getInstance()
                        .getBFBusinessDateTimeForZone(zoneName), schedulerConfig.getDataPollingInMilliSecs());
            }

            // Only reached when running on a paused date is allowed. If the window end has crossed
            // into another day than the frozen business date, the window is reset to the last
            // interval ending at the current business time.
            if (isPaused
                    && !DateUtils.isSameDay(nextTime,
                            SystemInformationManager.getInstance().getBFBusinessDateTimeForZone(zoneName))) {

                startDate = SchedulerUtil.getNextDate(SystemInformationManager.getInstance()
                        .getBFBusinessDateTimeForZone(zoneName), -schedulerConfig.getDataPollingInMilliSecs());
                nextTime = SchedulerUtil.getNextDate(SystemInformationManager.getInstance()
                        .getBFBusinessDateTimeForZone(zoneName), 0);

            }

            // The timestamps are taken before the first-pass adjustment, so on that pass only the
            // start is replaced.
            Timestamp tmpStartDate = new Timestamp(startDate.getTime());
            Timestamp tmpNextDate = new Timestamp(nextTime.getTime());

            if (firstTime) {
                // on the first pass, fetch from the start of the business day
                startDate = SystemInformationManager.getInstance().getBFBusinessDateTimeForZone(zoneName);
                // Setting HOUR to 0 together with AM_PM 0 gives 00:00:00.000 on the business date,
                // so the first fetch covers everything due earlier that day.
                GregorianCalendar cal = new GregorianCalendar();
                cal.setTime(startDate);
                cal.set(Calendar.HOUR, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);
                cal.set(Calendar.AM_PM, 0);
                tmpStartDate = new Timestamp(cal.getTime().getTime());
                firstTime = false;
            }

            Enumeration<ItemHandler> enumIH = itemHandlers.elements();

            if (logger.isDebugEnabled()) {
                logger.debug("Fetching queue between : " + tmpStartDate + " and " + tmpNextDate);
            }
            // skip item processing while the scheduler service is stopped
            IServiceManager serviceMgr = ServiceManagerFactory.getInstance().getServiceManager();
            // While the scheduler service reports STOPPED no handler is polled, but the window
            // still advances below and the thread sleeps as usual.
            ISchedulerService schedulerService = (ISchedulerService) serviceMgr.getServiceForName("SchedulerService");
            String status = schedulerService.getStatus();
            if (!status.equals(ServiceStatus.STOPPED)) {

                ItemHandler ih = null;
                IPersistenceObjectsFactory factory = null;
                // The exit flag is checked between handlers, so stop takes effect after the
                // current handler's queue is drained.
                while(enumIH.hasMoreElements() && !isExitFlag()) {
                    boolean locked = false;
                    try{
                        ih = enumIH.nextElement();
                        // The factory depends on the handler type; see
                        // getPersistenceObjectsFactory.
                        factory = getPersistenceObjectsFactory(ih);
                        try {
                            // The handler lock is held while its queue is fetched and drained. The
                            // finally below releases it whenever it was taken.
                            ih.lock();
                            locked = true;
                        } catch (InterruptedException e) {
                            // If the thread is interrupted while waiting for the lock, it restores
                            // the interrupt status and skips this handler for this pass; locked
                            // stays false, so the finally does not unlock.
                            e.printStackTrace();
                            Thread.currentThread().interrupt();
                            continue;
                        }
                        if (ih.isProcessEnabled()) {
                            // The handler loads the items scheduled between the window bounds; the
                            // inner loop then drains them one page at a time.
                            ih.fetchData(tmpStartDate, tmpNextDate);
                            while (ih.hasMoreItems()) {
                                try{
                                    // Each page is submitted in its own transaction, so a failure
                                    // rolls back only that page's submissions and the next page is
                                    // still tried.
                                    factory.beginTransaction();
                                    if(ih.hasMoreItems() && !isExitFlag()) {
                                        long upto = nextTime.getTime();
                                        // The item returned past the window end is not used here;
                                        // it stays in the handler's queue for a later window.
                                        getItemsFromHandler(ih,upto);
                                    }
                                    factory.commitTransaction();
                                }
                                catch (RetriableException re) {
                                    if(logger.isErrorEnabled()) {
                                        logger.error("Another Node has picked: " + re);
                                    }
                                    updateConcurrencyExceptionsCount(re);
                                    factory.rollbackTransaction();
                                } catch (Exception e) {
                                    if(logger.isErrorEnabled()) {
                                        logger.error("Error while submitting the job " + e );
                                    }
                                    factory.rollbackTransaction();
                                }
                                ih.getNextPage();
                                // An empty page ends the handler's drain even if hasMoreItems
                                // would still report true.
                                if (ih.getNumberOfItemsInPage() == 0) {
                                    break;
                                }
                            }
                        }
                    } finally {
                        if (locked) {
                            ih.unLock();
                        }
                    }
                }
            }

            // The time left until the window end. If processing overran the window, this is zero
            // or negative and the next pass starts at once.
            long timeGap = nextTime.getTime() - SystemInformationManager.getInstance().getBFBusinessDateTimeForZone(zoneName).getTime();
            // The next window starts exactly where this one ended, so consecutive windows touch
            // without a gap or overlap.
            startDate = nextTime;

            if (logger.isDebugEnabled()) {
                logger.debug("Total Items Processed so far : " + itemsProcessed);
                logger.debug("Item Processor Sleep" + timeGap);
            }

            try{
                // sleep until the end of the polling window unless we need to exit
                if (timeGap > 0 && !isExitFlag()) {
                    Thread.sleep(timeGap);
                }
            }catch (InterruptedException e){
                // Interrupted by stop: the loop condition then sees the exit flag and the thread
                // ends.
                Thread.currentThread().interrupt();
            }
        }
        if (logger.isDebugEnabled()) {
            logger.debug(Thread.currentThread().getName() + " thread exited.");
        }
    }

    /**
     * Submits consecutive items whose schedule time is at or before upto. It returns null when the
     * queue runs out, the handler is disabled or the exit flag is set, and returns the first later
     * item without submitting it.
     */
    private IItem getItemsFromHandler(ItemHandler ih, long upto) {
        IItem item = null;
        while (ih.isProcessEnabled() && !isExitFlag()) {
            item = ih.getNextItem();
            if (item == null) {
                return item;
            }
            else if (item.getScheduleTime() > upto) {
                return item;
            }
            else {
                if (logger.isDebugEnabled()) {
                    logger.debug("Queuing : Item : " + item.getItemID() + "Handler : "
                            + item.getItemHanlderID() + " Due At : " + new Date(item.getScheduleTime()));
                }
                updateItemAndSubmitJob(ih, item);

            }
        }
        return null;
    }

    /**
     * Builds a persistable job for one item from fixed processable and callback class names plus
     * the handler's requester ID, submits it, and then records this node's host ID and the
     * returned job ID on the item through its handler.
     */
    private void createAndSubmitJob(IItem item) {
        ItemHandler ih = itemHandlers.get(item.getItemHanlderID());
        // create job executor .
        IBFJobExecutor bfJobExecutor = getJobExecutor();
        // Create the BFPersistablejob and set all info.

        IBFPersistableJob job = bfJobExecutor.createBFPersistableJob();
        job.setProcessableClass(SchedulerConstants.SCHEDULER_PROCESSABLE_CLASS_NAME);
        job.setStatusCallbackClass(SchedulerConstants.SCHEDULER_CALLBACK_CLASS_NAME);
        job.setRequesterID(ih.getRequesterID());
        job.setBFJobMetadata(getJobMetaData(item));
        job.setZone(zoneName);
        // submit the BFPersistablejob.
        String jobId = bfJobExecutor.submitBFPersistableJob(job);
        // Set the Job Id in Item Handler
        ih.setNodeId(item, String.valueOf(ServiceManagerFactory.getInstance().getServiceManager().getHostID()));
        ih.setJobId(item, jobId);
        logJobDetails(job, jobId);

    }

    /**
     * Looks up the job service by name each time; null is returned and a fatal message logged when
     * it is absent.
     */
    private static IBFJobExecutor getJobExecutor() {
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        IBFJobExecutor bfJobExecutor = (IBFJobExecutor) serviceManager.getServiceForName("JobService");
        if (bfJobExecutor == null) {
            logger.fatal("Unable to acquire Job Service");
            return null;
        }

        return bfJobExecutor;
    }

    /**
     * Combines the contention context, the handler's per-item maximum retry count and a parameter
     * map holding the item into the job's metadata.
     */
    private IBFJobMetadata getJobMetaData(IItem item) {
        IBFJobMetadata jobMetadata = new SchedulerJobMetaData();
        ItemHandler ih = itemHandlers.get(item.getItemHanlderID());
        
        jobMetadata.setContentionContext(getContentionContext(ih,item));
        jobMetadata.setMaximumRetries(ih.getMaxRetryCount(item));
        jobMetadata.setParameters(getJobParameters(item));
        
        return jobMetadata;
    }

    /**
     * Without a provider class, every item of the zone shares the context zoneName + "scheduler",
     * for example "BFscheduler". With one, the extension point receives the item and zone and
     * returns "ContentionContext"; a null or empty value leaves the result null.
     */
    private BFContentionContext getContentionContext(ItemHandler ih, IItem item) {
        BFContentionContext contentionContext = null;
        if (ih.getContentionContextProviderClass() == null) {
            contentionContext = new BFContentionContext();
            contentionContext.setContext( zoneName + "scheduler");
        } else {
            Map attributes = new HashMap();
            // populate item,schedulerZone and put them in attributes
            attributes.put("item", item);
            attributes.put("schedulerZone", zoneName);

            ExtensionPointHelper epHelper = new ExtensionPointHelper(
                    "SchedulerExtensionPoint", ih.getContentionContextProviderClass(),
                    "Scheduler Contention Context ExtensionPoint");

            ExtensionPoint ep = ExtensionPointUtils
            .executeExtensionPoint(com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal.getBankFusionEnvironment(), attributes, epHelper);
            String context = (String) ep.getAttributes().get("ContentionContext");
            if (null != context && ! "".equals(context) ) {
                contentionContext = new BFContentionContext();
                contentionContext.setContext(context);
            }
        }

        return contentionContext;
    }

    /**
     * The item travels to the job under the key "item".
     */
    private Map getJobParameters(IItem item) {
        Map parameters = new HashMap();
        parameters.put("item", item);
        return parameters;
    }

    /**
     * Builds the summary only when debug logging is on; a null contention context is printed as
     * "null".
     */
    private void logJobDetails(IBFPersistableJob job, String jobId) {
        if(logger.isDebugEnabled()){
            String context = null;
            if(job.getBFJobMetadata().getContentionContext() != null){
                context = job.getBFJobMetadata().getContentionContext().getContext();
            }
            StringBuffer sb = new StringBuffer();
            sb.append( " Job Id : " + jobId );
            sb.append( " Contention Context : " + context );
            sb.append( " Requester Id : " + job.getRequesterID() );
            sb.append( " MaxRetryCount : " + job.getBFJobMetadata().getMaximumRetries() );

            logger.debug( sb.toString() );
        }
    }

    /**
     * Runs one item under the scheduler manager's lock. It returns false (boxed) without executing
     * when the scheduler is exiting or the handler is disabled, otherwise the handler's result. A
     * retriable failure is counted and rethrown, and the lock is released in every case.
     */
    public Object process(IItem item){
        boolean executed = false;
        ISchedulerManager schedulerManager = null;
        ItemHandler ih = itemHandlers.get(item.getItemHanlderID());

        if (logger.isDebugEnabled()) {
            logger.debug("process is called for "+item.getItemHanlderID()+"->"+item.getItemID()+" due at " + new Date(item.getScheduleTime()));
        }

        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        // A new scheduler manager instance is obtained per call, and its getLock and releaseLock
        // bracket the work.
        schedulerManager = (ISchedulerManager) ((ISchedulerService) sm.getServiceForName("SchedulerService")).getNewInstance();
        schedulerManager.getLock();
        try{
            if (!isExitFlag()
                    && ih.isProcessEnabled()) {
                executed = ih.executeItem(item);
            }
        } catch (RetriableException re) {
            updateConcurrencyExceptionsCount(re);
            throw re;
        } finally{
            schedulerManager.releaseLock();
        }
        return executed;
    }

    private void setUserZone(String userZone) {
        com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal.setUserZone(userZone);
    }

    /**
     * Marks the item parked, stores its serialized copy under the microflow ID, and then lets the
     * handler react. Because the status is set first, later steps in postProcess treat the item as
     * parked.
     */
    private void handleMFParkedException(IItem item, String runTimeMicroflowID) {
        ItemHandler ih = itemHandlers.get(item.getItemHanlderID());

        // status 5: parked
        item.setItemStatus((byte) 5);

        storeParkedItem(runTimeMicroflowID, item);

        ih.onMFParking(item);
    }

    /**
     * Runs after a job finishes, in this order: parking, completion callback for non-parked items,
     * retry recording, which ends the run for a retried item, status update, exception and item
     * persistence, and finally immediate resubmission.
     */
    public void postProcess(IItem item, BankFusionException bankFusionException,boolean executed,String runTimeMicroflowID) {
        // Every path below must release the scheduler manager lock taken here: the retry path and
        // the normal path through processLoopFinished, and the disabled path directly.
        boolean rescheduleNow = false;
        ISchedulerManager schedulerManager = null;

        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        schedulerManager = (ISchedulerManager) ((ISchedulerService) sm.getServiceForName("SchedulerService")).getNewInstance();
        schedulerManager.getLock();
        ItemHandler ih = itemHandlers.get(item.getItemHanlderID());

        if(runTimeMicroflowID != null){
            handleMFParkedException(item,runTimeMicroflowID);
        }

        if (!isExitFlag() && ih.isProcessEnabled()) {
            if (5 != item.getItemStatus()) {
                ih.onMFCompletion(item);
            }
            IPersistenceObjectsFactory factory = getPersistenceObjectsFactory(ih);
            // A retried item keeps its current status. Nothing further is recorded or resubmitted,
            // and the retry bookkeeping failure, if any, is only logged.
            if(ih.shouldBeRetried(item,bankFusionException)){
                try{
                    ih.recordThatRetryIsRequired(item,factory);
                }catch (BankFusionException bfe) {
                    logger.error(bfe.getMessage());
                } finally {
                    processLoopFinished(schedulerManager, item);
                }
                return;
            }
            // Sets processed or failed status and, for periodic items, the next occurrence or
            // expiry.
            updateItemStatus(item,executed);

            // Failures while saving the exception or the item are logged and do not stop the
            // reschedule check below.
            try{
                ih.recordException(item,bankFusionException,factory);
                ih.updateItem(item, factory);
            }catch (BankFusionException bfe) {
                logger.error(bfe.getMessage());
            }
            // Status 1 means updateItemStatus set a next occurrence. If that time is earlier than
            // the current window end, it is resubmitted now, because later fetch windows start at
            // nextTime and would not include it.
            if(item.getItemStatus() == 1 && item.getScheduleTime() < nextTime.getTime()) {
                rescheduleNow = true;
                if (logger.isDebugEnabled()) {
                    logger.debug("Item " + item.getItemID() + " Rescheduled at " + new Date(item.getScheduleTime()));
                }
            } else
                rescheduleNow = false;
            // The lock is released before resubmission, so the new job is submitted outside it.
            processLoopFinished(schedulerManager, item);

            if(rescheduleNow && !isExitFlag() && processorEnabled) {
                if (logger.isDebugEnabled()) {
                    logger.debug("process is called for "+item.getItemHanlderID()+"->"+item.getItemID()+" due at " + new Date(item.getScheduleTime()));
                }
                // Status 48 is set before resubmission; updateItemAndSubmitJob submits any item
                // whose status is not 32.
                item.setItemStatus((byte) 48);
                updateItemAndSubmitJob(ih, item);
           }
        } else {
            schedulerManager.releaseLock();
        }
    }

    /**
     * Saves a ParkedItem row whose ID is the microflow ID and whose data is the whole item
     * converted to bytes, using the thread's non-zonal persistence factory.
     */
    private void storeParkedItem(String runTimeMicroflowID, IItem item) {
        IPersistenceObjectsFactory factory = com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal.getPersistanceFactory();
        IBOParkedItem parkedItem = (IBOParkedItem) factory.getStatelessNewInstance("ParkedItem");
        parkedItem.setBoID(runTimeMicroflowID);
        parkedItem.setF_ITEMID(item.getItemID());
        parkedItem.setF_BPID(item.getBpID());
        parkedItem.setF_ITEMDATA(BankFusionIOSupport.convertToBytes(item));

        factory.create("ParkedItem", parkedItem);
    }

    /**
     * Releases the manager lock and counts the item unless it is parked (status 5), then yields to
     * other threads.
     */
    private void processLoopFinished(ISchedulerManager schedulerManager, IItem item) {
        schedulerManager.releaseLock();
        if(5 != item.getItemStatus()) {
        	itemsProcessed++;
        }
        Thread.yield();
    }

    /**
     * Setting the flag first makes the woken thread leave its loop instead of starting another
     * window.
     */
    public void stop() {
        if (logger.isDebugEnabled()) {
            logger.debug("Asking SchedulerControl to stop");
        }
        setExitFlag(true);
        itemProcessorThread.interrupt();
        if (logger.isDebugEnabled()) {
            logger.debug("SchedulerControl stopped");
        }
    }

    private void setExitFlag(boolean b) {
        if (logger.isDebugEnabled()) {
            logger.debug("Setting exit flag to " + b);
        }
        exitFlag = b;
    }

    private boolean isExitFlag() {
        return exitFlag;
    }

    /**
     * Any non-empty period code counts as periodic; an empty code means a one-off item.
     */
    private boolean isPeriodic(String code) {
        return !"".equals(code);
    }

    /**
     * Rejects a non-empty code that PeriodCodes does not accept. For a known, schedule-enabled
     * handler, it tags the item with the handler ID and lets the handler store it, then submits at
     * once if the item is due from now up to, but not including, the window end. For example, with
     * now 10:00:02 and window end 10:00:05, an item at 10:00:03 is submitted here and one at
     * 10:00:05 is left for the next fetch.
     */
    public void scheduleItem(IItem item, String handlerID, BankFusionEnvironment env) {
        PeriodCodes codes = new PeriodCodes();
        String code = item.getPeriodCode();
        if (isPeriodic(code) && !codes.isValidCode(code)) {
            getTechnicalEventSupport().raiseTechnicalErrorEvent(11300007,
            		new Object[]{code}, logger);
        }
        else{
                ItemHandler ih = itemHandlers.get(handlerID);
                if (null != ih && ih.isScheduleEnabled()) {
                    item.setItemHanlderID(handlerID);
                    ih.scheduleItem(item, env);
                    // Uses getSystemInfo, so an injected system information manager controls the
                    // current time here.
                    if (item.getScheduleTime() >= getSystemInfo().getBFBusinessDateTimeForZone(zoneName).getTime()
                            && item.getScheduleTime() < nextTime.getTime()) {
                        IPersistenceObjectsFactory factory = getPersistenceObjectsFactory(ih);
                        try{
                            updateItemAndSubmitJob(ih, item);
                        }
                        catch (RetriableException re) {
                            if(logger.isErrorEnabled()) {
                                logger.error("Another Node has picked: " + re);
                            }
                            updateConcurrencyExceptionsCount(re);
                            factory.rollbackTransaction();
                        }
                        catch (Exception e) {
                            if(logger.isErrorEnabled()) {
                                logger.error("Error while submitting job : " + e );
                            }
                            factory.rollbackTransaction();
                        }
                    }
                } else {
                    if(logger.isInfoEnabled()) {
                        logger.info("Item handler with ID "+handlerID+" not found. Scheduling discontinued. (check scheduler config.xml)");
                    }
                    getTechnicalEventSupport().raiseTechnicalErrorEvent(11300005, new Object[]{"Item handler for this type of item not found."}, logger);
                }

           }
    }

    /**
     * Removes an item under the handler's lock so it does not race the polling loop draining the
     * same queue. If the wait for the lock is interrupted, it unschedules without the lock and
     * skips the unlock.
     */
    public void unScheduleItem(IItem item, BankFusionEnvironment env) {
        ItemHandler ih = itemHandlers.get(item.getItemHanlderID());
        if (null != ih && ih.isScheduleEnabled()) {
            boolean locked = false;
            try{
                try {
                    ih.lock();
                    locked = true;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                ih.unScheduleItem(item, env);
            } finally{
                if (locked) {
                    ih.unLock();
                }
            }
        } else {
            if(logger.isInfoEnabled()) {
                logger.info("Item handler with ID "+item.getItemHanlderID()+" not found. Un-Scheduling discontinued. (check scheduler config.xml)");
            }
            getTechnicalEventSupport().raiseTechnicalErrorEvent(11300005, new Object[]{"Item handler for this type of item not found."}, logger);
        }
    }

    /**
     * A null job ID returns false without contacting the job service.
     */
    public static boolean cancelJob(String jobId){
        if(jobId == null){
            return false;
        }
        return getJobExecutor().cancelBFJob(jobId);
    }

    /**
     * Return the Scheduler Configuration
     *
     * @return the scheduler configuration of this zone
     */
    public SchedulerConfig getSchedulerConfig() {

        if (null == schedulerConfig) {
            schedulerConfig = SchedulerControlHelper.getSchedulerConfig(zoneName);
        }
        return schedulerConfig;
    }

    /**
     * Replacing the config after start does not change the already-read priority, enabled flag or
     * handler table.
     */
    void setSchedulerConfig( SchedulerConfig config ) {
    	this.schedulerConfig = config;
    }

    /**
     * Records the outcome (2 when executed, 16 otherwise) and, for a valid period code, works out
     * the next occurrence from the current schedule time. An invalid or empty code leaves the item
     * at 2 or 16.
     */
    public void updateItemStatus(IItem item, boolean executed) {

        // parked items keep their status
        if(5 == item.getItemStatus()){
            return;
        }

        if (executed) {
            if (logger.isDebugEnabled()) {
                logger.debug("Scheduled Item Task ID : " + item.getItemID() + "  BPID : " + item.getBpID()
                        + "  Status : Processed   DateTime of Schedule : " + new Date(item.getScheduleTime()));
            }
            item.setItemStatus((byte) 2);
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug("Scheduled Item Task ID : " + item.getItemID() + "  BPID : " + item.getBpID()
                        + "  Status : Failed   DateTime of Schedule : " + new Date(item.getScheduleTime()));
            }
            item.setItemStatus((byte) 16);
        }

        String code = item.getPeriodCode();
        short periodUnit = item.getPeriodUnits();
        PeriodCodes codes = new PeriodCodes();
        if (codes.isValidCode(code)) {

            Date oldStartDateTime = new Date(item.getScheduleTime());
            Date newStartDateTime = null;
            Calendar cal = new GregorianCalendar();
            cal.setTime(oldStartDateTime);
            // Only the first character of the code selects the period; any other character leaves
            // the time unchanged.
            switch (code.charAt(0)) {
                case 'N': {
                    // 'N' adds periodUnit minutes after rebuilding the 24-hour clock from HOUR and
                    // AM_PM. The lenient calendar rolls the overflow, so 23:50 plus 15 minutes
                    // becomes 00:05 the next day.
                    int year = cal.get(Calendar.YEAR);

                    int month = cal.get(Calendar.MONTH);
                    int date = cal.get(Calendar.DAY_OF_MONTH);
                    int hour = cal.get(Calendar.HOUR);
                    if (cal.get(Calendar.AM_PM) == Calendar.PM)
                        hour += 12;
                    int minute = cal.get(Calendar.MINUTE);
                    int sec = cal.get(Calendar.SECOND);
                    minute += periodUnit;
                    cal.set(year, month, date, hour, minute, sec);
                }
                break;
                // 'H' adds periodUnit hours the same way, so 22:00 plus 3 hours becomes 01:00 the
                // next day.
                case 'H': {
                    int year = cal.get(Calendar.YEAR);
                    int month = cal.get(Calendar.MONTH);
                    int date = cal.get(Calendar.DAY_OF_MONTH);
                    int hour = cal.get(Calendar.HOUR);
                    int minute = cal.get(Calendar.MINUTE);
                    int sec = cal.get(Calendar.SECOND);
                    if (cal.get(Calendar.AM_PM) == Calendar.PM)
                        hour += 12;
                    hour += periodUnit;
                    cal.set(year, month, date, hour, minute, sec);
                }
                break;
                case 'D':
                    cal.add(Calendar.DAY_OF_MONTH, periodUnit);
                    break;
                case 'M':
                    cal.add(Calendar.MONTH, periodUnit);
                    break;
                // 'E' moves periodUnit months and snaps to that month's last day. For example, 15
                // January plus one month gives 28 February in a non-leap year, and 29 February in
                // a leap year.
                case 'E':
                    cal.add(Calendar.MONTH, periodUnit);
                    cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                    break;
                case 'Y':
                    cal.add(Calendar.YEAR, periodUnit);
                    break;
                default:
                  break;
            }
            newStartDateTime = cal.getTime();
            // An expiry date at epoch zero means no expiry. Otherwise, an expiry earlier than the
            // next occurrence marks the item 32 and logs the error message instead of rescheduling
            // it.
            if(item.getExpiryDate().getTime() > 0 && item.getExpiryDate().before(newStartDateTime) ){
                item.setItemStatus((byte) 32);
                String message = BankFusionMessages.getInstance().getFormattedEventMessage(11500109, null,null, true);
                logger.error(message);
            }else{
                item.setNextProcessingDateTime(newStartDateTime);
                item.setItemStatus((byte) 1); // set status to be scheduled
                // for next processing
            }
        }
    }

    /**
     * Only the handler registered under "SBPH" can list scheduled business processes. Without it,
     * a technical event is raised and null is returned.
     */
    public List getScheduledBusinessProcessesList() {
        ScheduledBPHandler bpHandler = (ScheduledBPHandler) itemHandlers.get("SBPH");
        if (bpHandler != null) {
            return bpHandler.getScheduledItemsList();
        } else {
            if(logger.isDebugEnabled()) {
                logger.debug(BankFusionMessages.getFormattedMessage(11300002, null));
            }
            getTechnicalEventSupport().raiseTechnicalErrorEvent(11300001, null,
                    logger);
        }
        return null;
    }

    /**
     * Lists the loaded item handlers as "ID=full name".
     *
     * @return the sorted item handler descriptions
     */
    public Set<String> listRunningItemHandlers() {
        // Collected into a TreeSet, so the entries come out in string order and identical
        // descriptions collapse into one.
        Iterator<ItemHandler> ihIterator = itemHandlers.values().iterator();
        TreeSet<String> itemsDescList = new TreeSet<String>();
        ItemHandler ih = null;
        String itemDesc = null;
        while (ihIterator.hasNext()) {
            ih = ihIterator.next();
            itemDesc = ih.getItemHandlerID() + "=" + ih.getItemHandlerFullName();
            itemsDescList.add(itemDesc);
        }
        return itemsDescList;
    }

    /**
     * Changes both the stored priority and the live polling thread's priority; the thread
     * reference must already be set.
     */
    public void setThreadsPriority(int priority) {
        threadPriority = priority;
        getThreadReference().setPriority(threadPriority);
    }

    public Thread getThreadReference() {
        return threadReference;
    }

    public void setThreadReference(Thread threadReference) {
        this.threadReference = threadReference;
    }

    public int getThreadsPriority() {
        return threadPriority;
    }

    void setItemHandlers(Hashtable<String, ItemHandler> itemHandlers) {
        this.itemHandlers = itemHandlers;
    }

    void setNextTime(Date nextTime) {
        this.nextTime = nextTime;
    }

    private void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    void setPrivateFactory(IPersistenceObjectsFactory privateFactory) {
        this.privateFactory = privateFactory;
    }

    /**
     * An injected event support object takes precedence over the shared instance.
     */
    private ITechnicalEventSupport getTechnicalEventSupport() {
        if (null != teSupport) {
            return teSupport;
        }
        return TechnicalEventSupport.getInstance();
    }

    void setTechnicalEventSupport(ITechnicalEventSupport tes) {
        this.teSupport = tes;
    }

    void setSystemInfo(SystemInformationManagerI sysInfo) {
        this.sysInfo = sysInfo;
    }

    /**
     * An injected system information manager takes precedence over the singleton.
     */
    private SystemInformationManagerI getSystemInfo() {
        if (null != sysInfo) {
            return sysInfo;
        }
        return SystemInformationManager.getInstance();
    }

    /**
     * Only two message numbers update counters in the scheduler service; other retriable failures
     * are just reflected in the debug counts.
     */
    private void updateConcurrencyExceptionsCount(RetriableException re) {
        IServiceManager sm;
        ISchedulerService schedulerService;
        if(re instanceof RetriableException) {
            sm = ServiceManagerFactory.getInstance().getServiceManager();
            schedulerService = ((ISchedulerService) sm.getServiceForName("SchedulerService"));
            // 10300077 counts as a stale state exception, 11500135 as a lock acquisition exception
            if(10300077 == re.getMessageNumber()) {
                schedulerService.updateNoOfStaleStateExceptions();
            }
            else if(11500135 == re.getMessageNumber()) {
                schedulerService.updateNoOfLockAcquisitionExceptions();
            }


            if(logger.isDebugEnabled()) {
                logger.debug("Number of Stale State Exceptions are : " + schedulerService.getNoOfStaleStateExceptions());
                logger.debug("Number of Lock Acquisition Exceptions are : " + schedulerService.getNoOfLockAcquisitionExceptions());
            }
        }
    }

    /**
     * Fetch the job parameter
     *
     * @param item
     * @return the job parameters, or null if the item handler is not found
     */

    public HashMap getJobParametersForTask( IItem item ) {
        // Gives the same contention context, retry count and requester ID that job submission
        // uses, as a map keyed "ContentionContext", "RETRYCOUNT" and "REQUESTERID".
        HashMap<String, Serializable> jobParams = null;
        ItemHandler ih = itemHandlers.get( item.getItemHanlderID() );
        if( ih == null ) {
            logger.fatal( "Item handler can not be NULL. Item handler id = " + item.getItemHanlderID() );
        } else {
            jobParams = new HashMap<String, Serializable>();
            jobParams.put( "ContentionContext", getContentionContext( ih, item ) );
            jobParams.put( "RETRYCOUNT", ih.getMaxRetryCount( item ) );
            jobParams.put( "REQUESTERID", ih.getRequesterID() );
        }
        return jobParams;
    }

    /**
     * Expired items are not submitted but are still written back through the handler, so their
     * status 32 is saved.
     */
    private void updateItemAndSubmitJob(ItemHandler itemHandler, IItem item)throws RetriableException {
       // status 32: expired
       if(item.getItemStatus() != 32){
            createAndSubmitJob(item);
       }
       itemHandler.updateItem(item, getPersistenceObjectsFactory(itemHandler));

    }
    /**
     * Scheduled business process and posting handlers use the thread's default persistence
     * factory; every other handler uses the zonal factory.
     */
    private IPersistenceObjectsFactory getPersistenceObjectsFactory(ItemHandler ih){
    	 IPersistenceObjectsFactory factory = null;
         if( ih instanceof ScheduledBPHandler || ih instanceof PostingItemHandler){
        	 factory = com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal.getPersistanceFactory();
         }else{
        	 factory = com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal.getZonalPersistanceFactory();
         }
         return factory;
    }



}
