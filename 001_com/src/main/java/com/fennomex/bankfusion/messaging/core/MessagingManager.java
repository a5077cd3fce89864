package com.fennomex.bankfusion.messaging.core;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.gateway.messaging.interfaces.IMessagingHeader;
import com.fennomex.bankfusion.messaging.gateway.interfaces.IMessageTransformer;
import com.fennomex.bankfusion.servercommon.commands.AbstractCommand;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;
import com.oblatro.bankfusion.command.impl.CommandProfile;
import com.oblatro.bankfusion.command.impl.CommandRegistry;
import com.oblatro.bankfusion.command.impl.CommandRegistryLoader;
import com.oblatro.bankfusion.subsystem.infrastructure.common.impl.SystemInformationManager;
import com.oblatro.bankfusion.subsystem.messaging.runtime.impl.AbstractResponseHandler;
import com.oblatro.bankfusion.subsystem.messaging.runtime.impl.ServerMessagingHeader;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;


import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>
 * Title: MessagingManager </p>
 * 
 * <p>
 * Description: Runs command requests against the runtime in this JVM. The command id of a request
 * names, through the runtime's command registry (conf/servercommon/commands/command.xml), the
 * command class that handles it. Each command runs on a thread of its own, so the runtime's
 * per-thread state of one command never reaches the caller or another command. The reply is the
 * value the command returns; a failure of the command is the reply, not thrown. The reply header is
 * the request header as the command left it, so a login carries back the user locator of the new
 * session and a microflow command the runtime id of the microflow.
 * </p>
 * <p>
 * This instance of messaging stands for one caller: headers without a source id get the source id
 * of the invocation mode, and the user locator of the first user who logs in through it (command
 * 20) is kept until that user logs out (command 19) and goes into the headers that have none. A
 * command class that logs a user in sets the user locator of the new session on the request
 * header.
 * </p>
 * 
 */
public class MessagingManager implements IMessagingManager {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger = LogFactory.getLog(MessagingManager.class.getName());

    /** The command that logs a user in and opens a session. */
    private static final int LOGIN_COMMAND = 20;

    /** The command that ends the session named by the header. */
    private static final int LOGOUT_COMMAND = 19;

    private static MessagingManager instance = null;

    /** Held while the first command starts the runtime, so that it starts once. */
    private static final Object START_LOCK = new Object();

    private static InvocationMode invocationMode = null;

    /** User locator of the first user who logged in through this instance of messaging. */
    private static String userLocator = null;

    private MessagingManager() {
    }

    /**
     * @return the messaging manager
     */
    public static synchronized MessagingManager getInstance() {
        if (instance == null) {
            instance = new MessagingManager();
        }
        return instance;
    }

    /**
     * Sets how this caller reaches the runtime; its source id goes into the header of every later
     * command whose header has none.
     * 
     * @param mode the invocation mode of the caller
     */
    public static synchronized void setInvocationMode(InvocationMode mode) {
        invocationMode = mode;
    }

    /**
     * @return the invocation mode of this caller, or null when none has been set
     */
    public static synchronized InvocationMode getInvocationMode() {
        return invocationMode;
    }

    /**
     * @return the user locator of the first user who logged in through this instance of messaging
     *         and has not logged out, or null when there is none
     */
    public static synchronized String getUserLocator() {
        return userLocator;
    }

    /**
     * Runs the command and waits for its reply.
     * 
     * @return the reply data: what the command returned, or the BankFusionException it failed with
     */
    public Object executeCommandSync(ICommandRequest commandRequest) {
        final ICommandRequest request = commandRequest;
        final Object[] reply = new Object[1];
        Thread commandThread = newCommandThread(request, new Runnable() {
            public void run() {
                reply[0] = dispatch(request);
            }
        });
        commandThread.start();
        try {
            commandThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return new BankFusionException(e);
        }
        return reply[0];
    }

    /**
     * Starts the command and returns at once. When the command has finished, the response handler
     * is given the reply header and the reply data, on the thread that ran the command.
     * 
     * @param commandRequest the command to run
     * @param responseHandler receives the reply
     */
    public void executeCommandASync(ICommandRequest commandRequest, AbstractResponseHandler responseHandler) {
        final ICommandRequest request = commandRequest;
        final AbstractResponseHandler handler = responseHandler;
        newCommandThread(request, new Runnable() {
            public void run() {
                Object data = dispatch(request);
                try {
                    handler.handleResponse(replyHeaderOf(request), data);
                } catch (RuntimeException e) {
                    logger.error("Response handler failed for command " + request.getCommandID(), e);
                }
            }
        }).start();
    }

    private static Thread newCommandThread(ICommandRequest commandRequest, Runnable work) {
        Thread thread = new Thread(work, "BF-Messaging-" + commandRequest.getCommandID());
        thread.setDaemon(true);
        return thread;
    }

