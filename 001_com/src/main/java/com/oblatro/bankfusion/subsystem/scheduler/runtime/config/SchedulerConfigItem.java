/*
 * Holds the settings for one item handler entry: its class and full name, whether processing and
 * scheduling are on, a retry delay, a contention context provider class and the location the entry
 * was loaded from. setDisable clears the two on-flags from a delimited word list. Equality and
 * hashing rest on the handler class alone, so collections treat two entries for the same class as
 * one.
 */
package com.oblatro.bankfusion.subsystem.scheduler.runtime.config;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.StringTokenizer;

public class SchedulerConfigItem {

	public final static String cvsRevision = "$Revision: 1.5 $";

	static {
		Tracer.register(cvsRevision);
	}

	private String itemHandlerClass;
	private String itemHandlerFullName;
	/**
	 * Both flags start true and stay so unless a setter or setDisable clears them.
	 */
	private boolean processEnabled = true;
	private boolean scheduleEnabled = true;
	/**
	 * Five minutes is used when the configuration does not set a delay.
	 */
	private int retryDelayInMinutes = 5;
	private String contentionContextProviderClass;
	/**
	 * Records where this entry was read from; SchedulerControlHelper sets it on every entry after
	 * parsing a profile.
	 */
	private String confLocation;

	public String getItemHandlerClass() {
		return itemHandlerClass;
	}

	public void setItemHandlerClass(String itemHandlerClass) {
		this.itemHandlerClass = itemHandlerClass;
	}

	public String getItemHandlerFullName() {
		return itemHandlerFullName;
	}

	public void setItemHandlerFullName(String itemHandlerFullName) {
		this.itemHandlerFullName = itemHandlerFullName;
	}

	public boolean isProcessEnabled() {
		return processEnabled;
	}

	public void setProcessEnabled(boolean processEnabled) {
		this.processEnabled = processEnabled;
	}

	public boolean isScheduleEnabled() {
		return scheduleEnabled;
	}

	public void setScheduleEnabled(boolean scheduleEnabled) {
		this.scheduleEnabled = scheduleEnabled;
	}

	private final static String DISABLE_PROCESS_FLAG = "Process";
	private final static String DISABLE_SCHEDULE_FLAG = "Schedule";

	/**
	 * Ignored
	 */
	public String getDisable() {
		return "";
	}

	/**
	 * Flags the subsystem processor & scheduler
	 */
	public void setDisable(String s) {
		// Splits on whitespace, commas and semicolons, so "process, schedule" and
		// "Process;Schedule" both give two tokens, and matching ignores case.
		StringTokenizer str = new StringTokenizer(s, " \t\n\r\f,;");
		while (str.hasMoreTokens()) {
			String opt = (String) str.nextElement();
			if (DISABLE_PROCESS_FLAG.equalsIgnoreCase(opt)) {
				this.setProcessEnabled(false);
			} else if (DISABLE_SCHEDULE_FLAG.equalsIgnoreCase(opt)) {
				this.setScheduleEnabled(false);
			}
		}

	}

	/**
	 * Retry delay in minutes
	 */
	public int getRetryDelayInMinutes() {
		return retryDelayInMinutes;
	}

	/**
	 * Retry delay in minutes
	 */
	public void setRetryDelayInMinutes(int retryDelayInMinutes) {
		this.retryDelayInMinutes = retryDelayInMinutes;
	}

	/**
	 * Returns the ContentionContextProvider class
	 */
	public String getContentionContextProviderClass() {
		return contentionContextProviderClass;
	}

	/**
	 * Sets the ContentionContextProvider class
	 */
	public void setContentionContextProviderClass(String contentionContextProviderClass) {
		this.contentionContextProviderClass = contentionContextProviderClass;
	}

	/**
	 * Items are equal when they share the same item handler class
	 */
	@Override
	public boolean equals(Object o) {
		// Only the handler class is compared, so entries that differ in name, flags or delay are
		// equal when their classes match; instanceof makes a null argument give false.
		if (o instanceof SchedulerConfigItem) {
			return ((SchedulerConfigItem) o).getItemHandlerClass().equals(getItemHandlerClass());
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Matches equals, so hashed sets such as the merge's LinkedHashSet keep one entry per
		// handler class.
		return getItemHandlerClass().hashCode();
	}

	public String getConfLocation() {
		return confLocation;
	}

	public void setConfLocation(String confLocation) {
		this.confLocation = confLocation;
	}

}
