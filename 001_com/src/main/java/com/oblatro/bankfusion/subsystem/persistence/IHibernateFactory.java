package com.oblatro.bankfusion.subsystem.persistence;

/**
 * Hibernate specific extension of IPersistenceObjectsFactory exposing setLoader and
 * startPrivateSession.
 * 
 */
public interface IHibernateFactory extends com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory {
    /**
     * Takes the loader type from the hibernatesupport package, not this package's
     * IPersistenceLoader.
     */
    void setLoader(com.fennomex.bankfusion.persistence.hibernatesupport.IPersistenceLoader loader);

    void startPrivateSession(boolean startPrivateSession);
}
