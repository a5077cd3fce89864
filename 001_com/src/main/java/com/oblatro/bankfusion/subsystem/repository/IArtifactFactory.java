package com.oblatro.bankfusion.subsystem.repository;

/**
 * Interface allowing the creation of simple artifact. The artifact is lazily
 * initialized.
 * 
 */
public interface IArtifactFactory<T> {
    /**
     * Interface constants are implicitly public static final, so every implementer shares this
     * value.
     */
    String cvsRevision = "$Revision: 1.1 $";

    /**
     * Return an instance of the artifact
     * 
     * @param artifactData
     *            data to create the artifact
     * @return an instance of the artifact
     */
    T getInstance(String artifactData);
}
