package com.fennomex.bankfusion.messaging.core;

import com.fennomex.bankfusion.messaging.gateway.interfaces.IInvocationMode;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * How a caller reaches the runtime. Each mode has a source id, which goes into the header of every
 * command sent in that mode and tells the runtime which channel the command came from.
 */
public class InvocationMode implements IInvocationMode {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /** The designer workbench. */
    public static final InvocationMode WORKBENCH_START = new InvocationMode("WB");

    /** The teller client. */
    public static final InvocationMode BFTC_START = new InvocationMode("BFTC");

    /** The user experience platform. */
    public static final InvocationMode UXP_START = new InvocationMode("UXP");

    /** The scheduler. */
    public static final InvocationMode SCHEDULAR_START = new InvocationMode("SCH");

    /** The runtime itself. */
    public static final InvocationMode SERVER_START = new InvocationMode("SERVER");

    private final String sourceID;

    /**
     * @param sourceID the source id of this mode
     */
    public InvocationMode(String sourceID) {
        this.sourceID = sourceID;
    }

    public String getSourceID() {
        return sourceID;
    }

    public String toString() {
        return sourceID;
    }
}
