/*
 * Runs a group of persistable jobs in three stages: all in one transaction, then each in its own
 * transaction, then callback and completion recording for jobs that failed outright. Jobs move
 * between clubJobs, oneByOneJobs and failedJobs, and each stage loops until its list is empty. A
 * committed club transaction also settles jobs already moved to failedJobs. A failure not tied to
 * one job sends every remaining club job to one-by-one mode, and a failed job whose callback or
 * completion cannot be committed is passed to OfflineRetriever by ID.
 */
package com.oblatro.bankfusion.subsystem.job.runtime.impl;

import com.oblatro.bankfusion.subsystem.job.IBFJobClubListener;
import com.oblatro.bankfusion.subsystem.job.IConcurrentDao;
import com.oblatro.bankfusion.subsystem.job.IInternalPersistableJob;
import com.oblatro.bankfusion.subsystem.job.IRetriableClub;
import com.oblatro.bankfusion.subsystem.job.IRetriableJob;
import com.oblatro.bankfusion.subsystem.job.runtime.exception.JobException;
import com.oblatro.bankfusion.subsystem.job.runtime.exception.JobFailedException;
import com.oblatro.bankfusion.subsystem.job.runtime.exception.JobRetriableException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.exceptions.RetriableException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class RetriableClub implements IRetriableClub {
   
   private static final transient Log logger = LogFactory.getLog(RetriableClub.class.getName());
   private IPersistenceObjectsFactory factory;
   private IConcurrentDao concurrentDao = null;
   private IBFJobClubListener bfJobClubListener = null;
   /**
    * True only between a successful execute and the commit in executeJobsOneByOne, so the club
    * counts a RetriableException from the callback or completion step, while one from execute
    * itself is left to RetriableJob.
    */
   private boolean recordRetriableException = false;
  
   

	/**
	 * Shared instance that collects the IDs of failed jobs whose callback and completion could not
	 * be committed in processFailedJob.
	 */
	private OfflineRetriever offlineRetriever = (OfflineRetriever) OfflineRetriever.getInstance();
   
   private List<IRetriableJob> clubJobs = new ArrayList<IRetriableJob>();
   private List<IRetriableJob> failedJobs = new ArrayList<IRetriableJob>();
   private List<IRetriableJob> oneByOneJobs = new ArrayList<IRetriableJob>();
   
   RetriableClub(List<IInternalPersistableJob> jobs, 
			IPersistenceObjectsFactory factory, IBFJobClubListener bfJobClubListener) {
      // Each job is wrapped in a RetriableJob, whose constructor reads its maximum retry count
      // from the metadata.
      this.clubJobs = createInitialJobs(jobs);
      this.factory = factory;
      this.bfJobClubListener =bfJobClubListener;
   }
   
   public void execute() {
      executeAllJobs();
   }

   /**
    * The club stage fills oneByOneJobs and failedJobs, so it must run first; the last loop only
    * sees jobs that failed in a club pass never covered by a commit.
    */
   private void executeAllJobs() {
      // Each pass ends by clearing clubJobs, by moving them all to oneByOneJobs, or by removing
      // the job that threw inside executeClub, so the list shrinks every time.
      while (hasClubJobs()) {
          executeClubJobs();
       }
      
      while (hasRetriableJobs()) {
    	 executeJobsOneByOne();
      }
      
      while (hasFailedJobs()) {
    	  processFailedJobs();
      }
   }
   
   
   private void executeClubJobs() {
      try {
         factory.beginTransaction();
         executeClub();
         // Callbacks and completion records also run for jobs already moved to failedJobs by an
         // earlier pass, so a commit here settles them and moveAllJobsToCompletedJobs can drop
         // both lists.
         executeAllCallbacks();
         executeAllRecordCompletion();
         factory.commitTransaction();
          
         moveAllJobsToCompletedJobs();
      } catch (JobException je) {
         // When thrown by executeClub, the failing job has already been removed from clubJobs, so
         // rolling back and looping reruns only the remaining jobs.
         logException(new StringBuilder("Job ").append(je.getJob()).append(" has failed while executing job club; This job is now removed from the club; ")
                        .append("Trying the rest of the club again.").toString(), je);
         try {
            factory.rollbackTransaction();
         } catch (RuntimeException rte) {
            logException(new StringBuilder("Error occured during rollback transaction while executing job club for failed Job ").append(je.getJob()).toString(), rte);
         }
      } catch (Throwable t) {
    	  if (t instanceof RetriableException) {
				int messageNum = ((RetriableException) t).getMessageNumber();
				// This message number is logged at info level rather than as an error; either way
				// the club is abandoned below.
				if (messageNum == 10300077) {
					if (logger.isInfoEnabled()) {
						logger.info("Exception caught : "
								+ 10300077
								+ " : " + t.getMessage());
					}
				} else {
					logException(
							"Unknown job failed while executing job club; Trying to execute jobs one by one.",
							t);
				}
			} else {
				logException(
						"Unknown job failed while executing job club; Trying to execute jobs one by one.",
						t);
			}
    	  // The failure cannot be pinned on one job, so all remaining club jobs are retried
    	  // individually, each in its own transaction.
    	  moveClubJobsToOneByOneJobs();
         try {
            factory.rollbackTransaction();
         } catch (RuntimeException rte) {
            logException("Error occured during rollback transaction while executing job club", rte);
         }
      } 
   }


   private void moveClubJobsToOneByOneJobs() {
      oneByOneJobs.addAll(clubJobs);
      clubJobs = new ArrayList<IRetriableJob>();
   }
   
   private void moveClubJobsToCompletedJobs() {
      clubJobs = new ArrayList<IRetriableJob>();
   }
   
   private void moveFailedJobsToCompletedJobs() {
      failedJobs = new ArrayList<IRetriableJob>();
   }

   /**
    * Stops at the first job that throws: that job is moved to oneByOneJobs if the error is
    * retriable or to failedJobs otherwise, removed through the iterator, and the wrapped exception
    * ends the club transaction.
    */
   private void executeClub() {
      Iterator<IRetriableJob> i = clubJobs.iterator();
      while (i.hasNext()) {
         IRetriableJob job = i.next();
         try {
			long startTime = System.currentTimeMillis();
			job.execute();
			long endTime = System.currentTimeMillis();
			if(logger.isDebugEnabled()){
				logger.debug("Time taken to execute the job "+ job.getInternalPersistableJob().getBFJobID()+"is "+(endTime-startTime)+" milli seconds");
			}
         } catch (RetriableException re) {
             oneByOneJobs.add(job);
             i.remove();
             throw new JobRetriableException(job, re);
         } catch (Throwable t) {
            failedJobs.add(job);
            i.remove();
            throw new JobFailedException(job, t);
         }
      }
   }
   
   /**
    * One pass over the list; a job with a retriable error stays for the next pass, until
    * RetriableJob refuses to run it past its retry limit and the resulting exception sends it down
    * the failure path.
    */
   private void executeJobsOneByOne() {
	
      Iterator<IRetriableJob> i = oneByOneJobs.iterator();
	  while (i.hasNext()) {
		 IRetriableJob job = i.next();
		 // From now on RetriableJob counts retriable failures from execute itself, and the club
		 // flag is cleared so the same failure is not counted twice.
		 job.setRecordRetryAttempts();
		 setRecordRetriableException(false);
		 try {
			factory.beginTransaction();
			 long startTime = System.currentTimeMillis();
			                  	
			job.execute();
			long endTime = System.currentTimeMillis();
			if(logger.isDebugEnabled()){
				logger.debug("Time taken to execute the job "+ job.getInternalPersistableJob().getBFJobID()+"is "+(endTime-startTime)+" milli seconds");
			}
			// From here a RetriableException can only come from the callback or completion step,
			// which RetriableJob does not count, so the club counts it.
			setRecordRetriableException(true);
            
            job.executeCallback();
            
            getConcurrentDao().recordCompletion(job.getInternalPersistableJob());
            
            factory.commitTransaction();
            // The job leaves the list only after its commit; on a retriable error below it stays
            // for the next pass.
            i.remove();
		 } 
		 catch (RetriableException re) {
			 // Counts a failure raised after a successful execute; the cast relies on
			 // createRetriableJob returning RetriableJob instances.
			 if (isRecordRetriableException()) {
				 ((RetriableJob)job).recordRetryCount(re);
				 setRecordRetriableException(false);
			 }
			 logException(new StringBuilder("Retriable error occurred while executing job ").append(job).append(" in a club").toString(), re);
	         try {
	            factory.rollbackTransaction();
	         } catch (RuntimeException rte) {
	            logException("Error occured during rollback of transaction", rte);
	         }
		 }
		  catch (Throwable t) {
			logException(new StringBuilder("An error occurred while executing job ").append(job).append(" in a club").toString(), t);
			try {
			   factory.rollbackTransaction();
			}catch(RuntimeException rte) {
				logException("Error occured during rollback of transaction while executing job one by one for failed job", rte);
			}
		    // A non-retriable error, including the UnsupportedOperationException RetriableJob
		    // throws once its retry limit is passed, gets callback and completion recording in a
		    // fresh transaction and the job is dropped.
		    processFailedJob(job);
		    i.remove();
		 }     
	  }
   }
   
   private void executeAllCallbacks() {
      executeCallbacks(clubJobs);
      executeCallbacks(failedJobs);
   }

   private void executeCallbacks(List<IRetriableJob> jobs) {
      for (IRetriableJob job : jobs) {
         job.executeCallback();
      }
   }

   private boolean hasClubJobs() {
      return !clubJobs.isEmpty();
   }
   
   private boolean hasRetriableJobs() {
	      return !oneByOneJobs.isEmpty();
   }
   
   private boolean hasFailedJobs() {
	      return !failedJobs.isEmpty();
   }

   private void logException(String msg, Throwable t) {
      if (logger.isErrorEnabled()) {
         logger.error(msg, t);
      }
   }
   
   private List<IRetriableJob> createInitialJobs(List<IInternalPersistableJob> jobs) {
      List<IRetriableJob> list = new LinkedList<IRetriableJob>();
      Iterator<IInternalPersistableJob> i = jobs.iterator();
      while (i.hasNext()) {
         list.add(createRetriableJob(i.next()));
      }
      return list;
   }
   
   IRetriableJob createRetriableJob(IInternalPersistableJob job) {
      return new RetriableJob(job);
   }
   
   private void processFailedJobs() {
	   Iterator<IRetriableJob> i = failedJobs.iterator();
	   while (i.hasNext()) {
	         IRetriableJob job = i.next();
	         processFailedJob(job);
	         i.remove();
	   }
   }
   
   /**
    * Runs the job's callback, built from its last attempt, and records completion in its own
    * transaction; if either fails, the job ID goes to OfflineRetriever and the transaction is
    * rolled back, so the failure is logged rather than propagated.
    */
   private void processFailedJob(IRetriableJob job) {
	   try {
       	   factory.beginTransaction();
       	   job.executeCallback();
           getConcurrentDao().recordCompletion(job.getInternalPersistableJob());
           factory.commitTransaction();
       } catch (Throwable t) {
    	   offlineRetriever.addFailedJobsDueToDBConnLoss(job.getInternalPersistableJob().getBFJobID());
           logException(new StringBuilder("An error occurred while executing callback and clean up for failed job ").append(job).toString(), t);
           try {
              factory.rollbackTransaction();
           } catch (RuntimeException rte) {
              logException("Error occured during rollback transaction during callback and clean up for failed job", rte);
           }
       } 
   }

   List<IInternalPersistableJob> createInternalPersistableJobs(List<IRetriableJob> jobs) {
      List<IInternalPersistableJob> list = new LinkedList<IInternalPersistableJob>();
      Iterator<IRetriableJob> retriableJob = jobs.iterator();
      while (retriableJob.hasNext()) {
         list.add(retriableJob.next().getInternalPersistableJob());
      }
      return list;
   }

   /**
    * Created on first use and then reused for the life of the club.
    */
   IConcurrentDao getConcurrentDao() {
      if (concurrentDao == null) {
         concurrentDao = new ConcurrentDao();
      }
      return concurrentDao;
   }
   
   private void executeAllRecordCompletion() {
	      
      getConcurrentDao().recordCompletion(createInternalPersistableJobs(clubJobs));
      getConcurrentDao().recordCompletion(createInternalPersistableJobs(failedJobs));
   }
   
   private void moveAllJobsToCompletedJobs() {
	   moveClubJobsToCompletedJobs();
	   moveFailedJobsToCompletedJobs();
   }

private boolean isRecordRetriableException() {
	return recordRetriableException;
}

private void setRecordRetriableException(boolean recordRetriableException) {
	this.recordRetriableException = recordRetriableException;
}

public IBFJobClubListener getClubListener() {
	return bfJobClubListener;
}

   
   
   
}
