package com.fennomex.bankfusion.commander.requests;

import com.fennomex.bankfusion.commander.BankFusionCommanderManager;
import com.fennomex.bankfusion.commander.exceptions.BankFusionCommanderError;
import com.fennomex.bankfusion.commander.exceptions.handlers.SimpleExceptionHandler;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.gateway.messaging.interfaces.IMessagingHeader;
import com.fennomex.bankfusion.utils.Tracer;
import com.oblatro.bankfusion.subsystem.messaging.runtime.impl.AbstractResponseHandler;
import com.oblatro.bankfusion.subsystem.messaging.runtime.impl.ServerCommandRequest;
import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommandRequester;
import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommanderResponse;
import com.oblatro.bankfusion.subsystem.messaging.webservice.IUserToken;

import org.apache.commons.logging.Log;

/**
 * <p>
 * Title: CommanderRequest </p>
 * 
 * <p>
 * Description: Base of all commander requests. It holds who the request is made for (a user name,
 * with an optional password, or the token of a logged-in user), sends the command that the subclass
 * builds through the command requester, waits for the reply and builds the response from it. A
 * failure that comes back as the reply is passed to the exception handler.
 * </p>
 * 
 */
public abstract class CommanderRequest implements ICommanderRequest {

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    private String username = null;

    private String password = null;

    private IUserToken userToken = null;

    private boolean fromClient = false;

    private ICommandRequester commandRequester = null;

    private SimpleExceptionHandler exceptionHandler = null;

    /** Guards the reply fields below, which the response handler may fill from another thread. */
    private final Object replyLock = new Object();

    private boolean responseReceived = false;

    private Object responseData = null;

    /**
     * @param username the user the request is made for
     * @param commandRequester sends the command of this request
     */
    public CommanderRequest(String username, ICommandRequester commandRequester) {
        setUsername(username);
        this.commandRequester = commandRequester;
        setExceptionHandler(new SimpleExceptionHandler(this));
    }

    /**
     * @param userToken the token of the logged-in user the request is made for
     * @param commandRequester sends the command of this request
     */
    public CommanderRequest(IUserToken userToken, ICommandRequester commandRequester) {
        setUserToken(userToken);
        this.commandRequester = commandRequester;
        setExceptionHandler(new SimpleExceptionHandler(this));
    }

    /**
     * @return the command to send, built on getInitialisedCommandRequest()
     */
    protected abstract ICommandRequest getCommandRequest();

    /**
     * @return the response built from the reply data
     */
    protected abstract ICommanderResponse createCommanderResponse();

    /**
     * @return the response given when the command answers with no data
     */
    protected ICommanderResponse getInitialisedCommanderResponse() {
        return new CommanderResponse();
    }

    /**
     * Builds a command request for this request's command id with an empty data map. Its header
     * carries the user locator of the user token, when the request has one.
     * 
     * @return the new command request
     */
    protected ICommandRequest getInitialisedCommandRequest() {
        ICommandRequest commandRequest = new ServerCommandRequest(getCommandId());
        if (getUserToken() != null) {
            commandRequest.getHeader().setUserLocator(getUserToken().getUserLocator());
        }
        return commandRequest;
    }

    /**
     * The default accepts every request; subclasses check their own input after calling it.
     */
    public void validateInput() {
    }

    /**
     * Checks the input, sends the command and waits for the reply. A reply that is an exception is
     * passed to the exception handler; no reply data gives getInitialisedCommanderResponse();
     * otherwise the subclass builds the response from the reply data. When the request has a
     * timeout (microflow requests do) and no reply arrives in that time, a BankFusionCommanderError
     * is thrown.
     */
    public ICommanderResponse executeCommand() {
        validateInput();
        ICommandRequest commandRequest = getCommandRequest();
        synchronized (replyLock) {
            responseReceived = false;
            responseData = null;
        }
        getCommandRequester().executeCommand(commandRequest, new AbstractResponseHandler() {
            public void handleResponse(IMessagingHeader messagingHeader, Object data) {
                try {
                    CommanderRequest.this.handleResponse(messagingHeader, data);
                } finally {
                    // Released only after handleResponse, overrides included, has finished.
                    synchronized (replyLock) {
                        responseReceived = true;
                        replyLock.notifyAll();
                    }
                }
            }
        });
        waitForResponse(commandRequest.getCommandID());

        Object data = getResponseData();
        if (data instanceof Exception) {
            return getExceptionHandler().handle((Exception) data);
        }
        if (data instanceof Throwable) {
            return getExceptionHandler().handle(new BankFusionException((Throwable) data));
        }
        if (data == null) {
            return getInitialisedCommanderResponse();
        }
        return createCommanderResponse();
    }

    /**
     * Waits until handleResponse has been called, for at most the request's timeout when it has
     * one.
     */
    private void waitForResponse(int commandId) {
        long timeOutMillis = 0;
        if (this instanceof IExecuteMicroflowRequest) {
            timeOutMillis = ((IExecuteMicroflowRequest) this).getTimesOutIn() * 1000L;
        }
        long deadline = System.currentTimeMillis() + timeOutMillis;
        synchronized (replyLock) {
            while (!responseReceived) {
                long wait = 0;
                if (timeOutMillis > 0) {
                    wait = deadline - System.currentTimeMillis();
                    if (wait <= 0) {
                        throw new BankFusionCommanderError(new BankFusionException(new IllegalStateException(
                                "No reply to command " + commandId + " within " + (timeOutMillis / 1000)
                                        + " seconds")));
                    }
                }
                try {
                    replyLock.wait(wait);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new BankFusionCommanderError(new BankFusionException(e));
                }
            }
        }
    }

    /**
     * Keeps the reply. executeCommand carries on once this method, including any override, has
     * returned. Subclasses that take state from the reply call this first.
     */
    public void handleResponse(IMessagingHeader messagingHeader, Object data) {
        synchronized (replyLock) {
            responseData = data;
        }
    }

    /**
     * @return the data of the last reply
     */
    protected Object getResponseData() {
        synchronized (replyLock) {
            return responseData;
        }
    }

    /**
     * Throws a BankFusionCommanderError for an input that is not valid.
     * 
     * @param eventId the number of the message that describes the problem
     * @param log the log of the caller (not used)
     */
    protected void throwBankFusionCommanderValidationError(int eventId, Log log) {
        BankFusionException bankFusionException = new BankFusionException(eventId, BankFusionCommanderManager
                .getInstance().getErrorMessage(eventId));
        throw new BankFusionCommanderError(bankFusionException);
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public IUserToken getUserToken() {
        return userToken;
    }

    public void setUserToken(IUserToken userToken) {
        this.userToken = userToken;
    }

    public boolean isFromClient() {
        return fromClient;
    }

    public void setFromClient(boolean fromClient) {
        this.fromClient = fromClient;
    }

    public ICommandRequester getCommandRequester() {
        return commandRequester;
    }

    public SimpleExceptionHandler getExceptionHandler() {
        return exceptionHandler;
    }

    public void setExceptionHandler(SimpleExceptionHandler exceptionHandler) {
        this.exceptionHandler = exceptionHandler;
    }
}
