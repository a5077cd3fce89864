package com.oblatro.bankfusion.subsystem.scheduler;

import com.fennomex.bankfusion.services.IServiceImplementation;

/**
 * ISchedulerService
 * 
 * Interface for the schedulerservice providing contract for the kick off of the scheduler,
 * restarting the scheduler.
 */

public interface ISchedulerService extends IServiceImplementation {

    /** CVS version information */
    public static final String cvsRevision = "$Revision: 1.2 $";

    /**
     * gets new instance of this class
     */
    public Object getNewInstance();

    /**
     * starts the main processing
     */
    public void start();

    /**
     * stops the main processing
     */
    public void stop();

    /**
     * restarts the scheduler service thread immediately to start fresh.
     */
    public void reStart();

    /**
     * returns the total number of items that have been run via the scheduler's Thread
     */
    public long getTotalItemsProcessed();    
    
    /**
     * Stale-state and lock-acquisition exceptions are counted separately. Each update method has a
     * matching getter that returns a long total.
     */
    public void updateNoOfStaleStateExceptions();
    
    public void updateNoOfLockAcquisitionExceptions();
    
    public long getNoOfLockAcquisitionExceptions();
    
    public long getNoOfStaleStateExceptions();
    
    /**
     * The status is a plain string. No allowed values are declared here.
     */
    public String getStatus();

}
