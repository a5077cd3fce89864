package com.fennomex.bankfusion.servercommon.commands;

import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.Tracer;
import com.oblatro.bankfusion.subsystem.messaging.runtime.util.RetreiveEndPoint;

import java.util.ArrayList;
import java.util.Arrays;

import org.apache.camel.Endpoint;
import org.springframework.context.ApplicationContext;

/**
 * Command 166: gives the designer the message end points an offline response of a micro-flow may
 * be sent to, for its dialog that adds the offline response tag to a start or end step. The end
 * points are the beans of the Camel context published as the "camel-context" resource (see
 * RetreiveEndPoint) that are Camel end points; the reply is the list of their bean ids, the ids the
 * runtime looks the end point up by when it sends the response. The list is empty when no Camel
 * context is published.
 */
public class GetMessageEndPointsCommand extends AbstractCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected Object execute(ICommandRequest commandRequest, BankFusionEnvironment environment) {
        ApplicationContext context = inTransaction(BankFusionThreadLocal.getPersistanceFactory(),
                () -> RetreiveEndPoint.getApplicationContext());
        ArrayList endPoints = new ArrayList();
        if (context != null) {
            endPoints.addAll(Arrays.asList(context.getBeanNamesForType(Endpoint.class)));
        }
        return endPoints;
    }
}
