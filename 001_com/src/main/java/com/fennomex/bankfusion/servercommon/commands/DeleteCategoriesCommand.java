package com.fennomex.bankfusion.servercommon.commands;

import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Command 61: deletes categories of the artefact categorisation, from the designer's category
 * view: the category chosen and all its descendants, whose ids the request data lists under
 * "CATEGORYLIST". Each category goes with its links to artefacts (the artefacts stay in the
 * repository). The reply is Boolean.TRUE once they are deleted.
 */
public class DeleteCategoriesCommand extends AbstractCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected Object execute(ICommandRequest commandRequest, BankFusionEnvironment environment) {
        List categoryIds = (List) commandRequest.getData().get("CATEGORYLIST");
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        inTransaction(factory, () -> {
            for (Iterator ids = categoryIds.iterator(); ids.hasNext();) {
                ArrayList params = new ArrayList();
                params.add(ids.next());
                factory.bulkDelete("CategoryArtefactLink", " WHERE f_CATEGORYID = ? ", params);
                factory.bulkDelete("Categorisation", " WHERE boID = ? ", params);
            }
            return null;
        });
        return Boolean.TRUE;
    }
}
