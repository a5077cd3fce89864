package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.common.runtimeworkbench.ArtefactDT;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Command 59: gives the artefacts published in the repository (the Resource rows), which the
 * designer's category view files under its categories, shows and searches. The reply is a HashMap
 * from each artefact id to its ArtefactDT: type, description, deprecation flag, access modifier and
 * name space as the repository holds them, and as display name the artefact id, by which the view
 * shows an artefact and finds it again. The ArtefactDT id names the artefact's file: the artefact
 * id, but for a business process (type 1) the display name it is saved under (its artefact id when
 * it has none), as the designer's list of business processes reads them.
 */
public class GetCategoryArtefactsCommand extends AbstractCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /** Artefact type of a business process (micro-flow). */
    private static final int BUSINESS_PROCESS_TYPE = 1;

    protected Object execute(ICommandRequest commandRequest, BankFusionEnvironment environment) {
        ArrayList columns = new ArrayList();
        columns.add("f_ARTEFACTID");
        columns.add("f_TYPE");
        columns.add("f_DISPLAYNAME");
        columns.add("f_DESCRIPTION");
        columns.add("f_ARTFDEPRECATEDFLAG");
        columns.add("f_ARTFACCESSMODIFIER");
        columns.add("f_ARTFNAMESPACE");
        HashMap artefacts = new HashMap();
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        inTransaction(factory, () -> {
            Iterator rows = factory.findAll("Resource", null, columns, true).iterator();
            while (rows.hasNext()) {
                Object[] row = (Object[]) rows.next();
                String artefactId = (String) row[0];
                ArtefactDT artefact = new ArtefactDT();
                artefact.setType(((Number) row[1]).intValue());
                artefact.setDisplayName(artefactId);
                if (artefact.getType() == BUSINESS_PROCESS_TYPE && row[2] != null) {
                    artefact.setId((String) row[2]);
                } else {
                    artefact.setId(artefactId);
                }
                artefact.setDescription((String) row[3]);
                artefact.setDeprecatedFlag(row[4] == null ? 0 : ((Number) row[4]).intValue());
                artefact.setAccessModifier((String) row[5]);
                artefact.setNameSpace((String) row[6]);
                artefacts.put(artefactId, artefact);
            }
            return null;
        });
        return artefacts;
    }
}
