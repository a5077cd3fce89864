/*
 * Runs a batch DAO command against a DAO built from the current thread's persistence factory and
 * returns the command's own result. Any exception is logged and turned into false, so a caller
 * cannot tell a failed command from one that returned false.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.BatchDaoFactory;
import com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand;
import com.oblatro.bankfusion.subsystem.batch.IBatchJobDataDao;
import com.oblatro.bankfusion.subsystem.batch.IBatchTransactionStrategy;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GlobalTransactionStrategy implements IBatchTransactionStrategy {

    private static final transient Log logger = LogFactory
                                                      .getLog(GlobalTransactionStrategy.class.getName()); //NOPMD
    /**
     * Static and shared by every instance, so instances hold no DAO factory state of their own.
     */
    final static BatchDaoFactory DAO_FACTORY = new BatchDaoFactory();

    public boolean execute(IBatchDaoCommand command) {
        // The DAO works with whatever persistence factory is bound to the calling thread.
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        IBatchJobDataDao batchProcessDao = DAO_FACTORY.getBatchProcessDataHolder(false, factory);
        try {
            return command.executeCommand(batchProcessDao);
        } catch (Exception ex) {
            logger.error("Executing command failed: " + command + ", Exception = " + ex);
            return false;
        }
    }
}
