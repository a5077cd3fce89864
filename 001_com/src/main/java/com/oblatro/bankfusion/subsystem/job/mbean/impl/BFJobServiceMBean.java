/*
 * Declares the management interface of the job service. It has get/set pairs for online pool and
 * queue tuning and for offline limits, and operations to switch persistable execution. It also
 * reports queued-job counts and loads or stores the node configuration.
 */
package com.oblatro.bankfusion.subsystem.job.mbean.impl;

import com.fennomex.bankfusion.services.Service;

public interface BFJobServiceMBean extends Service{
	
	void setOnlineJobBufferSize(int size);

	int getOnlineJobBufferSize();

	void setOnlineMaximumNumberOfThreads(int maxOnline);

	int getOnlineMaximumNumberOfThreads();

	void setOnlineCorePoolSize(int corePoolSize);

	int getOnlineCorePoolSize();

	void setOnlineThreadKeepAliveTime(int threadKeepAliveTime);

	int getOnlineThreadKeepAliveTime();

	void setOnlineQueuePollInterval(int interval);

	int getOnlineQueuePollInterval();
	
	/**
	 * These switch persistable execution on the running node only; the stored node configuration
	 * is left unchanged.
	 */
	void startExecutionOfPersistableJobs();
	
	void stopExecutionOfPersistableJobs();
		
	boolean isExecutingPersistableJobs();
	
	int getQueuedOnlineJobs();
	
	int getTotalQueuedOfflineJobs();
	
	int getCurrentNodeTotalQueuedJobs();
	
	int getCurrentNodeQueuedOfflineJobs();
	
	String getNodeID();
	
	void loadNodeConfiguration();
	
	void storeNodeConfiguration();

	int getOfflineMaximumNumberOfJobs();

	int getOfflineMaximumNumberOfThreads(); 

	void setOfflineMaximumNumberOfJobs(int maximumNumberOfOfflineJobs);

	void setOfflineMaximumNumberOfThreads(int maximumNumberOfOfflineThreads);
}
