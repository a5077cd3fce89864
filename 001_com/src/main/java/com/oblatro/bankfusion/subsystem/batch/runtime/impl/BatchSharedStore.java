/*
 * A process-wide single instance mapping group id to BatchSharedData. Every access is synchronized
 * on that instance, and putting an existing group id replaces its entry.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import java.util.HashMap;

public class BatchSharedStore {
	
	private static final BatchSharedStore instance = new BatchSharedStore();
	
	private HashMap<String,BatchSharedData> batchData =  new HashMap<String,BatchSharedData>();
	
	private BatchSharedStore(){}
	
	public static BatchSharedStore getInstance(){
		
		return instance;
		
	}
	
	public synchronized void setBatchSharedData(String groupId, BatchSharedData batchSharedData){
	
		batchData.put(groupId, batchSharedData);
		
	}
	
	public synchronized BatchSharedData getBatchSharedData(String groupId){
	
		return batchData.get(groupId);
		
	}
	
	public synchronized void removeBatchSharedData(String groupId){
		
		batchData.remove(groupId);
		
	}

} //EOC
