/*
 * Wraps one persistable job so it can be run repeatedly under a retry limit read from its
 * metadata. execute checks that the job has not failed outright and is within the limit, then runs
 * the lazily loaded processable in the job's zone and, whatever the outcome, builds a callback
 * executer from the status and result of that attempt. executeCallback later replays that last
 * outcome to the job's status callback. Retriable failures are counted only after
 * setRecordRetryAttempts, or when the club calls recordRetryCount.
 */
package com.oblatro.bankfusion.subsystem.job.runtime.impl;

import com.oblatro.bankfusion.subsystem.job.IBFJobCallback;
import com.oblatro.bankfusion.subsystem.job.IBFJobCallbackExecuter;
import com.oblatro.bankfusion.subsystem.job.IBFJobMetadata;
import com.oblatro.bankfusion.subsystem.job.IBFJobOutput;
import com.oblatro.bankfusion.subsystem.job.IBFJobProcessable;
import com.oblatro.bankfusion.subsystem.job.IInternalPersistableJob;
import com.oblatro.bankfusion.subsystem.job.IRetriableJob;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;
import com.fennomex.bankfusion.servercommon.exceptions.RetriableException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class RetriableJob implements IRetriableJob {

   private static final transient Log logger = LogFactory.getLog(RetriableJob.class.getName());
   private final IInternalPersistableJob job;
   private final int retryLimit;
   private boolean recordRetries;
   private IBFJobProcessable processable;
   private IBFJobMetadata metadata;
   private IBFJobCallbackExecuter callbackExecuter;
   private IBFJobCallback callback;
   /**
    * Set on any non-retriable error; after that execute always throws.
    */
   private boolean jobHasAlreadyFailed;
   /**
    * retriableFailures counts every recorded retriable failure, while retryCount, shown by
    * toString, skips the first one.
    */
   private int retriableFailures;
   private int retryCount;

   RetriableJob(IInternalPersistableJob job) {
      this.job = job;
      this.retryLimit = getMetadata().getMaximumRetries();
   }
   
   public void setRecordRetryAttempts() {
      this.recordRetries = true;
   }

   public void execute() throws Throwable {
      checkJobIsValid();
      executeJob();
   }

   private void checkJobIsValid() {
      if (jobHasAlreadyFailed) {
         throw new UnsupportedOperationException(new StringBuilder("Cannot execute job ").append(job.getBFJobID()).append(", job has already failed.").toString());
      }
      
      if (!isRetriable()) {
         throw new UnsupportedOperationException(new StringBuilder("Cannot execute job ").append(job.getBFJobID()).append(", job retry limit of ").append(retryLimit).append(" has been reached.").toString());
      }
   }

   public IBFJobCallbackExecuter getCallbackExecuter() {
      return callbackExecuter;
   }
   
   IBFJobProcessable getProcessable() {
      if (processable == null) {
         // Loaded and given its parameters only once, so later retries reuse the same processable
         // instance.
         processable = (IBFJobProcessable) BankFusionClassLoader.getInstance(job.getProcessableClass());
         processable.setParameters(getMetadata().getParameters());
         // The user ID is passed on only when it is neither null nor empty.
         if (job.getBFUserID() != null && !job.getBFUserID().equalsIgnoreCase(""))
         {
     		processable.setBFUserId(job.getBFUserID());
         }
      }
      return processable;
   }

   IBFJobMetadata getMetadata() {
      if (metadata == null) {
         metadata = job.getBFJobMetadata();
      }
      return metadata;
   }

   IBFJobCallback getCallback() {
      if (callback == null) {
         callback = (IBFJobCallback) BankFusionClassLoader.getInstance(job.getStatusCallbackClass());
      }
      return callback;
   }

   private void executeJob() throws Throwable {
      if (logger.isDebugEnabled() && retriableFailures > 0) {
         logger.debug(new StringBuilder("Retrying job ").append(job.getBFJobID()).append(" ").append(job.getRetryCount()).toString());
      }
      Object result = null;
      BFJobStatus status = null;
      try {
         setZoneInfoToThreadLocale(job.getZone());
         job.setProcessStartTime();
         result = getProcessable().process();
         status = BFJobStatus.SUCCESS;
      } catch (RetriableException re) {
         // In club mode recordRetries is still false, so the failure is not counted here;
         // RetriableClub only calls setRecordRetryAttempts in one-by-one mode.
         if (recordRetries) {
            recordRetryCount(re);
         }
         result = re;
         status = BFJobStatus.FAIL;
         throw re;
      } catch (Throwable t) {
         result = t;
         status = BFJobStatus.FAIL;
         jobHasAlreadyFailed = true;
         throw t;
      } finally {
         job.setProcessEndTime();
         jobDone(status, result);
      }
   }

   private void jobDone(BFJobStatus status, Object result) {
      IBFJobOutput bfJobOutput = new BFJobOutput(status, result, job);
      callbackExecuter = new BFJobCallbackExecuter(getCallback(), bfJobOutput);
      if (logger.isInfoEnabled()) {
         logger.info(this + " completed with status " + status);
      }
      if (logger.isDebugEnabled()) {
         logger.debug(new StringBuilder("Execution time of ").append(job.getBFJobID()).append(" is ").append(job.calculateExecutionTime()).append(" milliseconds").toString());
      }
   }

   private boolean isRetriable() {
      // Example with a retry limit of 2: execution is allowed while retriableFailures is 0, 1 or
      // 2; after a third recorded failure 2 - 3 is negative and checkJobIsValid throws
      // UnsupportedOperationException, which the club treats as a hard failure.
      if (retryLimit - retriableFailures >= 0) {
         return true;
      }
      return false;
   }

   public IInternalPersistableJob getInternalPersistableJob() {
      return job;
   }

   
   // The first retriable failure is not counted as a retry attempt
   protected void recordRetryCount(RetriableException re) {
      // Example: the first call only raises retriableFailures to 1; the second calls
      // incrementRetryCount on the job and makes retryCount 1 and retriableFailures 2.
      if (retriableFailures > 0) {
         job.incrementRetryCount(re);
         ++retryCount;
      }
      ++retriableFailures;
   }
   
   private void setZoneInfoToThreadLocale(String bfJobZone) {
	  
      	BankFusionThreadLocal.setUserZone(bfJobZone);
   }

   public String toString() {
      StringBuffer b = new StringBuffer(100);
      b.append(this.getClass().getSimpleName());
      b.append("[");
      b.append("GroupID:").append(job.getGroupId()).append(",");
      b.append("ID:").append(job.getBFJobID()).append(",");
      b.append("MaxRetries:").append(retryLimit).append(",");
      b.append("RetryAttempts:").append(retryCount).append(",");
      b.append("RetriableFailures:").append(retriableFailures);
      b.append("]");
      return b.toString();
   }

/**
 * Sets the zone again because other jobs may have changed the thread-local zone since this job
 * ran; getCallbackExecuter is null until execute has reached executeJob at least once.
 */
public void executeCallback() {
	 	setZoneInfoToThreadLocale(job.getZone());
        getCallbackExecuter().executeCallback();	
}

}
