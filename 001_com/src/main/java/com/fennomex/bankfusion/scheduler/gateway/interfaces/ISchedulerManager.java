package com.fennomex.bankfusion.scheduler.gateway.interfaces;

/**
 * 
 * Scheduler Manager Interface used to refer to individual schedulers.
 */
public interface ISchedulerManager extends com.oblatro.bankfusion.subsystem.scheduler.ISchedulerManager {
	/**
	 * Interface fields are implicitly public static final, so this interface adds only the
	 * revision constant.
	 */
	static final String cvsRevision = "$Revision: 1.2 $";
}
