package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.subsystem.security.runtime.impl.SecurityGUIDataProvider;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Command 90: gives the children of a node of the designer's security tree, which the view asks for
 * when the node is first expanded. The request names the root type of the tree under
 * "INPUTROOTTYPE" and the path of the node under "INPUTDATA" (the node first, then its ancestors);
 * "RESPONSE" is the list of the node's children: the folders of a group's permissions and users,
 * the groups of a user or permission, the artefact folders of a permission, or the access rules of
 * a business object.
 */
public class GetSecurityTreeChildrenCommand extends AbstractSecurityViewCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected void read(Map data, BankFusionEnvironment environment, IPersistenceObjectsFactory factory, Map reply) {
        int rootType = ((Integer) data.get(INPUTROOTTYPE)).intValue();
        reply.put(AbstractSecurityCommand.RESPONSE, new SecurityGUIDataProvider(environment).getChildren(rootType,
                getTreePath(data)));
    }
}
