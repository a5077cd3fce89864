package com.fennomex.bankfusion.servercommon.eventcodes;

import com.fennomex.bankfusion.utils.AbstractEventCodes;
import com.fennomex.bankfusion.utils.IEventCodes;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Event codes of subsystem 115, the events of the server's common framework: the service
 * manager, the microflow and activity step support and the standard fatoms. Each code is 115
 * followed by a five-digit sequence, e.g. 11500027.
 */
public final class ServerCommonEventCodes extends AbstractEventCodes {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Created when the class loads; the constructor is private, so this is the only instance.
     */
    private static final ServerCommonEventCodes instance = new ServerCommonEventCodes();

    private ServerCommonEventCodes() {
        subsystemId = 115;
        baseName = "bundles/servercommon/ServerCommonMessages";
    }

    public static IEventCodes getInstance() {
        return instance;
    }
}
