package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.subsystem.persistence.BOFactory;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Command 11: gives the designer the design-time form of a business object, whose attributes
 * (property "006", by attribute id, the BO's key under "BOID") a step that works on the BO (the
 * business-object connector, a step whose tags name BOs) takes as tags of its own. The request
 * data holds the BO's name under "BONAME". The reply is the wrapper the BO factory gives for that
 * name: the feature of that name, else the generic BO, else the static product.
 */
public class GetBusinessObjectWrapperCommand extends AbstractCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected Object execute(ICommandRequest commandRequest, BankFusionEnvironment environment) {
        String boName = (String) commandRequest.getData().get("BONAME");
        return inTransaction(BankFusionThreadLocal.getPersistanceFactory(),
                () -> BOFactory.getDesignTimeBO(boName, environment));
    }
}
