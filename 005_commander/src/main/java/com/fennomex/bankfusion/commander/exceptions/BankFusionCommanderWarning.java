package com.fennomex.bankfusion.commander.exceptions;

import com.fennomex.bankfusion.commander.requests.IExecuteMicroflowRequest;
import com.fennomex.bankfusion.utils.Tracer;
import com.oblatro.bankfusion.subsystem.task.runtime.exception.AbstractDialogException;

/**
 * Thrown when a microflow stops on warnings or on a dialog that needs the caller's answer. The
 * dialog exception from the runtime is the cause. The warning carries the request that executed
 * the microflow, made ready to be executed again past the warnings it has already shown.
 */
public class BankFusionCommanderWarning extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    private final IExecuteMicroflowRequest reExecutableMicroflowRequest;

    /**
     * The given request is kept, not copied: it is marked to suppress the warnings already shown,
     * so that executing it again carries on past them. It keeps the runtime id of the microflow,
     * so a park request built from it addresses the same running microflow.
     * 
     * @param dialogException the warnings or dialog that stopped the microflow
     * @param executeMicroflowRequest the request that executed the microflow
     */
    public BankFusionCommanderWarning(AbstractDialogException dialogException,
            IExecuteMicroflowRequest executeMicroflowRequest) {
        super(dialogException.getMessage(), dialogException);
        executeMicroflowRequest.setSuppressingPreviousWarnings(true);
        this.reExecutableMicroflowRequest = executeMicroflowRequest;
    }

    /**
     * @return the request to execute again to carry on past the warnings
     */
    public IExecuteMicroflowRequest getReExecutableMicroflowRequest() {
        return reExecutableMicroflowRequest;
    }
}
