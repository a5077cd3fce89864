package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.subsystem.persistence.BOFactory;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Command 152: gives the designer the published definition of a business object, which the BO
 * editor copies into a BO definition when the BO is chosen as its super BO. The request data holds
 * the BO's id under "BONAME". The reply is the list the BO factory gives for the BO's latest
 * publication (its Resource row of type 3): the BO descriptor (the Java-serialized string of the
 * descriptor XML), the package of the BO's classes and the BO's runtime mapping. The list is empty
 * when the BO is not published.
 */
public class GetBusinessObjectDefinitionCommand extends AbstractCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected Object execute(ICommandRequest commandRequest, BankFusionEnvironment environment) {
        String boName = (String) commandRequest.getData().get("BONAME");
        return inTransaction(BankFusionThreadLocal.getPersistanceFactory(),
                () -> BOFactory.getSelectedBO(boName, environment));
    }
}
