package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreePathElement;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroupUser;
import com.fennomex.bankfusion.bo.refimpl.IBOUser;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Command 106: gives the users of a group and all users, for the designer's dialog that adds users
 * to a group and removes them. The request names the group's node under "INPUTDATA";
 * "RESPONSE" is the list of the group's users and "GETALLUSER" the list of all users, both as user
 * nodes of the security tree (a user that a membership names but that no longer exists is left out).
 */
public class GetGroupUsersCommand extends AbstractSecurityViewCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /** Key of the list of all users in the reply. */
    public static final String GETALLUSER = "GETALLUSER";

    protected void read(Map data, BankFusionEnvironment environment, IPersistenceObjectsFactory factory, Map reply) {
        SecurityTreePathElement group = getPathElement(data);
        ArrayList params = new ArrayList();
        params.add(group.getObjectID());
        ArrayList groupUsers = new ArrayList();
        Iterator members = factory.findByQuery("OrganisationGroupUser", " WHERE f_GROUPID = ? ", params, null, true)
                .iterator();
        while (members.hasNext()) {
            IBOUser user = (IBOUser) factory.findByPrimaryKey("User", ((IBOOrganisationGroupUser) members.next())
                    .getF_USERNAME(), true);
            if (user != null) {
                groupUsers.add(userNode(user));
            }
        }

        ArrayList allUsers = new ArrayList();
        Iterator users = factory.findAll("User", null, true).iterator();
        while (users.hasNext()) {
            allUsers.add(userNode((IBOUser) users.next()));
        }
        reply.put(AbstractSecurityCommand.RESPONSE, groupUsers);
        reply.put(GETALLUSER, allUsers);
    }
}
