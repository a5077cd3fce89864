/*
 * Builds the persistable jobs for a batch from the given job executor.
 */
package com.oblatro.bankfusion.subsystem.batch;

import com.oblatro.bankfusion.subsystem.job.IBFJobExecutor;
import com.oblatro.bankfusion.subsystem.job.IBFPersistableJob;

public interface BatchJobCreator {

    IBFPersistableJob[] createBatchJobs(IBFJobExecutor executor);

}
