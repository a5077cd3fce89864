package com.fennomex.bankfusion.commander.exceptions;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Thrown when a commander request fails. It wraps the BankFusionException that describes the
 * failure, which is also its cause; its message is the message of that exception.
 */
public class BankFusionCommanderError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    /**
     * @param exception the exception that describes the failure
     */
    public BankFusionCommanderError(BankFusionException exception) {
        super(exception.getMessage(), exception);
    }
}
