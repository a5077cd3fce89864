package com.oblatro.bankfusion.subsystem.job.runtime.impl;

import com.oblatro.bankfusion.subsystem.job.IJobThreadPool;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Provides the thread pool for Online BFJobs
 * 
 */
class OnlineJobThreadPool implements IJobThreadPool {
	ThreadPoolExecutor jobExecutor;
	BlockingQueue<Runnable> jobQueue;
	int queuePollInterval;
		
	/**
	 * With this unbounded queue the executor never starts threads beyond corePoolSize, so
	 * maximumPoolSize has no effect. keepAliveTime is in seconds.
	 */
	OnlineJobThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, int queuePollInterval){
		jobQueue = new LinkedBlockingQueue<Runnable>();
		this.jobExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, TimeUnit.SECONDS, jobQueue);
		this.queuePollInterval = queuePollInterval;
	}

	/**
	 * When this bounded queue is full and maximumPoolSize threads are busy, execute rejects the
	 * task and executeJob retries it.
	 */
	OnlineJobThreadPool(int maxQueueSize, int corePoolSize, int maximumPoolSize, long keepAliveTime, int queuePollInterval){
		jobQueue = new LinkedBlockingQueue<Runnable>(maxQueueSize);
		this.jobExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, TimeUnit.SECONDS, jobQueue);
		this.queuePollInterval = queuePollInterval;
	}

	/**
	 * Submits the worker, sleeping for the poll interval and retrying while the executor rejects it
	 */
	public void executeJob(JobWorker worker) throws InterruptedException{
		boolean done = false;
		while(!done){
			try{
				jobExecutor.execute(worker);
				done = true;
			}catch(RejectedExecutionException e){
				// Sleeps queuePollInterval milliseconds. With the default rejection policy every
				// attempt after shutdown is rejected, so an interrupt, which leaves the worker
				// unsubmitted, is then the only way out.
				Thread.sleep(this.queuePollInterval);
			}
		}
	}
	
	public void shutdown() {
		jobExecutor.shutdown();
	}
	
	/**
	 * Accessor method for setting the corePoolSize of the ThreadPool
	 */	
	public void setCorePoolSize(int poolSize){
		jobExecutor.setCorePoolSize(poolSize);
	}
	
	/**
	 * Accessor method for setting the maximumPoolSize of the ThreadPool
	 */	
	public void setMaximumPoolSize(int maxPoolSize){
		jobExecutor.setMaximumPoolSize(maxPoolSize);
	}
	
	/**
	 * Accessor method for setting the keepAliveTime of the ThreadPool
	 */	
	public void setKeepAliveTime(int time){
		jobExecutor.setKeepAliveTime(time, TimeUnit.SECONDS);
	}
	
	/**
	 * Accessor method for setting the queuePollInterval of the ThreadPool
	 */	
	public void setQueuePollInterval(int queuePollInterval){
		this.queuePollInterval = queuePollInterval;
	}
	
	/**
	 * getNumberOfQueuedJobs still reads the queue built in the constructor, not the queue of this
	 * executor.
	 */
	void setThreadExecutor(ThreadPoolExecutor jobExecutor){
		this.jobExecutor = jobExecutor;
	}
	
	ThreadPoolExecutor getThreadExecutor(){
		return this.jobExecutor;
	}

	public int getNumberOfQueuedJobs() {
		return jobQueue.size();
	}

	
}
