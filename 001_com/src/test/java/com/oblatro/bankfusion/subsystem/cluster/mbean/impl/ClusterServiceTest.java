package com.oblatro.bankfusion.subsystem.cluster.mbean.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fennomex.bankfusion.bo.refimpl.IBOCluster;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Cluster replication over JMX: two nodes of the runtime (ClusterNode, each in a JVM of its own with
 * replicate="true" and a JMX connector on loopback) share the Cluster table. The second node to
 * start registers itself on the first through the first's connector (ClusterService.registerHost),
 * and both list each other as connected; when the second stops, it signs off the first, which drops
 * it.
 */
public class ClusterServiceTest {

    private static final ObjectName CLUSTER_SERVICE = name("BankFusion:Service=ClusterService");

    private final List<Process> nodes = new ArrayList<Process>();

    @BeforeClass
    public static void startRuntime() {
        ServiceManagerFactory.getInstance().getServiceManager();
        removeNodeRows();
    }

    /** The nodes leave their rows in the Cluster table, which the failover check of every node probes. */
    @AfterClass
    public static void removeNodeRows() {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        factory.beginTransaction();
        for (String node : Arrays.asList("21", "22")) {
            IBOCluster row = (IBOCluster) factory.findByPrimaryKey("Cluster", node, true);
            if (row != null) {
                factory.remove("Cluster", row);
            }
        }
        factory.commitTransaction();
    }

    @After
    public void stopNodes() throws Exception {
        for (Process node : nodes) {
            node.getOutputStream().close();
            if (!node.waitFor(30, TimeUnit.SECONDS)) {
                node.destroyForcibly();
            }
        }
    }

    @Test
    public void nodesRegisterOnEachOtherOverJmx() throws Exception {
        String first = startNode(21, 19021);
        String second = startNode(22, 19022);

        assertEquals(Arrays.asList("Host : 22 on URL : " + second), connectedNodes(first));
        assertEquals(Arrays.asList("Host : 21 on URL : " + first), connectedNodes(second));

        Process secondNode = nodes.remove(1);
        secondNode.getOutputStream().close();
        assertTrue(secondNode.waitFor(30, TimeUnit.SECONDS));
        assertEquals(new ArrayList<String>(), connectedNodes(first));
    }

    /** @return the connector address of the started node */
    private String startNode(int hostId, int port) throws Exception {
        File config = Files.createTempDirectory("cluster-node-" + hostId).toFile();
        File services = new File(config, "conf/servercommon/services");
        services.mkdirs();
        String serviceXml = resource("conf/servercommon/services/service.xml").replaceFirst(
                "<serverRegistry [^>]*>",
                "<serverRegistry hostID=\"" + hostId + "\" replicate=\"true\">\n    <jmxConnector class=\""
                        + "javax.management.remote.rmi.RMIConnectorServer\" type=\"rmi\" port=\"" + port + "\"/>");
        Files.write(new File(services, "service.xml").toPath(), serviceXml.getBytes(StandardCharsets.UTF_8));

        ProcessBuilder builder = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-DBFconfigLocation=" + config.getAbsolutePath() + "/", "-Djava.rmi.server.hostname=127.0.0.1", "-cp",
                System.getProperty("java.class.path"), ClusterNode.class.getName());
        builder.redirectErrorStream(true);
        Process node = builder.start();
        nodes.add(node);
        BufferedReader out = new BufferedReader(new InputStreamReader(node.getInputStream(), StandardCharsets.UTF_8));
        for (String line; (line = out.readLine()) != null;) {
            if (line.startsWith("NODE STARTED ")) {
                new Thread(() -> drain(out)).start();
                return line.substring("NODE STARTED ".length());
            }
        }
        throw new AssertionError("node " + hostId + " did not start");
    }

    private static List<String> connectedNodes(String url) throws Exception {
        JMXConnector connector = JMXConnectorFactory.connect(new JMXServiceURL(url));
        try {
            return Arrays.asList((String[]) connector.getMBeanServerConnection().getAttribute(CLUSTER_SERVICE,
                    "ConnectedNodes"));
        } finally {
            connector.close();
        }
    }

    private static void drain(BufferedReader out) {
        try {
            while (out.readLine() != null) {
                // the node's log
            }
        } catch (Exception e) {
            // the node ended
        }
    }

    private static String resource(String name) throws Exception {
        InputStream in = ClusterServiceTest.class.getClassLoader().getResourceAsStream(name);
        try {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    private static ObjectName name(String name) {
        try {
            return new ObjectName(name);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
