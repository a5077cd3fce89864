package com.oblatro.bankfusion.subsystem.job.runtime.impl;

import com.oblatro.bankfusion.subsystem.job.IBFJobCallback;
import com.oblatro.bankfusion.subsystem.job.IBFJobCallbackExecuter;
import com.oblatro.bankfusion.subsystem.job.IBFJobOutput;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * BF Job Callback executor
 */
public class BFJobCallbackExecuter implements IBFJobCallbackExecuter {
	/**
	 * The revision control id
	 */
	public static final String CVS_REVISION = "$Revision: 1.1 $"; //$NON-NLS-1$

	static {
		Tracer.register(CVS_REVISION);
	}

	private static final transient Log logger = LogFactory.getLog(BFJobCallbackExecuter.class.getName());

	private IBFJobCallback bfJobCallback = null;
	private IBFJobOutput   bfJobOutput   = null;
	
	/**
	 * Initiates a new job callback for a BFJob
	 */
	public BFJobCallbackExecuter(IBFJobCallback bfJobCallback, IBFJobOutput bfJobOutput) {
		setBfJobCallback(bfJobCallback);
		setBfJobOutput(bfJobOutput);
	}
	
	/**
	 * Returns the callback of the bfJob
	 * 
	 * @return a bfJobCallback
	 */
	private IBFJobCallback getBfJobCallback() {
		return bfJobCallback;
	}
	
	/**
	 * Sets the callback of the bfJob
	 * @param bfJobCallback
	 */
	private void setBfJobCallback(IBFJobCallback bfJobCallback) {
		this.bfJobCallback = bfJobCallback;
	}
	
	/**
	 * Returns the output of the BF Job
	 * @return an output from the executed bfJob
	 */
	public IBFJobOutput getBfJobOutput() {
		return bfJobOutput;
	}
	
	/**
	 * Sets the output of the BF Job
	 *  
	 * @param bfJobOutput
	 */
	private void setBfJobOutput(IBFJobOutput bfJobOutput) {
		this.bfJobOutput = bfJobOutput;
	}

	/**
	 * Executes the callback with the job output.
	 */
	public void executeCallback() {
		// The callback receives the same output object this executer holds.
		getBfJobCallback().bfJobProcessed(getBfJobOutput()) ;
	}

	/**
	 * Whether last job was successful
	 * @return true if the last job was executed successfully. False otherwise.
	 */
	public boolean jobWasSuccessful(){
		// Compared with ==, so only the SUCCESS value itself counts as success. Any other status,
		// null included, gives false.
		if (getBfJobOutput().getStatus() == BFJobStatus.SUCCESS ) {
			return true;
		}
		return false;
	}

}
