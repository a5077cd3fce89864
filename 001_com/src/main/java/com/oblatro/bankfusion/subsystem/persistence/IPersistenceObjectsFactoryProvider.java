package com.oblatro.bankfusion.subsystem.persistence;

/**
 * This interface is used by business logic artifacts to obtain an instance of a Persistence Factory.
 * 
 */
public interface IPersistenceObjectsFactoryProvider {
    
    /**
     * This method is used to obtain an IPersistenceObjectsFactory.
     * 
     * @return the bankfusion.persistence core Persistence Factory
     */
    public com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory getPersistenceFactory();

}
