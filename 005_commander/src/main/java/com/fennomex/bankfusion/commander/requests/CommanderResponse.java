package com.fennomex.bankfusion.commander.requests;

import com.fennomex.bankfusion.utils.Tracer;
import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommanderResponse;

/**
 * Response of a commander request whose command returns nothing the caller needs; the specialised
 * responses extend it.
 */
public class CommanderResponse implements ICommanderResponse {

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    public CommanderResponse() {
        super();
    }
}
