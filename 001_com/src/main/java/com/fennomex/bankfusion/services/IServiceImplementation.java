package com.fennomex.bankfusion.services;

/**
 * Base of the business interfaces of the services (audit, batch, scheduler, user, ...). A
 * service hands out the working object of its subsystem through {@link #getNewInstance()}.
 */
public interface IServiceImplementation {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * Returns the working object of the service (for example a user session, a microflow manager
     * or the scheduler manager); callers cast it to the type the service documents.
     */
    public Object getNewInstance();
}
