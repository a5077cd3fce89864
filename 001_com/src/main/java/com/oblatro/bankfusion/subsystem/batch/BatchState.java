package com.oblatro.bankfusion.subsystem.batch;

import com.oblatro.bankfusion.subsystem.batch.runtime.impl.BatchProperties;
import com.fennomex.bankfusion.batch.fatom.AbstractFatomContext;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

/**
 *         <p/>
 *         Models a state in the batch processing flow.
 */
public interface BatchState {

    /**
     * Do whatever it takes to enter this state and configure ready for processing
     */

    void enter();

    /**
     * BatchStateFactory.createBatchState calls none of these setters. Whoever takes a state from
     * it must supply properties, observable, information, context, environment, factory and
     * creator.
     */
    void setBatchProperties(BatchProperties batchProperties);

    void setObservable(IBatchProcessingObservable observable);

    void setBatchInformation(IBatchInformation batchInformation);

    void setFatomContext(AbstractFatomContext fatomContext);

    void setEnvironment(BankFusionEnvironment environment);

    void setBatchFactory(BatchStateFactory batchStateFactory);

    public void setObjectCreator(IBatchProcessObjectCreator creator);

}
