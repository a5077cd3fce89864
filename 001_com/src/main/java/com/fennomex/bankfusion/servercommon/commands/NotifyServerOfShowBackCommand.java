package com.fennomex.bankfusion.servercommon.commands;

import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.servercommon.microflow.IMFManager;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Command 119: the client tells that it has shown back the dialog (warnings, a referral) that
 * stopped a microflow. The request data holds the runtime id of the microflow ("045"), which waits
 * in the user's session since the dialog; the microflow goes back to its state before the step
 * that raised the dialog (IMFManager.handleShowBackNotification), so that it can be executed
 * again or parked. A runtime id the session does not hold raises event 11500021. The reply is
 * Boolean.TRUE.
 */
public class NotifyServerOfShowBackCommand extends AbstractMicroflowCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    protected Object execute(ICommandRequest commandRequest, BankFusionEnvironment environment) {
        IMFManager mfManager = getWaitingMicroflow((String) commandRequest.getData().get(RUNTIME_MF_ID));
        mfManager.handleShowBackNotification();
        return Boolean.TRUE;
    }
}
