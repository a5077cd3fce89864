package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand;
import com.oblatro.bankfusion.subsystem.batch.IBatchItem;
import com.oblatro.bankfusion.subsystem.batch.IBatchTransactionStrategy;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base for states that submit jobs and then wait for all of them to finish.
 */
public abstract class AbstractJobSubmitterState extends AbstractBatchState
{
    private static final transient Log logger = LogFactory.getLog(AbstractJobSubmitterState.class.getName());
    
    /**
     * Loop check the job completions of all the jobs that have been submitted
     * either for a batch worker or worker process accumulator.
     * @param isSingleNode <code>false</code> if presence of a cluster has been detected and true 
     * if no cluster has been detected.
     */
    protected void waitForJobsCompletion( final boolean isSingleNode )
    {
        boolean isJobsCompleted = false;
        boolean interrupted = false;
        // A single verifier command is built once and reused on every poll.
        final IBatchDaoCommand jobsCompletionVerifierCommand = new JobsCompletionVerifierCommand( batchInfo, 
                isSingleNode, false );
                
        // Polls every 2 seconds until the read strategy reports completion. There is no timeout,
        // so this blocks for as long as the jobs run.
        do
        {   
            isJobsCompleted = getBatchStatus(isSingleNode, jobsCompletionVerifierCommand);

            if ( logger.isInfoEnabled() )
            {
                logger.info("Jobs completed = " + isJobsCompleted);
            }
            
            if ( ! isJobsCompleted )
            {               
                try
                {
                    Thread.sleep(2000L);
                }
                catch ( final InterruptedException e )
                {
                    // Remembers the interrupt and waits on; the interrupt flag is restored once
                    // the jobs are complete.
                    interrupted = true;
                }
            } 
        }
        while ( ! isJobsCompleted );
        if ( interrupted )
        {
            Thread.currentThread().interrupt();
        }
    }

   	protected boolean getBatchStatus(final boolean isSingleNode, final IBatchDaoCommand jobsCompletionVerifierCommand) {
		// The read strategy depends on whether the process runs on one node or in a cluster. The
		// command's boolean result is the completion flag.
		IBatchTransactionStrategy strategy = AbstractBatchState.STRATEGY_FACTORY.getReadStrategy(isSingleNode);
		final boolean isJobsCompleted = strategy.execute(jobsCompletionVerifierCommand);
		return isJobsCompleted;
	}

   	protected IBatchItem getBatchItem(){
       // The result is read from the command after execution; the strategy's own return value is
       // not used here.
       final GetBatchItemCommand command = new GetBatchItemCommand(batchInfo.getGroupId());
       IBatchTransactionStrategy strategy = AbstractBatchState.STRATEGY_FACTORY.getReadStrategy(isSingleNodeBatchProcess());
       strategy.execute(command);
       return command.getBatchItem();  
   	}
}