    /**
     * Runs one command on the current thread and gives its reply data. Fills the header from this
     * instance of messaging, sets the runtime's per-thread state of the command, finds the command
     * class in the registry, checks the access and executes it. Afterwards it notes a login or
     * logout of this instance's user, and releases what the command held on the thread.
     */
    private Object dispatch(final ICommandRequest commandRequest) {
        IMessagingHeader header = commandRequest.getHeader();
        int commandID = commandRequest.getCommandID();
        fillHeader(header, commandID);
        Object reply;
        try {
            // This thread, and the runtime's threads it starts, serve the runtime.
            SystemInformationManager.markRuntimeThread();
            startRuntime();
            BankFusionThreadLocal.setChannel(header.getSourceID());
            BankFusionThreadLocal.setSourceId(header.getSourceID());
            BankFusionThreadLocal.setCommandID(commandID);
            BankFusionThreadLocal.setMessagingHeader(header);

            reply = executeCommand(commandID, new IMessageTransformer() {
                public ICommandRequest getCommandRequest() {
                    return commandRequest;
                }
            });
        } catch (BankFusionException e) {
            reply = e;
        } catch (Throwable t) {
            logger.error("Command " + commandID + " failed", t);
            reply = new BankFusionException(t);
        } finally {
            releaseThread();
        }
        if (!(reply instanceof Throwable)) {
            noteSession(commandID, header);
        }
        return reply;
    }

    /**
     * Starts the runtime on the first command, before the caller's channel and header are bound
     * to the thread: the runtime runs apart from its callers, so the logins its start makes (the
     * system user of the job service and the scheduler) are the server's own, not a login of the
     * caller's channel (which refuses the system user). What the start left on the thread is
     * released before the command runs.
     */
    private static void startRuntime() {
        synchronized (START_LOCK) {
            if (!ServiceManagerFactory.getInstance().isServicesStarted()) {
                try {
                    ServiceManagerFactory.getInstance().getServiceManager();
                } finally {
                    releaseThread();
                }
            }
        }
    }

    /**
     * Gives a header without a source id the source id of the invocation mode, and a header
     * without a user locator (other than a login's) the user locator of this instance's user, so
     * that a caller such as the designer sends its commands as the user it logged in.
     */
    private static synchronized void fillHeader(IMessagingHeader header, int commandID) {
        if (isEmpty(header.getSourceID()) && invocationMode != null) {
            header.setSourceID(invocationMode.getSourceID());
        }
        if (commandID != LOGIN_COMMAND && isEmpty(header.getUserLocator()) && userLocator != null) {
            header.setUserLocator(userLocator);
        }
    }

    /**
     * Keeps the user locator of the first successful login, and forgets it when that user logs
     * out.
     */
    private static synchronized void noteSession(int commandID, IMessagingHeader header) {
        if (commandID == LOGIN_COMMAND && userLocator == null && !isEmpty(header.getUserLocator())) {
            userLocator = header.getUserLocator();
        } else if (commandID == LOGOUT_COMMAND && userLocator != null && userLocator.equals(header.getUserLocator())) {
            userLocator = null;
        }
    }

    /**
     * Creates the command class that the registry names for the command id (an AbstractCommand with
     * a public no-argument constructor), checks the caller's access to it and executes it; the
     * value execute returns is the reply. What the command throws is thrown on.
     */
    private static Object executeCommand(int commandID, IMessageTransformer messageTransformer) throws Throwable {
        CommandRegistry registry = CommandRegistryLoader.getInstance().getCommandRegistry();
        CommandProfile profile = (CommandProfile) registry.getCommandAsMap().get(Integer.valueOf(commandID));
        if (profile == null) {
            throw new IllegalArgumentException("No command class is registered for command " + commandID);
        }
        Class<?> commandClass = Class.forName(profile.getCommandClassName(), true, MessagingManager.class
                .getClassLoader());
        AbstractCommand command = (AbstractCommand) commandClass.getDeclaredConstructor().newInstance();
        command.checkCommandSecurityAccess();
        return command.execute(messageTransformer);
    }

    /**
     * Closes the persistence factories the command opened on this thread (when the runtime's
     * services have been started, so a command that never reached them does not start them) and
     * clears the thread's runtime state.
     */
    private static void releaseThread() {
        try {
            if (ServiceManagerFactory.getInstance().isServicesStarted()) {
                BankFusionThreadLocal.cleanUpAllFactories();
            }
        } catch (RuntimeException e) {
            logger.error("Could not close the persistence factories of the command thread", e);
        } finally {
            BankFusionThreadLocal.cleanUp();
        }
    }

    /**
     * @return a copy of the request header as the command left it
     */
    private static IMessagingHeader replyHeaderOf(ICommandRequest commandRequest) {
        ServerMessagingHeader replyHeader = new ServerMessagingHeader(false, null);
        replyHeader.cloneNew(commandRequest.getHeader());
        return replyHeader;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
