package com.oblatro.bankfusion.subsystem.messaging;

import com.fennomex.bankfusion.messaging.core.InvocationMode;

/**
 * How a caller reaches the runtime, as the messaging subsystem names it. The source id of the mode
 * travels in the header of the caller's commands.
 */
public interface IInvocationMode {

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
