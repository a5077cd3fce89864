/*
 * Mutable snapshot of one zone's scheduler state, holding its description, system prefix,
 * processed count, running handlers and thread priority. SchedulerService fills one per zone when
 * building its zone list and reads it back for MBean attributes.
 */
package com.oblatro.bankfusion.subsystem.scheduler.mbean.impl;

import java.util.Set;

public class ZoneSchedularInfo {

	Set<String> runningItemHandlers;

	public Set<String> getRunningItemHandlers() {
		return runningItemHandlers;
	}

	public void setRunningItemHandlers(Set<String> runningItemHandlers) {
		this.runningItemHandlers = runningItemHandlers;
	}

	public int getThreadPriority() {
		return threadPriority;
	}

	public void setThreadPriority(int threadPriority) {
		this.threadPriority = threadPriority;
	}

	public long getItemsProcessed() {
		return itemsProcessed;
	}

	public void setItemsProcessed(long itemsProcessed) {
		this.itemsProcessed = itemsProcessed;
	}
	/**
	 * Starts at 5 and is overwritten by getThreadsPriority(zone), which yields -1 when the service
	 * is not running.
	 */
	private int threadPriority = 5;
	public long itemsProcessed = 0;
	String zoneName;
	String schemaPrefix;
	public String getZoneName() {
		return zoneName;
	}
	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	public String getSchemaPrefix() {
		return schemaPrefix;
	}
	public void setSchemaPrefix(String schemaPrefix) {
		this.schemaPrefix = schemaPrefix;
	}
	

}
