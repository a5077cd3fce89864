package com.oblatro.bankfusion.subsystem.job.runtime.impl;

import com.oblatro.bankfusion.concurrent.api.IBFContentionContext;
import com.oblatro.bankfusion.subsystem.job.IBFJobClub;
import com.oblatro.bankfusion.subsystem.job.IBFJobClubListener;
import com.oblatro.bankfusion.subsystem.job.IBFJobClubs;
import com.oblatro.bankfusion.subsystem.job.IOfflineContenders;
import com.oblatro.bankfusion.subsystem.job.IProcessorsMonitor;
import com.oblatro.bankfusion.subsystem.thread.IBFThreadService;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.Queue;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * DEFINITIONS / CONCEPTS / ABSTRACTIONS / FUNCTIONAL SUMMARY-
 * 
 * This is a 1st level contender for the processor. Contenders may not get a processor
 * immediately due to lack of threads or due to limits being reached. Therefore jobClubs will be in
 * the memory and wait for their turn. Queued job clubs are handed to the executor once a
 * processor is available.
 * 
 */

public class OfflineContenders implements IOfflineContenders, IBFJobClubListener {

    private static final transient Log LOG = LogFactory.getLog(OfflineContenders.class.getName());
    
    /**
     * Field to store the Contention Context
     */
    private IBFContentionContext bfContentionContext = null;
    
    /**
     * Our own reference to an objectLocator
     */
    private ObjectLocator userLocator = null; 
    
    
    private IProcessorsMonitor offlineProcessorsMonitor = null;

    /**
     * Read by the contender thread and written by add on caller threads, so it has to be a
     * thread-safe queue.
     */
    private final Queue<IBFJobClub> jobClubQueue = new LinkedBlockingQueue<IBFJobClub>();

    private ExecutorService execService = null;
    
    private transient IBFThreadService bfThreadService = null;
    
    private OfflineContendersRunnable runnable;
    
    private static Random rand = new Random();

    public OfflineContenders(IBFContentionContext bfContentionContext, 
                                IProcessorsMonitor offlineProcessorsMonitor) {
        this.setBfContentionContext(bfContentionContext);
        // The locator is captured from the constructing thread and later handed to every club this
        // object executes.
        this.setUserLocator(BankFusionThreadLocal.getUserLocator());        
        this.setOfflineProcessorsMonitor(offlineProcessorsMonitor);
    }
    
    public IBFContentionContext getBfContentionContext() {
        return bfContentionContext;
    }

    private void setBfContentionContext(IBFContentionContext bfContentionContext) {
        this.bfContentionContext = bfContentionContext;
    }
    
    private void setUserLocator(ObjectLocator userLocator){
        this.userLocator = userLocator;
    }

    
    private IProcessorsMonitor getOfflineProcessorsMonitor() {
        return offlineProcessorsMonitor;
    }

    private void setOfflineProcessorsMonitor(IProcessorsMonitor offlineProcessorsMonitor) {
        this.offlineProcessorsMonitor = offlineProcessorsMonitor;
    }

    /**
     * @return the queue of job clubs waiting for a processor
     */
    protected Queue<IBFJobClub> getJobClubQueue() {
        return jobClubQueue;
    }
    
    private IBFThreadService getBfThreadService(){
        if(bfThreadService == null){
            IServiceManager serviceManager = ServiceManagerFactory.getInstance()
                .getServiceManager();
            bfThreadService = (IBFThreadService) serviceManager
            .getServiceForName("ThreadService");
        }
        return bfThreadService;
    }
    
    protected void setBfThreadService(IBFThreadService bfThreadService){
        this.bfThreadService = bfThreadService;
    }

    public synchronized void add(IBFJobClubs bfJobClubs) {
        //Create a new thread only when the jobClubQueue is empty as this indicates that no
        //contender thread is currently working on the queue
        boolean isEmpty = this.getJobClubQueue().isEmpty();
        // An empty queue means no contender thread still has work. The old runnable is latched off
        // before the new one starts, so only one runnable drains the queue.
        if(isEmpty) {
            //Stop any previous runnable before starting a fresh one
            if(null != runnable) {
                runnable.stopExecuting();        
            }
            this.getJobClubQueue().addAll(bfJobClubs.getListOfClubs());
             // The random suffix gives each contender thread its own name.
             runnable = new OfflineContendersRunnable(this);
             (this.getBfThreadService().getNewThread(runnable, "JobContenderThread - " + rand.nextLong()))
                 .start();
        }
        else {
            //The queue is not empty, so the running contender thread will pick up the added job(s)
            this.getJobClubQueue().addAll(bfJobClubs.getListOfClubs());   
        }
    }

