package com.oblatro.bankfusion.subsystem.job.runtime.impl;

import com.oblatro.bankfusion.concurrent.api.IBFContentionContext;

/**
 * Contention context class
 */
public class BFContentionContext implements IBFContentionContext {

	private String id = null;
	private String context = null;
	/**
	 * Defaults are one thread and zero jobs per transaction.
	 */
	private int maximumNumberOfThreads = 1;
	private int maximumNumberOfJobsPerTransaction = 0;
	private String contentionValue = null;

	/**
	 * Returns ID
	 * 
	 * @return ID
	 */
	public java.lang.String getId() {
		return id;
	}

	/**
	 * Sets ID
	 * 
	 * @param ID
	 */
	public void setId(java.lang.String id) {
		this.id = id;
	}

	/**
	 * Returns context
	 * 
	 * @return context
	 */
	public java.lang.String getContext() {
		return context;
	}

	/**
	 * Sets context
	 * 
	 * @param context
	 */
	public void setContext(java.lang.String context) {
		this.context = context;
	}

	/**
	 * Gets maximum number of threads
	 * 
	 * @return maximumNumberOfThreads
	 */
	public int getMaximumNumberOfThreads() {
		return maximumNumberOfThreads;
	}

	/**
	 * Sets maximum number of threads
	 * 
	 * @param maximumNumberOfThreads
	 */
	public void setMaximumNumberOfThreads(int maximumNumberOfThreads) {
		this.maximumNumberOfThreads = maximumNumberOfThreads;
	}

	/**
	 * Gets maximum number of jobs per transaction
	 * 
	 * @return maximumNumberOfJobsPerTransaction
	 */
	public int getMaximumNumberOfJobsPerTransaction() {
		return maximumNumberOfJobsPerTransaction;
	}

	/**
	 * 
	 * Sets maximum number of jobs per transaction
	 * 
	 * @param maximumNumberOfJobsPerTransaction
	 */
	public void setMaximumNumberOfJobsPerTransaction(int maximumNumberOfJobsPerTransaction) {
		this.maximumNumberOfJobsPerTransaction = maximumNumberOfJobsPerTransaction;
	}

	// ======================================================================================
	// METHODS: overridden from java.lang.Object
	// ======================================================================================

	/**
	 * Returns the hash code
	 * 
	 * @see java.lang.Object#hashCode()
	 * @return hashcode
	 */
	public int hashCode() {
		// String.valueOf turns a null id or context into "null", so hashing does not throw. The
		// sum may overflow and wrap, which still gives a usable hash. contentionValue is left out,
		// matching equals.
		int idHashcode = String.valueOf(id).hashCode();
		int contextHashcode = String.valueOf(context).hashCode();
		int temp = idHashcode + contextHashcode + maximumNumberOfThreads + maximumNumberOfJobsPerTransaction;
		return temp;
	}

	/**
	 * Checks if its equal to another bfContentionContext object
	 * 
	 * @see java.lang.Object#equals(Object)
	 * @param otherObject
	 * @return true or false
	 */
	public boolean equals(Object obj) {
		// An argument of another type throws ClassCastException. A null id or context on this
		// object throws NullPointerException below.
		IBFContentionContext contextObj = (IBFContentionContext) obj;

		if (contextObj == null)
			return false;

		// Equality is decided by id, context and the two limits. The second branch tests the same
		// fields without contentionValue, so a differing contentionValue never makes two contexts
		// unequal.
		if (contentionValue != null
				&& (this.getId().equals(contextObj.getId())
						&& this.context.equals(contextObj.getContext())
						&& this.maximumNumberOfJobsPerTransaction == contextObj
								.getMaximumNumberOfJobsPerTransaction()
						&& this.maximumNumberOfThreads == contextObj.getMaximumNumberOfThreads() 
						&& this.contentionValue == contextObj.getContentionValue())) {
			return true;
		} else if ((this.getId().equals(contextObj.getId())
				&& this.context.equals(contextObj.getContext())
				&& this.maximumNumberOfJobsPerTransaction == contextObj
						.getMaximumNumberOfJobsPerTransaction()
				&& this.maximumNumberOfThreads == contextObj.getMaximumNumberOfThreads())) {
			return true;
		} else {
			return false;
		}
	}

	public String getContentionValue() {
		return contentionValue;
	}

	public void setContentionValue(String contentionValue) {
		this.contentionValue = contentionValue;
	}
}
