package com.fennomex.bankfusion.servercommon.exceptions;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Raised when a unit of work failed for a reason that may pass if the work is run again, such as
 * a stale object state (another transaction changed the row first) or a lock that could not be
 * acquired. Callers that catch it re-run the whole unit of work.
 * <p>
 * It is not a {@link com.fennomex.bankfusion.core.BankFusionException}, so handlers of business
 * and technical errors do not treat it as one and it reaches the code that retries.
 */
public class RetriableException extends com.oblatro.bankfusion.common.exception.BankFusionException {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /**
     * @param messageNumber
     *            the event number of the failure
     * @param localisedMessage
     *            the message of the failure
     */
    public RetriableException(int messageNumber, String localisedMessage) {
        super(messageNumber, localisedMessage);
    }
}
