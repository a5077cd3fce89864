package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.subsystem.persistence.BOFactory;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;

/**
 * Command 10: gives the designer the business objects it may choose from (the super BO of a BO
 * definition, the BO of a BO step). The request data carries the artefact scope settings: whether
 * artefact scope is on ("481", a Boolean), and for the BO being edited its access modifier
 * ("474"), its namespace ("473") and the user's namespaces ("480"). The reply is the list the BO
 * factory builds from the Resource table: one ArrayList per BO and product, sorted by display name,
 * holding the display name (with "  ( Deprecated )" for a deprecated BO when scope is on), the
 * BO's id and the String[] of its modes. With scope on, a private BO is listed only for a
 * protected or private BO of its own namespace.
 */
public class GetBusinessObjectListCommand extends AbstractCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected Object execute(ICommandRequest commandRequest, BankFusionEnvironment environment) {
        // The BO factory reads the scope settings from the environment's data.
        environment.setData(new HashMap(commandRequest.getData()));
        return inTransaction(BankFusionThreadLocal.getPersistanceFactory(),
                () -> new BOFactory().getAllBOs(environment.getUserID(), environment));
    }
}
