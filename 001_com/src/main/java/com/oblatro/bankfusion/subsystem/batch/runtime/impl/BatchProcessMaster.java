/*
 * Starts a batch run on whichever thread calls run or process. initialize copies the fatom
 * context, environment, source id and channel into BankFusionThreadLocal, and fills the batch
 * information with the group id, name and user. It then builds the batch properties through the
 * object creator and wires all of these into the first BatchState. After that, process calls enter
 * on that state. Observers must be added with setObserver; each one receives the context details
 * and is registered with the observable that the state is given.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.BatchState;
import com.oblatro.bankfusion.subsystem.batch.BatchStateFactory;
import com.oblatro.bankfusion.subsystem.batch.IBatchInformation;
import com.oblatro.bankfusion.subsystem.batch.IBatchProcessObjectCreator;
import com.oblatro.bankfusion.subsystem.batch.IBatchProcessingObservable;
import com.oblatro.bankfusion.subsystem.batch.IBatchProcessingObserver;
import com.oblatro.bankfusion.subsystem.batch.runtime.exception.BatchProcessException;
import com.fennomex.bankfusion.batch.fatom.AbstractFatomContext;
import com.fennomex.bankfusion.batch.process.PostProcessException;
import com.fennomex.bankfusion.batch.process.PreProcessException;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.BankFusionMessages;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Kicks off the batch run.
 * 
 */
public class BatchProcessMaster implements Runnable {

	private static final transient Log LOG = LogFactory.getLog(BatchProcessMaster.class.getName());

	/**
	 * Taken from the object creator at construction; every observer passed to setObserver is
	 * registered on it, and initialize hands it to the first state.
	 */
	private final IBatchProcessingObservable observable;

	private final IBatchInformation batchInfo;

	private final String batchID;

	private final BankFusionEnvironment environment;

	private final AbstractFatomContext fatomContext;
	
	private final BatchState batchState;

	/**
	 * Stays null until initialize runs; toString checks this to detect a master that has not
	 * started.
	 */
	private BatchProperties batchProperties;

	private final IBatchProcessObjectCreator objectCreator;

	private final String sourceId;
	
	private final String channel;


	public BatchProcessMaster(BankFusionEnvironment environment, AbstractFatomContext context, String batchID,
			IBatchInformation batchInfo, BatchState batchState,
			IBatchProcessObjectCreator objectCreator, String sourceId, String channel) {
		super();
		this.environment = environment;
		this.fatomContext = context;
		this.batchInfo = batchInfo;
		this.batchID = batchID;
		this.batchState = batchState;
		this.sourceId = sourceId;
		this.channel = channel;
		this.objectCreator = objectCreator;
		this.observable = objectCreator.getObservable();
	}
	
	/**
	 * Copies the environment and the fatom context's session, locator, task, task id, batch code
	 * and park-on-UI flag into the observer, then registers the observer with the observable.
	 */
	public void setObserver(IBatchProcessingObserver observer) {
		// Inject all the Context information into the Observer.
		observer.setEnvironment(environment);
		observer.setUserSession(fatomContext.getUserSession());
		observer.setUserLocator(fatomContext.getUserLocator());
		observer.setUpdateTask(fatomContext.getTask());
		observer.setTaskId(fatomContext.getTaskId());
		observer.setStatusMessageCode(fatomContext.getBatchCode());
		observer.setParkedOnUI(fatomContext.isParkOnUI());

		observable.addObserver(observer);
	}

	public void run() {

		try {
			// Take a copy of the local state before we change it.
			Map localState = environment.getLocalState();

			// The saved local state is restored only when process returns normally. A
			// BankFusionException skips the restore and is logged as event 11500063 instead of
			// propagating; other exceptions leave run unchanged.
			process();

			// Re-instate the local state for the thread before the batch was run.
			environment.setLocalState(localState);
		} catch (BankFusionException bfe) {
			String message = BankFusionMessages.getInstance().getFormattedEventMessage(11500063, new Object[] { bfe.getLocalisedMessage() }, null, true);
			LOG.error(message);
		}
	}

	/**
	 * Pre-process and post-process failures raised during initialization or by the state are
	 * logged and rethrown as BatchProcessException, with code 460 and 461 respectively.
	 */
	public void process() {
		try {
			initialize();
			// Must follow initialize, because entering the state starts the run and needs the
			// observable, properties, information and context already attached.
			batchState.enter();
		} catch (PreProcessException ppe) {
			String message = BankFusionMessages.getInstance().getFormattedEventMessage(11500064, new Object[] { ppe.getLocalisedMessage() }, null, true);
			LOG.error(message);
			throw new BatchProcessException(460, ppe.getLocalisedMessage());
		} catch (PostProcessException pope) {
			String message = BankFusionMessages.getInstance().getFormattedEventMessage(11500065, new Object[] { pope.getLocalisedMessage() }, null, true);
			LOG.error(message);
			throw new BatchProcessException(461, pope.getLocalisedMessage());
		}
	}

	private void initialize() {
		// Propagate the fatom context into this thread's BankFusionThreadLocal.
		BankFusionThreadLocal.setUserLocator(fatomContext.getUserLocator());
		BankFusionThreadLocal.setUserSession(fatomContext.getUserSession());
		BankFusionThreadLocal.setBankFusionEnvironment(environment);
		if (fatomContext.getUserSession() != null){
			BankFusionThreadLocal.setUserZone(fatomContext.getUserSession().getZone());
		}
		BankFusionThreadLocal.setSourceId(sourceId);
		BankFusionThreadLocal.setChannel(channel);
		BankFusionThreadLocal.setRuntimeMFId(BankFusionThreadLocal.getRuntimeMFId());
		BankFusionThreadLocal.setMFId(fatomContext.getBPID());

		// Load the batch information from the fatomContext.
		batchInfo.setGroupId(batchID);
		batchInfo.setName(fatomContext.getBatchProcessName());
		batchInfo.setUserId(BankFusionThreadLocal.getUserSession().getUserId());

		// Create and populate the batch properties.
		batchProperties = objectCreator.createBatchProperties();
		batchProperties.loadProperties(objectCreator, fatomContext);

		// Attach the observable and the batch properties to the first state
		batchState.setObservable(observable);
		batchState.setBatchProperties(batchProperties);
		batchState.setBatchInformation(batchInfo);
		batchState.setEnvironment(environment);
		batchState.setFatomContext(fatomContext);
		batchState.setBatchFactory(new BatchStateFactory());
		batchState.setObjectCreator(objectCreator);
	}

	public String toString() {

		if (batchProperties == null) {
			return "BatchProcessMaster not initialized";
		}
		StringBuilder objectAsString = new StringBuilder();
		objectAsString.append("BatchProcessMaster ( ");
		objectAsString.append("queueKey: ").append(batchID).append(", ");
		objectAsString.append("preprocess: ").append(batchProperties.getPreProcessObject()).append(", ");
		objectAsString.append("postProcess: ").append(batchProperties.getPostProcessObject()).append(", ");
		objectAsString.append("environment: ").append(environment).append(", ");
		objectAsString.append("context: ").append(fatomContext).append(", ");
		objectAsString.append("threadPriority: ").append(batchProperties.getThreadPriority()).append(", ");
		objectAsString.append("maximumAfterProcessRetries: ").append(batchProperties.getMaximumAfterProcessRetries()).append(", ");
		objectAsString.append("observable: ").append(observable).append(", ");
		objectAsString.append(" )");
		return objectAsString.toString();

	}
}
