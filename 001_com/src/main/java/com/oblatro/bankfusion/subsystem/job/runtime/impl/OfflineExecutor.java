/*
 * Tracks offline processing capacity and hands newly fetched jobs to the contenders manager. A
 * retriever passes in a map from contention context to job clubs. Each pair is registered with the
 * contenders manager along with this executor, which acts as the processor monitor. getCapacity
 * tells the retriever how many more processors may be claimed, and noteThatProcessorHasFinished
 * wakes the retriever so it rechecks that figure. One lazily created shared instance is reached
 * through getInstance.
 */
package com.oblatro.bankfusion.subsystem.job.runtime.impl;

import com.oblatro.bankfusion.concurrent.api.IBFContentionContext;
import com.oblatro.bankfusion.subsystem.job.IBFJobClubs;
import com.oblatro.bankfusion.subsystem.job.IBFJobExecutor;
import com.oblatro.bankfusion.subsystem.job.IOfflineContendersManager;
import com.oblatro.bankfusion.subsystem.job.IOfflineExecutor;
import com.oblatro.bankfusion.subsystem.job.IOfflineRetriever;
import com.oblatro.bankfusion.subsystem.job.IProcessorsMonitor;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OfflineExecutor implements IOfflineExecutor, IProcessorsMonitor {

    public static final String      CVS_REVISION = "$Revision: 1.1 $";                                    //$NON-NLS-1$

    static {
        Tracer.register(CVS_REVISION);
    }

    private static final transient Log      logger  = LogFactory.getLog(OfflineExecutor.class.getName());

    /**
     * Shared instance, created on the first getInstance call; the synchronized getter keeps two
     * threads from each creating one.
     */
    private static IOfflineExecutor offlineJobExecutor;

    private transient IBFJobExecutor        bfJobService;

    private IOfflineContendersManager       offlineContendersManager;

    private IOfflineRetriever               offlineRetriever;

    /**
     * Counts processors between a started note and a finished note; atomic so concurrent notes
     * don't lose updates.
     */
    private AtomicInteger                   processorsInUse;

    protected OfflineExecutor() {
        bfJobService = null;
        // Built eagerly, unlike the retriever and job service, which are resolved on first use.
        offlineContendersManager = new OfflineContendersManager();
        offlineRetriever = null;
        processorsInUse = new AtomicInteger(0);
    }

    protected static synchronized IOfflineExecutor getInstance() {
        if ( offlineJobExecutor == null ) {
            logger.debug("Instantiating offline executor"); //$NON-NLS-1$
            offlineJobExecutor = new OfflineExecutor();
        }
        return offlineJobExecutor;
    }

    private IOfflineContendersManager getOfflineContendersManager() {
        return offlineContendersManager;
    }

    protected void setOfflineContendersManager(final IOfflineContendersManager offlineContendersManager) {
        this.offlineContendersManager = offlineContendersManager;
    }

    private IOfflineRetriever getOfflineRetreiver() {
        if ( null == offlineRetriever ) {
            // Resolved lazily to the shared retriever, whose awaken releases its waiting loop.
            offlineRetriever = OfflineRetriever.getInstance();
        }
        return offlineRetriever;
    }

    protected void setOfflineRetriever(final IOfflineRetriever offlineRetriever) {
        this.offlineRetriever = offlineRetriever;
    }

    protected int getProcessorsInUse() {
        return processorsInUse.get();
    }

    private void incrementProcessorsInUse() {
        processorsInUse.incrementAndGet();
    }

    private void decrementProcessorsInUse() {
        processorsInUse.decrementAndGet();
    }

    public void receiveNewJobsForExecution(final Map<IBFContentionContext, IBFJobClubs> newJobs) {
        Iterator<IBFContentionContext> iterator = newJobs.keySet().iterator();
        IBFContentionContext bfContentionContext = null;
        IBFJobClubs bfJobClubs = null;
        while ( iterator.hasNext() ) {
            bfContentionContext = iterator.next();
            bfJobClubs = newJobs.get(bfContentionContext);
            // Each context is registered with its own job clubs, and this executor is passed as
            // the IProcessorsMonitor; an empty map registers nothing.
            getOfflineContendersManager().add(bfJobClubs, bfContentionContext, this);
        }
    }

    public int getCapacity() {
        // Subtracts processors the contenders still require, not those in use: with 10 offline
        // threads and 7 required this is 3; with 12 required it is -2, which the retrieval loop
        // treats as no capacity.
        return getBfJobService().getOfflineMaximumNumberOfThreads() - getNumberOfProcessorsRequired();
    }

    private int getNumberOfProcessorsRequired() {
        int numberOfProcessorsRequired = getOfflineContendersManager().getNumberOfProcessorsRequired();
        return numberOfProcessorsRequired;
    }

    public void noteThatProcessorHasStarted() {
        incrementProcessorsInUse();
    }

    public void noteThatProcessorHasFinished() {
        decrementProcessorsInUse();
        // Wakes the retriever so its loop rechecks getCapacity instead of staying in wait.
        getOfflineRetreiver().awaken();
    }

    public boolean isProcessorAvailable() {
        // Unlike getCapacity, this compares processors actually in use: with 10 threads allowed, 9
        // in use gives true and 10 gives false.
        if ( getProcessorsInUse() < getBfJobService().getOfflineMaximumNumberOfThreads() ) {
            return true;
        }
        return false;
    }

    protected IBFJobExecutor getBfJobService() {
        if ( null == bfJobService ) {
            // Looked up under the name JobService on first use and cached; setBfJobService can
            // supply one beforehand.
            bfJobService = (IBFJobExecutor) getServiceManager().getServiceForName("JobService"); //$NON-NLS-1$
        }
        return bfJobService;
    }

    protected void setBfJobService(final IBFJobExecutor bfJobService) {
        this.bfJobService = bfJobService;
    }

    private IServiceManager getServiceManager() {
        return ServiceManagerFactory.getInstance().getServiceManager();
    }
}
