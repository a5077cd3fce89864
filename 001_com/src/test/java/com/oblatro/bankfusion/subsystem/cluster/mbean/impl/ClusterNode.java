package com.oblatro.bankfusion.subsystem.cluster.mbean.impl;

import com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.oblatro.bankfusion.common.service.AbstractServiceManager;
import com.oblatro.bankfusion.common.service.IServiceManager;
import com.oblatro.bankfusion.subsystem.messaging.runtime.impl.ServerCommandRequest;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;

/**
 * A cluster node for ClusterServiceTest, run in a JVM of its own with -DBFconfigLocation naming a
 * settings tree whose service.xml gives the node's host id, replicate="true" and a JMX connector on
 * loopback. It starts the runtime, prints "NODE STARTED &lt;connector address&gt;", then answers the
 * lines of its input: "login" logs the seeded user in (command 20) and prints "LOGIN &lt;user
 * locator&gt;" or "LOGIN REFUSED &lt;reply&gt;", "logout &lt;user locator&gt;" logs that session out
 * (command 19) and prints "LOGOUT &lt;reply&gt;". When its input ends, it stops its cluster service
 * (which signs the node off the others) and exits.
 */
public final class ClusterNode {

    private ClusterNode() {
    }

    public static void main(String[] args) throws Exception {
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        System.out.println("NODE STARTED " + AbstractServiceManager.getConnectorURL());
        System.out.flush();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            if (line.equals("login")) {
                ServerCommandRequest[] sent = new ServerCommandRequest[1];
                Object reply = SecurityCommandSupport.login(SecurityCommandSupport.USER,
                        SecurityCommandSupport.PASSWORD, sent);
                System.out.println(reply instanceof Throwable ? "LOGIN REFUSED " + reply
                        : "LOGIN " + sent[0].getHeader().getUserLocator());
            } else if (line.startsWith("logout ")) {
                System.out.println("LOGOUT " + SecurityCommandSupport.send(SecurityCommandSupport.request(19,
                        line.substring("logout ".length()), new HashMap())));
            }
            System.out.flush();
        }
        serviceManager.getServiceForName("ClusterService").stop();
        System.out.println("NODE STOPPED");
        System.out.flush();
        System.exit(0);
    }
}
