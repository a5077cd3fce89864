package com.fennomex.bankfusion.servercommon.commands;

import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;
import com.oblatro.bankfusion.subsystem.repository.IRepositoryService;

import java.util.HashMap;

/**
 * Command 115: gives the designer the resource id of the artefact a class implements, which it
 * puts in place of the class name when it converts a design saved with class names (a product's
 * features, the validators of its message screens). The request data holds the class name under
 * "Resource". The reply is a map of the class name to the resource id of its row in the
 * implementation map (BFTB_IMPLEMENTMAP), read through the repository service; the map is empty
 * when no row names the class.
 */
public class GetResourceIDCommand extends AbstractCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected Object execute(ICommandRequest commandRequest, BankFusionEnvironment environment) {
        String className = (String) commandRequest.getData().get("Resource");
        IRepositoryService repositoryService = (IRepositoryService) ServiceManagerFactory.getInstance()
                .getServiceManager().getServiceForName("RepositoryService");
        String resourceID = inTransaction(BankFusionThreadLocal.getPersistanceFactory(),
                () -> repositoryService.getResourceIDFromFQCN(className, null));
        HashMap reply = new HashMap();
        if (resourceID != null) {
            reply.put(className, resourceID);
        }
        return reply;
    }
}
