/*
 * Fills a caller-supplied map, through the DAO, with the unfinished batch items recorded under one
 * failed node id. The map is filled in place and the command always returns true.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand;
import com.oblatro.bankfusion.subsystem.batch.IBatchItem;
import com.oblatro.bankfusion.subsystem.batch.IBatchJobDataDao;

import java.util.Map;

/**
 *  This Command is used as a receiver of the unfinished batches of a failed node.  
 */
public class UnfinishedBatchReceiverCommand implements IBatchDaoCommand {

	private final String failedNode;
	private final Map<String, IBatchItem> itemMap;
	
	public UnfinishedBatchReceiverCommand(String failedNode, Map<String, IBatchItem> itemMap) {
		this.failedNode = failedNode;
		this.itemMap = itemMap;
	}
	
	public boolean executeCommand(IBatchJobDataDao batchProcessDao) {
		// The DAO writes its results into itemMap, so the caller reads them from the map it passed
		// in, not from the return value.
		batchProcessDao.fillUnfinishedBatchItems(failedNode, itemMap);
		return true;
	}
	
	public boolean equals(Object obj) {
		if(!(obj instanceof UnfinishedBatchReceiverCommand)) {
			return false;
		} else {
			if(this == obj ) {
				return true;
			} else {
				// Two commands are equal when their node ids match and their maps have the same
				// size. Map contents are not compared, and a null failedNode on this side throws
				// NullPointerException.
				if(this.failedNode.equals(((UnfinishedBatchReceiverCommand)obj).getFailedNode()) && 
						this.itemMap.size() == ((UnfinishedBatchReceiverCommand)obj).getItemMap().size()) {
					return true;
				} else {
					return false;
				}
			}
		}
	}
	
	public String getFailedNode() {
		return failedNode;
	}
	
	public Map<String, IBatchItem> getItemMap() {
		return itemMap;
	}
}
