package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreePathElement;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.SecurityGUIArtefactsDataProvider;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Command 109: gives the artefacts of one type that a permission is configured for, and all
 * artefacts of that type, for the designer's dialog that puts artefacts (micro-flows, business
 * objects, features, activity steps, messages, functional areas) under a permission. The request
 * names the permission's node under "INPUTDATA" and the artefact type of the security tree under
 * "BFARTEFACTTYPE" (a decimal string, e.g. "10" for micro-flows); "RESPONSE" is the list of the
 * permission's artefacts and "GETALLARTEFACTS" the list of all artefacts of the type, as artefact
 * nodes of the security tree.
 */
public class GetPermissionArtefactsCommand extends AbstractSecurityViewCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /** Key of the artefact type in the request data. */
    public static final String BFARTEFACTTYPE = "BFARTEFACTTYPE";

    /** Key of the list of all artefacts of the type in the reply. */
    public static final String GETALLARTEFACTS = "GETALLARTEFACTS";

    protected void read(Map data, BankFusionEnvironment environment, IPersistenceObjectsFactory factory, Map reply) {
        SecurityTreePathElement permission = getPathElement(data);
        int artefactType = Integer.parseInt((String) data.get(BFARTEFACTTYPE));
        SecurityGUIArtefactsDataProvider artefacts = new SecurityGUIArtefactsDataProvider(environment);
        reply.put(AbstractSecurityCommand.RESPONSE, artefacts.addArtefactsWithPermissionConfigured(artefactType,
                permission));
        reply.put(GETALLARTEFACTS, artefacts.getAllArtefacts(artefactType, permission));
    }
}
