package com.fennomex.bankfusion.servercommon.commands;

import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

/**
 * Command 125: gives the designer the event of the default flow (event number 10300082), which
 * the alternate flows dialog puts under a flow, once for each severity the user ticks, to make the
 * flow the one a step takes on any event of that severity. The reply (see
 * {@link AbstractBusinessEventCommand}) holds that one event, or is empty when the runtime has no
 * such event code.
 */
public class GetDefaultFlowEventCommand extends AbstractBusinessEventCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /** The event number of the default flow. */
    private static final int DEFAULT_FLOW_EVENT = 10300082;

    protected String getWhereClause() {
        return " WHERE f_EVENTCODENUMBER = ? ORDER BY f_EVENTCODENUMBER ";
    }

    protected ArrayList getParameters(ICommandRequest commandRequest) {
        ArrayList params = new ArrayList();
        params.add(Integer.valueOf(DEFAULT_FLOW_EVENT));
        return params;
    }
}
