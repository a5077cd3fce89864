/*
 * DAO command that reads the batch item for one group ID and keeps it for the caller, who reads it
 * through getBatchItem after the command has run; before that, the getter returns null unless
 * setBatchItem was used.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand;
import com.oblatro.bankfusion.subsystem.batch.IBatchItem;
import com.oblatro.bankfusion.subsystem.batch.IBatchJobDataDao;

public class GetBatchItemCommand implements IBatchDaoCommand {

    private IBatchItem            batchItem;

    private String groupId;

    public GetBatchItemCommand(String groupId) {
        this.groupId = groupId;
    }
    
    public boolean executeCommand(IBatchJobDataDao batchProcessDao) {
        batchItem = batchProcessDao.getBatchItem(groupId);
        return true;
    }

    public IBatchItem getBatchItem() {
        return batchItem;
    }

    public void setBatchItem(IBatchItem batchItem) {
        this.batchItem = batchItem;
    }
}
