package com.fennomex.bankfusion.messaging.utils;

import com.fennomex.bankfusion.utils.AbstractEventCodes;
import com.fennomex.bankfusion.utils.IEventCodes;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Event codes of the messaging subsystem (commands sent through the messaging manager). Its
 * messages are looked up in the bundle "bundles/messaging/MessagingMessages".
 */
public final class MessagingEventCodes extends AbstractEventCodes {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Created when the class loads; the constructor is private, so this is the only instance.
     */
    private static final MessagingEventCodes instance = new MessagingEventCodes();

    private MessagingEventCodes() {
        subsystemId = 107;
        baseName = "bundles/messaging/MessagingMessages";
    }

    public static IEventCodes getInstance() {
        return instance;
    }
}
