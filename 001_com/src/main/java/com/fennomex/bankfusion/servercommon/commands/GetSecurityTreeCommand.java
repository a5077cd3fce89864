package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.subsystem.security.runtime.impl.SecurityGUIDataProvider;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Command 114: gives the root of the designer's security tree, which the view asks for when it
 * opens and when it is refreshed from the server. The request names the root type under
 * "INPUTROOTTYPE" (1 users, 2 groups, 3 permissions); "RESPONSE" is a list holding the root node,
 * with the users, the group hierarchy or the permissions below it (null for another root type).
 * The relations the tree's nodes are expanded with (users and permissions of groups, object access
 * policies, functional areas of permissions) are read anew, so the tree shows the tables as they
 * are now.
 */
public class GetSecurityTreeCommand extends AbstractSecurityViewCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected void read(Map data, BankFusionEnvironment environment, IPersistenceObjectsFactory factory, Map reply) {
        int rootType = ((Integer) data.get(INPUTROOTTYPE)).intValue();
        SecurityGUIDataProvider.searchListUserGroup = null;
        SecurityGUIDataProvider.searchListGroupPerm = null;
        SecurityGUIDataProvider.searchListResourcePerm = null;
        SecurityGUIDataProvider.searchListBoObjAccessPolicy = null;
        SecurityGUIDataProvider.searchListPermissionFunArea = null;
        reply.put(AbstractSecurityCommand.RESPONSE, new SecurityGUIDataProvider(environment).getTree(rootType, null));
    }
}
