package com.fennomex.bankfusion.services;

import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base class of the BankFusion services. It keeps the service state in {@link #status}, which
 * subclasses read and set directly, and gives every life-cycle operation a default: start and
 * resume make the service RUNNING, stop makes it STOPPED, pause makes it PAUSED and reStart is
 * stop followed by start. Subclasses name themselves through {@link #getServiceName()}.
 */
public abstract class AbstractService implements Service {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log LOG = LogFactory.getLog(AbstractService.class.getName());

    /** Current state of the service; a new service is STOPPED. */
    protected ServiceStatus status = ServiceStatus.STOPPED;

    /**
     * Returns the name of the service, as used for logging.
     */
    protected abstract String getServiceName();

    /**
     * Marks the service RUNNING. Subclasses call this first and then do their own start work.
     */
    public void start() {
        status = ServiceStatus.RUNNING;
        LOG.info(getServiceName() + " started");
    }

    /**
     * Marks the service STOPPED.
     */
    public void stop() {
        status = ServiceStatus.STOPPED;
        LOG.info(getServiceName() + " stopped");
    }

    /**
     * Stops and starts the service through the (possibly overridden) stop and start methods.
     */
    public void reStart() {
        stop();
        start();
    }

    /**
     * Marks the service PAUSED.
     */
    public void pause() {
        status = ServiceStatus.PAUSED;
    }

    /**
     * Marks a paused service RUNNING again.
     */
    public void resume() {
        status = ServiceStatus.RUNNING;
    }

    /**
     * Returns the name of the current state, e.g. "Running".
     */
    public String getStatus() {
        return status.toString();
    }

    /**
     * Sets the current state.
     */
    public void setStatus(ServiceStatus status) {
        this.status = status;
    }

    /**
     * Called on every service when this node takes over after a cluster failover, inside a
     * transaction, to clear state left behind. Nothing to do by default.
     */
    public void cleanUp() {
    }

    /**
     * Called on every service after a cluster failover when the cache is retained, to rebuild
     * state. Nothing to do by default.
     */
    public void recover() {
    }
}
