package com.fennomex.bankfusion.services;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * The states a BankFusion service passes through. There is one shared instance per state, so
 * states may be compared with <code>==</code> as well as with <code>equals</code>, and
 * <code>toString()</code> always returns the same String instance for a state (for example
 * "Running"), which is what <code>Service.getStatus()</code> reports.
 */
public final class ServiceStatus {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /** The service is not running (the state of a new service). */
    public static final ServiceStatus STOPPED = new ServiceStatus("Stopped");

    /** The service is being started. */
    public static final ServiceStatus STARTING = new ServiceStatus("Starting");

    /** The service is started and accepts work. */
    public static final ServiceStatus RUNNING = new ServiceStatus("Running");

    /** The service is being stopped. */
    public static final ServiceStatus STOPPING = new ServiceStatus("Stopping");

    /** The service is being paused. */
    public static final ServiceStatus PAUSING = new ServiceStatus("Pausing");

    /** The service is paused. */
    public static final ServiceStatus PAUSED = new ServiceStatus("Paused");

    /** The service is being resumed after a pause. */
    public static final ServiceStatus RESUMING = new ServiceStatus("Resuming");

    private final String name;

    private ServiceStatus(String name) {
        this.name = name;
    }

    /**
     * Returns the display name of the state, e.g. "Running".
     */
    public String toString() {
        return name;
    }
}
