/*
 * Runs the retry stage of a batch. It resubmits the batch's failed jobs in repeated attempts up to
 * the after-process retry limit, then moves the batch to post-processing, or to cleanup if the
 * batch can no longer run. Each attempt resets the persisted failed count and resubmits failed
 * jobs page by page through ProcessFailedJobsCommand. It then waits for those jobs to finish and
 * persists the attempt number, so a resumed run continues from the next attempt. Failed jobs are
 * logged at the end unless a submission failure ends the retries early.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.BatchDaoStrategyFactory;
import com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand;
import com.oblatro.bankfusion.subsystem.batch.IBatchTransactionStrategy;
import com.oblatro.bankfusion.subsystem.batch.runtime.impl.BatchInformation.Stage;
import com.oblatro.bankfusion.subsystem.job.IBFJobExecutor;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.gateway.persistence.interfaces.IPagingData;
import com.fennomex.bankfusion.persistence.core.PagingData;

import java.sql.Timestamp;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RetryFailedJobsState extends AbstractJobSubmitterState{

	private static final transient Log logger = LogFactory.getLog(RetryFailedJobsState.class.getName());
	/**
	 * When true, a failed submission does not end the attempt. The attempt still waits for its
	 * jobs and records its retry count.
	 */
	private boolean isRecovery;
	/**
	 * Page size given to PagingData for each fetch of failed jobs.
	 */
	private static final int PAGE_SIZE = 10;

	public RetryFailedJobsState() {
		super();
	}

	public void enter() {
		// When the batch cannot run, no retry is made and this method does not persist
		// POST_PROCESS. Only the observable status is set before moving to cleanup.
		if(batchInfo.canRun()){
			retryFailedJobs(objectCreator.getJobExecutor(), batchProperties.getMaximumAfterProcessRetries());
			IBatchTransactionStrategy transactionStrategy = STRATEGY_FACTORY.getWriteStrategy(isSingleNodeBatchProcess());
			updateBatchStage(transactionStrategy, Stage.POST_PROCESS);
			transitionToNextState(stateFactory.createBatchState(Stage.POST_PROCESS.toString()));
		} else {
			setObservableStatus();
			transitionToNextState(stateFactory.createBatchState(Stage.CLEANUP.toString()));
		}
	}

	private int getRetryAttempt() {
		return getBatchItem().getRetryAttempt();
	}

	protected void retryFailedJobs(IBFJobExecutor bfJobExecutor, int maxRetries) {
		if(logger.isDebugEnabled()){
			logger.debug(new StringBuilder(">>>>>>>>>>>> Start processing failed Batch Jobs for Batch: ")
			.append(batchInfo.getGroupId()).toString());
		}
		try {

			// The attempt counter is stored on the batch item, so a restarted run resumes from the
			// last recorded attempt rather than from 0.
			int initialRetryCount = getRetryAttempt();
			// Exceeding the limit only raises a technical event. The loop below then runs no
			// attempt, because the start count is already past maxRetries.
			if(initialRetryCount > maxRetries){
				TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(10800014, new Object[]{}, logger);
			}
			// A nonzero count means earlier attempts already submitted jobs, and those must finish
			// before failed jobs are queried again.
			if(initialRetryCount > 0){
				//wait for previously submitted jobs to complete
				waitForJobsCompletion(isSingleNodeBatchProcess());
			}
			int retryCount;
			boolean processingFailed = false;
			// With a stored count of 1 and maxRetries 3, attempts run with retryCount 1 and 2, and
			// they persist counts 2 and 3.
			for (retryCount = initialRetryCount; retryCount < maxRetries; retryCount++) {
				processingFailed = !retryFailedJobsForRetryCount(bfJobExecutor, retryCount);
				if(processingFailed){
					//return to the managing service in case of failure
					return;
				}
			}
			if(logger.isInfoEnabled()){
				logger.info("Finish processing failed pages.");
			}
		} catch (BankFusionException bfe) {
			// A BankFusionException from any attempt ends the retries. After the event is raised,
			// the failed jobs are still logged below.
			TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(10800014, new Object[]{bfe.getLocalisedMessage()}, logger);
		}
		logFailedJobs();
	}

	private boolean retryFailedJobsForRetryCount(IBFJobExecutor bfJobExecutor, int retryCount) {
		if (logger.isDebugEnabled()) {
			logger.debug("Processing failed Jobs, attempt " + (retryCount + 1));
		}
		//reset the batch stage
        batchInfo.setStage(Stage.RETRY_FAILED_PAGES);
		IBatchTransactionStrategy daoUpdateStrategy = STRATEGY_FACTORY.getWriteStrategy(isSingleNodeBatchProcess());
        // The batch's failed count is reset by its own strategy before any job is resubmitted.
        IBatchDaoCommand command = new BatchResetFailedCountCommand(batchInfo.getGroupId());
        daoUpdateStrategy.execute(command);
		boolean retryFailedJobs = submitFailedJobs(bfJobExecutor, retryCount);
		// Outside recovery, a failed submission returns false without waiting for jobs or
		// persisting the next attempt number.
		if(!isRecovery && !retryFailedJobs){
			return false;
		}
		//wait for all retry jobs to get processed
		waitForJobsCompletion(isSingleNodeBatchProcess());
		IBatchTransactionStrategy daoWriteStrategy =
				STRATEGY_FACTORY.getWriteStrategy(isSingleNodeBatchProcess());
		// Stored as retryCount+1, the number of completed attempts, and only after this attempt's
		// jobs have finished.
		command = new UpdateRetryAttemptCommand(batchInfo.getGroupId(), retryCount+1);
		daoWriteStrategy.execute(command);
		return true;
	}

	private boolean submitFailedJobs(IBFJobExecutor bfJobExecutor, int retryCount) {
		boolean retryFailedJobs = false;
		int pageToProcess = 1;
		int totalPages = 0;
		IPagingData pagingData = new PagingData(1, PAGE_SIZE);
		pagingData.setRequiresTotalPages(true);
		// ProcessState sets this time just before this stage, and ProcessFailedJobsCommand uses it
		// as the lower bound for the failed jobs it fetches.
		Timestamp lastJobProcessedTime = getBatchItem().getJobsProcessedTime();
		do {
			// Every pass reads page 1 again instead of advancing the page number, so pageToProcess
			// only counts passes.
			pagingData.setCurrentPageNumber(1);
			IBatchTransactionStrategy daoUpdateStrategy = STRATEGY_FACTORY.getPublicSessionPersistentStrategy(isSingleNodeBatchProcess());
			ProcessFailedJobsCommand command = new ProcessFailedJobsCommand(batchInfo,
					bfJobExecutor, pagingData, lastJobProcessedTime);
			retryFailedJobs = daoUpdateStrategy.execute(command);
			if(!retryFailedJobs){
				// The first failed pass ends the whole submission with false.
				return false;
			} else if (pageToProcess == 1){
				// The total page count is taken from the first pass only and is not requested
				// again. If the first pass reports 3 pages, passes run with pageToProcess 1, 2 and
				// 3. If it reports 0, the loop stops after that single pass.
				totalPages = pagingData.getTotalPages();
				pagingData.setRequiresTotalPages(false);
			}
		} while (++pageToProcess <= totalPages);
		return retryFailedJobs;
	}

	private void logFailedJobs() {
		IBatchTransactionStrategy strategy = STRATEGY_FACTORY.getReadStrategy(isSingleNodeBatchProcess());
		// Uses a read strategy, unlike the write strategies used by the other steps.
		IBatchDaoCommand command = new LogFailedJobCommand(batchInfo.getGroupId());
		strategy.execute(command);
	}

	/**
	 * @param daoStrategyFactory the daoStrategyFactory to set
	 */
	public void setStrategyFactory(BatchDaoStrategyFactory daoStrategyFactory) {
		// Replaces the factory from which every DAO strategy in this state is obtained.
		STRATEGY_FACTORY = daoStrategyFactory;
	}

	/**
	 * @param isRecovery the isRecovery to set
	 */
	public void setRecovery(boolean isRecovery) {
		this.isRecovery = isRecovery;
	}
}
