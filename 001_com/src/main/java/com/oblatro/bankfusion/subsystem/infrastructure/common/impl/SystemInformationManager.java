package com.oblatro.bankfusion.subsystem.infrastructure.common.impl;

import com.fennomex.bankfusion.core.SystemInformationManagerI;
import com.fennomex.bankfusion.services.ServiceStatus;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Holds the system information instance of this JVM: the SystemInformationService installs its
 * server when it starts and removes it when it stops; the designer installs its client. Until an
 * instance is installed {@link #getInstance()} returns null.
 * <p>
 * When the designer runs the runtime in its own JVM, both are installed: the threads that serve the
 * runtime (marked by {@link #markRuntimeThread()}, and the threads they start) see the server, the
 * designer's own threads see its client.
 */
public class SystemInformationManager {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static volatile SystemInformationManagerI instance;

    /**
     * The client the designer installed, kept apart from the runtime's server.
     */
    private static volatile SystemInformationManagerI clientInstance;

    /**
     * Whether the current thread serves the runtime; threads started from it inherit the mark.
     */
    private static final InheritableThreadLocal<Boolean> RUNTIME_THREAD = new InheritableThreadLocal<Boolean>();

    /**
     * Status of the service that installed the instance, as it last published it.
     */
    private static volatile ServiceStatus serviceStatus;

    protected SystemInformationManager() {
    }

    /**
     * @return the installed system information, or null when none is installed: the designer's
     *         client on a thread that does not serve the runtime, else the runtime's server
     */
    public static SystemInformationManagerI getInstance() {
        SystemInformationManagerI client = clientInstance;
        if (client != null && !Boolean.TRUE.equals(RUNTIME_THREAD.get())) {
            return client;
        }
        return instance;
    }

    /**
     * Installs the system information, a client of the designer or the server of the runtime;
     * null removes the server.
     */
    public static void setInstance(SystemInformationManagerI systemInformation) {
        if (systemInformation instanceof SystemInformationManagerClient) {
            clientInstance = systemInformation;
        } else {
            instance = systemInformation;
        }
    }

    /**
     * Marks the current thread, and the threads it starts from now on, as serving the runtime.
     */
    public static void markRuntimeThread() {
        RUNTIME_THREAD.set(Boolean.TRUE);
    }

    /**
     * Records the status published by the system information service.
     */
    public static void setServiceStatus(ServiceStatus status) {
        serviceStatus = status;
    }
}
