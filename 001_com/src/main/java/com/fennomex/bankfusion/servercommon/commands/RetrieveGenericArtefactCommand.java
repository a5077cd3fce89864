package com.fennomex.bankfusion.servercommon.commands;

import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.GetGenericArtefact;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Command 146: retrieves a generic artefact from the repository for the logged-in user. The
 * request data holds the artefact's id ("ID") and its type ("TYPE", an Integer). The reply is a
 * GetGenericArtefact whose resource data is the artefact's bytes (null when the artefact has no
 * data). The artefact is read in the user's zone, in a transaction of the thread's persistence
 * factory.
 */
public class RetrieveGenericArtefactCommand extends AbstractCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected Object execute(ICommandRequest commandRequest, BankFusionEnvironment environment) {
        Map data = commandRequest.getData();
        String artefactId = (String) data.get("ID");
        int type = ((Number) data.get("TYPE")).intValue();
        return inTransaction(BankFusionThreadLocal.getPersistanceFactory(),
                () -> new GetGenericArtefact(artefactId, type));
    }
}
