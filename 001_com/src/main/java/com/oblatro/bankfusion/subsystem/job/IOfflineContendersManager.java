/*
 * Accepts job clubs with their contention context and a processors monitor, and reports processors
 * required.
 */
package com.oblatro.bankfusion.subsystem.job;

public interface IOfflineContendersManager {

	public void add(IBFJobClubs jobClubs,
			com.oblatro.bankfusion.concurrent.api.IBFContentionContext contentionContext,
			IProcessorsMonitor processorsMonitor);
	public int getNumberOfProcessorsRequired();
}
