package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.subsystem.security.runtime.util.UtilHelper;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.gateway.messaging.interfaces.IMessagingHeader;
import com.fennomex.bankfusion.messaging.gateway.interfaces.IInvocationMode;
import com.fennomex.bankfusion.messaging.gateway.interfaces.IMessageTransformer;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.function.Supplier;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base of the server's command classes. The messaging finds the class of a command id in the
 * command registry, creates it with its no-argument constructor and, on the thread that carries the
 * command's messaging header, calls {@link #checkCommandSecurityAccess()} and then
 * {@link #execute(IMessageTransformer)}; what execute returns is the reply.
 * <p>
 * The access check binds the session of the user named by the header's user locator to the
 * thread (session, zone and security context), so the command runs as that user. A command that is
 * sent before there is a session, such as the login, answers false to
 * {@link #isUserSessionRequired()}.
 */
public abstract class AbstractCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log LOG = LogFactory.getLog(AbstractCommand.class.getName());

    /** Environment of the command, set up by the access check. */
    private BankFusionEnvironment environment;

    /**
     * Checks the caller's access to the command: unless the command needs no session, the user
     * locator of the command's header must name a live user session, which is then bound to the
     * thread. A missing locator raises event 11500024 and an unknown session event 11500025.
     */
    public void checkCommandSecurityAccess() {
        if (isUserSessionRequired()) {
            IMessagingHeader header = BankFusionThreadLocal.getMessagingHeader();
            environment = new UtilHelper().createEnvironment(header == null ? null : header.getUserLocator(),
                    IInvocationMode.SERVER_START);
            if (LOG.isDebugEnabled()) {
                LOG.debug(getClass().getName() + " runs for user " + environment.getUserID());
            }
        }
    }

    /**
     * Executes the command request handed over by the messaging.
     * 
     * @return the reply data
     */
    public Object execute(IMessageTransformer messageTransformer) {
        ICommandRequest commandRequest = messageTransformer.getCommandRequest();
        if (environment == null) {
            environment = new BankFusionEnvironment(messageTransformer);
            BankFusionThreadLocal.setBankFusionEnvironment(environment);
        }
        return execute(commandRequest, environment);
    }

    /**
     * Executes the command.
     * 
     * @param commandRequest
     *            the request: header and data
     * @param environment
     *            the environment of the command; it carries the caller's session when one is
     *            required
     * @return the reply data
     */
    protected abstract Object execute(ICommandRequest commandRequest, BankFusionEnvironment environment);

    /**
     * Runs a piece of work in a transaction of the persistence factory: begins the transaction,
     * does the work and commits. When the work or the commit throws a RuntimeException, the
     * transaction is rolled back and the exception thrown on.
     * 
     * @param factory
     *            the persistence factory, for a command the thread's
     *            ({@link BankFusionThreadLocal#getPersistanceFactory()})
     * @param work
     *            the work to do in the transaction
     * @return what the work returns
     */
    protected static <T> T inTransaction(IPersistenceObjectsFactory factory, Supplier<T> work) {
        factory.beginTransaction();
        try {
            T result = work.get();
            factory.commitTransaction();
            return result;
        } catch (RuntimeException e) {
            factory.rollbackTransaction();
            throw e;
        }
    }

    /**
     * @return true when the command runs only for a logged-in user (the default)
     */
    protected boolean isUserSessionRequired() {
        return true;
    }

    public String toString() {
        return getClass().getName() + " ( " + hashCode() + " )";
    }
}
