package com.oblatro.bankfusion.subsystem.scheduler.runtime.config;

import com.fennomex.bankfusion.core.BankFusionObject;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Bean that represents the Scheduler Subsystem Configuration
 *
 */
public class SchedulerConfig extends BankFusionObject {

    public final static String cvsRevision = "$Revision: 1.6 $";

	static {
		Tracer.register(cvsRevision);
	}

	private final static transient Log logger = LogFactory.getLog(SchedulerConfig.class.getName());
	private static final long serialVersionUID = 1753863337424038843L;
	/**
	 * The default of 5 equals Thread.NORM_PRIORITY.
	 */
	private int threadPriority = 5;
	/**
	 * 1 * 60 * 1000 = 60,000 ms, so items are polled once a minute by default.
	 */
	private int dataPollingInMilliSecs = 1 * 60 * 1000;
	private int pageSize = 10;
	private Vector<SchedulerConfigItem> itemHandlers = new Vector<SchedulerConfigItem>();
	private boolean processorEnabled = true;

	/**
	 * Returns the list of registered ItemHandlers
	 */
	public Vector<SchedulerConfigItem> getItemHandlers() {

		// Returns the held Vector itself, so changes made through it change this config.
		return itemHandlers;
	}

	/**
	 * Sets the list of registered ItemHandlers
	 */
	public void setItemHandlers(Vector<SchedulerConfigItem> itemHandlers) {
		this.itemHandlers = itemHandlers;
	}

	/**
	 * Returns the polling interval when checking for new items
	 */
	public int getDataPollingInMilliSecs() {
		return dataPollingInMilliSecs;
	}

	/**
	 * Returns the page size for retrieving items
	 */
	public int getPageSize() {
		return pageSize;
	}

	/**
	 * Sets the polling interval when checking for new items
	 */
	public void setDataPollingInMilliSecs(int dataPollingInMilliSecs) {
		this.dataPollingInMilliSecs = dataPollingInMilliSecs;
	}

	/**
	 * Sets the page size for retrieving items
	 */
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * Returns the thread priority for the scheduler
	 */
	public int getThreadPriority() {
		return threadPriority;
	}

	/**
	 * Sets the thread priority for the scheduler
	 */
	public void setThreadPriority(int threadPriority) {
		this.threadPriority = threadPriority;
	}

	/**
	 * Returns the flag for the processor
	 */

	public boolean isProcessorEnabled() {
		return this.processorEnabled;
	}

	/**
	 * Set the flag for the processor
	 */

	public void setProcessorEnabled(boolean processorEnabled) {
		this.processorEnabled = processorEnabled;
	}

	/**
	 * Ignored
	 */
	public String getDisable() {
		// Always empty, so reading the property never reports which flags were disabled.
		return "";
	}

	/**
	 * Flags the subsystem processor
	 */
	public void setDisable(String s) {
		// Tokens are split on whitespace, commas and semicolons and matched ignoring case, so
		// "Process; other" disables the processor. Unknown tokens are skipped, and nothing here
		// turns the flag back on.
		StringTokenizer str = new StringTokenizer(s, " \t\n\r\f,;");
		while (str.hasMoreTokens()) {
			String opt = (String) str.nextElement();
			if (DISABLE_PROCESS_FLAG.equalsIgnoreCase(opt)) {
				this.setProcessorEnabled(false);
				logger.warn("Scheduler Processor flag set to 'DISABLED'");
			}
		}
	}

	private final static String DISABLE_PROCESS_FLAG = "process";
}
