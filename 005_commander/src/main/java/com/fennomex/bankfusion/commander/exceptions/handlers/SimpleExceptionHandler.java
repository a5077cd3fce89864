package com.fennomex.bankfusion.commander.exceptions.handlers;

import com.fennomex.bankfusion.commander.exceptions.BankFusionCommanderError;
import com.fennomex.bankfusion.commander.requests.ICommanderRequest;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.utils.Tracer;
import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommanderResponse;

/**
 * Default handling of a failure that comes back for a commander request: it is thrown as a
 * BankFusionCommanderError. Subclasses turn particular failures into a response instead.
 */
public class SimpleExceptionHandler {

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    private final ICommanderRequest commanderRequest;

    /**
     * @param commanderRequest the request whose failures this handler handles
     */
    public SimpleExceptionHandler(ICommanderRequest commanderRequest) {
        this.commanderRequest = commanderRequest;
    }

    /**
     * Throws the failure as a BankFusionCommanderError. A failure that is not a
     * BankFusionException is wrapped in one first.
     * 
     * @param anException the failure
     * @return never returns normally here; subclasses may return a response
     */
    public ICommanderResponse handle(Exception anException) {
        BankFusionException bankFusionException;
        if (anException instanceof BankFusionException) {
            bankFusionException = (BankFusionException) anException;
        } else {
            bankFusionException = new BankFusionException(anException);
        }
        throw new BankFusionCommanderError(bankFusionException);
    }

    /**
     * @return the request whose failures this handler handles
     */
    protected ICommanderRequest getCommanderRequest() {
        return commanderRequest;
    }
}
