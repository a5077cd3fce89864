package com.fennomex.bankfusion.services;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Base of the server's service manager. All behaviour comes from
 * {@link com.oblatro.bankfusion.common.service.AbstractServiceManager}: creating and starting the
 * configured services ({@link #start()}), opening the JMX connectors and adaptors
 * ({@link #execute()}) and the MBean registration.
 */
public abstract class AbstractServiceManager extends com.oblatro.bankfusion.common.service.AbstractServiceManager {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }
}
