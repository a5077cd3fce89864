package com.oblatro.bankfusion.subsystem.job;

public interface IRetriableJob {

	/**
	 * Call this method before the job is executed to set the number of retries
	 */
	public void setRecordRetryAttempts();

	/**
	 * Execute the contents of the job
	 * @throws Throwable
	 */
	public void execute() throws Throwable;

	/**
	 *  the call back executer associated with the job
	 */
	public IBFJobCallbackExecuter getCallbackExecuter();

	/**
	 * @return the internal persistable job
	 */
	public IInternalPersistableJob getInternalPersistableJob();
	
	/**
	 * Execute the callback
	 */
	public void executeCallback();
}
