package com.oblatro.bankfusion.subsystem.cluster.mbean.impl;

import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.count;
import static com.fennomex.bankfusion.servercommon.commands.SecurityCommandSupport.update;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fennomex.bankfusion.bo.refimpl.IBOCluster;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.oblatro.bankfusion.common.util.BankFusionIOSupport;
import com.oblatro.bankfusion.subsystem.job.mbean.impl.BFJobServiceTest;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Cluster replication over JMX: two nodes of the runtime (ClusterNode, each in a JVM of its own with
 * replicate="true" and a JMX connector on loopback) share the Cluster table. The second node to
 * start registers itself on the first through the first's connector (ClusterService.registerHost),
 * and both list each other as connected; when the second stops, it signs off the first, which drops
 * it. A login and a logout on one node reach the sessions of the other; when a node crashes, the
 * failover check of the other (every second here) frees the node's logins and jobs; a node starts
 * beside the row of a node that is no longer there.
 */
public class ClusterServiceTest {

    private static final ObjectName CLUSTER_SERVICE = name("BankFusion:Service=ClusterService");

    private static final ObjectName USER_SERVICE = name("BankFusion:Service=UserService");

    private static final String JOB = "R17-crashed-node-job";

    private final List<Process> nodes = new ArrayList<Process>();

    /** The replies ("LOGIN ...", "LOGOUT ...") of each node to its commands. */
    private final Map<Process, BlockingQueue<String>> replies = new HashMap<Process, BlockingQueue<String>>();

    @BeforeClass
    public static void startRuntime() {
        ServiceManagerFactory.getInstance().getServiceManager();
        removeNodeRows();
    }

