/*
 * Job callback that keeps the last output passed to bfJobProcessed and returns it from getOutput,
 * which gives null before any call.
 */
package com.oblatro.bankfusion.offline.impl;

import com.oblatro.bankfusion.subsystem.job.IBFJobCallback;
import com.oblatro.bankfusion.subsystem.job.IBFJobOutput;

public class HostStatusJobCallBack implements IBFJobCallback{

	private IBFJobOutput jobOutput;
	
	public void bfJobProcessed(IBFJobOutput bfJobOutput) {
		this.jobOutput = bfJobOutput;
	}

	public IBFJobOutput getOutput() throws InterruptedException  {
		return jobOutput;
	}

}
