package com.fennomex.bankfusion.core;

import com.fennomex.bankfusion.events.ErrorEvent;
import com.fennomex.bankfusion.events.IEvent;
import com.fennomex.bankfusion.events.InfoEvent;
import com.fennomex.bankfusion.events.WarningEvent;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.logging.Log;

/**
 * The unchecked exception the platform throws for a failure described by an event: it carries the
 * event number (message number), the event's formatted message, the values substituted into it,
 * and the event itself, so that callers can collect or record the events of a failure. An
 * exception that only wraps another throwable has number 0 and no events.
 */
public class BankFusionException extends com.oblatro.bankfusion.common.exception.BankFusionException {

    private static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /**
     * The values substituted into the message, or null.
     */
    private Object[] arguments;

    /**
     * The events describing the failure.
     */
    private final List<IEvent> events = new ArrayList<IEvent>();

    /**
     * Whether the posting engine passes this exception on as a response instead of logging it.
     */
    private boolean followOnProcessing;

    /**
     * Free text added by the code that rethrows the exception, e.g. task comments.
     */
    private String comments;

    /**
     * The identifier of the request that failed.
     */
    private String uniqueIdentifier;

    /**
     * Creates an exception with no message, number, cause or events.
     */
    public BankFusionException() {
        super();
    }

    /**
     * Wraps another throwable; the number is 0 and there are no events.
     * 
     * @param cause
     *            the cause
     */
    public BankFusionException(Throwable cause) {
        super(cause);
    }

    /**
     * Creates an exception for an error event.
     * 
     * @param messageNumber
     *            the event number
     * @param localisedMessage
     *            the event's message, already formatted for the user's locale
     */
    public BankFusionException(int messageNumber, String localisedMessage) {
        super(messageNumber, localisedMessage);
        addEvent("E");
    }

    /**
     * Creates an exception for an error event, with the throwable that caused it.
     * 
     * @param messageNumber
     *            the event number
     * @param localisedMessage
     *            the event's message, already formatted for the user's locale
     * @param cause
     *            the cause
     */
    public BankFusionException(int messageNumber, String localisedMessage, Throwable cause) {
        super(messageNumber, localisedMessage, cause);
        addEvent("E");
    }

    /**
     * Creates an exception for an event of the given severity.
     * 
     * @param messageNumber
     *            the event number
     * @param localisedMessage
     *            the event's message, already formatted for the user's locale
     * @param severity
     *            "I" information, "W" warning, anything else error
     * @param arguments
     *            the values substituted into the message, may be null
     */
    public BankFusionException(int messageNumber, String localisedMessage, String severity, Object[] arguments) {
        super(messageNumber, localisedMessage);
        this.arguments = arguments;
        addEvent(severity);
    }

    /**
     * Raises an error event: formats the message of the event number with the given values, writes
     * it to the log as an error and creates the exception carrying it.
     * 
     * @param messageNumber
     *            the event number
     * @param arguments
     *            the values substituted into the message, may be null
     * @param log
     *            the log the event is written to, may be null
     * @param environment
     *            the environment of the failing work; the message is formatted without it
     */
    public BankFusionException(int messageNumber, Object[] arguments, Log log, BankFusionEnvironment environment) {
        super(messageNumber, BankFusionMessages.getFormattedMessage(messageNumber, arguments));
        this.arguments = arguments;
        if (log != null) {
            log.error(getMessage());
        }
        addEvent("E");
    }

    /**
     * Returns the event's message, formatted for the user's locale when the exception was made.
     * 
     * @return the message
     */
    public String getLocalisedMessage() {
        return getLocalizedMessage();
    }

    /**
     * Returns the values substituted into the message.
     * 
     * @return the values, or null
     */
    public Object[] getArguments() {
        return arguments;
    }

    /**
     * Returns the events describing the failure, in the order they were raised: one for an
     * exception created for an event number, none for one that only wraps a throwable.
     * 
     * @return the events; the live collection
     */
    public Collection<IEvent> getEvents() {
        return events;
    }

    /**
     * Returns whether the posting engine passes this exception on as a response instead of logging
     * it as an error response.
     * 
     * @return false unless a subclass turned it on
     */
    public boolean isFollowOnProcessing() {
        return followOnProcessing;
    }

    /**
     * Marks this exception to be passed on as a posting response.
     * 
     * @param followOnProcessing
     *            true to pass it on
     */
    protected void setFollowOnProcessing(boolean followOnProcessing) {
        this.followOnProcessing = followOnProcessing;
    }

    /**
     * Returns the comments added to the exception.
     * 
     * @return the comments, or null
     */
    public String getComments() {
        return comments;
    }

    /**
     * Adds free text to the exception, e.g. the comments of the task that failed.
     * 
     * @param comments
     *            the comments
     */
    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * Returns the identifier of the request that failed.
     * 
     * @return the identifier, or null
     */
    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    /**
     * Records the identifier of the request that failed.
     * 
     * @param uniqueIdentifier
     *            the request identifier
     */
    public void setUniqueIdentifier(String uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    /**
     * Adds the event this exception was created for.
     */
    private void addEvent(String severity) {
        IEvent event;
        if ("I".equals(severity)) {
            event = new InfoEvent("", getMessageNumber(), getMessage(), arguments);
        } else if ("W".equals(severity)) {
            event = new WarningEvent("", getMessageNumber(), getMessage(), arguments);
        } else {
            event = new ErrorEvent("", getMessageNumber(), getMessage(), arguments);
        }
        events.add(event);
    }
}
