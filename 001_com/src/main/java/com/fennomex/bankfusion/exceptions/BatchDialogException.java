package com.fennomex.bankfusion.exceptions;

import com.fennomex.bankfusion.utils.Tracer;
import com.oblatro.bankfusion.subsystem.task.runtime.exception.AbstractDialogException;

/**
 * Dialog exception carrying the batch tasks raised by a microflow, for the caller to follow the batch. The tasks are added with addObjects and kept in slot 0.
 */
public class BatchDialogException extends AbstractDialogException {

    private static final long serialVersionUID = 1L;

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    public BatchDialogException() {
        super();
    }
}
