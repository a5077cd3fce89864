package com.oblatro.bankfusion.common.eventcode;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.events.IEvent;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;

/**
 * Raises technical events. Every event is formatted, logged and counted; an error event then ends
 * the current work by throwing a BankFusionException that carries the event number and the
 * formatted message. Warning and information events return normally.
 */
public class TechnicalEventSupport extends AbstractEventSupport implements ITechnicalEventSupport {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Returns the shared instance. It is the same object as
     * com.fennomex.bankfusion.events.TechnicalEventSupport.getInstance(), so the event count
     * covers the technical events raised through either class.
     * 
     * @return the shared instance
     */
    public static TechnicalEventSupport getInstance() {
        return com.fennomex.bankfusion.events.TechnicalEventSupport.getInstance();
    }

    protected TechnicalEventSupport() {
    }

    /**
     * Raises an error event: logs it as an error and throws a BankFusionException with the event
     * number, the formatted message and the details.
     * 
     * @param eventNumber
     *            the number of the event
     * @param details
     *            the values substituted into the message, may be null
     * @param log
     *            the log the event is written to, may be null
     * @throws BankFusionException
     *             always
     */
    public void raiseTechnicalErrorEvent(int eventNumber, Object[] details, Log log) {
        IEvent event = raiseEvent(eventNumber, details, EventHolder.EventSeverity.Error, log, null);
        throw new BankFusionException(eventNumber, event.getMessage(), EventHolder.EventSeverity.Error
                .getSeverityString(), details);
    }

    /**
     * Raises an error event caused by the given throwable: logs it as an error together with the
     * throwable and throws a BankFusionException with the event number, the formatted message and
     * the throwable as its cause.
     * 
     * @param eventNumber
     *            the number of the event
     * @param details
     *            the values substituted into the message, may be null
     * @param log
     *            the log the event is written to, may be null
     * @param cause
     *            what caused the event
     * @throws BankFusionException
     *             always
     */
    public void raiseTechnicalErrorEvent(int eventNumber, Object[] details, Log log, Throwable cause) {
        IEvent event = raiseEvent(eventNumber, details, EventHolder.EventSeverity.Error, log, cause);
        throw new BankFusionException(eventNumber, event.getMessage(), cause);
    }

    /**
     * Raises a warning event: it is logged as a warning and counted.
     * 
     * @param eventNumber
     *            the number of the event
     * @param details
     *            the values substituted into the message, may be null
     * @param log
     *            the log the event is written to, may be null
     */
    public void raiseTechnicalWarningEvent(int eventNumber, Object[] details, Log log) {
        raiseEvent(eventNumber, details, EventHolder.EventSeverity.Warning, log, null);
    }

    /**
     * Raises an information event: it is logged as information and counted.
     * 
     * @param eventNumber
     *            the number of the event
     * @param details
     *            the values substituted into the message, may be null
     * @param log
     *            the log the event is written to, may be null
     */
    public void raiseTechnicalInfoEvent(int eventNumber, Object[] details, Log log) {
        raiseEvent(eventNumber, details, EventHolder.EventSeverity.Info, log, null);
    }

    /**
     * Builds the event with its message in the default locale, counts it and logs it.
     */
    private IEvent raiseEvent(int eventNumber, Object[] details, EventHolder.EventSeverity severity, Log log,
            Throwable cause) {
        IEvent event = createEvent(eventNumber, details, severity, null);
        incrementEventCount();
        logEvent(event, log, cause);
        return event;
    }
}
