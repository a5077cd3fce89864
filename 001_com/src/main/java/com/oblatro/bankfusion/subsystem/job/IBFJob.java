/*
 * Common contract for a job: callers set and read its priority, metadata and requester ID, and can
 * read the job's ID.
 */
package com.oblatro.bankfusion.subsystem.job;

import java.io.Serializable;

public interface IBFJob extends Serializable {
	public void setPriority(int priority);
	public void setBFJobMetadata(IBFJobMetadata jobMetadata);
	public void setRequesterID(String requesterID);
	public int getPriority();
	public IBFJobMetadata getBFJobMetadata();
	public String getRequesterID();
	
	/**
	 * 
	 * @return the id of the BFJob
	 */
	public String getBFJobID();
}
