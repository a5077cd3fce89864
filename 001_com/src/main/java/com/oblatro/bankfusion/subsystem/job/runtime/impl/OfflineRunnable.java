/*
 * Base for a background loop that starts and stops on demand and sleeps while offline capacity is
 * exhausted. turnOn starts a thread from the ThreadService to execute run. That thread installs
 * the stored user locator and repeats performCoreResponsibility while the running flag is set.
 * After each pass, if the shared OfflineExecutor reports no capacity, the thread waits on this
 * object until awaken or turnOff notifies it.
 */
package com.oblatro.bankfusion.subsystem.job.runtime.impl;

import com.oblatro.bankfusion.subsystem.job.IBFJobExecutor;
import com.oblatro.bankfusion.subsystem.job.IOfflineRunnable;
import com.oblatro.bankfusion.subsystem.thread.IBFThreadService;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class OfflineRunnable implements IOfflineRunnable {

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    private static final transient Log logger     = LogFactory.getLog(OfflineRunnable.class
                                                          .getName()); // $JL-STATIC_VAR$

    /**
     * Volatile so the loop thread sees turnOff made from another thread.
     */
    private volatile boolean   running;
    private ObjectLocator userLocator;

    private transient IBFJobExecutor bfJobService;
    private transient IBFThreadService bfThreadService;

    protected OfflineRunnable() {
        running = false;
        userLocator = null;
        bfJobService = null;
        bfThreadService=null;
    }

    public abstract void performCoreResponsibility();

    public boolean isRunning() {
        return running;
    }

    protected void setRunning(boolean running) {
        this.running = running;
    }

    private ObjectLocator getUserLocator() {
        return userLocator;
    }

    private void setUserLocator(ObjectLocator userLocator) {
        this.userLocator = userLocator;
    }

    /**
     * Turns this class on.
     * @param userLocator The user locator set on the started thread.
     * @see ObjectLocator
     */
    public synchronized void turnOn(ObjectLocator userLocator) {
        if ( !isRunning() ) {
            setUserLocator(userLocator);
            setRunning(true);
            // Synchronized and guarded by the flag, so repeated calls start only one thread while
            // it runs.
            getBfThreadService().getNewThread(this, "Job Retreiver Thread").start();
        }
    }

    /**
     * Turns this class off.
     */
    public synchronized void turnOff() {
        setRunning(false);
        // Wakes a thread blocked in await so it sees the cleared flag and leaves run.
        awaken();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void run() {
        logger.info("Turning on: " + this.getClass().getName()); //$NON-NLS-1$
        // Puts the locator captured by turnOn into the loop thread's own thread-local.
        BankFusionThreadLocal.setUserLocator(getUserLocator());
        while ( isRunning() ) {
            performCoreResponsibility();
            if ( !isRunning() ) {
                break;
            }
            // Capacity of zero or less means no more work can be taken until a notify.
            boolean hasCapacity = OfflineExecutor.getInstance().getCapacity() > 0;
            if ( !hasCapacity ) {
                await();
            }
        }
        logger.info("Turning off: " + this.getClass().getName()); //$NON-NLS-1$
    }

    private synchronized void await() {
        try {
            // Rechecked under the lock awaken uses, so a turnOff or capacity rise that happened
            // before the lock was taken prevents the wait.
            if ( isRunning() && OfflineExecutor.getInstance().getCapacity() <= 0 ) {
                wait();
            }
        } catch ( Exception e ) {
            // An interrupted or failed wait is only logged; run then rechecks the flag and loops.
            logger.error(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized void awaken() {
        notifyAll();
    }

    private IBFThreadService getBfThreadService() {
        if (null == bfThreadService){
            bfThreadService =(IBFThreadService) getServiceManager().getServiceForName("ThreadService");
        }
        return bfThreadService;
    }

    protected void setBfThreadService(IBFThreadService bfThreadService) {
        this.bfThreadService= bfThreadService;
    }

    protected IBFJobExecutor getBfJobService() {
        if ( null == bfJobService ) {
            bfJobService = (IBFJobExecutor) getServiceManager().getServiceForName("JobService");
        }
        return bfJobService;
    }

    protected void setBfJobService(IBFJobExecutor bfJobService) {
        this.bfJobService = bfJobService;
    }

    private IServiceManager getServiceManager() {
        return ServiceManagerFactory.getInstance().getServiceManager();
    }
}
