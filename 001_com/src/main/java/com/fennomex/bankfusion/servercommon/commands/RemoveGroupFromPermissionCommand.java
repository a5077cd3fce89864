package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreeObject;
import com.oblatro.bankfusion.subsystem.security.runtime.sql.SecuritySqlQueries;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Command 102: takes permissions away from groups. Each SecurityTreeObject of the input pairs a
 * group with a permission (ids, or names alone). The response is the number of permissions taken
 * away.
 */
public class RemoveGroupFromPermissionCommand extends AbstractSecurityCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected Object process(Object inputData, IPersistenceObjectsFactory factory) {
        int removed = 0;
        for (SecurityTreeObject link : getTreeObjectsWithIds(inputData, factory)) {
            removed += delete(factory, "GroupPermission",
                    SecuritySqlQueries.REMOVEGROUPFROMPERMISSIONCOMMAND_WHERECLAUSE, link.getGroupID(), link
                            .getPermissionID());
        }
        evictPermissionCaches();
        return String.valueOf(removed);
    }
}
