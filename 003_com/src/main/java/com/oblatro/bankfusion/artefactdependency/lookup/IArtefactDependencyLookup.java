package com.oblatro.bankfusion.artefactdependency.lookup;

import java.util.ArrayList;
import java.util.Hashtable;

import org.eclipse.core.resources.IFile;

/**
 * Interface for Artifact Dependency Lookup.
 *  
 */
public interface IArtefactDependencyLookup {
	/**
	 * 
	 * This method will return all the elements that are directly affected
	 * by the modification of the current artifact. 
	 * 
	 * This method should be implemented by all the implementation class
	 * to provide the dependency of the artifacts for ever passed input file.
	 * 
	 * @param inputFile It is nothing but the resource file required to find out
	 *  dependency information.
	 * @return returns a hash table which contains the information of the current artifact 
	 * and the direct affected artifact.
	 */
	public Hashtable<Integer,ArrayList<String>> lookupInclusionsFromArtefact(IFile inputFile);
}
