package com.fennomex.bankfusion.servercommon.commands;

import com.fennomex.bankfusion.bo.refimpl.IBOEntitlementsType;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Command 170: gives the entitlement types, for the designer's dialog that creates an access
 * policy whose value is the user's entitlements of a type: "RESPONSE" is the list of the types'
 * names.
 */
public class GetEntitlementTypesCommand extends AbstractSecurityViewCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected void read(Map data, BankFusionEnvironment environment, IPersistenceObjectsFactory factory, Map reply) {
        ArrayList types = new ArrayList();
        for (Iterator rows = factory.findAll("EntitlementsType", null, true).iterator(); rows.hasNext();) {
            types.add(((IBOEntitlementsType) rows.next()).getBoID());
        }
        reply.put(AbstractSecurityCommand.RESPONSE, types);
    }
}
