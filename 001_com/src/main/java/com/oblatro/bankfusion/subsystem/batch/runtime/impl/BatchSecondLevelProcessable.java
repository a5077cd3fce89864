/*
 * Runs one batch job. It picks the job id from the job's parameters, sets the batch process's
 * group id from the "groupId" parameter, and returns the accumulator from processing that job.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBatchJobLevelProcessable;
import com.fennomex.bankfusion.batch.process.AbstractBatchProcess;
import com.fennomex.bankfusion.batch.process.AbstractProcessAccumulator;

public class BatchSecondLevelProcessable implements IBatchJobLevelProcessable {


     /**
      * Here, we are actually processing the batch job.
      * @see com.oblatro.bankfusion.subsystem.batch.IBatchJobLevelProcessable#process(com.fennomex.bankfusion.batch.process.AbstractBatchProcess, com.oblatro.bankfusion.subsystem.batch.runtime.impl.BatchJobProcessable)
      */
     public AbstractProcessAccumulator process(AbstractBatchProcess batchProcess, BatchJobProcessable jobProcessable)  {

    	 String jobId = (String) jobProcessable.getParameters().get("OriginalJobId");
    	 // OriginalJobId wins when present; "jobId" is read only when OriginalJobId is absent or
    	 // null.
    	 if(jobId == null)
    		  jobId =  (String) jobProcessable.getParameters().get("jobId");
    	 // The group id is set before process runs, so the job is processed under this group.
    	 batchProcess.setGroupId((String) jobProcessable.getParameters().get("groupId"));
         return batchProcess.process(jobId );

      }

}
