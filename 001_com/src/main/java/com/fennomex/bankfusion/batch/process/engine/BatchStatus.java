package com.fennomex.bankfusion.batch.process.engine;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * The BatchStatus class contains the different statuses the batch can have.
 */
public class BatchStatus extends com.oblatro.bankfusion.subsystem.batch.runtime.impl.BatchStatus {

    public static final String cvsRevision = "$Revision: 1.3.6.1 $";

    static {
        // Registers the revision string with Tracer once, when the class loads.
        Tracer.register(cvsRevision);
    }

}
