package com.oblatro.bankfusion.subsystem.batch;

import com.fennomex.bankfusion.batch.fatom.AbstractFatomContext;
import com.fennomex.bankfusion.batch.process.AbstractProcessAccumulator;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

/**
 *         <p>
 *         There is a fatom context, batch status and environment available to leverage within post processing of the data.
 */
public interface IBatchPostProcess {

    /**
     * Initialise the post processor
     * 
     * @param environment
     * @param fatomContext
     * @param status
     */
    public void init(BankFusionEnvironment environment, AbstractFatomContext fatomContext,
            com.fennomex.bankfusion.batch.process.engine.IBatchStatus status);

    /**
     * Called on the completion of the batch processing. Done at a single exit point from the batch
     * 
     * @param accumulator
     * @return the batch status
     */
    public com.fennomex.bankfusion.batch.process.engine.IBatchStatus process(AbstractProcessAccumulator accumulator);

}
