package com.fennomex.bankfusion.core;

import com.oblatro.bankfusion.common.eventcode.EventHolder;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Thrown when a handleable business event is raised a second time in the same environment. The
 * microflow that called the failing sub process catches it and continues on the alternate path
 * configured for the event, if there is one.
 */
public class HandleableException extends BankFusionException {

    private static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /**
     * The number and severity of the event.
     */
    private final EventHolder eventHolder;

    /**
     * Creates the exception for an event.
     * 
     * @param eventHolder
     *            the number and severity of the event
     * @param message
     *            the event's formatted message
     */
    public HandleableException(EventHolder eventHolder, String message) {
        super(eventHolder.getEventNumber(), message,
                (eventHolder.getSeverity() == null) ? null : eventHolder.getSeverity().getSeverityString(), null);
        this.eventHolder = eventHolder;
    }

    /**
     * Returns the number and severity of the event, which select the alternate path.
     * 
     * @return the event holder
     */
    public EventHolder getEventHolder() {
        return eventHolder;
    }
}
