package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.BatchJobCreator;
import com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand;
import com.oblatro.bankfusion.subsystem.batch.IBatchItem;
import com.oblatro.bankfusion.subsystem.batch.IBatchTransactionStrategy;
import com.oblatro.bankfusion.subsystem.batch.runtime.impl.BatchInformation.Stage;
import com.oblatro.bankfusion.subsystem.job.IBFJobExecutor;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.thread.IBFThreadService;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class takes care of Batch Processing stage. It is responsible for first level jobs to
 * Job Engine.
 */
public class ProcessState extends AbstractJobSubmitterState{
	/**
	 * Stage is set before the shared data is published and any job is submitted.
	 */
	private static final transient Log LOG = LogFactory.getLog(ProcessState.class.getName());
	/**
	 * Maximum number of batch jobs to be processed in a single TXN
	 */
	private static int noOfBatchJobsPerTransaction = Integer.parseInt(
    		BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "Batch.noOfJobsPerTransaction", "50"));

	public ProcessState() {
	    super();
	}

	/**
	 *  This method will set the status of the Batch, share information among cluster members
	 *  if it's a cluster environment. Start processing the first level jobs.
	 */
    public void enter() {
	    batchInfo.setStage(Stage.PROCESS);
	    BatchSharedData batchSharedData = new BatchSharedData();
        batchSharedData.setBankEnvironment(environment);
        batchSharedData.setSourceID(BankFusionThreadLocal.getUserSession().getChannelID());
        batchSharedData.setUserLocator(BankFusionThreadLocal.getUserLocator());
        batchSharedData.setSingleNode(isSingleNodeBatchProcess());
        // Shared data is published under the batch group ID before any first level job is
        // submitted.
        BatchSharedStore.getInstance().setBatchSharedData(
                batchInfo.getGroupId(), batchSharedData);
	    // The order matters: submit and wait, then record the retry stage and processed time, then
	    // move on. A failed or cancelled submission still falls through to the retry state.
	    submitFirstLevelJobs();
	    prepareForRetryStage();
	    transitionToNextState(new RetryFailedJobsState());
	}

	/**
	 * The stage is written before the processed time, and both go through the same write strategy.
	 */
	private void prepareForRetryStage() {
		IBatchTransactionStrategy transactionStrategy = STRATEGY_FACTORY.getWriteStrategy(isSingleNodeBatchProcess());
		updateBatchStage(transactionStrategy, Stage.RETRY_FAILED_PAGES);
		// update the jobs processed time prior to going into the Retry stage. This will act as a
		// the lower boundary of FAILED jobs to be retrieved in the Retry stage. Using this
		// boundary will fire a select statement with lesser number of elements to compare
		// in the predicate.
		IBatchDaoCommand command = new UpdateJobsProcessedTimeCommand(batchInfo.getGroupId());
		transactionStrategy.execute(command);
	}

	private void submitFirstLevelJobs() {
		//fetch the IBFJobExecutor
	    IBFJobExecutor bfJobExecutor = objectCreator.getJobExecutor();
	    if(LOG.isDebugEnabled()){
	    	LOG.debug(	new StringBuilder(">>>>>>>>>>>> Submitting first level jobs, total pages = ")
	    					.append(batchInfo.getTotalPages()).append(", for Batch = ")
	    					.append(batchInfo.getGroupId()).toString());
	    }
	    //write strategy
	    IBatchTransactionStrategy transactionStrategy = new PersistentStrategyWithPublicSession(
	    		isSingleNodeBatchProcess());
	    IBatchItem batchItem;
	    // Resumes after pages already posted. For example, 120 total pages with 50 posted starts
	    // at page 51. If every page is posted, nothing is submitted, but the wait still runs.
	    int startPage = 1;
	    int numOfPages = (int)batchInfo.getTotalPages();
	    boolean isSubmitted = false;
	    batchItem = getBatchItem();
	    //startpage = pagecompleted + 1
	    if(batchItem.getInitialJobsPosted() + 1 <= numOfPages){
	    	startPage = batchItem.getInitialJobsPosted() + 1;
	    	isSubmitted = submitFirstLevelJobs(bfJobExecutor, startPage, transactionStrategy);
	    	if(!isSubmitted){
	    		logError
	    				(new StringBuilder("ProcessState: Submitting first level jobs failed for ")
	    				.append("batch starting at ").append(startPage).append(", for Batch Process = ")
	    				.append(batchInfo.getGroupId()).toString());
	    		// Returning here skips the wait, so the retry stage can begin while submitted jobs
	    		// are still running.
	    		return;
	    	}
	    }
	    //wait for the submitted jobs to complete before moving to Retry state
	    waitForJobsCompletion(isSingleNodeBatchProcess());
	}

	/**
	 * The method generates the command for executing the job and uses TXN strategy to execute
	 * it.
	 */
	public boolean submitFirstLevelJobs(IBFJobExecutor bfJobExecutor, int startPage, IBatchTransactionStrategy transactionStrategy) {
		int numOfPages = (int)batchInfo.getTotalPages();
		// submittedPages counts pages already handed out, so a start page of 1 gives 0.
		int submittedPages = startPage - 1;

		//Start the JMXMatrix thread
		BFJMXUpdateThread bfJMXUpdateThread = new BFJMXUpdateThread();
		startJMXMatrixThread(bfJMXUpdateThread);

        for (;submittedPages < numOfPages;) {
            // Cancellation is checked before each chunk. Chunks already submitted stay submitted.
            // The stage is written as FORCE_STOPPED and the update thread is stopped before
            // returning.
            if(!batchInfo.canRun()){ // check if Batch is still in running mode
                updateStageAsCancelled(transactionStrategy);
                stopJMXThread(bfJMXUpdateThread);
                return false;
            }
            // For example, 120 pages with a chunk size of 50 gives chunks 1-50, 51-100 and
            // 101-120.
            int endPage = computeEndPage(numOfPages, submittedPages, noOfBatchJobsPerTransaction);
            BatchJobCreator jobCreator =
                    	new FirstLevelJobCreator(batchProperties.getMaximumAttempts(),batchInfo,
                    			isSingleNodeBatchProcess(),submittedPages + 1, endPage);
            IBatchDaoCommand command =
                    new BatchSubmitJobsCommand(jobCreator, bfJobExecutor, batchInfo.getGroupId());
            // Each chunk of jobs is created and submitted in its own execution of the transaction
            // strategy.
            try {
                transactionStrategy.execute(command);
            } catch (RuntimeException e) {
                stopJMXThread(bfJMXUpdateThread);
                throw e;
            }
            submittedPages = endPage;
        }
        stopJMXThread(bfJMXUpdateThread);
        return true;
    }

	/**
	 * Stops JMX matrix Update thread
	 */
	private void stopJMXThread(BFJMXUpdateThread bfJMXUpdateThread) {
		// Every return path of the submitting loop calls this exactly once, pairing with the
		// single start.
		bfJMXUpdateThread.setStopJmxMatrixUpdate(true);
		getBFThreadService().decrementThreadCount();
	}

	/**
	 * Clamps the chunk end to the last page, so the final chunk may be shorter than batchSize.
	 */
	private int computeEndPage(int numOfPages, int submittedPages, int batchSize) {
        if (submittedPages + batchSize <= numOfPages) {
            return submittedPages + batchSize;
        } else {
            return numOfPages;
        }
    }

    private void updateStageAsCancelled(IBatchTransactionStrategy transactionStrategy) {
        if(LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("Batch is cancelled: ")
            		.append(batchInfo.getGroupId()).toString());
        }
        IBatchDaoCommand command =
                new UpdateStageCommand(batchInfo.getGroupId(), Stage.FORCE_STOPPED);
        transactionStrategy.execute(command);
    }

    /**
     * Polls batch status every 5 seconds until stopped or interrupted, but only for single-node
     * batches. On other nodes it just sleeps.
     */
    class BFJMXUpdateThread implements Runnable {
		private volatile boolean stopJmxMatrixUpdate;

		public void run() {
			boolean isSingleNode = isSingleNodeBatchProcess();
			IBatchDaoCommand jobsCompletionVerifierCommand = null;
			jobsCompletionVerifierCommand =
					new JobsCompletionVerifierCommand(batchInfo, isSingleNodeBatchProcess(), true);
			while (!stopJmxMatrixUpdate) {
				try {
					if (isSingleNode) {
						getBatchStatus(true, jobsCompletionVerifierCommand);
					}
					Thread.sleep(5000L);
				} catch (InterruptedException ie) {
					Thread.currentThread().interrupt();
					return;
				}
			}
		}

		/**
		 * @return the stopJmxMatrixUpdate
		 */
		public boolean isStopJmxMatrixUpdate() {
			return stopJmxMatrixUpdate;
		}

		/**
		 * @param stopJmxMatrixUpdate the stopJmxMatrixUpdate to set
		 */
		public void setStopJmxMatrixUpdate(boolean stopJmxMatrixUpdate) {
			this.stopJmxMatrixUpdate = stopJmxMatrixUpdate;
		}
	}

    /**
     * Starts JMX matrix update thread
     */
	private void startJMXMatrixThread(BFJMXUpdateThread jmxUpdateThread) {
		IBFThreadService bfThreadService = getBFThreadService();
		Thread bfThread = bfThreadService.getNewThread(jmxUpdateThread, "JMXMatrix");
		// Lowest priority, so monitoring yields to job submission.
		bfThread.setPriority(Thread.MIN_PRIORITY);
		bfThread.start();
	}

	private IBFThreadService getBFThreadService(){
		return (IBFThreadService) ServiceManagerFactory.getInstance().getServiceManager().
				getServiceForName("ThreadService");
	}
	private void logError(String logMsg){
		if(LOG.isErrorEnabled()){
			LOG.error(logMsg);
		}
	}
}
