package com.oblatro.bankfusion.subsystem.job.runtime.exception;

import com.oblatro.bankfusion.subsystem.job.IRetriableJob;
import com.fennomex.bankfusion.core.BankFusionException;

/**
 * Root exception for the job runtime, carrying the job it relates to.
 */
public class JobException extends BankFusionException {

	private static final long serialVersionUID = 1L;
	private IRetriableJob job;
		
	/**
	 * Constructors are package-private, so only the subclasses here create these, and each one
	 * passes in the job it concerns.
	 */
	JobException(IRetriableJob job){
		this.job = job;
	}

	JobException(IRetriableJob job, Throwable t){
		super(t);
		this.job= job;
	}
	
	public IRetriableJob getJob (){
		return job;
	}
}
