package com.fennomex.bankfusion.servercommon.commands;

import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;
import com.oblatro.bankfusion.subsystem.repository.IRepositoryService;

import java.util.HashMap;
import java.util.Map;

/**
 * Command 43: gives the designer the resource data of a published artefact as the repository holds
 * it, for instance the definition of an expression (type 9) that the designer compares with the one
 * a micro-flow was built with when it synchronises the micro-flow. The request data holds the
 * artefact's id ("ID") and its type ("TYPE", an Integer). The artefact is read through the
 * repository service in the user's zone, in a transaction of the thread's persistence factory; the
 * reply is a map holding the artefact's resource data (the serialised definition, a byte[]) under
 * "RESOURCEDATA". An artefact of that id and type that is not published raises the repository's
 * event for an unpublished artefact.
 */
public class GetArtefactResourceDataCommand extends AbstractCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /** The repository's event for an artefact that is not published. */
    private static final int ARTEFACT_NOT_PUBLISHED = -2633;

    static {
        Tracer.register(cvsRevision);
    }

    protected Object execute(ICommandRequest commandRequest, BankFusionEnvironment environment) {
        Map data = commandRequest.getData();
        String artefactId = (String) data.get("ID");
        int type = ((Number) data.get("TYPE")).intValue();
        IRepositoryService repositoryService = (IRepositoryService) ServiceManagerFactory.getInstance()
                .getServiceManager().getServiceForName("RepositoryService");
        IBOResource artefact = inTransaction(BankFusionThreadLocal.getPersistanceFactory(),
                () -> repositoryService.getGenericArtefact(artefactId, type));
        if (artefact == null) {
            throw new BankFusionException(ARTEFACT_NOT_PUBLISHED, "Artefact " + artefactId + " of type " + type
                    + " not published!");
        }
        Map reply = new HashMap();
        reply.put("RESOURCEDATA", artefact.getF_RESOURCEDATA());
        return reply;
    }
}
