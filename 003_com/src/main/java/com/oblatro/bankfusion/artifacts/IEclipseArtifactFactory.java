package com.oblatro.bankfusion.artifacts;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;

@Deprecated
public interface IEclipseArtifactFactory {
    /**
     * Reads BankFusion artifact from Eclipse file and returns it in the form of {@link IArtifact} reference 
     * @param location
     *          Eclipse file
     * @return read BankFusion artifact
     * @throws NullPointerException if passed in parameter is null 
     */
    IArtifact read(IFile location) throws CoreException;
    /**
     * Writes to Eclipse file a BankFusion artifact passed in in the form of {@link IArtifact} interface 
     * @param artefact
     *          BankFusion artifact
     * @param location
     *          Eclipse file into which the artifact should be written
     * @throws NullPointerException if any of the passed in parameters is null
     */
    void write(IArtifact artefact, IFile location) throws CoreException;
    /**
     * Reads BankFusion artifact from a source Eclipse file and writes its clone into a destination Eclipse file  
     * @param from
     *          source BankFusion artifact
     * @param to
     *          destination Eclipse file
     * @return artefact clone 
     * @throws NullPointerException if any of the passed in parameters is null
     */
    IArtifact clone(IFile from, IFile to) throws CoreException;
}
