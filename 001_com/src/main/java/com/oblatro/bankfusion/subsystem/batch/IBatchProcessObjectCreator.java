/*
 * Supplies the collaborators a batch run needs: status, observable, initialiser, observer registry
 * and its task boundary, batch information, error status, class loading, reflection support,
 * property loading and the job executor. BatchState receives one of these through
 * setObjectCreator.
 */
package com.oblatro.bankfusion.subsystem.batch;

import com.oblatro.bankfusion.common.util.BankFusionReflectionSupport;
import com.oblatro.bankfusion.subsystem.batch.runtime.impl.BatchProperties;
import com.oblatro.bankfusion.subsystem.job.IBFJobExecutor;
import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;
import com.fennomex.bankfusion.boundary.outward.IBankFusionPropertySupport;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;

/**
 * Creates the objects used by the batch processing.
 */
public interface IBatchProcessObjectCreator {

    com.fennomex.bankfusion.batch.process.engine.IBatchStatus getBatchStatus();

    IBatchProcessingObservable getObservable();

    IBatchProcessInitialiser getInitialiser();

    IObserverRegistryTaskBoundary getRegistryTaskBoundary();

    IObserverRegistry getObserverRegistry();

    IPersistenceObjectsFactory getPrivatePersistenceFactory(boolean seperateTxn);

    IBatchInformation getBatchInformation();

    BankFusionClassLoader getClassLoader();

    BankFusionReflectionSupport getReflectionSupport();

    com.fennomex.bankfusion.batch.services.IBatchService getBatchService();

    IErrorStatus getErrorStatus();

    /**
     * Reflection support and the class loader come in as arguments, so a caller can pass in the
     * ones this creator returns. The batch type is passed alongside them.
     */
    com.fennomex.bankfusion.batch.process.properties.IBatchPropertyLoader getPropertyLoader(BankFusionReflectionSupport reflectionsSupport, BankFusionClassLoader classLoader, String batchType);

    com.fennomex.bankfusion.batch.process.properties.IBatchProcessPropertyFile getPropertyFile();

    IBankFusionPropertySupport getPropertySupport();

    BatchProperties createBatchProperties();
    
    public IBFJobExecutor getJobExecutor();

}
