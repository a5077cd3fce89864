package com.oblatro.bankfusion.common.exception;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Root of the platform's unchecked exceptions. It carries the number of the event (message) that
 * describes the failure, 0 when there is none. The exception the platform code mostly throws,
 * com.fennomex.bankfusion.core.BankFusionException, extends this one, so catching this type
 * catches both.
 */
public class BankFusionException extends RuntimeException {

    private static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /**
     * The event number of the failure, 0 when there is none.
     */
    private int messageNumber;

    /**
     * Creates an exception with no message, number or cause.
     */
    public BankFusionException() {
        super();
    }

    /**
     * Wraps another throwable; the message is the cause's toString and the number is 0.
     * 
     * @param cause
     *            the cause
     */
    public BankFusionException(Throwable cause) {
        super(cause);
    }

    /**
     * Creates an exception for an event.
     * 
     * @param messageNumber
     *            the event number
     * @param localisedMessage
     *            the event's message, already formatted for the user's locale
     */
    public BankFusionException(int messageNumber, String localisedMessage) {
        super(localisedMessage);
        this.messageNumber = messageNumber;
    }

    /**
     * Creates an exception for an event, with the throwable that caused it.
     * 
     * @param messageNumber
     *            the event number
     * @param localisedMessage
     *            the event's message, already formatted for the user's locale
     * @param cause
     *            the cause
     */
    public BankFusionException(int messageNumber, String localisedMessage, Throwable cause) {
        super(localisedMessage, cause);
        this.messageNumber = messageNumber;
    }

    /**
     * Returns the event number of the failure.
     * 
     * @return the event number, 0 when there is none
     */
    public int getMessageNumber() {
        return messageNumber;
    }
}
