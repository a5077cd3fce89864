package com.fennomex.bankfusion.events;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * The technical event support as seen from the com.fennomex packages. It raises events exactly as
 * com.oblatro.bankfusion.common.eventcode.TechnicalEventSupport does: every event is logged and
 * counted, and an error event throws a com.fennomex.bankfusion.core.BankFusionException carrying
 * the event number and the formatted message.
 */
public class TechnicalEventSupport extends com.oblatro.bankfusion.common.eventcode.TechnicalEventSupport {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * The one instance, shared with com.oblatro.bankfusion.common.eventcode.TechnicalEventSupport,
     * so its event count covers every technical event.
     */
    private static final TechnicalEventSupport instance = new TechnicalEventSupport();

    /**
     * Returns the shared instance.
     * 
     * @return the shared instance
     */
    public static TechnicalEventSupport getInstance() {
        return instance;
    }

    protected TechnicalEventSupport() {
    }
}
