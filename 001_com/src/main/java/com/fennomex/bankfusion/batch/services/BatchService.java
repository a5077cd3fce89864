package com.fennomex.bankfusion.batch.services;

import com.oblatro.bankfusion.subsystem.batch.IBatchInformation;

import java.util.Map;

/**
 * The BatchService class is used to start/stop the batch
 **/
public class BatchService extends com.oblatro.bankfusion.subsystem.batch.mbean.impl.BatchService {
	
	//These overrides make the protected setters accessible from this package

    @Override
    protected void setBatchTracker(Map<Long, IBatchInformation> testBatchTracker) {
        // Protected access also covers this package, so classes here can call this setter. The
        // value passes through unchanged.
        super.setBatchTracker(testBatchTracker);
    }

    @Override
    protected void setStopBatchStatus(boolean value) {
        super.setStopBatchStatus(value);
    }
}
