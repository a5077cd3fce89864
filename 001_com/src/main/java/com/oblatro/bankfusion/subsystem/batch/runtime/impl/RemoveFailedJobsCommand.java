/*
 * Removes a batch group's failed jobs through the DAO when a transaction strategy runs this
 * command, passing on the iterator and group id it was built with.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand;
import com.oblatro.bankfusion.subsystem.batch.IBatchFailedJob;
import com.oblatro.bankfusion.subsystem.batch.IBatchJobDataDao;

import java.util.Iterator;

public class RemoveFailedJobsCommand implements IBatchDaoCommand {

    private Iterator<IBatchFailedJob> failedJobsIterator;
    private String groupId;

    public RemoveFailedJobsCommand(Iterator<IBatchFailedJob> failedJobsIterator, String groupId) {
        this.failedJobsIterator = failedJobsIterator;
        this.groupId = groupId;
    }

    /**
     * Will delete the failed jobs and the associated exception.
     * @param batchProcessDao persistence service
     */
    @Override
    public boolean executeCommand(IBatchJobDataDao batchProcessDao) {
        // The iterator is handed over unread, so the DAO consumes it. The command returns true on
        // every path, so a DAO failure can only show up as an exception.
        batchProcessDao.removeBatchFailedJobs(failedJobsIterator, groupId);
        return true;
    }
}
