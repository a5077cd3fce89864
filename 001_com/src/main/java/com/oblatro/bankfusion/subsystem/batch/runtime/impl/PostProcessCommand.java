/*
 * Runs a batch's post-process step as a DAO command and records its outcome. The post-process
 * object is first initialized with the environment, context and a fresh status. If the batch may
 * still run, process is called on the merged accumulator. Otherwise the stage is set to
 * FORCE_STOPPED and extended post-processes are told of cancellation. On both paths the status
 * goes into the fatom context and to the observable through UpdateObservableStatusCommand, and the
 * stage moves to CLEANUP, all on the DAO the calling strategy supplies.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand;
import com.oblatro.bankfusion.subsystem.batch.IBatchExtendedPostProcess;
import com.oblatro.bankfusion.subsystem.batch.IBatchInformation;
import com.oblatro.bankfusion.subsystem.batch.IBatchJobDataDao;
import com.oblatro.bankfusion.subsystem.batch.IBatchProcessObjectCreator;
import com.oblatro.bankfusion.subsystem.batch.IBatchProcessingObservable;
import com.oblatro.bankfusion.subsystem.batch.runtime.impl.BatchInformation.Stage;
import com.fennomex.bankfusion.batch.fatom.AbstractFatomContext;
import com.fennomex.bankfusion.batch.process.AbstractProcessAccumulator;
import com.fennomex.bankfusion.batch.process.IBatchPostProcess;
import com.fennomex.bankfusion.batch.process.engine.IBatchStatus;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.BankFusionMessages;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * Runs the batch post process and records the resulting status and stage.
 * 
 *
 */
public class PostProcessCommand implements IBatchDaoCommand {

	private static final transient Log LOG = LogFactory
	.getLog(PostProcessCommand.class.getName());

	private final IBatchInformation batchInfo;

	private final IBatchPostProcess postProcessClass;

	private final BankFusionEnvironment environment;

	private final AbstractFatomContext fatomContext;

	private final IBatchProcessingObservable observable;

	private final AbstractProcessAccumulator accumulator;

	public PostProcessCommand(IBatchInformation batchInfo, 
			IBatchPostProcess postProcessClass, BankFusionEnvironment environment,
			AbstractFatomContext fatomContext, IBatchProcessingObservable observable, AbstractProcessAccumulator accumulator) {
		this.batchInfo = batchInfo;
		this.postProcessClass = postProcessClass;
		this.environment = environment;
		this.fatomContext = fatomContext;
		this.observable = observable;
		this.accumulator = accumulator;
	}

	public boolean executeCommand(IBatchJobDataDao batchProcessDao) {
		IBatchProcessObjectCreator objectCreator = new BatchProcessObjectCreator();
		// This initial status is the one recorded when process is skipped or throws, because
		// status is replaced only on a normal return.
		IBatchStatus status = objectCreator.getBatchStatus();
		
		postProcessClass.init(environment, fatomContext, status);

		if (batchInfo.canRun()) {
			try {
				status = postProcessClass.process(accumulator);
			} catch (Exception e) {
				// The failure is not rethrown: its text goes into event message 10800018, the
				// batch is flagged failed, and the method still returns true, so the surrounding
				// strategy commits.
				String message = BankFusionMessages.getInstance().getFormattedEventMessage(
						10800018,
						new Object[] { e.getLocalizedMessage() }, null, true);
				LOG.error(message);
				batchInfo.setBatchFailed(true);
			}
		} else {
			// The stop stage written here is followed by the CLEANUP update below, which runs on
			// both branches.
			IBatchDaoCommand command = new UpdateStageCommand(batchInfo.getGroupId(), Stage.FORCE_STOPPED);
			command.executeCommand(batchProcessDao);
			
			// Only post-processes implementing the extended interface get the cancellation
			// callback; plain ones are simply not run.
			if(postProcessClass instanceof IBatchExtendedPostProcess) {
				((IBatchExtendedPostProcess)postProcessClass).batchCancelled();
			}
		}
		fatomContext.setStatus(status.getStatus());
		setObservableStatus(batchProcessDao, status);
		updateBatchStage(Stage.CLEANUP, batchProcessDao, batchInfo.getGroupId());

		if(LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("status: ").append(status).toString());
			LOG.debug("< ");
		}
		// Always true, so the strategy commits the stage and status updates even after a
		// post-process failure.
		return true;
	}

	private void setObservableStatus(
			IBatchJobDataDao batchProcessDao,
			IBatchStatus status) {
		UpdateObservableStatusCommand command = new UpdateObservableStatusCommand(observable,status);
		command.executeCommand(batchProcessDao);
	}
	
	private void updateBatchStage(Stage stage, IBatchJobDataDao batchProcessDao, String batchID) {
		if(LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("Updating batch stage for batch: ").append(batchID).append(", to ").append(stage).toString());
		}
		IBatchDaoCommand command = new UpdateStageCommand(batchID, stage);
		command.executeCommand(batchProcessDao);
	}
	
}
