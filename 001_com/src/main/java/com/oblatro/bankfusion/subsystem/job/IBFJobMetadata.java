package com.oblatro.bankfusion.subsystem.job;

import java.io.Serializable;
import java.util.Map;

public interface IBFJobMetadata extends Serializable {

    
    /**
     * These keys are compile-time constants inlined into callers, so changing their text requires
     * rebuilding every class that uses them.
     */
    public static final String JOB_ID = "jobId";
    
    public static final String GROUP_ID = "groupId";
    
    public static final String IS_SINGLE_NODE = "singleNode";
    
    public static final String IDENTIFIER = "identifier";
    
	/**
	 * Takes the concurrent.api contention context, not the IBFContentionContext in this package,
	 * and the two types are not interchangeable.
	 */
	public void setContentionContext(com.oblatro.bankfusion.concurrent.api.IBFContentionContext context);
	/**
	 * Raw Map, so neither keys nor values are type-checked.
	 */
	public void setParameters(Map parameterMap);
	public com.oblatro.bankfusion.concurrent.api.IBFContentionContext getContentionContext();
	public Map getParameters();
	public void setMaximumRetries(int number);
	public int getMaximumRetries();
	public String getJobId();
	public void setJobId(String bfJobID);	
	
	public String getGroupId();
	/**
	 * isSingleNode below returns a Boolean, unlike the boolean in IBFPersistableJob, so callers
	 * that unbox it must allow for null.
	 */
	public void setGroupId(String groupId);
    
    /**
     * Returns whether this job should also be executed by the same node that
     * created it.
     * @return True if this job should only be executed by the node that created it,
     * false otherwise.
     */
    public Boolean isSingleNode();
    
    /**
     * Set whether this job should also be executed by the same node that
     * created it.
     * @param isSingleNode true if this job should only be executed by 
     * the node that created it, false otherwise
     */
    public void setSingleNode(Boolean isSingleNode);
    
    /**
     * Returns the job identifier. Used to identify the Persistable Job type by
     * human inspection of the database. It is not required to be unique.
     * @return a String representing the job identifier.
     */
    public String getJobIdentifier();

    /**
     * Sets the job identifier. Used to identify the Persistable Job type by human
     * inspection of the database. 
     * @param jobIdentifier the job identifier
     */
    public void setJobIdentifier(String jobIdentifier);
}