    /**
     * The nodes leave their rows in the Cluster table, which the failover check of every node probes,
     * and the login counts of the sessions they held.
     */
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
        update("DELETE FROM BANKFUSION.BFTB_USERLOGINNODE WHERE BFNODEID IN ('21', '22')");
        update("DELETE FROM BANKFUSION.BFTB_JOB WHERE BFJOBIDPK = ?", JOB);
    }

    @After
    public void stopNodes() throws Exception {
        for (Process node : nodes) {
            node.getOutputStream().close();
            if (!node.waitFor(30, TimeUnit.SECONDS)) {
                node.destroyForcibly();
            }
        }
        removeNodeRows();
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

    @Test
    public void aLoginAndALogoutOnOneNodeReachTheSignedOnCountOfTheOther() throws Exception {
        startNode(21, 19021);
        String second = startNode(22, 19022);
        int signedOn = usersSignedOn(second);

        String login = command(nodes.get(0), "login");
        assertEquals(signedOn + 1, usersSignedOn(second));
        assertEquals("LOGOUT true", command(nodes.get(0), "logout " + login.substring("LOGIN ".length())));
        assertEquals(signedOn, usersSignedOn(second));
    }

    /** The seeded user may log in once (User.Maximum.Logins): the crashed node holds that login. */
    @Test
    public void theSurvivorFreesTheLoginsOfACrashedNode() throws Exception {
        startNode(21, 19021);
        startNode(22, 19022);
        assertTrue(command(nodes.get(1), "login").startsWith("LOGIN 22:"));
        assertTrue(command(nodes.get(0), "login").startsWith("LOGIN REFUSED"));

        crash(1);
        waitUntil(() -> command(nodes.get(0), "login").startsWith("LOGIN 21:"));
    }

    @Test
    public void theSurvivorResetsTheJobsOfACrashedNode() throws Exception {
        startNode(21, 19021);
        startNode(22, 19022);
        update("INSERT INTO BANKFUSION.BFTB_JOB (BFJOBIDPK, BFSERVICEID, BFPICKUPNODE, BFSTATUS, BFZONE, "
                + "BFPROCESSABLENAME, BFCALLBACKNAME, BFPARAMETERS, BFCONTENTIONCONTEXTID, BFGROUPID) "
                + "VALUES (?, '-1', '22', 1, 'BF', ?, ?, ?, '-1', '-1')", JOB, BFJobServiceTest.ZoneJob.class.getName(),
                BFJobServiceTest.Recorder.class.getName(), BankFusionIOSupport.convertToBytes(new HashMap()));

        crash(1);
        waitUntil(() -> count("BFTB_JOB", "BFJOBIDPK = ? AND BFPICKUPNODE = '22'", JOB) == 0);
    }

    /**
     * A node that stops cleanly leaves its row, which the next node to start finds. A node whose
     * start fails keeps running (its threads are no daemons) without saying it started.
     */
    @Test(timeout = 120000)
    public void aNodeStartsBesideTheRowOfAStoppedNode() throws Exception {
        startNode(21, 19021);
        Process first = nodes.remove(0);
        first.getOutputStream().close();
        assertTrue(first.waitFor(30, TimeUnit.SECONDS));
        assertEquals(1, count("BFTB_CLUSTER", "BFIDPK = '21'"));

        startNode(22, 19022);
        assertTrue(command(nodes.get(0), "login").startsWith("LOGIN 22:"));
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
        String properties = resource("conf/bankfusion.properties").replaceFirst("Cluster.healthCheckInterval=\\d+",
                "Cluster.healthCheckInterval=1000");
        Files.write(new File(config, "conf/bankfusion.properties").toPath(), properties.getBytes(StandardCharsets.UTF_8));

        ProcessBuilder builder = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-DBFconfigLocation=" + config.getAbsolutePath() + "/", "-Djava.rmi.server.hostname=127.0.0.1", "-cp",
                System.getProperty("java.class.path"), ClusterNode.class.getName());
        builder.redirectErrorStream(true);
        Process node = builder.start();
        nodes.add(node);
        BufferedReader out = new BufferedReader(new InputStreamReader(node.getInputStream(), StandardCharsets.UTF_8));
        for (String line; (line = out.readLine()) != null;) {
            if (line.startsWith("NODE STARTED ")) {
                BlockingQueue<String> nodeReplies = new LinkedBlockingQueue<String>();
                replies.put(node, nodeReplies);
                new Thread(() -> drain(out, nodeReplies)).start();
                return line.substring("NODE STARTED ".length());
            }
        }
        throw new AssertionError("node " + hostId + " did not start");
    }

    /** @return the node's reply to the command (a line of its input) */
    private String command(Process node, String command) throws Exception {
        node.getOutputStream().write((command + "\n").getBytes(StandardCharsets.UTF_8));
        node.getOutputStream().flush();
        String reply = replies.get(node).poll(60, TimeUnit.SECONDS);
        assertNotNull("no reply to " + command, reply);
        return reply;
    }

    /** Kills the node as a crash would: it signs off nothing and leaves its rows. */
    private void crash(int index) throws Exception {
        Process node = nodes.remove(index);
        node.destroyForcibly();
        assertTrue(node.waitFor(30, TimeUnit.SECONDS));
    }

    /** Checks the condition once a second, for 30 seconds at most, until it is met. */
    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        boolean met = condition.call();
        for (int second = 0; second < 30 && !met; second++) {
            Thread.sleep(1000);
            met = condition.call();
        }
        assertTrue(met);
    }

    private static int usersSignedOn(String url) throws Exception {
        JMXConnector connector = JMXConnectorFactory.connect(new JMXServiceURL(url));
        try {
            return (Integer) connector.getMBeanServerConnection().getAttribute(USER_SERVICE, "UsersSignedOn");
        } finally {
            connector.close();
        }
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

    private static void drain(BufferedReader out, BlockingQueue<String> nodeReplies) {
        try {
            for (String line; (line = out.readLine()) != null;) {
                // the node's log, and its replies
                if (line.startsWith("LOGIN") || line.startsWith("LOGOUT")) {
                    nodeReplies.add(line);
                }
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
