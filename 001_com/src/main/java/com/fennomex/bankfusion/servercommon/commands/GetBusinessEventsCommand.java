package com.fennomex.bankfusion.servercommon.commands;

import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

/**
 * Command 118: gives the designer all the business events of the runtime, which the alternate
 * flows dialog of a step lists for the user to put under the step's flows and against which the
 * synchronisation of a micro-flow checks the events its steps' flows are taken on. See
 * {@link AbstractBusinessEventCommand} for the reply.
 */
public class GetBusinessEventsCommand extends AbstractBusinessEventCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected String getWhereClause() {
        return " ORDER BY f_EVENTCODENUMBER ";
    }

    protected ArrayList getParameters(ICommandRequest commandRequest) {
        return new ArrayList();
    }
}
