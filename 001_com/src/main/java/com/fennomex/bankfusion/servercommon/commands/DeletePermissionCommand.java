/*
 * Deletes one permission: its id is resolved from the input map's id or name and checked by
 * getPermission. Its link rows in GroupPermission, ResourcePermission, FunctionalAreaPermission
 * and ZonePermission are deleted before its own Permission row, then the permission caches are
 * evicted and the id is returned.
 */
package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.subsystem.security.runtime.sql.SecuritySqlQueries;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Command 96: deletes a permission ("BFPERMISSIONID", or "BFPERMISSIONNAME" alone) with its links
 * to groups, resources, functional areas and zones. An unknown permission is refused (11400067).
 * The response is the permission id.
 */
public class DeletePermissionCommand extends AbstractSecurityCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * inputData must be a Map, or the cast throws.
     */
    protected Object process(Object inputData, IPersistenceObjectsFactory factory) {
        Map input = (Map) inputData;
        String permissionId = SecuritySqlQueries.getPermissionId(getString(input, "BFPERMISSIONID"), getString(input,
                "BFPERMISSIONNAME"), factory);
        // The result is ignored; the call runs only for its check, before any row is deleted.
        getPermission(factory, permissionId);
        delete(factory, "GroupPermission", SecuritySqlQueries.DELETEPERMISSIONCOMMAND_GROUPPERMISSIONWHERECLAUSE,
                permissionId);
        delete(factory, "ResourcePermission",
                SecuritySqlQueries.DELETEPERMISSIONCOMMAND_RESOURCEPERMISSIONWHERECLAUSE, permissionId);
        // Functional-area links match on the inherited permission-id clause, not a query constant.
        delete(factory, "FunctionalAreaPermission", WHERE_PERMISSIONID,
                permissionId);
        delete(factory, "ZonePermission", SecuritySqlQueries.DELETEPERMISSIONCOMMAND_ZONEPERMISSIONWHERECLAUSE,
                permissionId);
        delete(factory, "Permission", WHERE_ID, permissionId);
        // This is reached only when every delete above returned without throwing.
        evictPermissionCaches();
        return permissionId;
    }
}
