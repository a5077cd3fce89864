package com.oblatro.bankfusion.subsystem.job.runtime.impl;

import com.oblatro.bankfusion.concurrent.api.IBFContentionContext;
import com.oblatro.bankfusion.subsystem.job.IBFJobKeyGenerator;
import com.fennomex.bankfusion.bo.refimpl.IBORetrievedJob;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Helper class to generate and retrieve the key of a retrieved job.
 *
 */
public class BFJobKeyGenerator implements IBFJobKeyGenerator {


	/**
	 * The revision control id
	 */
	public static final String CVS_REVISION = "$Revision: 1.1 $"; //$NON-NLS-1$






	static {
		Tracer.register(CVS_REVISION);
	}

	private Object key = null;
	private IBORetrievedJob boRetrievedJob = null;
	private Collection<String> sortOrder = null;
	private BFContentionContext bfContentionContext = null;

	/**
	 * Returns the key
	 * @see com.oblatro.bankfusion.subsystem.job.IBFJobKeyGenerator#getKey()
	 */
	public Object getKey() {

		// Built once and cached, so later changes to the retrieved job do not change the key. The
		// format is priority;contentionContextId;serviceId, e.g. 5;CC1;SVC2. The retrieved job
		// must be set first.
		if (key == null) {

			StringBuffer tempKey = new StringBuffer();

			tempKey.append(this.getBORetrievedJob().getF_PRIORITY());
			tempKey.append(";");
			tempKey.append(this.getBORetrievedJob().getF_CONTENTIONCONTEXTID());
			tempKey.append(";");
			tempKey.append(this.getBORetrievedJob().getF_SERVICEID());

			key = tempKey.toString();
		}

		return key;
	}

	/**
	 * Gets the Sort order values
	 * 
	 * The sort order represents an ArrayList containing the field names of the BO
	 * in the class BOJob. The order in which they are is the order in which the
	 * field values are given priority in the sorting.
	 *  
	 * @see com.oblatro.bankfusion.subsystem.job.IBFJobKeyGenerator#getSortOrder()
	 * @return sortOrder
	 */
	public Collection<String> getSortOrder(){
		
		// Created once. Entry order sets sort precedence, and priority is the only field listed.
		if (sortOrder == null) {
			/*
			 * Be aware of the order the sort table entries
			 * are set in since this determines the behavior!
			 *	Sorting in Ascending Order
			 */
			sortOrder = new ArrayList<String>();
			sortOrder.add("f_PRIORITY");				
		}
	
		return sortOrder;
				
	}

	/**
	 * Gets the contention context built from the retrieved job
	 * @see com.oblatro.bankfusion.subsystem.job.IBFJobKeyGenerator#getContentionContext()
	 * @return contentionContext
	 */
	public IBFContentionContext getContentionContext() {
		
		// Built once from the retrieved job and cached. contentionValue is never set here, so it
		// stays null.
		if (this.bfContentionContext == null) {
			this.bfContentionContext = new BFContentionContext();
			this.bfContentionContext.setId(this.getBORetrievedJob().getF_CONTENTIONCONTEXTID() );
			this.bfContentionContext.setContext(this.getBORetrievedJob().getF_CONTEXT());
			this.bfContentionContext.setMaximumNumberOfThreads(this.getBORetrievedJob().getF_NUMBEROFTHREADSPERCC());
			this.bfContentionContext.setMaximumNumberOfJobsPerTransaction(this.getBORetrievedJob().getF_NUMBEROFJOBSPERTXN());
		}
		
		return this.bfContentionContext;
	}

	/**
	 * Returns the retrieved bo job
	 * @return a IBORetrievedJob
	 */
	private IBORetrievedJob getBORetrievedJob() {
		return boRetrievedJob;
	}
	
	/**
	 * Sets the retrieved bo job
	 */
	public void setBORetrievedJob(IBORetrievedJob boRetrievedJob) {
		this.boRetrievedJob = boRetrievedJob;
	}

	/**
	 * @see com.oblatro.bankfusion.subsystem.job.IBFJobKeyGenerator#hashCode()
	 */
	public int hashCode() {
		// Consistent with equals, since both rely on the same cached key.
		return String.valueOf(this.getKey()).hashCode();
	}
	
	/**
	 * @see com.oblatro.bankfusion.subsystem.job.IBFJobKeyGenerator#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		
		// An argument of another type throws ClassCastException. Only keys are compared, so
		// generators for different jobs with equal priority, context id and service id are equal.
		IBFJobKeyGenerator keyGenerator = (IBFJobKeyGenerator) obj;
		
		// Test null
		if (keyGenerator == null) 
			return false;
		
		// Compare values
		if (this.getKey().equals(keyGenerator.getKey()))
			return true;
		else
			return false;
	}
}
