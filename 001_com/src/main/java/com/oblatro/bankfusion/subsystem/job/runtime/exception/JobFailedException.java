/*
 * Wraps the job that failed and the error that caused it, for the job runtime.
 */
package com.oblatro.bankfusion.subsystem.job.runtime.exception;

import com.oblatro.bankfusion.subsystem.job.IRetriableJob;

public class JobFailedException extends JobException {

	private static final long serialVersionUID = 1L;
	
	public JobFailedException(IRetriableJob job, Throwable cause) {
		super(job, cause);
	}

}
