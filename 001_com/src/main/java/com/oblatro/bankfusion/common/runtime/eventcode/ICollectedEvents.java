package com.oblatro.bankfusion.common.runtime.eventcode;

import bf.com.oblatro.bf.attributes.EvtCollection;

import com.fennomex.bankfusion.events.IEvent;

import java.io.Serializable;
import java.util.Collection;

/**
 * Collected event interface for collectible events. This interface defines the behaviour of the CollectedEvent. The
 * class CollectedEventsImpl implemnts this interface.
 */

public interface ICollectedEvents extends Serializable {

    /**
     * Clears the collected events. Unless mandatedToSuppressEvents is true, the record of thrown events and
     * audited warnings is cleared as well.
     */
    void clear(boolean mandatedToSuppressEvents);

    /**
     * Removes the given event.
     * 
     * @param event:
     *            the given <code>IEvent</code>
     */
    void remove(IEvent event);

    /**
     * Adds a given event.
     * 
     * @param event:
     *            the given <code>IEvent</code>
     */
    void addEvent(IEvent event);

    /**
     * Throws all collected results.
     * 
     * @param execPoint
     *            an execution point for the collected events
     * @param suppressWarnings -
     *            if true, only throw those events which have not been thrown previously, and throw all events if false
     */
    void throwCollectedEventsDialogException(int execPoint, boolean suppressWarnings);

    /**
     * Throws all collected results.
     * @param suppressWarnings -
     *            if true, only throw those events which have not been thrown previously, and throw all events if false
     */
    void throwCollectedEventsDialogException(boolean suppressWarnings);
    
    /**
     * Returns the collected events.
     * 
     * @return the collected events
     */
    Collection<IEvent> getEvents();
    
    /**
     * True once a throw request on a BFTC, scheduler or UXP channel found only collectible
     * information events and threw nothing. Stays true until clear is called.
     */
    boolean isOnlyInfoEventsRaised();
    
    /**
     * Returns the collectible information events currently held, converted to the EvtCollection
     * type. It is empty, never null, when there are none.
     */
    public EvtCollection getCollectibleInfoEvents();
}
