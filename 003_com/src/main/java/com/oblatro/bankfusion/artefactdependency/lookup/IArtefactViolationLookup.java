package com.oblatro.bankfusion.artefactdependency.lookup;

import org.eclipse.core.resources.IFile;

/**
 * Interface for Artefact Lookup.
 *
 */
public interface IArtefactViolationLookup {
	
	
	/**
	 * This method will be called by the sub systems 
	 * to report the violations occurred in a given artefact. 
	 * 
	 * @param clientWrapper An object representing the current object for verificaiton.
	 */
	
	public void detectViolationsFromArtefact(Object clientWrapper);
	
	public void detectViolationsFromArtefact(Object clientWrapper, IFile file);
	
	/**
	 * AbstractViolationLookupImpl does not implement this, so each concrete subclass must.
	 */
	public void collectInitTags(Object clientWrapper);
}
