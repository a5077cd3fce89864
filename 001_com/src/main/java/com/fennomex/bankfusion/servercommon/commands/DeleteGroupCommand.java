package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.subsystem.security.runtime.impl.DeleteGroupHelper;
import com.oblatro.bankfusion.subsystem.security.runtime.sql.SecuritySqlQueries;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Command 94: deletes a group ("BFGROUPID", or "BFGROUPNAME" alone) with its child groups, their
 * memberships, permissions, event roles, login times and entitlements (the DeleteGroupHelper). An
 * unknown group is refused (11400073). The response is the group id.
 */
public class DeleteGroupCommand extends AbstractSecurityCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected Object process(Object inputData, IPersistenceObjectsFactory factory) {
        Map input = (Map) inputData;
        String groupId = SecuritySqlQueries.getGroupId(getString(input, "BFGROUPID"), getString(input, "BFGROUPNAME"),
                factory);
        getGroup(factory, groupId);
        new DeleteGroupHelper().deleteGroup(groupId);
        return groupId;
    }
}
