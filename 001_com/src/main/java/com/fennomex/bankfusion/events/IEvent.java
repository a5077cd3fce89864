package com.fennomex.bankfusion.events;

import java.io.Serializable;

/**
 * An event raised with an event number and the arguments of its message. The event number is the
 * subsystem id followed by a five-digit sequence, e.g. 11400011 is subsystem 114, event 00011.
 * Events are collected while a microflow runs, so they travel with parked microflows and with
 * responses and are serializable.
 */
public interface IEvent extends Serializable {

    /**
     * @return the event id (the id of the event code), or an empty string when not known
     */
    String getEventID();

    /**
     * @return the event number
     */
    int getEventNumber();

    /**
     * @return the formatted message of the event
     */
    String getMessage();

    /**
     * @return the values substituted into the message, or null
     */
    Object[] getDetails();

    /**
     * @return 1 for an error, 2 for a warning, 3 for information
     */
    int getType();

    /**
     * @return the subsystem id of the event, the event number without its last five digits
     */
    String getSubSystemCode();

    /**
     * @return the description of the event code, or null if none was set
     */
    String getDescription();

    void setDescription(String description);

    /**
     * @return 1 if the event is collectible, otherwise 0
     */
    int getCollectible();

    void setCollectible(int collectible);

    /**
     * @return 1 if the event is handleable, otherwise 0
     */
    int getHandleable();

    void setHandleable(int handleable);
}
