package com.fennomex.bankfusion.servercommon.commands;

import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.microflow.MicroflowWrapperProvider;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Command 1: gives the designer the sub-micro-flow step (the activity step "BusinessProcess") that
 * runs a published micro-flow, as the runtime builds it for that micro-flow: the step's definition
 * with the micro-flow's input tags added to its own, the micro-flow's output tags as its outputs
 * and its MICROFLOW_ID tag set to the micro-flow's id. The designer compares a sub-micro-flow step
 * of a micro-flow with it when it synchronises the micro-flow. The request data holds the
 * micro-flow's id under "BOID"; the reply is the step (a Wrapper). A micro-flow that is not
 * published raises the runtime's event for it (10300035).
 */
public class GetMicroflowStepCommand extends AbstractCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected Object execute(ICommandRequest commandRequest, BankFusionEnvironment environment) {
        String microflowID = (String) commandRequest.getData().get("BOID");
        return inTransaction(BankFusionThreadLocal.getPersistanceFactory(),
                () -> new MicroflowWrapperProvider().getSelectedBP(microflowID, environment));
    }
}
