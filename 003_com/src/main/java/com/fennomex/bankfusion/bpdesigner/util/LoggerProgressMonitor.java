/*
 * Adapts the progress-monitor interface to a commons-logging Log, writing beginTask and
 * setTaskName as info messages and ignoring every other progress call. Cancellation is never
 * reported.
 */
package com.fennomex.bankfusion.bpdesigner.util;

import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * An Eclipse ProgressMonitor that actually reports itself to a logger
 * 
 */
public class LoggerProgressMonitor implements IProgressMonitor {
	public static final String CVS_REVISION = "$Revision: 1.4 $";

	static {
		// Registers the revision string with Tracer once, when the class loads.
		Tracer.register(CVS_REVISION);
	}

	/**
	 * A logger that reports on the progress. All other monitoring traffic is
	 * ignored
	 */
	private Log progressLogger;

	public LoggerProgressMonitor(Log logger) {
		setProgressLogger(logger);
	}

	/**
	 * Logs, for example, "Starting task [Build] to work on 5 items"; totalWork is only printed,
	 * not tracked.
	 */
	public void beginTask(String name, int totalWork) {
		writeLine("Starting task [" + name + "] to work on " + totalWork
				+ " items");
	}

	private void writeLine(String message) {
		getProgressLogger().info(message);
	}

	public void done() {
	}

	public void internalWorked(double work) {
	}

	/**
	 * Always false, because setCanceled stores nothing.
	 */
	public boolean isCanceled() {
		return false;
	}

	public void setCanceled(boolean value) {
	}

	public void setTaskName(String name) {
		writeLine(name);
	}

	public void subTask(String name) {
	}

	public void worked(int work) {
	}

	private Log getProgressLogger() {
		return progressLogger;
	}

	private void setProgressLogger(Log progressLogger) {
		this.progressLogger = progressLogger;
	}
}
