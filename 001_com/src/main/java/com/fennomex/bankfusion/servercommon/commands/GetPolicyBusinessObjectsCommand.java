package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreeObject;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Command 110: gives the business objects an access policy can be set on, for the designer's
 * dialog that creates one: "RESPONSE" is the list of the business objects the repository
 * publishes, as business object nodes of the security tree whose id and name are the business
 * object's name.
 */
public class GetPolicyBusinessObjectsCommand extends AbstractSecurityViewCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected void read(Map data, BankFusionEnvironment environment, IPersistenceObjectsFactory factory, Map reply) {
        ArrayList businessObjects = new ArrayList();
        for (Iterator names = getBusinessObjectNames(factory).iterator(); names.hasNext();) {
            String name = (String) names.next();
            SecurityTreeObject node = new SecurityTreeObject();
            node.setObjectTypeId(BUSINESS_OBJECT_TYPE);
            node.setObjectID(name);
            node.setObjectName(name);
            businessObjects.add(node);
        }
        reply.put(AbstractSecurityCommand.RESPONSE, businessObjects);
    }
}
