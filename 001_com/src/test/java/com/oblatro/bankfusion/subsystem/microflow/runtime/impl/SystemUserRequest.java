package com.oblatro.bankfusion.subsystem.microflow.runtime.impl;

import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.oblatro.bankfusion.connector.LocalRuntime;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.LoginProvider;
import com.oblatro.bankfusion.subsystem.security.runtime.util.UtilHelper;

/**
 * What the microflow and step tests share: the runtime, started once per JVM (LocalRuntime), the
 * system user, logged in once, and the calling thread set up as one request of that user, as the
 * messaging sets up each command: a fresh thread state and an environment of the user's session.
 */
public final class SystemUserRequest {

    private static String userLocator;

    private SystemUserRequest() {
    }

    /**
     * Starts a request of the system user on the calling thread.
     * 
     * @return the environment of the request
     */
    public static synchronized BankFusionEnvironment begin() {
        if (userLocator == null) {
            LocalRuntime.start();
            userLocator = new LoginProvider().login();
        }
        BankFusionThreadLocal.cleanUp();
        return new UtilHelper().createEnvironment(userLocator, null);
    }

    /**
     * @return the user locator of the system user's session
     */
    public static String userLocator() {
        return userLocator;
    }

    /**
     * @return the persistence factory of the request, in a new transaction
     */
    public static IPersistenceObjectsFactory beginTransaction() {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        factory.beginTransaction();
        return factory;
    }
}
