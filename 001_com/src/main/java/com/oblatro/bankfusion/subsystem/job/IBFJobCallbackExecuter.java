/*
 * Runs a job's callback and reports whether the job succeeded.
 */
package com.oblatro.bankfusion.subsystem.job;

public interface IBFJobCallbackExecuter {

	void executeCallback();

	boolean jobWasSuccessful();

}
