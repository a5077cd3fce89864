package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.subsystem.security.runtime.eventcode.SecurityEventCodes;
import com.oblatro.bankfusion.subsystem.security.runtime.sql.SecuritySqlQueries;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroup;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Command 93: creates a group ("BFGROUPNAME") under a parent group ("BFGROUPPARENTID", the root
 * group "1" when none is given). An empty name is refused (11400069), an unknown parent (11400072)
 * and a name the parent already has (11400070). The response is the id of the new group.
 */
public class CreateGroupCommand extends AbstractSecurityCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /** Id of the root group. */
    private static final String ROOT_GROUP_ID = "1";

    protected Object process(Object inputData, IPersistenceObjectsFactory factory) {
        Map input = (Map) inputData;
        String groupName = getString(input, "BFGROUPNAME");
        String parentId = getString(input, "BFGROUPPARENTID");
        if (isEmpty(parentId)) {
            parentId = ROOT_GROUP_ID;
        }
        if (isEmpty(groupName)) {
            throw refusal(SecurityEventCodes.E_ROLENAME_CANNOT_BE_BLANK, null);
        }
        if (factory.findByPrimaryKey("OrganisationGroup", parentId, false) == null) {
            throw refusal(SecurityEventCodes.E_INVALID_PARENTID, new Object[] { parentId });
        }
        if (!find(factory, "OrganisationGroup", SecuritySqlQueries.CREATEGROUPCOMMAND_ORGGROUPWHERECLAUSE, groupName,
                parentId).isEmpty()) {
            throw refusal(SecurityEventCodes.E_ROLE_ALREADY_EXISTS, new Object[] { groupName });
        }
        IBOOrganisationGroup group = (IBOOrganisationGroup) factory.getStatelessNewInstance("OrganisationGroup");
        group.setF_GROUPNAME(groupName);
        group.setF_GROUPDISPLAYNAME(groupName);
        group.setF_GROUPPARENTID(parentId);
        return create(factory, "OrganisationGroup", group);
    }
}
