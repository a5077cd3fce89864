package com.fennomex.bankfusion.events;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * A warning event, of type 2 (1 error, 2 warning, 3 information).
 */
public class WarningEvent extends AbstractEvent {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * @param eventID
     *            the id of the event code
     * @param eventNumber
     *            the event number
     * @param message
     *            the formatted message
     * @param details
     *            the values substituted into the message, may be null
     */
    public WarningEvent(String eventID, int eventNumber, String message, Object[] details) {
        super(eventID, eventNumber, message, details);
    }

    public int getType() {
        return 2;
    }
}
