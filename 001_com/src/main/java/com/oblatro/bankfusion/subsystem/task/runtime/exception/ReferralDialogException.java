package com.oblatro.bankfusion.subsystem.task.runtime.exception;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Dialog exception raised by a referral: it carries the referred tasks (slot 0) to the caller,
 * who must have the referral approved before the microflow goes on.
 */
public class ReferralDialogException extends AbstractDialogException {

    private static final long serialVersionUID = 1L;

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    public ReferralDialogException() {
        super();
    }
}
