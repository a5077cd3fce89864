/*
 * Runs one batch job for a group on the calling thread. It finds the group's shared data and batch
 * item, copies the item's fatom context into BankFusionThreadLocal and makes sure a user session
 * exists. It then hands a newly created batch process to a job-level processor and returns that
 * processor's accumulator. setParameters must be called before process, because the group id and
 * identifier are read from that map. Jobs of one group share a session through the locator stored
 * in BatchSharedStore.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.BatchDaoFactory;
import com.oblatro.bankfusion.subsystem.batch.IBatchItem;
import com.oblatro.bankfusion.subsystem.batch.IBatchJobDataDao;
import com.oblatro.bankfusion.subsystem.batch.IBatchJobLevelProcessable;
import com.oblatro.bankfusion.subsystem.job.IBFJobProcessable;
import com.oblatro.bankfusion.subsystem.security.runtime.util.UtilHelper;
import com.oblatro.bankfusion.subsystem.security.user.runtime.impl.BFInternalUserSession;
import com.fennomex.bankfusion.batch.fatom.AbstractFatomContext;
import com.fennomex.bankfusion.batch.process.AbstractBatchProcess;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BatchJobProcessable implements IBFJobProcessable {

	private static final long serialVersionUID = 1L;
	private static final Log LOG = LogFactory.getLog(BatchJobProcessable.class.getName());
	/**
	 * Default creator; setBatchObjectCreator can replace it, and getBatchProcess uses whichever
	 * one is set when process runs.
	 */
	private BatchProcessObjectCreator batchObjCreator = new BatchProcessObjectCreator();
	private Map<String,Object> paramMap;
	private String bfUserid; 
	public BatchJobProcessable() {
	}
	public void setParameters(Map params) {
		paramMap=params;
	}
	public void setBatchObjectCreator(BatchProcessObjectCreator objCreator) {
		batchObjCreator = objCreator;
	}
	public Map getParameters() {
		return paramMap;
	}
	
	public Object process() {
		// A null map is reported as technical event 10800007 before anything tries to read groupId
		// from it.
		if (paramMap == null) {
			raiseIllegalArgException(10800007,paramMap);
		}	
		BatchDaoFactory daoFactory = new BatchDaoFactory();
		
		String groupId = (String)paramMap.get("groupId");
		
		// When the group has no shared data, the job is treated as multi-node, and that choice
		// decides which DAO implementation the factory returns.
		boolean isSingleNode = false;
		BatchSharedData batchSharedData = BatchSharedStore.getInstance().getBatchSharedData(groupId);
		if(null != batchSharedData){
			isSingleNode = batchSharedData.isSingleNode();	
		}
		
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		
		IBatchJobDataDao batchDao = daoFactory.getBatchProcessDataHolder(isSingleNode, factory);
		IBatchItem batchItem = batchDao.getBatchItem(groupId);
		
		AbstractFatomContext context  = batchItem.getFatomContext();
		BankFusionThreadLocal.setMFOptimizedMode(context.isOptimizedMode());
		BankFusionThreadLocal.setRuntimeMFId(context.getRuntimeBPID());
		BankFusionThreadLocal.setMFId(context.getBPID());
		if(null != batchSharedData){
			BankFusionThreadLocal.setSourceId(batchSharedData.getSourceID());
		}
		BankFusionThreadLocal.setUserZone(batchItem.getZone());
		BankFusionThreadLocal.setInvocationMode("BATCH");
		// loadUserSession runs first, and then the next line installs the context's session, so
		// the context's session is the one the batch process sees on this thread.
		this.loadUserSession(groupId,bfUserid);
		BankFusionThreadLocal.setUserSession(context.getUserSession());
		AbstractBatchProcess batchProcess = getBatchProcess(groupId,batchDao);
		batchProcess.setMaximumRetries(batchItem.getMaximumRetries());
		IBatchJobLevelProcessable batchJobLevel = getBatchJobLevelProcessable();
		AbstractProcessAccumulator accumulator =  batchJobLevel.process(batchProcess,this);
		boolean mandatedToSupressEvents = true;
		// Events collected on this thread during the job are raised together, with suppression
		// requested. The finally block clears them so they do not stay on the thread, even when
		// the throw call raises.
		try{				                			
			if(BankFusionThreadLocal.getCollectedEvents().getEvents().size() > 0) {
               BankFusionThreadLocal.getCollectedEvents().throwCollectedEventsDialogException(mandatedToSupressEvents);												
			}
		} finally {
			BankFusionThreadLocal.getCollectedEvents().clear(mandatedToSupressEvents);        
		}            
		return accumulator;
	}
	
	private AbstractBatchProcess getBatchProcess(String groupId,IBatchJobDataDao batchDao) {
		AbstractBatchProcess batchProcess;
		// The batch item is fetched again by group id, and the new process's accumulator is
		// initialised for that group before the process is used.
		batchProcess = batchObjCreator.createBatchProcessObject(groupId,batchDao.getBatchItem(groupId));
		batchDao.initialiseAccumulator(batchProcess.getAccumulator(), groupId);
		return batchProcess;
	}
	
	private IBatchJobLevelProcessable getBatchJobLevelProcessable() {
		IBatchJobLevelProcessable batchJobLevelProcessable;
		// A non-null identifier whose string form is not empty selects LEVEL_1; a missing or empty
		// identifier selects LEVEL_2.
		Object object=paramMap.get("identifier");
		if (object != null && !"".equals(object.toString()))  {
			batchJobLevelProcessable = BatchJobLevelInformation.LEVEL_1.getBatchJobLevelProcessable();
		} else {
			batchJobLevelProcessable = BatchJobLevelInformation.LEVEL_2.getBatchJobLevelProcessable();
		}
		return batchJobLevelProcessable;
	}
	private void raiseIllegalArgException(int eventCode, Object msg) {
		TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(eventCode,new Object[]{msg},LOG);
	}
	public void setBFUserId(String userName) {
		this.bfUserid = userName;
	}
	
	/**
	 * First tries without locking: if the group's shared data holds a locator that resolves to a
	 * session, that session goes on the thread and nothing is created. Otherwise creation runs
	 * under one lock on the class, shared by all groups.
	 */
	public void loadUserSession(String groupId,String bfUserid) {
		BatchSharedData batchSharedData = BatchSharedStore.getInstance().getBatchSharedData(groupId);
		IUserSession userSession;
		if ( batchSharedData != null ) {
			userSession = getUserSession(batchSharedData.getUserLocator());
			if ( userSession != null ) {
				BankFusionThreadLocal.setUserSession(userSession);
				return;
			}
		}		
		
		synchronized(BatchJobProcessable.class){
			createUserSession(groupId,bfUserid);
		}
	}
	
	private IUserSession getUserSession(ObjectLocator objectLocator) {
		if(objectLocator == null)
			return null;
		UtilHelper utilHelper = new UtilHelper();
		return utilHelper.loadUserSession(objectLocator);
	}

	/**
	 * Reads the shared data again inside the lock, so a job that waited sees the locator stored by
	 * the job before it and reuses that session. If no session resolves, one is created for
	 * bfUserid and the thread's new locator is stored for the group's later jobs.
	 */
	private void createUserSession(String groupId, String bfUserid) {
		BatchSharedData batchSharedData = BatchSharedStore.getInstance().getBatchSharedData(groupId);
		if ( batchSharedData == null ) {
			batchSharedData =new BatchSharedData();
			BatchSharedStore.getInstance().setBatchSharedData(groupId,batchSharedData);
		}
		IUserSession userSession = getUserSession(batchSharedData.getUserLocator());
		if ( userSession == null ) {
			BFInternalUserSession.getInstance().createUserSession(bfUserid,BankFusionThreadLocal.getBankFusionEnvironment());
			batchSharedData.setUserLocator(BankFusionThreadLocal.getUserLocator());
		} else {
			BankFusionThreadLocal.setUserSession(userSession);
		}
		
		
	}
}
