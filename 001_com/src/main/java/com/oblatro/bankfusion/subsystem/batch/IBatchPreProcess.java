package com.oblatro.bankfusion.subsystem.batch;

import com.fennomex.bankfusion.batch.fatom.AbstractFatomContext;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

/**
 *         <p/>
 *         Pre-processor of a batch, working on a fatom context
 */
public interface IBatchPreProcess {
    /**
     * Initialise the pre-processor
     * 
     * @param environment
     */
    public void init(BankFusionEnvironment environment);

    /**
     * Do the pre-processing using the given fatom context
     * 
     * @param context
     */
    public void process(AbstractFatomContext context);

}
