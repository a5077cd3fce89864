/*
 * Tracks processors in use through started and finished calls, and reports availability.
 */
package com.oblatro.bankfusion.subsystem.job;

public interface IProcessorsMonitor {

	public void noteThatProcessorHasStarted();
	public void noteThatProcessorHasFinished();
	public boolean isProcessorAvailable();
}
