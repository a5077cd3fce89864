package com.oblatro.bankfusion.subsystem.batch;

import com.oblatro.bankfusion.subsystem.batch.runtime.impl.BatchJobProcessable;
import com.fennomex.bankfusion.batch.process.AbstractBatchProcess;
import com.fennomex.bankfusion.batch.process.AbstractProcessAccumulator;

/**
 * Processes one level of batch jobs and returns the resulting accumulator.
 */
public interface IBatchJobLevelProcessable {
    /**
     * The returned accumulator is the same type IBatchPostProcess.process receives.
     */
    public AbstractProcessAccumulator process(AbstractBatchProcess process, BatchJobProcessable jobContext);
}
