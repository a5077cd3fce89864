package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreeObject;
import com.oblatro.bankfusion.subsystem.security.runtime.sql.SecuritySqlQueries;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Command 105: takes artefacts out of permissions. Each SecurityTreeObject of the input pairs a
 * permission (id, or name alone) with an artefact id; an artefact of type 31 is a functional area,
 * any other a resource. The response is the number of artefacts taken out.
 */
public class RemovePermissionFromArtefactCommand extends AbstractSecurityCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected Object process(Object inputData, IPersistenceObjectsFactory factory) {
        int removed = 0;
        for (SecurityTreeObject link : getTreeObjectsWithIds(inputData, factory)) {
            if (link.getObjectTypeId() == FUNCTIONAL_AREA_TYPE) {
                removed += delete(factory, "FunctionalAreaPermission",
                        SecuritySqlQueries.REMOVEPERMISSIONFROMARTEFACTCOMMAND_FUNCAREAQUERY, link.getPermissionID(),
                        link.getArtefactID());
            } else {
                removed += delete(factory, "ResourcePermission",
                        SecuritySqlQueries.REMOVEPERMISSIONFROMARTEFACTCOMMAND_QUERY, link.getPermissionID(), link
                                .getArtefactID());
            }
        }
        evictPermissionCaches();
        return String.valueOf(removed);
    }
}
