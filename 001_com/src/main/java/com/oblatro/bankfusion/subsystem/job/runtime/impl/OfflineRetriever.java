/*
 * Runs the fetch loop for offline jobs on the thread that OfflineRunnable starts. Each pass blocks
 * in getNewJobs until the job organizer returns a non-empty batch or the retriever is turned off.
 * It then hands the batch to the shared OfflineExecutor and releases contention contexts whose
 * contenders allow it. Job IDs recorded through addFailedJobsDueToDBConnLoss are reset through
 * ConcurrentDao before each fetch. The batch size requested depends on the executor's capacity and
 * the job service's configured job limit.
 */
package com.oblatro.bankfusion.subsystem.job.runtime.impl;

import com.oblatro.bankfusion.concurrent.api.IBFContentionContext;
import com.oblatro.bankfusion.subsystem.job.IBFJobClubs;
import com.oblatro.bankfusion.subsystem.job.IBFJobOrganizer;
import com.oblatro.bankfusion.subsystem.job.IOfflineContenders;
import com.oblatro.bankfusion.subsystem.job.IOfflineExecutor;
import com.oblatro.bankfusion.subsystem.job.IOfflineRetriever;
import com.oblatro.bankfusion.subsystem.job.runtime.util.JEEClassLoader;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.services.Service;
import com.fennomex.bankfusion.services.ServiceStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This thread fetches and adds jobs for execution.
 */
public class OfflineRetriever extends OfflineRunnable implements IOfflineRetriever {

    /**
     * Commons Logger for this class.
     */
    private static final transient Log LOG = LogFactory.getLog(OfflineRetriever.class
            .getName()); // $JL-STATIC_VAR$

    /**
     * The OfflineRetriever singleton.
     */
    private static IOfflineRetriever   offlinRetriever;

    /**
     * The reference to the JobOrganizer class.
     */
    private IBFJobOrganizer            bfJobOrganizer;

    /**
     * The reference to the OfflineExecutor class.
     */
    private IOfflineExecutor           offlineExecutor;

    /**
     * The interval after which the class will check if there are new offline
     * jobs available.
     */
    private int                        intervalTimeInMilliseconds;

    /**
     * Touched only by the two synchronized methods; entries stay until a reset succeeds.
     */
    private List<String> failedJobsDueToErrors = new ArrayList<String>();

