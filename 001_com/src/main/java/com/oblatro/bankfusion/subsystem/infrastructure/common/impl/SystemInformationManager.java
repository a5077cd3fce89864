package com.oblatro.bankfusion.subsystem.infrastructure.common.impl;

import com.fennomex.bankfusion.core.SystemInformationManagerI;
import com.fennomex.bankfusion.services.ServiceStatus;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Holds the system information instance of this JVM: the SystemInformationService installs its
 * server when it starts and removes it when it stops; the designer installs its client. Until an
 * instance is installed {@link #getInstance()} returns null.
 */
public class SystemInformationManager {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static volatile SystemInformationManagerI instance;

    /**
     * Status of the service that installed the instance, as it last published it.
     */
    private static volatile ServiceStatus serviceStatus;

    protected SystemInformationManager() {
    }

    /**
     * @return the installed system information, or null when none is installed
     */
    public static SystemInformationManagerI getInstance() {
        return instance;
    }

    /**
     * Installs the system information; null removes it.
     */
    public static void setInstance(SystemInformationManagerI systemInformation) {
        instance = systemInformation;
    }

    /**
     * Records the status published by the system information service.
     */
    public static void setServiceStatus(ServiceStatus status) {
        serviceStatus = status;
    }
}
