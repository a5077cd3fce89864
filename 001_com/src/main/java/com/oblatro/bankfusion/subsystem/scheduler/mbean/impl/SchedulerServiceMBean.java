package com.oblatro.bankfusion.subsystem.scheduler.mbean.impl;

import com.fennomex.bankfusion.services.Service;

import java.util.Set;

/**
 * Management view of the scheduler. The per-zone overloads and the exception counter updates live
 * only in the implementing service.
 */
public interface SchedulerServiceMBean  extends Service{
	
	/**
	 * Revision marker string; the implementing service registers its own copy with the Tracer.
	 */
	public static final String cvsRevision = "$Revision: 1.2 $";
	
	/**
	 * Returns the total number of items the scheduler has processed since its current invocation.
	 * 
	 * @return the total number of items the scheduler has processed since its current invocation.
	 */
	public long getTotalItemsProcessed();

	/**
	 * Returns the set of currently active item handlers.
	 * 
	 * @return the set of currently active item handlers.
	 */
	public Set getRunningItemHandlers();

	/**
	 * Sets the desired priority of item handlers' threads (relevant to next hand-out situation).
	 * 
	 * @param priority
	 *            the desired priority of item handlers' threads (relevant to next hand-out situation).
	 */
	public void setThreadsPriority(int priority);

	/**
	 * Returns the desired priority of item handlers' threads (relevant to next hand-out situation).
	 * 
	 * @return the desired priority of item handlers' threads (relevant to next hand-out situation).
	 */
	public int getThreadsPriority();

	/**
	 * Returns the number of stale state exceptions.
	 * 
	 * @return the number of StaleStateExceptions.
	 */
	public long getNoOfStaleStateExceptions();

	/**
	 * Returns the number of lock acquisition exceptions.
	 * 
	 * @return the number of LockAcquisitionExceptions.
	 */
	public long getNoOfLockAcquisitionExceptions();

}
