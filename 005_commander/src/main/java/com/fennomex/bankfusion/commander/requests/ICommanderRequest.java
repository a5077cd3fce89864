package com.fennomex.bankfusion.commander.requests;

import com.fennomex.bankfusion.commander.exceptions.handlers.SimpleExceptionHandler;
import com.fennomex.bankfusion.gateway.messaging.interfaces.IMessagingHeader;
import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommandRequester;
import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommanderResponse;
import com.oblatro.bankfusion.subsystem.messaging.webservice.IUserToken;

/**
 * A request that the commander sends to the runtime as one command. The request builds the command,
 * sends it through its command requester, waits for the reply and turns the reply into a commander
 * response. A failure that comes back is passed to the request's exception handler.
 */
public interface ICommanderRequest {

    /**
     * @return the id of the command this request sends
     */
    public int getCommandId();

    /**
     * Checks the input of the request before it is sent; a problem is thrown as a commander error.
     */
    public void validateInput();

    /**
     * Sends the command and waits for its reply.
     * 
     * @return the response built from the reply, or what the exception handler made of a failure
     */
    public ICommanderResponse executeCommand();

    /**
     * Takes the reply of the command.
     * 
     * @param messagingHeader the header of the reply
     * @param data the reply data
     */
    public void handleResponse(IMessagingHeader messagingHeader, Object data);

    public String getUsername();

    public void setUsername(String username);

    public String getPassword();

    public void setPassword(String password);

    public IUserToken getUserToken();

    public void setUserToken(IUserToken userToken);

    public boolean isFromClient();

    public void setFromClient(boolean fromClient);

    public ICommandRequester getCommandRequester();

    public SimpleExceptionHandler getExceptionHandler();

    public void setExceptionHandler(SimpleExceptionHandler exceptionHandler);
}
