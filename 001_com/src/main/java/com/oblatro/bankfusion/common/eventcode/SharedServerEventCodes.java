package com.oblatro.bankfusion.common.eventcode;

import com.fennomex.bankfusion.utils.AbstractEventCodes;
import com.fennomex.bankfusion.utils.IEventCodes;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Event codes of subsystem 105, the events of the server parts shared by the subsystems, such as
 * the persistence objects factory and event code lookups. Each code is 105 followed by a
 * five-digit sequence, e.g. 10500009.
 */
public final class SharedServerEventCodes extends AbstractEventCodes {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Created when the class loads; the constructor is private, so this is the only instance.
     */
    private static final SharedServerEventCodes instance = new SharedServerEventCodes();

    private SharedServerEventCodes() {
        subsystemId = 105;
        baseName = "bundles/sharedserver/SharedServerMessages";
    }

    public static IEventCodes getInstance() {
        return instance;
    }
}
