package com.oblatro.bankfusion.connector;

import com.oblatro.bankfusion.common.runtime.service.ServiceManagerFactory;
import com.oblatro.bankfusion.common.service.IServiceManager;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.LoginProvider;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.io.IOException;
import java.net.ServerSocket;

/**
 * The runtime of the connector tests: started once per JVM from conf/servercommon/services/service.xml
 * (the settings on the classpath), as the program starts it on first use.
 */
public final class LocalRuntime {

    private LocalRuntime() {
    }

    /**
     * @return the started service manager
     */
    public static synchronized IServiceManager start() {
        return ServiceManagerFactory.getInstance().getServiceManager();
    }

    /**
     * Logs the system user in on the calling thread, as a command or microflow thread is set up,
     * and gives that thread an environment.
     *
     * @return the environment of the thread
     */
    public static BankFusionEnvironment loginSystemUser() {
        start();
        String userLocator = new LoginProvider().login();
        if (userLocator == null) {
            throw new IllegalStateException("The system user could not log in");
        }
        BankFusionEnvironment environment = new BankFusionEnvironment(null);
        BankFusionThreadLocal.setBankFusionEnvironment(environment);
        return environment;
    }

    /**
     * @return a free port on the loopback interface
     */
    public static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
