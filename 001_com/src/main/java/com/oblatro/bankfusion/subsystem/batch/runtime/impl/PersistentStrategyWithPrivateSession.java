/*
 * Runs a DAO command in its own transaction on a private persistence factory, fetched with
 * argument false. The DAO comes from the DAO factory using the single-node flag given at
 * construction. The command's result is returned after commit. Any exception leads to a rollback
 * attempt, logging and a false result. The private session is closed in a finally block, so every
 * call uses and releases a session of its own.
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

public class PersistentStrategyWithPrivateSession implements IBatchTransactionStrategy {
    /**
     * Fixed per instance and passed to getBatchProcessDataHolder on each execute call.
     */
    private final boolean isSingleNode;
	private static final transient Log logger = LogFactory.getLog(PersistentStrategyWithPrivateSession.class.getName());
    
    public PersistentStrategyWithPrivateSession(boolean isSingleNode) {
        this.isSingleNode = isSingleNode;
    }

    final static BatchDaoFactory DAO_FACTORY = new BatchDaoFactory();

    public boolean execute(IBatchDaoCommand command) {
        IPersistenceObjectsFactory factory = getPrivateFactory();
        // Built before the try, so an exception from the DAO factory or getPrivateFactory is not
        // converted to false.
        IBatchJobDataDao batchProcessDao = DAO_FACTORY.getBatchProcessDataHolder(isSingleNode, factory);
        try {
            factory.beginTransaction();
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
            // Closes the session on success and failure alike.
            factory.closePrivateSession();
        }
        return false;
    }

    private IPersistenceObjectsFactory getPrivateFactory() {
        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        IPersistenceService persistenceService = (IPersistenceService) sm.getServiceForName("PersistenceService");
        return persistenceService.getPrivatePersistenceFactory(false);
    }
}
