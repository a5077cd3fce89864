/*
 * Batch-specific job metadata that adds nothing to its parent except registering its revision
 * string with the tracer once, when the class loads.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.job.runtime.impl.AbstractJobMetadata;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BatchJobMetadata extends AbstractJobMetadata {

	private static final long serialVersionUID = 1L;

	public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger = LogFactory.getLog(BatchJobMetadata.class
            .getName());
}
