package com.oblatro.bankfusion.subsystem.batch;

import com.oblatro.bankfusion.subsystem.batch.runtime.impl.BatchJobDataDaoNonPersistentImpl;
import com.oblatro.bankfusion.subsystem.batch.runtime.impl.BatchJobDataDaoPersistentImpl;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;

/**
 * Hands out the batch job data DAO: an in-memory one for a single node, a persistent one otherwise.
 */
public class BatchDaoFactory {

    /**
     * A stand-alone node gets the DAO from getInstance and persistanceFactory is never used.
     * Otherwise each call builds a new persistent DAO bound to the given factory.
     */
    public IBatchJobDataDao getBatchProcessDataHolder(boolean isStandAloneSws,
            IPersistenceObjectsFactory persistanceFactory) {
        IBatchJobDataDao dao = null;
        if (isStandAloneSws) {
            dao = BatchJobDataDaoNonPersistentImpl.getInstance();
        }
        else {
            dao = new BatchJobDataDaoPersistentImpl(persistanceFactory);
        }
        return dao;
    }
}
