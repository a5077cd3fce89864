package com.oblatro.bankfusion.subsystem.job.runtime.exception;

import com.oblatro.bankfusion.subsystem.job.IRetriableJob;
import com.fennomex.bankfusion.servercommon.exceptions.RetriableException;

/**
 * Exception raised when a job failed with a retriable exception
 * @see JobException
 */
public class JobRetriableException extends JobException {
	
	private static final long serialVersionUID = 1L;

	/**
	 * The cause is always a RetriableException, since this is the only constructor.
	 */
	public JobRetriableException (IRetriableJob job, RetriableException re){
		super(job, re);		
	}
}
