package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBatchProcessingObservable;
import com.fennomex.bankfusion.batch.process.engine.IBatchStatus;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Observable;

/**
 * The observable class used by the Batch Process.
 */
public class BatchProcessingObservable extends Observable implements IBatchProcessingObservable {

    /** CVS Revision. */
    public static final String CVS_REVISION = "$Revision: 1.3 $"; //$NON-NLS-1$
    static {
        Tracer.register(CVS_REVISION);
    }

    /**
     * Sets the status to the calling observable object. Called by the batch processing
     * 
     * @param status
     *            Updated status
     * @see com.oblatro.bankfusion.subsystem.batch.IBatchProcessingObservable#setStatus(com.fennomex.bankfusion.batch.process.engine.IBatchStatus)
     */
    public void setStatus(IBatchStatus status) {
        // java.util.Observable ignores notifyObservers unless the changed flag is set;
        // notifyObservers clears it again. Observers run synchronously on the calling thread.
        setChanged();
        this.notifyObservers(status);
    }

}
