package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.common.runtimeworkbench.util.EncryptUtils;
import com.oblatro.bankfusion.subsystem.security.runtime.eventcode.SecurityEventCodes;
import com.oblatro.bankfusion.subsystem.security.runtime.sql.SecuritySqlQueries;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroupUser;
import com.fennomex.bankfusion.bo.refimpl.IBOUser;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Command 91: creates a user. The input map holds the user name ("BFUSERNAME"), its type
 * ("BFUSERTYPE"), branch ("BFBRANCHSORTCODE"), language and country ("BFLANGUAGELOCALE",
 * "BFCOUNTRYLOCALE"), and optionally its password ("BFPASSWORD", kept as its hash), zone ("ZONE")
 * and the group it joins ("BFGROUPID", or "BFGROUPNAME" alone). A user name that exists in any
 * case is refused (11400050), as is an empty one (11400052). The response is the user name.
 */
public class CreateUserCommand extends AbstractSecurityCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected Object process(Object inputData, IPersistenceObjectsFactory factory) {
        Map input = (Map) inputData;
        String userName = getString(input, "BFUSERNAME");
        if (isEmpty(userName)) {
            throw refusal(SecurityEventCodes.E_USERID_CANNOT_BE_BLANK, null);
        }
        if (!find(factory, "User", SecuritySqlQueries.CREATEUSERCOMMAND_USERWHERECLAUSE, userName.toUpperCase())
                .isEmpty()) {
            throw refusal(SecurityEventCodes.E_USER_ALREADY_EXISTS, new Object[] { userName });
        }

        IBOUser user = (IBOUser) factory.getStatelessNewInstance("User");
        user.setBoID(userName);
        user.setF_USERTYPE(getString(input, "BFUSERTYPE"));
        user.setF_BRANCHSORTCODE(getString(input, "BFBRANCHSORTCODE"));
        user.setF_LANGUAGELOCALE(getString(input, "BFLANGUAGELOCALE"));
        user.setF_COUNTRYLOCALE(getString(input, "BFCOUNTRYLOCALE"));
        user.setF_ZONE(getString(input, "ZONE"));
        String password = getString(input, "BFPASSWORD");
        if (password != null) {
            user.setF_PASSWORD(EncryptUtils.hashPassword(password));
        }
        factory.create("User", user);

        String groupId = getString(input, "BFGROUPID");
        String groupName = getString(input, "BFGROUPNAME");
        if (!isEmpty(groupId) || !isEmpty(groupName)) {
            groupId = SecuritySqlQueries.getGroupId(groupId, groupName, factory);
            getGroup(factory, groupId);
            IBOOrganisationGroupUser member = (IBOOrganisationGroupUser) factory
                    .getStatelessNewInstance("OrganisationGroupUser");
            member.setF_GROUPID(groupId);
            member.setF_USERNAME(userName);
            create(factory, "OrganisationGroupUser", member);
        }
        return userName;
    }
}
