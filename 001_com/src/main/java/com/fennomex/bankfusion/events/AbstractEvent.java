package com.fennomex.bankfusion.events;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.Arrays;

/**
 * Holds the data shared by the error, warning and information events. Two events are equal when
 * they have the same type, event number, event id, message and details, so an event raised again
 * with the same values is recognised as one already thrown.
 */
public abstract class AbstractEvent implements IEvent {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Event numbers are the subsystem id times this value plus the sequence number.
     */
    private static final int SUBSYSTEM_DIVISOR = 100000;

    private final String eventID;

    private final int eventNumber;

    private final String message;

    private final Object[] details;

    private String description;

    private int collectible;

    private int handleable;

    /**
     * @param eventID
     *            the id of the event code; null is kept as an empty string
     * @param eventNumber
     *            the event number
     * @param message
     *            the formatted message
     * @param details
     *            the values substituted into the message, may be null
     */
    protected AbstractEvent(String eventID, int eventNumber, String message, Object[] details) {
        this.eventID = (eventID == null) ? "" : eventID;
        this.eventNumber = eventNumber;
        this.message = message;
        this.details = details;
    }

    public String getEventID() {
        return eventID;
    }

    public int getEventNumber() {
        return eventNumber;
    }

    public String getMessage() {
        return message;
    }

    public Object[] getDetails() {
        return details;
    }

    public String getSubSystemCode() {
        return String.valueOf(eventNumber / SUBSYSTEM_DIVISOR);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCollectible() {
        return collectible;
    }

    public void setCollectible(int collectible) {
        this.collectible = collectible;
    }

    public int getHandleable() {
        return handleable;
    }

    public void setHandleable(int handleable) {
        this.handleable = handleable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IEvent)) {
            return false;
        }
        IEvent event = (IEvent) other;
        return getType() == event.getType() && eventNumber == event.getEventNumber()
                && eventID.equals(event.getEventID())
                && (message == null ? event.getMessage() == null : message.equals(event.getMessage()))
                && Arrays.equals(details, event.getDetails());
    }

    @Override
    public int hashCode() {
        int result = getType();
        result = 31 * result + eventNumber;
        result = 31 * result + eventID.hashCode();
        result = 31 * result + (message == null ? 0 : message.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return eventNumber + ": " + message;
    }
}
