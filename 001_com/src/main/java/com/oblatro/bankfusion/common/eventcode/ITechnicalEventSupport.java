package com.oblatro.bankfusion.common.eventcode;

import org.apache.commons.logging.Log;

/**
 * Raises technical events: events of the platform itself rather than of the business, which are
 * logged and, for errors, end the current work with an exception.
 */
public interface ITechnicalEventSupport {

    /**
     * Raises a technical error event. The formatted message is logged as an error and a
     * com.fennomex.bankfusion.core.BankFusionException carrying the event number and message is
     * thrown, so this method does not return normally.
     * 
     * @param eventNumber
     *            the number of the event
     * @param details
     *            the values substituted into the message, may be null
     * @param log
     *            the log the event is written to
     */
    void raiseTechnicalErrorEvent(int eventNumber, Object[] details, Log log);
}
