package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBatchJobLevelProcessable;
import com.fennomex.bankfusion.events.TechnicalEventSupport;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Job that calls the first level of batch processing. Processes the batch that initiated a batch job.
 */
public class BatchFirstLevelProcessable implements IBatchJobLevelProcessable
{
    /**
     * Logging facility.
     */
    private final static Log LOG = LogFactory.getLog(BatchFirstLevelProcessable.class.getName());

    /**
     * Called from the Job facility. Will check parameters and process the batch job.
     * 
     * @param batchProcess the process to be run as a batch
     * @param jobProcessable the job processable that contains the job and its parameters
     * @return the processed accumulator result
     */
    @SuppressWarnings("unchecked")
    public com.fennomex.bankfusion.batch.process.AbstractProcessAccumulator process(
            final com.fennomex.bankfusion.batch.process.AbstractBatchProcess batchProcess,
            final BatchJobProcessable jobProcessable)
    {
        // get the parameters and pass along the identifier
        final int identifier = getJobParameterDetails(jobProcessable.getParameters(), "identifier");
        // The group id must be a String, or the cast throws ClassCastException. It is set before
        // process so that the run works on that group.
        batchProcess.setGroupId((String) jobProcessable.getParameters().get("groupId"));
        // The validated identifier is passed to the batch process.
        return batchProcess.process(identifier);
    }

    /**
     * Retrieves a job parameter as a number and checks that it is at least 1.
     * 
     * @param paramMap the parameters
     * @param parameter the parameter to retrieve
     * @return the parameter value
     */
    @SuppressWarnings("unchecked")
    private int getJobParameterDetails(final Map paramMap, final String parameter)
    {
        final Object obj = paramMap.get(parameter);

        // Any value whose text is numeric is accepted, for example the Integer 3 or the String
        // "3". A missing parameter throws NullPointerException, and text such as "abc" throws
        // NumberFormatException.
        final int identifier = Integer.valueOf(obj.toString());

        // Raise exception if the value is less than 1
        if (identifier < 1)
        {
            // Values below 1, such as 0 or -2, raise the technical error event.
            raiseIllegalArgException("Job parameters are not set correctly");
        }

        return identifier;
    }

    /**
     * Logs the message and raises a technical error event.
     * 
     * @param errMsg the log message
     */
    private void raiseIllegalArgException(final String errMsg)
    {
        // The message is passed as the event argument and logged through this class's LOG.
        TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(10300049, new Object[]{errMsg}, LOG);

    }
}
