/*
 * Maps a stored batch stage name to the state object that handles that stage, so processing can
 * carry on from a saved status. The status is compared with the string form of each
 * BatchInformation.Stage. INITIALISING and PRE_PROCESS both yield a pre-process state, and CLEANUP
 * yields the completion state. A status that matches no stage raises a technical error event and
 * returns null.
 */
package com.oblatro.bankfusion.subsystem.batch;

import com.oblatro.bankfusion.subsystem.batch.runtime.impl.BatchInformation;
import com.oblatro.bankfusion.subsystem.batch.runtime.impl.PostProcessState;
import com.oblatro.bankfusion.subsystem.batch.runtime.impl.PreProcessState;
import com.oblatro.bankfusion.subsystem.batch.runtime.impl.ProcessCompleteState;
import com.oblatro.bankfusion.subsystem.batch.runtime.impl.ProcessState;
import com.oblatro.bankfusion.subsystem.batch.runtime.impl.RetryFailedJobsState;
import com.fennomex.bankfusion.events.TechnicalEventSupport;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *         <p/>
 *         Factory class to take a batch status and hand over a strategy to process the other transitions
 */
public class BatchStateFactory {

    private static final transient Log logger = LogFactory.getLog(BatchStateFactory.class.getName());

    /**
     * @param status
     * @return batch state, or null after raising an event for an unknown status
     */
    public BatchState createBatchState(String status) {
        // The constant is on the left of equals, so a null status matches no stage and falls
        // through to the error event instead of throwing.
        if (BatchInformation.Stage.INITIALISING.toString().equals(status))
            return new PreProcessState();
        if (BatchInformation.Stage.PRE_PROCESS.toString().equals(status))
            return new PreProcessState();
        if (BatchInformation.Stage.PROCESS.toString().equals(status))
            return new ProcessState();
        if (BatchInformation.Stage.RETRY_FAILED_PAGES.toString().equals(status))
            return new RetryFailedJobsState();
        if (BatchInformation.Stage.POST_PROCESS.toString().equals(status))
            return new PostProcessState();
        if (BatchInformation.Stage.CLEANUP.toString().equals(status))
            return new ProcessCompleteState();
        // Callers must be ready for the null that follows when this call returns normally.
        raiseIllegalArgException(10800004, status);
        return null;
    }

    /**
     * 
     * @param pErrorCode
     * @param pArg1
     */
    private void raiseIllegalArgException(int pErrorCode, Object pArg1) {
        // The unmatched status is sent as a one-element argument array, logged through this
        // class's logger.
        TechnicalEventSupport techEventSupport = TechnicalEventSupport.getInstance();
        techEventSupport.raiseTechnicalErrorEvent(pErrorCode, new Object[] { pArg1 }, logger);
    }
}
