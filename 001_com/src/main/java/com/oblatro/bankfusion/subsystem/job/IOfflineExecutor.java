/*
 * Receives job clubs keyed by contention context and reports its capacity.
 */
package com.oblatro.bankfusion.subsystem.job;

import java.util.Map;

public interface IOfflineExecutor {

	public void receiveNewJobsForExecution(Map<com.oblatro.bankfusion.concurrent.api.IBFContentionContext,IBFJobClubs> jobs);
	public int getCapacity();
}
