package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.subsystem.security.ISecurityService;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.LoginHelper;
import com.oblatro.bankfusion.subsystem.security.runtime.util.UtilHelper;
import com.oblatro.bankfusion.subsystem.security.user.IUserService;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.core.SystemInformationManagerI;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Map;

import org.acegisecurity.context.SecurityContextHolder;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Command 20: logs a user in. The request data carries the user name under "048", the password
 * under "049", whether the client is a teller client under "050", the language, country and
 * variant of the user's locale under "154", "155" and "156", the client's address under "524", and
 * for the designer whether the login comes from it ("470") and whether artefact scope is on
 * ("481").
 * <p>
 * The security service authenticates the user and creates the session; the session is registered
 * with the user service and its user locator is set on the request header, which the messaging
 * hands back as the reply header. The reply data holds the user name as stored ("048"), the
 * user's branch name ("099"), the business date and time ("098") and the base currency ("135")
 * when system information is installed, the namespaces of a designer login ("471") and the
 * single sign-on addresses ("CAS_RESTLET_URL", "CAS_VALIDATE_URL"). A refused login throws the
 * BankFusionException of its event.
 */
public class LoginCommand extends AbstractCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log LOG = LogFactory.getLog(LoginCommand.class.getName());

    /**
     * Nobody is logged in before this command runs.
     */
    protected boolean isUserSessionRequired() {
        return false;
    }

    protected Object execute(ICommandRequest commandRequest, BankFusionEnvironment environment) {
        Map data = commandRequest.getData();
        String userName = (String) data.get("048");
        String password = (String) data.get("049");
        boolean isFromBFTC = Boolean.TRUE.equals(data.get("050"));
        String clientIP = (String) data.get("524");

        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        ISecurityService securityService = (ISecurityService) serviceManager.getServiceForName("SecurityService");
        IUserService userService = (IUserService) serviceManager.getServiceForName("UserService");

        // The command thread may have inherited the security context of the thread that started
        // it: the login starts from an empty context of its own, so it neither skips the password
        // check for an authentication found there nor writes the new one into that shared context.
        SecurityContextHolder.clearContext();
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        factory.beginTransaction();
        try {
            securityService.setIsFromBPD(Boolean.TRUE.equals(data.get("470")));
            securityService.setIsArtefactScope(Boolean.TRUE.equals(data.get("481")));
            Map result = securityService.login(userName, password, clientIP, (String) data.get("154"),
                    (String) data.get("155"), (String) data.get("156"), isFromBFTC, false, environment);

            Object error = result.get("ERROR");
            if (error instanceof BankFusionException) {
                throw (BankFusionException) error;
            }
            if (error instanceof Throwable) {
                throw UtilHelper.createBankFusionException((Throwable) error);
            }
            IUserSession userSession = (IUserSession) result.get("054");
            BankFusionThreadLocal.setUserSession(userSession);
            environment.setUserSession(userSession);

            // Registers the session the way the login helper does: a single sign-on user gets a
            // registration of its own, every other user one on this host.
            ObjectLocator userLocator;
            if (LoginHelper.isCASAuthEnable() && !userSession.getUserId().equalsIgnoreCase("system")) {
                userLocator = new ObjectLocator(userService.getCASUserRegistration(Boolean.FALSE));
            } else {
                userLocator = new ObjectLocator(serviceManager.getHostID(), userService.getUserRegistration(userSession),
                        null);
            }
            BankFusionThreadLocal.setUserLocator(userLocator);
            environment.setUserLocn(userLocator);
            userService.replicateUser(userSession, userLocator);
            factory.commitTransaction();

            commandRequest.getHeader().setUserLocator(userLocator.getStringRepresentation());
            if (LOG.isInfoEnabled()) {
                LOG.info("User " + userSession.getUserId() + " logged in");
            }
            return getReplyData(userSession, result);
        } catch (RuntimeException e) {
            factory.rollbackTransaction();
            throw e;
        }
    }

    private Map getReplyData(IUserSession userSession, Map loginResult) {
        HashMap reply = new HashMap();
        reply.put("048", userSession.getUserId());
        reply.put("099", userSession.getBranchName());
        SystemInformationManagerI systemInformation = SystemInformationManager.getInstance();
        if (systemInformation != null) {
            reply.put("098", systemInformation.getBFBusinessDateTime());
            reply.put("135", systemInformation.getBaseCurrencyCode());
        }
        if (loginResult.get("471") != null) {
            reply.put("471", loginResult.get("471"));
        }
        reply.put("CAS_RESTLET_URL", userSession.getCASRestletUrl());
        reply.put("CAS_VALIDATE_URL", userSession.getCASValidateUrl());
        return reply;
    }
}
