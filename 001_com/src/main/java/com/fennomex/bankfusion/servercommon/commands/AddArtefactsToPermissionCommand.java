package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreeObject;
import com.oblatro.bankfusion.subsystem.security.runtime.sql.SecuritySqlQueries;
import com.fennomex.bankfusion.bo.refimpl.IBOFunctionalAreaPermission;
import com.fennomex.bankfusion.bo.refimpl.IBOResourcePermission;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Command 104: puts artefacts under permissions. Each SecurityTreeObject of the input pairs a
 * permission (id, or name alone) with an artefact id; an artefact of type 31 is a functional area,
 * any other a resource (microflow, business object, ...). A pair that exists already is left as it
 * is; an unknown permission is refused (11400067). The response is the number of artefacts added.
 */
public class AddArtefactsToPermissionCommand extends AbstractSecurityCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected Object process(Object inputData, IPersistenceObjectsFactory factory) {
        int added = 0;
        for (SecurityTreeObject link : getTreeObjectsWithIds(inputData, factory)) {
            String permissionId = link.getPermissionID();
            String artefactId = link.getArtefactID();
            getPermission(factory, permissionId);
            if (isEmpty(artefactId)) {
                throw refusal(11400080, new Object[] { artefactId });
            }
            if (link.getObjectTypeId() == FUNCTIONAL_AREA_TYPE) {
                if (find(factory, "FunctionalAreaPermission",
                        SecuritySqlQueries.REMOVEPERMISSIONFROMARTEFACTCOMMAND_FUNCAREAQUERY, permissionId, artefactId)
                        .isEmpty()) {
                    IBOFunctionalAreaPermission areaPermission = (IBOFunctionalAreaPermission) factory
                            .getStatelessNewInstance("FunctionalAreaPermission");
                    areaPermission.setF_PERMISSIONID(permissionId);
                    areaPermission.setF_FUNCTIONALAREAID(artefactId);
                    create(factory, "FunctionalAreaPermission", areaPermission);
                    added++;
                }
            } else if (find(factory, "ResourcePermission", SecuritySqlQueries.REMOVEPERMISSIONFROMARTEFACTCOMMAND_QUERY,
                    permissionId, artefactId).isEmpty()) {
                IBOResourcePermission resourcePermission = (IBOResourcePermission) factory
                        .getStatelessNewInstance("ResourcePermission");
                resourcePermission.setF_PERMISSIONID(permissionId);
                resourcePermission.setF_RESOURCEID(artefactId);
                create(factory, "ResourcePermission", resourcePermission);
                added++;
            }
        }
        evictPermissionCaches();
        return String.valueOf(added);
    }
}
