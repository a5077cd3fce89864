/*
 * A runnable that claims batches no node owns and restarts them on this node. run may first sleep
 * 15 seconds, then reads the unassigned batches into a map keyed by batch id. It tries to claim
 * each batch by writing this node's id, and only a successful claim leads to recovery. Recovery
 * rebuilds the batch state from the stored status and runs a jobs-completion check into a fresh
 * BatchInformation. It then restores the batch user's session on the current thread, puts the
 * stored fatom context into a new environment, and passes it all to the batch service.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.BatchDaoStrategyFactory;
import com.oblatro.bankfusion.subsystem.batch.BatchState;
import com.oblatro.bankfusion.subsystem.batch.BatchStateFactory;
import com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand;
import com.oblatro.bankfusion.subsystem.batch.IBatchInformation;
import com.oblatro.bankfusion.subsystem.batch.IBatchItem;
import com.oblatro.bankfusion.subsystem.batch.IBatchTransactionStrategy;
import com.oblatro.bankfusion.subsystem.batch.mbean.impl.BatchService;
import com.oblatro.bankfusion.subsystem.security.user.IUserService;
import com.fennomex.bankfusion.batch.fatom.AbstractFatomContext;
import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.acegisecurity.context.SecurityContext;
import org.acegisecurity.context.SecurityContextHolder;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BatchRecoverer implements Runnable {

	private final static transient Log logger = LogFactory.getLog(BatchRecoverer.class.getName());

	/**
	 * Restarts each recovered batch through startBatch.
	 */
	final BatchService batchService;
	/**
	 * Written as the owning node when a batch is claimed.
	 */
	final String currentNodeId;
	final boolean waitForServicesToStartup;
	/**
	 * Used for the claim and for listing unassigned batches. recoverBatch builds its own new
	 * factory for the completion check, so replacing this one does not affect that read.
	 */
	private BatchDaoStrategyFactory strategyFactory = new BatchDaoStrategyFactory();
	/**
	 * Key in the environment's local state for the map from step name to fatom context.
	 */
	private static final String CONTEXT_MAP = "CONTEXT_MAP";
	/**
	 * Passed to RetryFailedJobsState so that state runs in recovery mode.
	 */
	private static final boolean isRecovery = true;

	public BatchRecoverer(BatchService batchService, String nodeId, boolean waitForServicesToStartup) {
		this.batchService = batchService;
		currentNodeId = nodeId;
		this.waitForServicesToStartup = waitForServicesToStartup;
	}


	public void run() {

		if (waitForServicesToStartup) {	
			if (logger.isDebugEnabled()) {
				logger.debug("Waiting for services to startup");
			}
			try {
				// Sleeps 15000 ms, which is 15 seconds. If interrupted, it restores the interrupt
				// flag and goes on to recovery at once.
				Thread.sleep(15000);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		Map<String, IBatchItem> batchItemMap = getUnAssignedBatches();
		Iterator<String> batchItemItr = batchItemMap.keySet().iterator();

		while(batchItemItr.hasNext()) {
			String batchId = batchItemItr.next();
			IBatchItem batchItem = batchItemMap.get(batchId);
			// Batches are claimed and recovered one after another on this thread; a batch whose
			// claim fails is skipped.
			takeControlAndRecover(batchId, batchItem, currentNodeId);
		}
	}


	/**
	 * Package-private and not synchronized, so it should be called before run starts.
	 */
	void setStrategyFactory(BatchDaoStrategyFactory strategyFactory) {
		this.strategyFactory = strategyFactory;
	}
	
	private void takeControlAndRecover(String batchId, IBatchItem batchItem, String nodeId) {
		// Claims the batch by writing nodeId through a write strategy. A false result returns
		// without recovering the batch.
		IBatchDaoCommand command = new UpdateNodeCommand(batchId, nodeId);
		IBatchTransactionStrategy strategy  = strategyFactory.getWriteStrategy(false);
		boolean isSuccessful = strategy.execute(command);
		if(!isSuccessful) {
			return;
		}
		recoverBatch(batchItem,batchId);
	}

	private void recoverBatch(IBatchItem batchItem, String groupId) {
		AbstractFatomContext fatomContext = batchItem.getFatomContext();
		String batchId = groupId;
		String batchStatus = batchItem.getStatus();
		BatchStateFactory stateFactory = new BatchStateFactory(); 
		BatchState batchState = stateFactory.createBatchState(batchStatus);
		// Only a RetryFailedJobsState gets the recovery flag; other states are started as created.
		if(batchState instanceof RetryFailedJobsState) {
			((RetryFailedJobsState)batchState).setRecovery(isRecovery);
		}
		IBatchInformation batchInfo = new BatchInformation();
		batchInfo.setGroupId(groupId);
		// Fills batchInfo for this group through a read strategy; the boolean result is ignored.
		// The total pages are then taken from the stored item.
		IBatchDaoCommand command = new JobsCompletionVerifierCommand(batchInfo, false, false);
		IBatchTransactionStrategy strategy = new BatchDaoStrategyFactory().getReadStrategy(false);
		strategy.execute(command);
		batchInfo.setTotalPages(batchItem.getTotalPages());
		// Runs before startBatch, so the thread holds the batch user's session and security
		// context when the batch restarts.
		recoverUserSession(fatomContext);
		BankFusionEnvironment environment = restoreContextMap(fatomContext);
		batchService.startBatch(environment,fatomContext,batchId,batchState,batchInfo);

	}

	private BankFusionEnvironment restoreContextMap(AbstractFatomContext fatomContext) {
		BankFusionEnvironment environment = new BankFusionEnvironment(null);
		Map<String, AbstractFatomContext> contextMap = getContextMap(environment);
		// The new environment holds exactly one context, keyed by its step name.
		contextMap.put(fatomContext.getStepName(), fatomContext);
		return environment;
	}

	private Map<String, AbstractFatomContext> getContextMap(BankFusionEnvironment environment) {
		// getLocalState guarantees a non-null map before the lookup; the cast to the generic map
		// type is unchecked.
		Map<String, AbstractFatomContext>  contextMap = (Map<String, AbstractFatomContext> ) getLocalState(environment).get(CONTEXT_MAP);	
		if (logger.isDebugEnabled()) {
			logger.debug("Retrieved context map: " + contextMap);
		}
		if(contextMap == null) {
	
			contextMap = new HashMap<String, AbstractFatomContext>();
			// Stores the new map so later lookups under CONTEXT_MAP in this environment return the
			// same instance.
			environment.getLocalState().put(CONTEXT_MAP, contextMap);
	
		}
		return contextMap;
	}

	private Map getLocalState(BankFusionEnvironment environment) {
	
		Map localState = environment.getLocalState();
		// A fresh environment may have no local state, so an empty map is created and installed.
		if (localState == null) {
	
			localState = new HashMap();
			environment.setLocalState(localState);
	
		}
	
		return localState;
	}

	private void recoverUserSession(AbstractFatomContext fatomContext) {
		IUserSession userSession = null; 

		// Without a user locator, the thread's session and security context are cleared.
		if (fatomContext.getUserLocator() != null) {
			IServiceManager serviceMgr = ServiceManagerFactory.getInstance().getServiceManager();
			// The user service is looked up by the registered name "UserService".
			IUserService userService = (IUserService) serviceMgr.getServiceForName("UserService");
			userSession = userService.getUserSession(fatomContext.getUserLocator());
			BankFusionThreadLocal.setUserSession(userSession);
			fatomContext.setUserSession(userSession);
			// Installs the security context kept in the restored session for the current thread.
			SecurityContextHolder.setContext((SecurityContext) userSession.getSecurityContext());
		} else {
			BankFusionThreadLocal.setUserSession(null);
			SecurityContextHolder.clearContext();
		}
		if (logger.isDebugEnabled()) {
			logger.debug("Userlocator = " + fatomContext.getUserLocator() + ", Usersession = " + userSession);
		}

	}
	/**
	 * Each call builds a new map; the read command fills it keyed by batch id, and it is empty
	 * when nothing is unassigned.
	 */
	public Map<String, IBatchItem> getUnAssignedBatches() {
		IBatchTransactionStrategy strategy  = strategyFactory.getReadStrategy(false);
		Map<String, IBatchItem> itemMap = new HashMap<String, IBatchItem>();
		IBatchDaoCommand command = new UnAssignedBatchReceiverCommand(itemMap);
		strategy.execute(command);
		return itemMap;
	}
	
}
