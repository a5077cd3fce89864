package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreePathElement;
import com.fennomex.bankfusion.bo.refimpl.IBOGroupPermission;
import com.fennomex.bankfusion.bo.refimpl.IBOPermission;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Command 108: gives all permissions, and the permissions of a group, for the designer's dialogs
 * that give permissions to a group or pick one for an object access policy. "GETALLPERMISSIONS" is
 * the list of all permissions, as permission nodes of the security tree. When the request names a
 * group's node under "INPUTDATA", "RESPONSE" is the list of the group's permissions (a permission
 * that a grant names but that no longer exists is left out).
 */
public class GetPermissionsCommand extends AbstractSecurityViewCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /** Key of the list of all permissions in the reply. */
    public static final String GETALLPERMISSIONS = "GETALLPERMISSIONS";

    protected void read(Map data, BankFusionEnvironment environment, IPersistenceObjectsFactory factory, Map reply) {
        SecurityTreePathElement group = getPathElement(data);
        if (group != null) {
            ArrayList params = new ArrayList();
            params.add(group.getObjectID());
            ArrayList groupPermissions = new ArrayList();
            Iterator grants = factory.findByQuery("GroupPermission", " WHERE f_GROUPID = ? ", params, null, true)
                    .iterator();
            while (grants.hasNext()) {
                IBOPermission permission = (IBOPermission) factory.findByPrimaryKey("Permission",
                        ((IBOGroupPermission) grants.next()).getF_PERMISSIONID(), true);
                if (permission != null) {
                    groupPermissions.add(permissionNode(permission));
                }
            }
            reply.put(AbstractSecurityCommand.RESPONSE, groupPermissions);
        }

        ArrayList allPermissions = new ArrayList();
        Iterator permissions = factory.findAll("Permission", null, true).iterator();
        while (permissions.hasNext()) {
            allPermissions.add(permissionNode((IBOPermission) permissions.next()));
        }
        reply.put(GETALLPERMISSIONS, allPermissions);
    }
}
