package com.fennomex.bankfusion.services;

/**
 * The life-cycle contract of every BankFusion service registered with the service manager. The
 * management (MBean) interfaces of the services extend it, so these operations are also
 * available over JMX.
 */
public interface Service {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * Starts the service.
     */
    public void start();

    /**
     * Stops the service.
     */
    public void stop();

    /**
     * Stops and then starts the service again.
     */
    public void reStart();

    /**
     * Pauses the service.
     */
    public void pause();

    /**
     * Resumes a paused service.
     */
    public void resume();

    /**
     * Returns the current state as text, one of the {@link ServiceStatus} names (e.g. "Running").
     */
    public String getStatus();
}
