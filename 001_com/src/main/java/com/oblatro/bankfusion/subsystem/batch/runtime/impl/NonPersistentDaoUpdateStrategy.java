/*
 * Runs a DAO command against the in-memory batch job DAO singleton, with no transaction around it.
 * The command's own boolean is returned, and its exceptions reach the caller.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand;
import com.oblatro.bankfusion.subsystem.batch.IBatchJobDataDao;
import com.oblatro.bankfusion.subsystem.batch.IBatchTransactionStrategy;

public class NonPersistentDaoUpdateStrategy implements IBatchTransactionStrategy {

    public boolean execute(IBatchDaoCommand command) {
        // assumes no relational db plugged!
        IBatchJobDataDao batchDao = BatchJobDataDaoNonPersistentImpl.getInstance();
        return command.executeCommand(batchDao);
    }

}
