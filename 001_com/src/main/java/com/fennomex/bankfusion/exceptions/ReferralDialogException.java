package com.fennomex.bankfusion.exceptions;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Dialog exception carrying the referral tasks raised by a microflow, for the caller to refer them. The tasks are added with addObjects and kept in slot 0.
 */
public class ReferralDialogException extends com.oblatro.bankfusion.subsystem.task.runtime.exception.ReferralDialogException {

    private static final long serialVersionUID = 1L;

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    public ReferralDialogException() {
        super();
    }
}
