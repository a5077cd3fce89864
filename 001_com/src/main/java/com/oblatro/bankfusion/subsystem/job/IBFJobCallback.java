/*
 * Serializable callback that receives a job's output once it is processed.
 */
package com.oblatro.bankfusion.subsystem.job;

import java.io.Serializable;

public interface IBFJobCallback extends Serializable {
	
	public void bfJobProcessed(IBFJobOutput jobOutputObject);
	
}
