package com.fennomex.bankfusion.exceptions;

import com.fennomex.bankfusion.events.IEvent;
import com.fennomex.bankfusion.utils.Tracer;


/**
 * Dialog exception carrying the events collected while a microflow ran, so that the caller can
 * show them. Each event is added with {@link #addObject(Object, int)} to the slot of its type less
 * one: 0 for errors, 1 for warnings, 2 for information.
 */
public class CollectedEventsDialogException extends com.oblatro.bankfusion.subsystem.task.runtime.exception.CollectedEventsDialogException {

    private static final long serialVersionUID = 1L;

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    public CollectedEventsDialogException() {
        super();
    }

    /**
     * @return the messages of all the events, one a line, in the order of {@link #getEvents()}
     */
    @Override
    public String getMessage() {
        StringBuilder message = new StringBuilder();
        for (IEvent event : getEvents()) {
            if (message.length() > 0) {
                message.append('\n');
            }
            message.append(event.getMessage());
        }
        return message.toString();
    }
}
