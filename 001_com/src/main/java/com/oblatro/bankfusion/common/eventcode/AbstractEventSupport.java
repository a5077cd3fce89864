package com.oblatro.bankfusion.common.eventcode;

import com.fennomex.bankfusion.events.ErrorEvent;
import com.fennomex.bankfusion.events.IEvent;
import com.fennomex.bankfusion.events.InfoEvent;
import com.fennomex.bankfusion.events.WarningEvent;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Locale;

import org.apache.commons.logging.Log;

/**
 * Common base of the classes that raise events: builds an event with its formatted message, writes
 * it to a log at the level of its severity and counts the events raised.
 */
public abstract class AbstractEventSupport {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Number of events raised through this instance since the last reset.
     */
    private long eventCount = 0;

    protected AbstractEventSupport() {
    }

    /**
     * Builds an event whose message is the message of the event number with the details
     * substituted, looked up for the given locale.
     * 
     * @param eventNumber
     *            the number of the event
     * @param details
     *            the values substituted into the message, may be null
     * @param severity
     *            the severity; Error gives an ErrorEvent, Info an InfoEvent and anything else,
     *            including null, a WarningEvent
     * @param locale
     *            the locale of the message; null means the default locale
     * @return the event, with an empty event id
     */
    protected IEvent createEvent(int eventNumber, Object[] details, EventHolder.EventSeverity severity,
            Locale locale) {
        String message = BankFusionMessages.getInstance().getFormattedEventMessage(eventNumber, details, locale,
                true);
        if (severity == EventHolder.EventSeverity.Error) {
            return new ErrorEvent("", eventNumber, message, details);
        }
        if (severity == EventHolder.EventSeverity.Info) {
            return new InfoEvent("", eventNumber, message, details);
        }
        return new WarningEvent("", eventNumber, message, details);
    }

    /**
     * Writes the event to the log, as an error, a warning or information according to its type.
     * Nothing is written when the log is null.
     * 
     * @param event
     *            the event
     * @param log
     *            the log, may be null
     * @param throwable
     *            the cause to log with the event, may be null
     */
    protected void logEvent(IEvent event, Log log, Throwable throwable) {
        if (log == null) {
            return;
        }
        String text = event.getEventNumber() + " " + event.getMessage();
        switch (event.getType()) {
        case 1:
            log.error(text, throwable);
            break;
        case 3:
            log.info(text, throwable);
            break;
        default:
            log.warn(text, throwable);
        }
    }

    /**
     * Returns the number of events raised since the count was last reset.
     * 
     * @return the count of events raised
     */
    public synchronized long getEventCount() {
        return eventCount;
    }

    /**
     * Sets the count of events raised back to 0.
     */
    public synchronized void resetEventCount() {
        eventCount = 0;
    }

    /**
     * Adds one to the count of events raised.
     */
    protected synchronized void incrementEventCount() {
        eventCount++;
    }
}
