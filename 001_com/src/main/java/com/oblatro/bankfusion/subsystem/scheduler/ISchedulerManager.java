package com.oblatro.bankfusion.subsystem.scheduler;

import com.oblatro.bankfusion.subsystem.scheduler.runtime.config.SchedulerControl;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IItem;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.List;

/**
 * <p>
 * Interface for the SchedulerManager. Contains methods for scheduling and unscheduling of the
 * business/batch process.
 * <p>
 */
public interface ISchedulerManager {

    /**
     * Every getLock must be matched by releaseLock, including on failure paths. The lock allows
     * only one thread at a time to fetch from the schedule table.
     */
    public static final String cvsRevision = "$Revision: 1.2 $";

    /**
     * Method to schedule a business process.
     * 
     * @param p_item
     *            is an object which is already set with the process data, period, status and time.
     * @param p_period
     *            is used identify if the process is routed through the scheduler or executed
     *            today.
     */

    public void scheduleItem(IItem p_item, String p_period, BankFusionEnvironment p_bankFusionEnv);

    /**
     * Method to un-schedule a business process.
     * 
     * @param p_item
     *            is an object which is already set with the process data, period, status and time.
     */

    public void unScheduleItem(IItem p_item, BankFusionEnvironment p_bankFusionEnv);

    /**
     * Returns the list of business processes that are scheduled to be executed.
     * 
     * @return List
     */
    public List getScheduledBusinessProcessesList(BankFusionEnvironment p_bankFusionEnv);

    /**
     * Returns the list of business processes that are scheduled to be executed.
     * 
     * @return List
     */
    public List getScheduledBusinessProcessesList();

    /**
     * Method to acquire a database level lock before accessing the schedule table. this lock makes
     * sure that only single thread is fetching records from the table at a given point of time.
     * 
     */

    public void getLock();

    /**
     * Method to release the database level lock previously acquired using the method getLock
     */

    public void releaseLock();

    public String getUserLocn();

    /**
     * This takes a zone and returns a SchedulerControl, not an ISchedulerManager.
     */
    public SchedulerControl getInstance(String zone);

}
