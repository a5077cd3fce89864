/*
 * Gives subclasses begin, commit and rollback over one persistence factory, taken either from the
 * setter or from the current thread.
 */
package com.oblatro.bankfusion.subsystem.job.runtime.impl;

import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;

public abstract class JobWorker implements Runnable {
    /**
     * Cached factory; commit and rollback use it as it stands, so they need startTransaction or
     * setPersistenceFactory to have run first.
     */
    private IPersistenceObjectsFactory persistenceFactory;
    
    protected void startTransaction(){
        persistenceFactory = getPersistenceFactory();
        persistenceFactory.beginTransaction();
    }

    protected void commitTransaction(){
        persistenceFactory.commitTransaction();
    }
    
    protected void rollbackTransaction(){
        persistenceFactory.rollbackTransaction();
    }
    
    /**
     * Falls back to the factory bound to the current thread only when none was set.
     */
    protected IPersistenceObjectsFactory getPersistenceFactory(){
        if( persistenceFactory == null )
            persistenceFactory = BankFusionThreadLocal.getPersistanceFactory();
        return persistenceFactory;
    }
    
    /**
     * Associate persistence factory with JobWorker
     * @param persistenceFactory
     */
    void setPersistenceFactory( IPersistenceObjectsFactory persistenceFactory ){
        this.persistenceFactory = persistenceFactory;
    }
    
}
