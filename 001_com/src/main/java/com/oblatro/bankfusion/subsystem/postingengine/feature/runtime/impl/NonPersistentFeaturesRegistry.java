package com.oblatro.bankfusion.subsystem.postingengine.feature.runtime.impl;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.Vector;

/**
 *  
 *   
 *   CLASS FUNCTIONS: Registry for Non-persistence features.
 *   These features are not stored in the repository.
 */	
public class NonPersistentFeaturesRegistry
 {
	public static final String cvsRevision = "$Revision: 1.3 $" ;
	static
	{
	   Tracer.register(cvsRevision);
	}


	/**
	 * Starts empty, so FeatureLibrary preloads nothing until features are added or a vector is
	 * set.
	 */
	private Vector nonPersistentFeatures= new Vector();


	/**
	 * @return Returns the nonPersistentFeatures. 
	 */
	public Vector getNonPersistentFeatures() {
		// Returns the live vector. Changes made through it affect what FeatureLibrary loads and
		// reports as non-persistent.
		return nonPersistentFeatures;
	}
	/**
	 * @param nonPersistentFeatures The nonPersistentFeatures to set.
	 */
	public void setNonPersistentFeatures(Vector nonPersistentFeatures) {
		this.nonPersistentFeatures = nonPersistentFeatures;
	}
}