    /*
     * Contenders are added to the 'queue'. Number of 'contenders' in the 'queue' is the number of
     * processors required to beat them.
     */
    public int getNumberOfProcessorsRequired() {
        // Each queued club needs one processor, so three queued clubs report three.
        return this.getJobClubQueue().size();
    }

    /**
     * Blocks until an offline processor is available and the thread pool is not fully busy.
     */
    public void waitTillProcessorAvailable(ThreadPoolExecutor threadPoolExec) {

        // Waits while the monitor has no processor free or every pool thread is busy. Waiting lets
        // the submit below succeed and not be rejected.
        while (!this.isProcessorReallyAvailable()
                || threadPoolExec.getActiveCount() == threadPoolExec.getMaximumPoolSize()) {
            await();
        }

    }

    private synchronized void await(){
        try{
            // Waits up to one second between checks. An interrupt is logged and the loop checks
            // again.
            this.wait(1000);
        } catch (InterruptedException exception) {
            LOG.error(exception.getMessage(), exception); 
        }
    }

    protected boolean isProcessorReallyAvailable() {
        //Early exit
        if (!this.getOfflineProcessorsMonitor().isProcessorAvailable()) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("Ceiling reached on offline processors. Will try later");
            }
            return false;
        }
        return true;
    }

    /**
     * True only when nothing is queued and no pool thread is active. execute must have run first
     * so that execService is set.
     */
    public boolean canFreeContentionContext() {
        if (this.getNumberOfProcessorsRequired() == 0 && 
             ((ThreadPoolExecutor)this.execService).getActiveCount() == 0 ) {
            return true;
        }
        return false;
    }

    /**
     * Submits the queued job clubs to the given executor, re-queuing any that are rejected.
     */
    public void execute(ExecutorService execServ) {
        IBFJobClub bfJobClub = null;
        this.execService = execServ;
        while (!this.jobClubQueue.isEmpty()) {
            // The processor is counted as started before submission.
            bfJobClub = this.removeClubAndIncrementProcessor();
            try {
                bfJobClub.execute(execServ, this, this.userLocator);
            }
            catch (Exception exception) {
                LOG.debug("Unable to submit the job to thread pool. Re-submitting the job.");
                // A rejected club has its processor count undone and goes back on the queue, so
                // the loop retries it. Any other exception drops the club.
                if(exception instanceof RejectedExecutionException){
                    this.noteThatProcessorHasFinished();
                    this.jobClubQueue.add(bfJobClub);
                }
            }
        }

    }

    /**
     * Called when a processor is used. Ensures this information is maintained.
     */
    public void noteThatProcessorHasStarted() {
        this.getOfflineProcessorsMonitor().noteThatProcessorHasStarted();
    }

    /**
     * Called when a processor is released. Ensures this information is maintained.
     */
    public synchronized void noteThatProcessorHasFinished() {
        this.getOfflineProcessorsMonitor().noteThatProcessorHasFinished();
    }

    /**
     * The jobClub will let this object know when it is done notifying all job listeners.
     */
    public void noteExecutionCompletion(IBFJobClub bfJobClub) {
        try {
            // Called once per club; a failure is logged so it does not reach the club's caller.
            this.noteThatProcessorHasFinished();
        }
        catch (Exception exception) {
            LOG.error(exception.getMessage(), exception);
        }
    }


    /**
     * @return the next job club from the queue, after noting that a processor has started
     */
    public IBFJobClub removeClubAndIncrementProcessor() {
        // Throws NoSuchElementException on an empty queue. Callers check isEmpty first.
        IBFJobClub club = this.jobClubQueue.remove();
        this.noteThatProcessorHasStarted();
        return club;
    }

}
