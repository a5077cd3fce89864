/*
 * Fills a caller-supplied map, through the DAO, with the unfinished batch items recorded under the
 * neutral node id, so that batches assigned to no node can be collected.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand;
import com.oblatro.bankfusion.subsystem.batch.IBatchItem;
import com.oblatro.bankfusion.subsystem.batch.IBatchJobDataDao;

import java.util.Map;

/**
 * This Command is used as a receiver of all unfinished batches that are currently unassigned
 */
public class UnAssignedBatchReceiverCommand implements IBatchDaoCommand {
	
	/**
	 * Node id that marks unassigned batches. It is passed to the same DAO query that
	 * UnfinishedBatchReceiverCommand calls with a failed node id.
	 */
	private static final String NEUTRAL_NODE_ID = "-1";
	private final Map<String, IBatchItem> itemMap;

	public UnAssignedBatchReceiverCommand(Map<String, IBatchItem> itemMap) {
		this.itemMap = itemMap;
	}
	
	public boolean executeCommand(IBatchJobDataDao batchProcessDao) {
		batchProcessDao.fillUnfinishedBatchItems(NEUTRAL_NODE_ID, itemMap);
		return true;
	}
	
	public boolean equals(Object obj) {
		if(!(obj instanceof UnAssignedBatchReceiverCommand)) {
			return false;
		} else {
			if(this == obj ) {
				return true;
			} else {
				// Only the map sizes are compared. Two commands whose maps each hold 3 different
				// items count as equal.
				if(this.itemMap.size() == ((UnAssignedBatchReceiverCommand)obj).getItemMap().size()) {
					return true;
				} else {
					return false;
				}
			}
		}
	}
	
	public Map<String, IBatchItem> getItemMap() {
		return itemMap;
	}
}
