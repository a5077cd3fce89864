/*
 * Makes a named user's session active inside a private persistence session of its own, so the work
 * is kept apart from the calling thread's usual persistence. The private factory is placed on
 * BankFusionThreadLocal while the session is made active. Afterwards the thread-local is set to
 * null and the private session is closed, whatever the outcome.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.common.exception.BankFusionException;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.security.user.runtime.impl.BFInternalUserSession;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.HashMap;

/**
 * Initiates a user's session within its own private persistence transaction.
 */
public class UserSessionForDataSync {

    private static HashMap userRegister = new HashMap();

    /**
     * Initiate a user session
     * 
     * @param userName
     */
    public static void getUserSession(String userName) {
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();

        IPersistenceService pService = (IPersistenceService) serviceManager
                .getServiceForName("PersistenceService");
        IPersistenceObjectsFactory factory = pService.getPrivatePersistenceFactory(false);
        BankFusionThreadLocal.setPersistanceFactory(factory);
        try {
            factory.beginTransaction();
            BFInternalUserSession.getInstance().ensureUserSessionActive(userName, null);
            // If ensureUserSessionActive throws a BankFusionException, the commit is skipped and
            // the exception is swallowed, so the caller gets no sign of failure; other runtime
            // exceptions still pass through after the finally block.
            factory.commitTransaction();
        } catch (BankFusionException cause) {
            // ignored
        } finally {
            // Clears the thread-local to null rather than restoring any earlier factory, so later
            // code on this thread does not pick up the factory that is about to be closed.
            BankFusionThreadLocal.setPersistanceFactory(null);
            factory.closePrivateSession();
        }
    }

}
