/*
 * Reassigns a batch item to a node by reading the item by batch id, setting its node id and
 * writing the whole item back through the DAO.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand;
import com.oblatro.bankfusion.subsystem.batch.IBatchItem;
import com.oblatro.bankfusion.subsystem.batch.IBatchJobDataDao;

/**
 * This Command is used for updating the node ID in BatchItem 
 */
public class UpdateNodeCommand implements IBatchDaoCommand {
	
	final String batchID;
	final String nodeId;
	
	public UpdateNodeCommand(String batchID, String nodeId) {
		this.batchID = batchID;
		this.nodeId = nodeId;
	}
	
	public boolean executeCommand(IBatchJobDataDao batchProcessDao) {
		IBatchItem batchItem = batchProcessDao.getBatchItem(batchID);
		// Every other field of the item is written back exactly as it was read.
		batchItem.setNodeId(nodeId);
		batchProcessDao.updateBatchItem(batchID, batchItem);
		return true;
	}
	
	public boolean equals(Object obj) {
		if(!(obj instanceof UpdateNodeCommand)) {
			return false;
		} else {
			if(this == obj ) {
				return true;
			} else {
				// Two commands are equal only when both the batch id and the node id match. A null
				// batchID or nodeId on this side throws NullPointerException.
				if(this.batchID.equals(((UpdateNodeCommand)obj).getBatchID()) && 
						this.nodeId.equals(((UpdateNodeCommand)obj).getNodeId())) {
					return true;
				} else {
					return false;
				}
			}
		}
	}
	
	public String getBatchID() {
		return batchID;
	}
	
	public String getNodeId() {
		return nodeId;
	}
}
