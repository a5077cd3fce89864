package com.oblatro.bankfusion.subsystem.messaging.webservice.runtime.impl;

import com.fennomex.bankfusion.commander.requests.CommanderRequest;
import com.fennomex.bankfusion.commander.requests.CommanderResponse;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.gateway.messaging.interfaces.IMessagingHeader;
import com.fennomex.bankfusion.utils.Tracer;
import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommandRequester;
import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommanderResponse;
import com.oblatro.bankfusion.subsystem.messaging.webservice.ILoginRequest;

import java.util.Map;

/**
 * <p>
 * Title: LoginRequest </p>
 * 
 * <p>
 * Description: Logs a user in with a user name and password (command 20, "048" user name, "049"
 * password). The runtime answers with the user locator of the new session in the reply header,
 * which this request keeps as its user token.
 * </p>
 * 
 */
public class LoginRequest extends CommanderRequest implements ILoginRequest {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * @param username the user logging in
     * @param password the user's password
     * @param commandRequester sends the login command
     */
    public LoginRequest(String username, String password, ICommandRequester commandRequester) {
        super(username, commandRequester);
        setPassword(password);
    }

    public int getCommandId() {
        return 20;
    }

    protected ICommandRequest getCommandRequest() {
        ICommandRequest commandRequest = getInitialisedCommandRequest();
        Map<String, Object> data = commandRequest.getData();
        data.put("048", getUsername());
        data.put("049", getPassword());
        return commandRequest;
    }

    protected ICommanderResponse createCommanderResponse() {
        return new CommanderResponse();
    }

    /**
     * Keeps the user locator of the reply header as the user token, unless the reply is a failure.
     */
    public void handleResponse(IMessagingHeader messagingHeader, Object data) {
        super.handleResponse(messagingHeader, data);
        if (!(data instanceof Throwable) && messagingHeader != null) {
            String userLocator = messagingHeader.getUserLocator();
            if (userLocator != null && userLocator.length() > 0) {
                setUserToken(new UserToken(userLocator));
            }
        }
    }
}
