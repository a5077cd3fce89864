package com.oblatro.bankfusion.common.service;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class of the services that take part in a cluster. It adds to the common service base
 * the table of the cluster nodes this node is connected to.
 */
public abstract class AbstractService extends com.fennomex.bankfusion.services.AbstractService {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * The cluster nodes this node is connected to: host id to the JMX connector URL of that
     * node. Shared by all services of the node; the cluster service maintains it.
     */
    public static Map<String, String> connectedNodes = new HashMap<String, String>();
}
