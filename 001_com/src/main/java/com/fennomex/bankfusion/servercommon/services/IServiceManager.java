package com.fennomex.bankfusion.servercommon.services;

import com.fennomex.bankfusion.servercommon.core.ObjectLocator;

/**
 * The service manager of a BankFusion server: the service registry of
 * {@link com.oblatro.bankfusion.common.service.IServiceManager} plus the replication of objects
 * (user sessions, microflows) between the nodes of a cluster, keyed by their
 * {@link ObjectLocator}.
 */
public interface IServiceManager extends com.oblatro.bankfusion.common.service.IServiceManager {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * Stores the object under the locator so that other nodes can read it. Does nothing when
     * replication is off.
     */
    public void replicate(ObjectLocator objLocator, Object obj);

    /**
     * Reads back an object stored with {@link #replicate(ObjectLocator, Object)}, or null when
     * there is none.
     */
    public Object refresh(String name, ObjectLocator objLocator);

    /**
     * Removes an object stored with {@link #replicate(ObjectLocator, Object)}. Does nothing when
     * replication is off.
     */
    public void remove(String name, ObjectLocator objLocator);
}
