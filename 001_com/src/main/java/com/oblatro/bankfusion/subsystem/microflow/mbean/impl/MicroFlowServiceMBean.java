package com.oblatro.bankfusion.subsystem.microflow.mbean.impl;

import com.fennomex.bankfusion.services.Service;

import javax.management.Notification;

/**
 * Management view of MicroFlowService: execution counts, exception counters, and the handler for
 * peer notifications.
 */
public interface MicroFlowServiceMBean extends Service {

    public static final String cvsRevision = "$Revision: 1.3 $";

    /**
     * Returns the total number of microflows executed.
     * 
     */
    public int getTotalMFsExecuted();

    /**
     * Returns number of microflows currently executing.
     * 
     */
    public int getCurrentMFsRunning();

    /**
     * Receives the MF_REPL and MF_REMOVE notices that peer services send about shared microflows.
     */
    public void handleNotification(Notification arg0, Object arg1);

    public long getNoOfStaleStateExceptions();

    public long getNoOfLockAcquisitionExceptions();

}
