package com.fennomex.bankfusion.servercommon.commands;

import com.fennomex.bankfusion.bo.refimpl.IBOImplementationMap;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Command 116: gives the designer the class that implements a resource (a validator it adds to an
 * attribute type, for one), which it records with the resource. The request data holds the
 * resource id under "Resource". The reply is a map of the resource id to the implementing class of
 * its row in the implementation map (BFTB_IMPLEMENTMAP); the map is empty when no row names the
 * resource.
 */
public class GetImplementationClassCommand extends AbstractCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final String IMPLEMENTATIONS = " WHERE f_RESOURCEID = ? ";

    protected Object execute(ICommandRequest commandRequest, BankFusionEnvironment environment) {
        String resourceID = (String) commandRequest.getData().get("Resource");
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        ArrayList params = new ArrayList();
        params.add(resourceID);
        HashMap reply = new HashMap();
        List implementations = inTransaction(factory,
                () -> factory.findByQuery("ImplementationMap", IMPLEMENTATIONS, params, null, true));
        if (implementations != null && !implementations.isEmpty()) {
            reply.put(resourceID, ((IBOImplementationMap) implementations.get(0)).getF_FQCNIMPLEMENTATION());
        }
        return reply;
    }
}
