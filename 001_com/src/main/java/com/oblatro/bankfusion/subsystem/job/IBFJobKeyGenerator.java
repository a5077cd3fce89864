package com.oblatro.bankfusion.subsystem.job;

import com.fennomex.bankfusion.bo.refimpl.IBORetrievedJob;

import java.util.Collection;

/**
 * Chosen through the jobKeyGenerator property read by BFJobKeyGeneratorFactory, so an
 * implementation must be loadable by class name.
 */
public interface IBFJobKeyGenerator {

    /**
     * get the method by which the jobs are uniquely identified
     * for processing
     * @return
     */
    public Object getKey();

    /**
     * get the sort order for the jobs to be retrieved
     * @return
     */
    public Collection<String> getSortOrder();
    /**
	 * @return the contention context implementation applicable for this key/sort order combination
	 */
	public com.oblatro.bankfusion.concurrent.api.IBFContentionContext getContentionContext();

    /**
     * pass the bo retrieved job to the key generator
     * in case the key/sort order depends on one of the fields 
     * in the BORetrievedJob table
     */
    public void setBORetrievedJob(IBORetrievedJob retrievedJob); 
}
