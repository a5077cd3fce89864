/*
 * Collects job clubs for offline execution, reports processors required, and runs them on an
 * executor.
 */
package com.oblatro.bankfusion.subsystem.job;

import java.util.concurrent.ExecutorService;

public interface IOfflineContenders {

	public void add(IBFJobClubs jobClubs);
	public int getNumberOfProcessorsRequired();
	public boolean canFreeContentionContext();
	public void execute(ExecutorService executor);
}
