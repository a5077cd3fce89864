package com.fennomex.bankfusion.messaging.gateway.interfaces;

import com.fennomex.bankfusion.messaging.core.InvocationMode;

/**
 * How a caller reaches the runtime. The source id of the mode travels in the header of the
 * caller's commands, and the runtime compares the channel of a request with these modes. It is the
 * messaging subsystem's invocation mode under this name.
 */
public interface IInvocationMode extends com.oblatro.bankfusion.subsystem.messaging.IInvocationMode {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /** The designer workbench. */
    public static final IInvocationMode WORKBENCH_START = InvocationMode.WORKBENCH_START;

    /** The teller client. */
    public static final IInvocationMode BFTC_START = InvocationMode.BFTC_START;

    /** The user experience platform. */
    public static final IInvocationMode UXP_START = InvocationMode.UXP_START;

    /** The scheduler. */
    public static final IInvocationMode SCHEDULAR_START = InvocationMode.SCHEDULAR_START;

    /** The runtime itself. */
    public static final IInvocationMode SERVER_START = InvocationMode.SERVER_START;

    /**
     * @return the source id of commands sent in this mode
     */
    public String getSourceID();
}
