/*
 * Per-node settings for job processing, identified by a node ID: the maximum number of offline
 * jobs and the number of offline processors, plus the online pool's core size, maximum threads,
 * thread keep-alive time, job buffer size and queue polling interval.
 */
package com.oblatro.bankfusion.subsystem.job;

public interface INodeConfiguration {
	
	public int getMaxOfflineJobs();

	public void setMaxOfflineJobs(int maxOfflineJobs);

	public int getOnlineCorePoolSize();

	public void setOnlineCorePoolSize(int onlineCorePoolSize);

	public int getOnlineThreadKeepAliveTime();

	public void setOnlineThreadKeepAliveTime(int onlineThreadKeepAliveTime);

	public int getOnlineJobBufferSize();

	public void setOnlineJobBufferSize(int onlineJobBufferSize);

	public int getOnlineJobMaxThreads();

	public void setOnlineJobMaxThreads(int onlineJobMaxThreads);

	public int getNumOfflineProcessors();

	public void setNumOfflineProcessors(int numOfflineProcessors);

	public int getOnlineQueuePollingInterval();

	public void setOnlineQueuePollingInterval(int onlineQueuePollingInterval);

	public String getNodeId();

	public void setNodeId(String nodeId);
}
