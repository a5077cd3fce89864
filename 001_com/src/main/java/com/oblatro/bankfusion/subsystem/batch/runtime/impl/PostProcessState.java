/*
 * Batch state for the post-process stage. It sets the stage and, if the batch may run, reads all
 * stored accumulators through the read strategy and merges them into one. The merged accumulator
 * then goes to PostProcessCommand under a public-session strategy. If the batch cannot run, or
 * reading the accumulators failed, post-processing is skipped and only the observable status is
 * set. The state then always moves to ProcessCompleteState.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand;
import com.oblatro.bankfusion.subsystem.batch.IBatchTransactionStrategy;
import com.oblatro.bankfusion.subsystem.batch.runtime.impl.BatchInformation.Stage;
import com.fennomex.bankfusion.batch.process.AbstractProcessAccumulator;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PostProcessState extends AbstractBatchState {

	private static final transient Log logger = LogFactory.getLog(PostProcessState.class.getName());

	@Override
	public void enter() {
		batchInfo.setStage(Stage.POST_PROCESS);
		if(batchInfo.canRun()) {
			AbstractProcessAccumulator accumulator = accumulate();
			// A batch whose totals could not be read is failed, not post processed on them.
			if (batchInfo.isBatchFailed()) {
				setObservableStatus();
			} else {
				postProcess(accumulator);
			}
		} else {
			setObservableStatus();
		}
		// Reached on every branch, so the complete state follows whether post-processing ran, was
		// skipped or failed inside its command.
		transitionToNextState(new ProcessCompleteState());
	}

	protected void postProcess(
			AbstractProcessAccumulator accumulator) {
		if (logger.isDebugEnabled()) {
			logger.debug(new StringBuilder(">>>>>>>>>>>> Initiating post process for batch: ").append(batchInfo.getGroupId()).toString());
		}
		// The command runs on the thread's own persistence session, and the false result of a
		// failed execute is not checked here.
		IBatchTransactionStrategy daoUpdateStrategy = new PersistentStrategyWithPublicSession(isSingleNodeBatchProcess());
		IBatchDaoCommand command = new PostProcessCommand(batchInfo, batchProperties.getPostProcessObject(), environment,
				fatomContext, observable, accumulator);
		daoUpdateStrategy.execute(command);
	}

	private AbstractProcessAccumulator accumulate() {
		List<AbstractProcessAccumulator> results = getResults();
		AbstractProcessAccumulator accumulator = getMergedAccumulator(results);
		if (logger.isDebugEnabled()) {
			logger.debug(new StringBuilder("> Accumulator: ").append(accumulator).toString());
		}
		return accumulator;
	}

	private List<AbstractProcessAccumulator> getResults() {
		List<AbstractProcessAccumulator> results = new ArrayList<AbstractProcessAccumulator>();
		IBatchDaoCommand command = new AccumulationCommand(batchInfo, results);
		// The read strategy comes from STRATEGY_FACTORY, chosen by whether the batch runs on a
		// single node.
		IBatchTransactionStrategy daoUpdateStrategy = STRATEGY_FACTORY.getReadStrategy(isSingleNodeBatchProcess());
		// A false return means the read failed and results may be partial, so the batch is failed.
		if (!daoUpdateStrategy.execute(command)) {
			batchInfo.setBatchFailed(true);
		}
		return results;
	}

	@SuppressWarnings("unchecked")
	private AbstractProcessAccumulator getMergedAccumulator(
			List<AbstractProcessAccumulator> results) {
		// Example: results [null, A, B] skips the null, makes A the master and merges B into A,
		// returning A itself. An empty or all-null list returns null, which postProcess hands on
		// to the command.
		AbstractProcessAccumulator masterAcc = null;
		for (AbstractProcessAccumulator accumulator : results) {
			if (logger.isDebugEnabled()) {
				logger.debug(new StringBuilder("Merging accumulator: ").append(accumulator).toString());
			}
			if (accumulator == null) {
				continue;
			} else if (masterAcc == null) {
				masterAcc = accumulator;
			} else {
				masterAcc.addAccumulatorForMerging(accumulator);
			}

		}
		if (logger.isDebugEnabled()) {
			logger.debug(new StringBuilder("Completely merged accumulator: ").append(masterAcc).toString());
		}
		return masterAcc;
	}
}
