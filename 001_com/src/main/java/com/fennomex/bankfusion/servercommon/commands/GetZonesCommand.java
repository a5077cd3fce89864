package com.fennomex.bankfusion.servercommon.commands;

import com.fennomex.bankfusion.bo.refimpl.IBOZone;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Command 185: gives the zones, for the designer's dialogs that create a user or a permission and
 * let the user pick its zone. The reply is a map of two lists paired by position: "DESCRIPTION",
 * the zones' descriptions the dialog offers, and "SYSTEMPREFIX", the system prefix of each zone,
 * which the dialog stores as the zone chosen.
 */
public class GetZonesCommand extends AbstractCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    public static final String DESCRIPTION = "DESCRIPTION";

    public static final String SYSTEMPREFIX = "SYSTEMPREFIX";

    protected Object execute(ICommandRequest commandRequest, BankFusionEnvironment environment) {
        ArrayList descriptions = new ArrayList();
        ArrayList systemPrefixes = new ArrayList();
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        inTransaction(factory, () -> {
            Iterator zones = factory.findAll("Zone", null, true).iterator();
            while (zones.hasNext()) {
                IBOZone zone = (IBOZone) zones.next();
                descriptions.add(zone.getF_DESCRIPTION());
                systemPrefixes.add(zone.getF_SYSTEMPREFIX());
            }
            return null;
        });
        HashMap reply = new HashMap();
        reply.put(DESCRIPTION, descriptions);
        reply.put(SYSTEMPREFIX, systemPrefixes);
        return reply;
    }
}
