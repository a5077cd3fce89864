package com.oblatro.bankfusion.subsystem.microflow.runtime.exception;

import com.oblatro.bankfusion.subsystem.task.runtime.exception.AbstractDialogException;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Dialog exception raised to have the caller save (park) the running microflow.
 */
public class SaveMicroflowDialogException extends AbstractDialogException {

    private static final long serialVersionUID = 1L;

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    public SaveMicroflowDialogException() {
        super();
    }
}
