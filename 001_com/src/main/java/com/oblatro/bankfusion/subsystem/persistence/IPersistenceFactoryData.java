package com.oblatro.bankfusion.subsystem.persistence;

/**
 * This interface represents the persistence factory data maintained per thread.
 */

public interface IPersistenceFactoryData {

    /**
     * This method is called to return an IPersistenceFactoryComposition for thread.
     * 
     * 
     * @return IPersistenceFactoryComposition
     */
    public abstract IPersistenceFactoryComposition getPrivateFactoriesForThread(long threadID);


}
