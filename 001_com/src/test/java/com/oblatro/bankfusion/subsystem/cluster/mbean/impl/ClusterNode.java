package com.oblatro.bankfusion.subsystem.cluster.mbean.impl;

import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.oblatro.bankfusion.common.service.AbstractServiceManager;
import com.oblatro.bankfusion.common.service.IServiceManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * A cluster node for ClusterServiceTest, run in a JVM of its own with -DBFconfigLocation naming a
 * settings tree whose service.xml gives the node's host id, replicate="true" and a JMX connector on
 * loopback. It starts the runtime, prints "NODE STARTED &lt;connector address&gt;" and, when its input
 * ends, stops its cluster service (which signs the node off the others) and exits.
 */
public final class ClusterNode {

    private ClusterNode() {
    }

    public static void main(String[] args) throws Exception {
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        System.out.println("NODE STARTED " + AbstractServiceManager.getConnectorURL());
        System.out.flush();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        while (in.readLine() != null) {
            // wait for the end of the input
        }
        serviceManager.getServiceForName("ClusterService").stop();
        System.out.println("NODE STOPPED");
        System.out.flush();
        System.exit(0);
    }
}
