package com.oblatro.bankfusion.subsystem.task.runtime.exception;

import com.fennomex.bankfusion.events.IEvent;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog exception carrying the events collected while a microflow ran. Each event is added to
 * the slot of its type minus one, so errors are in slot 0, warnings in slot 1 and information
 * events in slot 2.
 */
public class CollectedEventsDialogException extends AbstractDialogException {

    private static final long serialVersionUID = 1L;

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    private static final int ERRORS = 0;

    public CollectedEventsDialogException() {
        super();
    }

    /**
     * @return the error events (type 1), in the order they were added
     */
    public List<IEvent> getErrors() {
        return toEvents(getObjects(ERRORS));
    }

    /**
     * @return every collected event, errors first, then warnings, then information events
     */
    public List<IEvent> getEvents() {
        return toEvents(getAllObjects());
    }

    private static List<IEvent> toEvents(List<Object> objects) {
        List<IEvent> events = new ArrayList<IEvent>(objects.size());
        for (Object object : objects) {
            events.add((IEvent) object);
        }
        return events;
    }
}
