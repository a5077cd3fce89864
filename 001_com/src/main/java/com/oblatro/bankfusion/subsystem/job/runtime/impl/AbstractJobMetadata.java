/*
 * Base metadata for a job: parameters, retry limit, contention context, identifier and group. The
 * job id and single-node flag are not fields. They are stored in the parameters map under the keys
 * "jobId" and "singleNode", so they exist only while a map is attached. setParameters must
 * therefore come before setJobId or setSingleNode. Replacing the map drops any values written
 * earlier.
 */
package com.oblatro.bankfusion.subsystem.job.runtime.impl;

import com.oblatro.bankfusion.concurrent.api.IBFContentionContext;
import com.oblatro.bankfusion.subsystem.job.IBFJobMetadata;

import java.util.Map;

/**
 * Abstract Job MetaData class
 * 
 * 
 */
public abstract class AbstractJobMetadata implements IBFJobMetadata {
		
	/**
	 * Raw map shared by reference; it holds the "jobId" and "singleNode" entries alongside the
	 * caller's own parameters.
	 */
	private Map parameters;
	
	private int maximumRetries;

	private IBFContentionContext contentionContext;
	
	private String jobIdentifier;			

	private String groupId;
	
	public String getJobIdentifier(){
		return jobIdentifier;
	}
	
	public void setJobIdentifier(String jobIdentifier){
		this.jobIdentifier = jobIdentifier;
	}
	
	public IBFContentionContext getContentionContext(){
		return contentionContext;	
	}
	
	public void setContentionContext(IBFContentionContext contextObject){
		this.contentionContext = contextObject;
	}
	
	public Map getParameters(){
		return this.parameters;
	}
	
	public int getMaximumRetries(){
		return maximumRetries;
	}
	
	/**
	 * @see com.oblatro.bankfusion.subsystem.job.IBFJobMetadata#getGroupId()
	 */
	public String getGroupId(){
		return groupId;		
	}
	
	/**
	 * @see com.oblatro.bankfusion.subsystem.job.IBFJobMetadata#getJobId()
	 */
	public String getJobId() {
		if (parameters == null) {
			return null;
		}
		// Returns null when no map is attached or the key is absent. A value that is not a String
		// throws ClassCastException.
		return (String)parameters.get("jobId");
	}
	
	/**
	 * @see com.oblatro.bankfusion.subsystem.job.IBFJobMetadata#isSingleNode()
	 */
	public Boolean isSingleNode() {
		if (parameters == null) {
			return null;
		}
		// Returns null, not false, when no map is attached or the entry is missing, so callers
		// must handle null before unboxing.
		return (Boolean)parameters.get("singleNode");
	}
	
	/**
	 * @see com.oblatro.bankfusion.subsystem.job.IBFJobMetadata#setGroupId(String)
	 */
	public void setGroupId(String groupId){
		this.groupId = groupId;
	}
	
	/**
	 * @see com.oblatro.bankfusion.subsystem.job.IBFJobMetadata#setJobId(java.lang.String)
	 */
	public void setJobId(String jobId) {
		// With no map attached, the id is dropped silently and a later getJobId still returns
		// null.
		if (parameters == null) {
			return;
		}
		parameters.put("jobId", jobId);
	}
	
	/**
	 * @see com.oblatro.bankfusion.subsystem.job.IBFJobMetadata#setSingleNode(java.lang.Boolean)
	 */
	public void setSingleNode(Boolean singleNode) {
		// With no map attached, the flag is dropped silently, just as in setJobId.
		if (parameters == null) {
			return;
		}
		parameters.put("singleNode", singleNode);
	}
	
	/**
	 * @see com.oblatro.bankfusion.subsystem.job.IBFJobMetadata#setMaximumRetries(int)
	 */
	public void setMaximumRetries(int maxRetries){
		this.maximumRetries = maxRetries;
	}

	public void setParameters(Map parameters) {
		this.parameters = parameters;
	}
}
