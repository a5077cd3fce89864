package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreeObject;
import com.oblatro.bankfusion.subsystem.security.runtime.sql.SecuritySqlQueries;
import com.fennomex.bankfusion.bo.refimpl.IBOGroupPermission;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Command 103: gives permissions to groups. Each SecurityTreeObject of the input pairs a group
 * with a permission (ids, or names alone); a pair that exists already is left as it is. An unknown
 * group (11400073) or permission (11400067) is refused. The response is the number of permissions
 * given.
 */
public class AddPermissionsToGroupCommand extends AbstractSecurityCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected Object process(Object inputData, IPersistenceObjectsFactory factory) {
        int added = 0;
        for (SecurityTreeObject link : getTreeObjectsWithIds(inputData, factory)) {
            String groupId = link.getGroupID();
            String permissionId = link.getPermissionID();
            getGroup(factory, groupId);
            getPermission(factory, permissionId);
            if (find(factory, "GroupPermission", SecuritySqlQueries.REMOVEGROUPFROMPERMISSIONCOMMAND_WHERECLAUSE,
                    groupId, permissionId).isEmpty()) {
                IBOGroupPermission groupPermission = (IBOGroupPermission) factory
                        .getStatelessNewInstance("GroupPermission");
                groupPermission.setF_GROUPID(groupId);
                groupPermission.setF_PERMISSIONID(permissionId);
                create(factory, "GroupPermission", groupPermission);
                added++;
            }
        }
        evictPermissionCaches();
        return String.valueOf(added);
    }
}
