/*
 * Keeps one background worker that checks the overall host status every 20 seconds and runs
 * SynchonizerPersistedData.process while the host is ONLINE. getInstance creates the singleton and
 * starts it on a daemon thread obtained from the ThreadService. Stop clears the running flag,
 * interrupts that thread and drops the singleton. The run loop ends once the flag is false or the
 * singleton no longer refers to this object, so an older thread still stops after a new instance
 * sets the flag back to true.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.common.HostStatusTemporaryCache;
import com.oblatro.bankfusion.offline.state.StatusEnum;
import com.oblatro.bankfusion.subsystem.thread.IBFThreadService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * DataSynchronizerThread runs periodically and, while the host is online, synchronises the
 * persisted offline data with the server.
 */

public class DataSynchronizerThread implements Runnable {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger =
        LogFactory.getLog(DataSynchronizerThread.class.getName());

    /**
     * Marked volatile so the run loop sees Stop resetting this field.
     */
    private static volatile DataSynchronizerThread dataSyncThread = null;

    // the reference to thread so that we can stop it
    private static Thread dataSyncRefThread = null;

    private DataSynchronizerThread() {
        super();
    }

    /**
     * Static, so the old instance and any new one share it; run also compares the singleton to
     * tell them apart.
     */
    private static volatile boolean running = true;

    /**
     * @return self - singleton
     */
    public synchronized static DataSynchronizerThread getInstance() {

        if (dataSyncThread == null) {
            dataSyncThread = new DataSynchronizerThread();
            // Launch in new Thread

            IServiceManager serviceMgr = ServiceManagerFactory.getInstance().getServiceManager();
            IBFThreadService threadService = (IBFThreadService) serviceMgr.getServiceForName("ThreadService");
            // Without the thread service no thread is started and the singleton is reset.
            // getInstance then returns null, and a later call tries again.
            if (threadService == null) {
                logger.fatal("Thread Service not loaded.");
                dataSyncThread = null;
                return null;
            }
            final Thread thread = threadService.getNewThread((Runnable) dataSyncThread);
            // As a daemon, this thread does not keep the JVM running.
            thread.setDaemon(true);
            // The flag is set before start so that run does not exit at once after an earlier
            // Stop.
            setRunning(true);
            dataSyncRefThread = thread;
            thread.start();
            if(logger.isDebugEnabled())
        	logger.debug("Security Data Sync Thread Started.");
        }

        return dataSyncThread;

    }

    /**
     * @param status
     */
    private static void setRunning(boolean status) {
        running = status;

    }

    public void run() {
    	// The loop goes on only while the flag is true and this object is still the singleton.
    	while (this.isRunning() && dataSyncThread == this) {
    		
    		HostStatusTemporaryCache hostStatusTemporaryCache = HostStatusTemporaryCache.getInstance();
    		StatusEnum currentStatus = hostStatusTemporaryCache.getOverAllHostStatus();
    		if (currentStatus.equals(StatusEnum.ONLINE)) {
    			SynchonizerPersistedData.getInstance().process();
    		}
    		try {
    			// Waits 20 seconds between checks, whether or not processing ran.
    			TimeUnit.MILLISECONDS.sleep(20000);
    		} catch (InterruptedException e) {
    			logger.warn(e);
    			// Restores the interrupt status, then the loop rechecks its condition, which Stop
    			// has already made false.
    			Thread.currentThread().interrupt();
    		}
    	}
    }

    public void Stop() {
        if (logger.isDebugEnabled())
            logger.debug("DataSyncThread is requested to Stop");
        setRunning(false);
        // Needs a thread started by getInstance; the interrupt wakes run from its sleep.
        dataSyncRefThread.interrupt();
        dataSyncThread = null;
    }

    /**
     * @return the running
     */
    public boolean isRunning() {
        return running;
    }
}
