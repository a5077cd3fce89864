/*
 * Runs a DAO command in a transaction on the persistence factory bound to the current thread
 * instead of a private one. It commits when the command returns, and on any exception it tries a
 * rollback, logs and returns false. Unlike the private-session strategies it closes no session, so
 * the thread's session stays open after the call.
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

public class PersistentStrategyWithPublicSession implements IBatchTransactionStrategy {
	private static final transient Log logger = LogFactory.getLog(PersistentStrategyWithPublicSession.class.getName());
	
	final static BatchDaoFactory DAO_FACTORY = new BatchDaoFactory();
	private final boolean isSingleNode;
	
	public PersistentStrategyWithPublicSession(boolean isSingleNode){
		this.isSingleNode = isSingleNode;
	}
	
	public boolean execute(IBatchDaoCommand command) {
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		// The DAO is built for the thread's factory with the per-instance single-node flag.
		IBatchJobDataDao batchProcessDao = DAO_FACTORY.getBatchProcessDataHolder(isSingleNode, factory);
		try {
			factory.beginTransaction();
			boolean result = command.executeCommand(batchProcessDao);
			factory.commitTransaction();
			// Reached only after a successful commit; a commit failure goes to the catch and gives
			// false.
			return result;
		} catch (Exception ex) {
			try{
				factory.rollbackTransaction();
			}catch (RuntimeException rex) {
				logger.error(new StringBuilder("Rollback transaction failed while executing command").append(command).append("\n Exception = ").append(rex).toString());
			}
			logger.error(new StringBuilder("Executing command failed: ").append(command).append(", Exception = ").append(ex).toString());
		}
		return false;
	}
}
