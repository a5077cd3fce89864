package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.subsystem.security.runtime.eventcode.SecurityEventCodes;
import com.oblatro.bankfusion.subsystem.security.runtime.sql.SecuritySqlQueries;
import com.fennomex.bankfusion.bo.refimpl.IBOGroupPermission;
import com.fennomex.bankfusion.bo.refimpl.IBOPermission;
import com.fennomex.bankfusion.bo.refimpl.IBOZonePermission;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Command 95: creates a permission ("BFPERMISSIONNAME", "BFSHORTDESCRIPTION",
 * "BFLONGDESCRIPTION"), allowed offline like every new permission. Given a zone ("ZONE") the
 * permission is granted in that zone, given a group ("BFGROUPID") it is given to that group. An
 * empty name is refused (11400063) and a name that exists in any case (11400096). The response is
 * the id of the new permission.
 */
public class CreatePermissionCommand extends AbstractSecurityCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected Object process(Object inputData, IPersistenceObjectsFactory factory) {
        Map input = (Map) inputData;
        String permissionName = getString(input, "BFPERMISSIONNAME");
        if (isEmpty(permissionName)) {
            throw refusal(SecurityEventCodes.E_PERMISSION_NAME_CANNOT_BE_BLANK, null);
        }
        if (!find(factory, "Permission", SecuritySqlQueries.CREATEPERMISSIONCOMMAND_PERMISSIONWHERECLAUSE,
                permissionName.toUpperCase()).isEmpty()) {
            throw refusal(SecurityEventCodes.E_PERMISSION_EXISTS, new Object[] { permissionName });
        }
        IBOPermission permission = (IBOPermission) factory.getStatelessNewInstance("Permission");
        permission.setF_PERMISSIONNAME(permissionName);
        permission.setF_SHORTDESCRIPTION(getString(input, "BFSHORTDESCRIPTION"));
        permission.setF_LONGDESCRIPTION(getString(input, "BFLONGDESCRIPTION"));
        permission.setF_ALLOWINOFFLINE(1);
        String permissionId = create(factory, "Permission", permission);

        String zone = getString(input, "ZONE");
        if (!isEmpty(zone)) {
            IBOZonePermission zonePermission = (IBOZonePermission) factory.getStatelessNewInstance("ZonePermission");
            zonePermission.setF_PERMISSIONID(permissionId);
            zonePermission.setF_ZONE(zone);
            create(factory, "ZonePermission", zonePermission);
        }
        String groupId = getString(input, "BFGROUPID");
        if (!isEmpty(groupId)) {
            getGroup(factory, groupId);
            IBOGroupPermission groupPermission = (IBOGroupPermission) factory
                    .getStatelessNewInstance("GroupPermission");
            groupPermission.setF_GROUPID(groupId);
            groupPermission.setF_PERMISSIONID(permissionId);
            create(factory, "GroupPermission", groupPermission);
            evictPermissionCaches();
        }
        return permissionId;
    }
}
