package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreeObject;
import com.oblatro.bankfusion.subsystem.security.runtime.sql.SecuritySqlQueries;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Command 101: ends group memberships. Each SecurityTreeObject of the input pairs a user name with
 * a group (group id, or group name alone). The response is the number of memberships removed.
 */
public class RemoveUserFromGroupCommand extends AbstractSecurityCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected Object process(Object inputData, IPersistenceObjectsFactory factory) {
        int removed = 0;
        for (SecurityTreeObject link : getTreeObjectsWithIds(inputData, factory)) {
            removed += delete(factory, "OrganisationGroupUser", SecuritySqlQueries.REMOVEUSERFROMGROUPCOMMAND_WHERECLAUSE,
                    link.getUserName(), link.getGroupID());
        }
        return String.valueOf(removed);
    }
}
