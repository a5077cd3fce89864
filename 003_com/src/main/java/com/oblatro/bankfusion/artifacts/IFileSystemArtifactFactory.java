package com.oblatro.bankfusion.artifacts;

import java.io.File;
import java.io.IOException;

@Deprecated
public interface IFileSystemArtifactFactory {
    /**
     * Reads BankFusion artifact from the file on the file system and 
     * returns it as an {@link IArtifact} reference.
     * @param location
     *          file to read from
     * @return read BankFusion artifact
     * @throws NullPointerException 
     *          if passed in parameter is null   
     * @throws IOException
     *          in case of error reading from the file 
     */
    IArtifact read(File location) throws IOException;
    /**
     * Writes BankFusion artifact to the file on the file system
     * @param artefact
     *            BankFusion artifact to be written into the file
     * @param location
     *            file to write into
     * @throws NullPointerException 
     *          if any of the passed in parameters is null
     * @throws IOException
     *          in case of error writing into the file 
     */
    void write(IArtifact artefact, File location) throws IOException;
    /**
     * Reads BankFusion artifact from a source file and writes its clone into a destination file
     * @param from 
     *          source BankFusion artifact
     * @param to
     *          destination file
     * @return artefact clone
     * @throws NullPointerException 
     *          if any of the passed in parameters is null
     * @throws IOException
     *          in case of error reading from the file or writing into the file 
     */
    IArtifact clone(File from, File to) throws IOException;
}
