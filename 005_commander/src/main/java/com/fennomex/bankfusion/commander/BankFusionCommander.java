package com.fennomex.bankfusion.commander;

import com.fennomex.bankfusion.commander.exceptions.BankFusionCommanderError;
import com.fennomex.bankfusion.commander.exceptions.BankFusionCommanderWarning;
import com.fennomex.bankfusion.commander.requests.ExecuteRetriveGenericArtfCmdRequest;
import com.fennomex.bankfusion.commander.requests.ICommanderRequest;
import com.fennomex.bankfusion.commander.requests.IExecuteMicroflowRequest;
import com.fennomex.bankfusion.commander.requests.IExecuteMicroflowResponse;
import com.fennomex.bankfusion.commander.requests.microflow.IUnparkMicroflowRequest;
import com.fennomex.bankfusion.commander.requests.security.ISecurityRelatedRequest;
import com.fennomex.bankfusion.commander.requests.security.ISecurityRelatedResponse;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.utils.Tracer;
import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommanderResponse;
import com.oblatro.bankfusion.subsystem.messaging.webservice.ILoginRequest;
import com.oblatro.bankfusion.subsystem.messaging.webservice.ILogoutRequest;
import com.oblatro.bankfusion.subsystem.messaging.webservice.IUserToken;
import com.oblatro.bankfusion.subsystem.messaging.webservice.runtime.impl.LoginRequest;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>
 * Title: BankFusionCommander </p>
 * 
 * <p>
 * Description: Executes commander requests. It keeps the tokens of the users logged in through
 * it. A request made for a user by name, without a token, runs with the token of that user's
 * login; when there is none and the request carries a password, the user is logged in first.
 * Failures of requests that come from the client library are thrown as the client's own error
 * and warning types.
 * </p>
 * 
 */
public class BankFusionCommander implements IBankFusionCommander {

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    private static final transient Log logger = LogFactory.getLog(BankFusionCommander.class.getName());

    private static final String CLIENT_ERROR = "com.fennomex.bankfusion.client.exceptions.BankFusionClientError";

    private static final String CLIENT_WARNING = "com.fennomex.bankfusion.client.exceptions.BankFusionClientWarning";

    /** Tokens of the users logged in through this commander, by user name. */
    private final Map<String, IUserToken> tokensByUser = new HashMap<String, IUserToken>();

    public void login(ILoginRequest loginRequest) {
        execute((ICommanderRequest) loginRequest);
        IUserToken userToken = loginRequest.getUserToken();
        synchronized (this) {
            tokensByUser.put(loginRequest.getUsername(), userToken);
        }
    }

    /**
     * A user known by name only is logged out with the token of the user's login.
     */
    public void logout(ILogoutRequest logoutRequest) {
        if (logoutRequest.getUserToken() == null) {
            logoutRequest.setUserToken(getTokenOf(logoutRequest.getUsername()));
        }
        execute((ICommanderRequest) logoutRequest);
        synchronized (this) {
            IUserToken userToken = logoutRequest.getUserToken();
            if (tokensByUser.get(logoutRequest.getUsername()) == userToken) {
                tokensByUser.remove(logoutRequest.getUsername());
            }
        }
    }

    /**
     * Nothing is kept: the commander finds a user's token by the user's name, which only a login
     * gives it, and a request that carries its own token is sent with that token.
     */
    public void addLoggedInUser(IUserToken userToken) {
    }

    public IExecuteMicroflowResponse executeMicroflow(IExecuteMicroflowRequest executeMicroflowRequest) {
        return (IExecuteMicroflowResponse) execute(executeMicroflowRequest);
    }

    public IExecuteMicroflowResponse unparkMicroflow(IUnparkMicroflowRequest unparkMicroflowRequest) {
        return (IExecuteMicroflowResponse) execute(unparkMicroflowRequest);
    }

    public ISecurityRelatedResponse executeSecurityRelatedRequest(ISecurityRelatedRequest securityRelatedRequest) {
        return (ISecurityRelatedResponse) execute(securityRelatedRequest);
    }

    public ICommanderResponse executeRetriveGerericArtefactCmd(
            ExecuteRetriveGenericArtfCmdRequest executeRetriveGenericArtfCmdRequest) {
        return execute(executeRetriveGenericArtfCmdRequest);
    }

    private synchronized IUserToken getTokenOf(String username) {
        return tokensByUser.get(username);
    }

    /**
     * Gives a request made for a user by name the token of that user, logging the user in when the
     * commander has no token for the user and the request carries a password; then executes it.
     */
    private ICommanderResponse execute(ICommanderRequest commanderRequest) {
        if (commanderRequest.getUserToken() == null && commanderRequest.getUsername() != null
                && !(commanderRequest instanceof ILoginRequest) && !(commanderRequest instanceof ILogoutRequest)) {
            IUserToken userToken = getTokenOf(commanderRequest.getUsername());
            if (userToken == null && commanderRequest.getPassword() != null) {
                LoginRequest loginRequest = new LoginRequest(commanderRequest.getUsername(), commanderRequest
                        .getPassword(), commanderRequest.getCommandRequester());
                loginRequest.setFromClient(commanderRequest.isFromClient());
                login(loginRequest);
                userToken = loginRequest.getUserToken();
            }
            commanderRequest.setUserToken(userToken);
        }
        try {
            return commanderRequest.executeCommand();
        } catch (BankFusionCommanderError error) {
            if (commanderRequest.isFromClient() && !isOfClass(error, CLIENT_ERROR)
                    && error.getCause() instanceof BankFusionException) {
                throw createClientException(CLIENT_ERROR, error, error.getCause());
            }
            throw error;
        } catch (BankFusionCommanderWarning warning) {
            if (commanderRequest.isFromClient() && !isOfClass(warning, CLIENT_WARNING)) {
                throw createClientException(CLIENT_WARNING, warning, warning.getCause(), warning
                        .getReExecutableMicroflowRequest());
            }
            throw warning;
        }
    }

    private static boolean isOfClass(Object object, String className) {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            if (type.getName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the client library's exception of the given class from the given arguments. When the
     * client library is not present, or none of its constructors takes these arguments, the
     * commander's own exception is returned as it is.
     */
    private static RuntimeException createClientException(String className, RuntimeException commanderException,
            Object... arguments) {
        try {
            Class<?> type = Class.forName(className, true, BankFusionCommander.class.getClassLoader());
            for (Constructor<?> constructor : type.getConstructors()) {
                Class<?>[] parameterTypes = constructor.getParameterTypes();
                if (parameterTypes.length != arguments.length) {
                    continue;
                }
                boolean applicable = true;
                for (int i = 0; i < parameterTypes.length; i++) {
                    if (!parameterTypes[i].isInstance(arguments[i])) {
                        applicable = false;
                        break;
                    }
                }
                if (applicable) {
                    return (RuntimeException) constructor.newInstance(arguments);
                }
            }
        } catch (ClassNotFoundException e) {
            logger.debug("Client library not present: " + className);
        } catch (InstantiationException e) {
            logger.error(e);
        } catch (IllegalAccessException e) {
            logger.error(e);
        } catch (InvocationTargetException e) {
            logger.error(e);
        }
        return commanderException;
    }
}
