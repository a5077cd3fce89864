/*
 * Builds the output record for a job from its status and result object.
 */
package com.oblatro.bankfusion.subsystem.job;

import com.oblatro.bankfusion.subsystem.job.runtime.impl.BFJobStatus;

public interface IJobOutputFactory {
    public IBFJobOutput createJobOutput(BFJobStatus status, Object output, IBFJob bfJob); 
}
