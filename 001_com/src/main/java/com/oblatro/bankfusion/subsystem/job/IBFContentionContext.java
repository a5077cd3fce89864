package com.oblatro.bankfusion.subsystem.job;

import java.io.Serializable;

/**
 * Serializable, so every non-transient field of an implementation must be serializable as well.
 */
public interface IBFContentionContext extends Serializable {
	
	/**
	 * A String compile-time constant is inlined into the classes that use it, so changing its text
	 * requires rebuilding those classes.
	 */
	public static final String SEC_LEVEL_JOB_PREFIX = "S:";
	
	/**
	 * Get the context identifier unique to this contention context
	 * @return
	 */
    public String getId();
    
    /**
     * Get the context text
     * @return
     */
    public String getContext();

    /**
     * Define the context
     * @param context
     */
    public void setContext(String context);

    /**
     * Get the maximum number of threads associated with this contention context
     * @return
     */
    public int getMaximumNumberOfThreads();    
    
    /**
     * Get the maximum number of jobs for this contention context that can be processed as part of the same JTA transaction. Zero implies that 
     * there is no limit on the number of jobs for this contention context that can be processed as part of the same JTA transaction.
     * @return
     */
    public int getMaximumNumberOfJobsPerTransaction();
    
    /**
     * Define the maximum number of threads associated with this contention context
     * @param numberOfThreads
     */
    public void setMaximumNumberOfThreads(int numberOfThreads);
    
    /**
     * Set the maximum number of jobs for this contention context that can be processed as part of the same JTA transaction. Zero implies that 
     * there is no limit on the number of jobs for this contention context that can be processed as part of the same JTA transaction.
     * @param numberOfJobs
     */
    public void setMaximumNumberOfJobsPerTransaction(int numberOfJobs);
    
    /**
     * set the sort/contention field value retrieved from the BORetrievedJob for 
     * this contention context
     */
    public void setContentionValue(String contentionValue);
    
    /**
     * get the sort/contention field value retrieved from the BORetrievedJob for 
     * this contention context
     */
    public String getContentionValue();
}
