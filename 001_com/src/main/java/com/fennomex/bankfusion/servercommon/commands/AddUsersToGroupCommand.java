package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreeObject;
import com.oblatro.bankfusion.subsystem.security.runtime.eventcode.SecurityEventCodes;
import com.oblatro.bankfusion.subsystem.security.runtime.sql.SecuritySqlQueries;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroupUser;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Command 100: makes users members of groups. Each SecurityTreeObject of the input pairs a user
 * name with a group (group id, or group name alone); a pair that exists already is left as it is.
 * An unknown user (11400051) or group (11400073) is refused. The response is the number of
 * memberships added.
 */
public class AddUsersToGroupCommand extends AbstractSecurityCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected Object process(Object inputData, IPersistenceObjectsFactory factory) {
        int added = 0;
        for (SecurityTreeObject link : getTreeObjectsWithIds(inputData, factory)) {
            String userName = link.getUserName();
            String groupId = link.getGroupID();
            if (isEmpty(userName) || factory.findByPrimaryKey("User", userName, false) == null) {
                throw refusal(SecurityEventCodes.E_USER_DOES_NOT_EXIST, new Object[] { userName });
            }
            getGroup(factory, groupId);
            if (find(factory, "OrganisationGroupUser", SecuritySqlQueries.REMOVEUSERFROMGROUPCOMMAND_WHERECLAUSE,
                    userName, groupId).isEmpty()) {
                IBOOrganisationGroupUser member = (IBOOrganisationGroupUser) factory
                        .getStatelessNewInstance("OrganisationGroupUser");
                member.setF_GROUPID(groupId);
                member.setF_USERNAME(userName);
                create(factory, "OrganisationGroupUser", member);
                added++;
            }
        }
        return String.valueOf(added);
    }
}
