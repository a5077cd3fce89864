package com.oblatro.bankfusion.subsystem.messaging.webservice.runtime.impl;

import com.fennomex.bankfusion.commander.requests.CommanderRequest;
import com.fennomex.bankfusion.commander.requests.CommanderResponse;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.utils.Tracer;
import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommandRequester;
import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommanderResponse;
import com.oblatro.bankfusion.subsystem.messaging.webservice.ILogoutRequest;

/**
 * <p>
 * Title: LogoutRequest </p>
 * 
 * <p>
 * Description: Ends a user's session (command 19). The session is the one named by the user token,
 * whose user locator goes into the header of the command.
 * </p>
 * 
 */
public class LogoutRequest extends CommanderRequest implements ILogoutRequest {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * @param username the user logging out
     * @param commandRequester sends the logout command
     */
    public LogoutRequest(String username, ICommandRequester commandRequester) {
        super(username, commandRequester);
    }

    public int getCommandId() {
        return 19;
    }

    protected ICommandRequest getCommandRequest() {
        return getInitialisedCommandRequest();
    }

    protected ICommanderResponse createCommanderResponse() {
        return new CommanderResponse();
    }
}
