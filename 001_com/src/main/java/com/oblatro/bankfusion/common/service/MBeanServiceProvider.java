package com.oblatro.bankfusion.common.service;

import com.fennomex.bankfusion.utils.Tracer;

import java.lang.management.ManagementFactory;

import javax.management.MBeanServer;

/**
 * Names the MBean server the services and the JMX connectors are registered with: the platform
 * MBean server of the JVM.
 */
public class MBeanServiceProvider {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Returns the platform MBean server.
     */
    public MBeanServer getMBeanServer() {
        return ManagementFactory.getPlatformMBeanServer();
    }
}
