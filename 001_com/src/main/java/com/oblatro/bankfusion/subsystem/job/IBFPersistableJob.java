package com.oblatro.bankfusion.subsystem.job;

/**
 * Processable and callback are stored as class names, so each must be loadable by name wherever
 * the job runs.
 */
public interface IBFPersistableJob extends IBFJob {
	public void setProcessableClass(String processableClass);
	public String getProcessableClass();
	public void setStatusCallbackClass(String statusCallbackClass);
	public String getStatusCallbackClass();
    /**
     * Jobs sharing this group id can be cancelled together through IBFJobExecutor.cancelBFJobs.
     */
    public String getGroupId();
    public void setGroupId(String groupId);    
    
    /**
     * Set whether this job should also be executed by the same node that
     * created it.
     * @param singleNode true if this job should only be executed by 
     * the node that created it, false otherwise
     */
    public void setSingleNode(boolean singleNode);
    
    /**
     * Returns whether this job should also be executed by the same node that
     * created it.
     * @return True if this job should only be executed by the node that created it,
     * false otherwise.
     */
    public boolean isSingleNode();
    
    /**
     * Get the BF User id to use for this job
     * @return
     */
    public String getBFUserID();
    
    /**
     * Set the BF User id to use for this job
     * @param bfUserID
     */
    public void setBFUserID(String bfUserID);
    
    public void setZone(String zone);
    public String getZone();
}
