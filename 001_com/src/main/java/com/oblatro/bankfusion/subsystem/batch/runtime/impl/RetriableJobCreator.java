/*
 * Turns a list of failed job outputs into jobs ready for resubmission. Each job is taken from its
 * output and tagged with a fixed requester id. Its metadata gets a serial retry contention
 * context, zero maximum retries and the id of the job it came from. The returned array keeps the
 * list order.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.concurrent.api.IBFContentionContext;
import com.oblatro.bankfusion.subsystem.batch.BatchJobCreator;
import com.oblatro.bankfusion.subsystem.job.IBFJobExecutor;
import com.oblatro.bankfusion.subsystem.job.IBFJobMetadata;
import com.oblatro.bankfusion.subsystem.job.IBFJobOutput;
import com.oblatro.bankfusion.subsystem.job.IBFPersistableJob;
import com.oblatro.bankfusion.subsystem.job.runtime.impl.BFContentionContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RetriableJobCreator implements BatchJobCreator{

	private static final transient Log logger = LogFactory.getLog(RetriableJobCreator.class.getName());

	final List<IBFJobOutput> jobOutputs;

	public RetriableJobCreator(List<IBFJobOutput> jobOutputs){
		this.jobOutputs = jobOutputs;
	}

    public IBFPersistableJob[] createBatchJobs(IBFJobExecutor bfJobExecutor) {
    	IBFPersistableJob[] retryJobs = new IBFPersistableJob[this.jobOutputs.size()];
    	IBFPersistableJob failedJob;
    	if(logger.isDebugEnabled()){
    		logger.debug(new StringBuilder("Retrying failed jobs in batches of size ")
    			.append(this.jobOutputs.size()).toString());
    	}
    	for (int i = 0; i < this.jobOutputs.size(); i ++) {
    		// The job is cast, so every output must hold an IBFPersistableJob, or a
    		// ClassCastException ends the whole call.
    		failedJob = (IBFPersistableJob) this.jobOutputs.get(i).getBFJob();
            failedJob.setRequesterID("Batch.batchJob.Type1");
            // The metadata is changed in place on the output and is keyed by that output's own job
            // id.
            setRetryMetadata(this.jobOutputs.get(i).getBFJobMetada(), this.jobOutputs.get(i).getBFJobID());
            retryJobs[i] = failedJob;
        }
    	return retryJobs;
    }

    protected void setRetryMetadata(IBFJobMetadata jobMetadata, String jobId) {
        // set contention context
        jobMetadata.setContentionContext(getRetryContentionContext());

        //reset maximum number of Retries to 0
        jobMetadata.setMaximumRetries(0);

        // add original job ID to parameters
        Map<String, Object> paramMap = jobMetadata.getParameters();
        // A null parameter map is replaced by a new map attached to the metadata, so the lookup
        // and put below always have a map.
        if(paramMap == null){
        	paramMap = new HashMap<String, Object>();
        	jobMetadata.setParameters(paramMap);
        }
        // An existing id is kept, so a job retried more than once still points at its first job. A
        // retry of job B, whose map already holds A, keeps A.
        String originalJobId = (String) paramMap.get("OriginalJobId");
        if (originalJobId == null) {
        	paramMap.put("OriginalJobId", jobId);
        }

    }

    protected IBFContentionContext getRetryContentionContext() {
        // A new context is built on each call, so each retried job gets its own instance. The info
        // log always runs and reports the jobs-per-transaction and thread values that
        // BFContentionContext starts with, since only the context name is set here.
        BFContentionContext contentionContext = new BFContentionContext();
        contentionContext.setContext(
        		"BATCH_SERVICE_SERIAL_RETRY");
        logger.info(new StringBuilder("Contention context for retry job = ")
			.append(contentionContext.getContext())
			.append(" MaximumNumberOfJobsPerTransaction= ")
			.append(contentionContext.getMaximumNumberOfJobsPerTransaction())
			.append(" MaximumNumberOfThreads=")
			.append(contentionContext.getMaximumNumberOfThreads()).toString());
        return contentionContext;
    }

}
