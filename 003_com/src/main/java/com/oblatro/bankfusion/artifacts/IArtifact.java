package com.oblatro.bankfusion.artifacts;

import java.io.Serializable;

/**
 * This is the root interface for other interfaces which operate on different 
 * BankFusion artifacts. 
 */
@Deprecated
public interface IArtifact {
    /**
     * Sets desired name to the BankFusion artifact
     * @param newName
     *          new name for the artifact
     * @throws NullPointerException if passed in parameter is null
     */
    void setName(String newName);
    /**
     * Returns BankFusion artifact name
     * @return bank fusion artifact name
     */
    String getName();
    /**
     * Returns BankFusion artifact model 
     * @return a BankFusion artifact model
     */
    Serializable getModel();
}
