/*
 * Exposes the scheduler subsystem's posting items, period codes, status codes, scheduled items and
 * generic items through ISchedulerFactory by forwarding each call to a delegate factory from
 * another package. Each getter returns whatever the delegate returns, with no caching or checks
 * added here. The static block registers the revision string with Tracer once, when the class is
 * loaded.
 */
package com.fennomex.bankfusion.scheduler.gateway;

import com.fennomex.bankfusion.gateway.scheduler.ISchedulerFactory;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IItem;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IItemStatusCodes;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IPeriodCodes;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IPostingItem;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * 
 * Subsystem Factory to give access to concrete implementations for the Scheduler subsystem through
 * its published interfaces
 */
public final class SchedulerFactory implements ISchedulerFactory {
	/**
	 * One delegate per instance, created during field initialisation before the constructor body
	 * runs; every getter forwards to it, so this class keeps no other state.
	 */
	com.oblatro.bankfusion.subsystem.scheduler.SchedulerFactory schedulerFactory = new com.oblatro.bankfusion.subsystem.scheduler.SchedulerFactory();

	public static final String cvsRevision = "$Revision: 1.2 $";

	static {
		Tracer.register(cvsRevision);
	}

	public SchedulerFactory() {
		// Empty Constructor
	}

	@Override
	public IPostingItem getPostingItem() {
		return schedulerFactory.getPostingItem();
	}

	@Override
	public IPeriodCodes getPeriodCodes() {
		return schedulerFactory.getPeriodCodes();
	}

	@Override
	public IItemStatusCodes getItemStatusCodes() {
		return schedulerFactory.getItemStatusCodes();
	}

	@Override
	public IScheduledItem getScheduledItem() {
		return schedulerFactory.getScheduledItem();
	}

	@Override
	public IItem getGenericItem(String boName) {
		// boName is passed to the delegate unchanged.
		return schedulerFactory.getGenericItem(boName);
	}
}