    protected OfflineRetriever() {
        super();
        bfJobOrganizer = null;
        offlineExecutor = null;
        // Default wait between empty polls, and between status checks while the persistence
        // service is down.
        intervalTimeInMilliseconds = 1000;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void performCoreResponsibility() {
        // Returns null, or an empty map, when the retriever was turned off while waiting.
        Map<IBFContentionContext, IBFJobClubs> newJobs = getNewJobs();
        if ( newJobs != null ) {
            getOfflineExecutor().receiveNewJobsForExecution(newJobs);
        }
        // Runs after every fetch, including one ended by turnOff.
        checkAndFreeContentionContext();
    }

    protected void checkAndFreeContentionContext() {
        // The map is taken outside the lock, but walked and pruned only while holding the
        // OfflineContendersManager class lock.
        Map<IBFContentionContext, IOfflineContenders> map = OfflineContendersManager.getMap();
        IBFContentionContext context;
        IOfflineContenders offlineContenders;
        synchronized (OfflineContendersManager.class) {
        Iterator<IBFContentionContext> iterator = map.keySet().iterator();
        while ( iterator.hasNext() ) {
            context = iterator.next();
            offlineContenders = map.get(context);
            if ( offlineContenders.canFreeContentionContext() ) {
                // The context is freed in the store before its entry is dropped; removing through
                // the iterator keeps the walk valid.
                freeContentionContext(context.getId());
                iterator.remove();
            }
        }
        }
    }

    public void freeContentionContext(String contentionContextId) {
        new ConcurrentDao().freeContentionContext(contentionContextId);
    }

    protected static synchronized IOfflineRetriever getInstance() {
        if ( offlinRetriever == null ) {
            offlinRetriever = new OfflineRetriever();
        }
        return offlinRetriever;
    }

    private IOfflineExecutor getOfflineExecutor() {
        if ( null == offlineExecutor ) {
            offlineExecutor = OfflineExecutor.getInstance();
        }
        return offlineExecutor;
    }

    protected void setOfflineExecutor(IOfflineExecutor offlineExecutor) {
        this.offlineExecutor = offlineExecutor;
    }

    protected Map<IBFContentionContext, IBFJobClubs> getNewJobs() {
        Map<IBFContentionContext, IBFJobClubs> newJobs = null;
        // Repeats until a non-empty batch arrives; turnOff ends the loop at the next check.
        while ( this.isRunning() ) {
            try {
                // Pending failed IDs are reset before every attempt, including attempts that
                // follow an error.
                resetFailedJobs();
                newJobs = getBfJobOrganizer().getJobs(getNumberOfJobs());
                if ( newJobs == null || newJobs.isEmpty() ) {
                    // A null or empty batch waits one interval, 1000 ms by default, before asking
                    // again.
                    Thread.sleep(getIntervalTimeInMilliseconds());
                }else{
                    break;
                }
            } catch ( Exception e ) {
                if (LOG.isErrorEnabled()) {
                    LOG.error("Error getting new jobs; ", e);
                }
                IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();

                IPersistenceService persistenceService = (IPersistenceService)serviceManager.getServiceForName("PersistenceService");
                // Without a PersistenceService this wait is skipped; otherwise the thread polls
                // its status every interval until it reports RUNNING or the retriever stops, then
                // retries the fetch.
                if (persistenceService != null && !ServiceStatus.RUNNING.toString().equals(((Service)persistenceService).getStatus())){
                    LOG.error("PersistenceService is not running");
                    while (this.isRunning() && !ServiceStatus.RUNNING.toString().equals(((Service)persistenceService).getStatus())){
                        try {
                            Thread.sleep(getIntervalTimeInMilliseconds());
                        } catch (InterruptedException e1) {
                            LOG.error("Error getting new jobs; ", e);
                            // Restores the interrupt flag and returns the last batch fetched,
                            // possibly null.
                            Thread.currentThread().interrupt();
                            return newJobs;
                        }
                    }                   
                    LOG.error("PersistenceService is running");
                }
            }
        }
        return newJobs;
    }

    private synchronized void resetFailedJobs() {
        if (failedJobsDueToErrors.isEmpty()){
            return;
        }
        ConcurrentDao dao = new ConcurrentDao();
        // Cleared only when the DAO reports success, so failed resets are tried again before the
        // next fetch.
        boolean done = dao.resetFailedJobDueToErrors(failedJobsDueToErrors);
        if (done){
            failedJobsDueToErrors.clear();
        }
    }

    private IBFJobOrganizer getBfJobOrganizer() {
        if ( null == bfJobOrganizer ) {
            try {
                // Used when conf/jee.properties has no jobOrganiser entry.
                String defaultJobOrganiser = "com.oblatro.bankfusion.concurrent.impl.BFJobOrganizerStub";
                String jobOrganiserClassName = BankFusionPropertySupport.getProperty(
                        "conf/jee.properties", "jobOrganiser", defaultJobOrganiser);
                bfJobOrganizer = (IBFJobOrganizer) JEEClassLoader
                        .loadClass(jobOrganiserClassName);
            } catch ( Exception e ) {
                LOG.error("Error loading ", e);
                // Any failure loading the configured class falls back to a stub instance, so a bad
                // setting does not stop fetching.
                bfJobOrganizer = new BFJobOrganizerStub();
            }
        }
        return bfJobOrganizer;
    }

    protected void setBfJobOrganizer(IBFJobOrganizer bfJobOrganizer) {
        this.bfJobOrganizer = bfJobOrganizer;
    }

    protected int getNumberOfJobs() {
        int maximumNumberOfJobs = getMaximumNumberOfJobs();
        int capacity = getCapacity();
        // Takes the larger of the two: with a job limit of 5, capacity 8 asks for 8 jobs, while
        // capacity 3 or -2 asks for 5.
        if ( capacity > maximumNumberOfJobs ) {
            return capacity;
        } else {
            return maximumNumberOfJobs;
        }
    }

    private int getMaximumNumberOfJobs() {
        int maximumNumberOfJobs = getBfJobService().getOfflineMaximumNumberOfJobs();
        return maximumNumberOfJobs;
    }

    private int getCapacity() {
        // Read from the shared executor on each call, so it reflects contenders registered since
        // the last fetch.
        int capacity = getOfflineExecutor().getCapacity();
        return capacity;
    }

    private int getIntervalTimeInMilliseconds() {
        return intervalTimeInMilliseconds;
    }

    protected void setIntervalTimeInMilliseconds(
            int intervalTimeInMilliseconds) {
        this.intervalTimeInMilliseconds = intervalTimeInMilliseconds;
    }

    /**
     * Records a job whose failed state is reset before the next fetch of jobs.
     */
    public synchronized void addFailedJobsDueToDBConnLoss(String jobID) {
        // Synchronized with resetFailedJobs, so an ID added during a reset waits and is not wiped
        // by its clear.
        failedJobsDueToErrors.add(jobID);
    }
}
