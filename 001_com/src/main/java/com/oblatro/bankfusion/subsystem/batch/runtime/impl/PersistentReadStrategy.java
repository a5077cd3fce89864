/*
 * Runs a DAO command inside a transaction on a private persistence factory, fetched from the
 * service manager's "PersistenceService" with argument true. The DAO for it is built with the
 * single-node flag false. The transaction commits when the command returns. On any exception a
 * rollback is tried, both failures are logged, and false is returned. The private session is
 * closed on every path, so each call opens and closes its own session.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.BatchDaoFactory;
import com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand;
import com.oblatro.bankfusion.subsystem.batch.IBatchJobDataDao;
import com.oblatro.bankfusion.subsystem.batch.IBatchTransactionStrategy;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PersistentReadStrategy implements IBatchTransactionStrategy {
    final static BatchDaoFactory DAO_FACTORY = new BatchDaoFactory();
    private static final transient Log logger = LogFactory.getLog(PersistentReadStrategy.class.getName());
    
    public boolean execute(IBatchDaoCommand command) {
        IPersistenceObjectsFactory factory = getPrivateReadFactory();
        // The factory and DAO are obtained before the try, so a failure here propagates rather
        // than becoming a false result.
        IBatchJobDataDao batchProcessDao = DAO_FACTORY.getBatchProcessDataHolder(false, factory);
        try {
            factory.beginTransaction();
            // The command's own result is returned after commit, so a command that returns false
            // still has its work committed.
            boolean result = command.executeCommand(batchProcessDao);
            factory.commitTransaction();
            return result;
        } catch (Exception ex) {
            try {
                factory.rollbackTransaction();
            } catch (RuntimeException rex) {
                logger.error(new StringBuilder("Rollback transaction failed while executing command").append(command)
                        .append("\n Exception = ").append(rex).toString());
            }
            logger.error(new StringBuilder("Executing command failed: ").append(command).append(", Exception = ").append(ex).toString());
        } finally {
            // Runs after success and after a caught failure, so the private session never outlives
            // the call.
            factory.closePrivateSession();
        }
        return false;
    }

    private IPersistenceObjectsFactory getPrivateReadFactory() {
        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        IPersistenceService persistenceService = (IPersistenceService) sm.getServiceForName("PersistenceService");
        return persistenceService.getPrivatePersistenceFactory(true);
    }
}
