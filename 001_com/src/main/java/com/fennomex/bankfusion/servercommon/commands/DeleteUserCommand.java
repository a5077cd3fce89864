package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.subsystem.security.runtime.eventcode.SecurityEventCodes;
import com.oblatro.bankfusion.subsystem.security.runtime.sql.SecuritySqlQueries;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Command 92: deletes the user named "BFUSERNAME" of the input map together with its group
 * memberships. An unknown user is refused (11400051). The response is the user name.
 */
public class DeleteUserCommand extends AbstractSecurityCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected Object process(Object inputData, IPersistenceObjectsFactory factory) {
        String userName = getString((Map) inputData, "BFUSERNAME");
        if (isEmpty(userName)) {
            throw refusal(SecurityEventCodes.E_USERID_CANNOT_BE_BLANK, null);
        }
        if (factory.findByPrimaryKey("User", userName, false) == null) {
            throw refusal(SecurityEventCodes.E_USER_DOES_NOT_EXIST, new Object[] { userName });
        }
        delete(factory, "OrganisationGroupUser", SecuritySqlQueries.DELETEUSERCOMMAND_WHERECLAUSE, userName);
        delete(factory, "User", WHERE_ID, userName);
        return userName;
    }
}
