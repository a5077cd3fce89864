/*
 * Starts an in-memory ActiveMQ broker with a TCP connector on localhost:61616 before the runtime,
 * and keeps the SecurityNotification setting as found. The single test publishes the Camel context
 * in a committed transaction, opens a consumer on BFSecurityNotification, switches notifications
 * on, runs PermissionNotification for bfadmin and TELLERS, and waits for a text message naming
 * both. After the class, the saved setting is written back and the broker stops. Port 61616 must
 * be free, or the broker cannot start.
 */
package com.oblatro.bankfusion.subsystem.messaging.jms;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.steps.refimpl.PermissionNotification;
import com.fennomex.bankfusion.steps.refimpl.PublishCamelContext;
import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * JMS through Camel: the Camel context of conf/messaging/camel-context.xml is published with the
 * PublishCamelContext step, then the PermissionNotification step posts a security notification
 * through SendEventMessageToQueue and JMSEndPointProcessor to the queue of JMSQueueEndPointURI, on
 * an ActiveMQ broker started on localhost:61616, where a consumer receives it.
 */
public class JMSEndPointProcessorTest {

    /**
     * The property file that is read, changed and restored around the test.
     */
    private static final String PROPERTIES = "conf/bankfusion.properties";

    private static BrokerService broker;

    /**
     * The value before the test, or false if the property is unset; stopBroker writes it back.
     */
    private static String securityNotification;

    @BeforeClass
    public static void startBroker() throws Exception {
        broker = new BrokerService();
        broker.setBrokerName("connectorTest");
        // No persistence and no broker MBeans: messages live only in memory for the run.
        broker.setPersistent(false);
        broker.setUseJmx(false);
        broker.addConnector("tcp://localhost:61616");
        broker.start();
        ServiceManagerFactory.getInstance().getServiceManager();
        securityNotification = BankFusionPropertySupport.getProperty(PROPERTIES, "SecurityNotification", "false");
    }

    @AfterClass
    public static void stopBroker() throws Exception {
        // Restores the setting before the broker goes away, so later tests see the value found at
        // start.
        BankFusionPropertySupport.setProperty(PROPERTIES, "SecurityNotification", securityNotification);
        broker.stop();
    }

    @Test
    public void notificationReachesTheQueue() throws Exception {
        BankFusionEnvironment env = new BankFusionEnvironment(null);
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();

        // The publish runs in a transaction that is committed before its success flag is checked.
        factory.beginTransaction();
        PublishCamelContext publish = new PublishCamelContext(env);
        publish.setF_IN_artefactId("default");
        publish.setF_IN_fileContents(resource("conf/messaging/camel-context.xml"));
        publish.process(env);
        factory.commitTransaction();
        assertTrue(publish.isF_OUT_success());

        Connection connection = new ActiveMQConnectionFactory("tcp://localhost:61616").createConnection();
        try {
            connection.start();
            Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            // The consumer exists before the notification is sent, so the message is queued for it
            // rather than missed.
            MessageConsumer consumer = session.createConsumer(session.createQueue("BFSecurityNotification"));

            // Notifications are switched on only now, after the consumer is in place.
            BankFusionPropertySupport.setProperty(PROPERTIES, "SecurityNotification", "true");
            factory.beginTransaction();
            PermissionNotification notification = new PermissionNotification(env);
            notification.setF_IN_UserName("bfadmin");
            notification.setF_IN_GroupName("TELLERS");
            notification.process(env);
            factory.commitTransaction();

            // Waits up to ten seconds; receive returns null on timeout, which fails the next
            // assertion with its message.
            TextMessage message = (TextMessage) consumer.receive(10000);
            assertNotNull("no notification on the queue", message);
            assertTrue(message.getText(), message.getText().contains("bfadmin"));
            assertTrue(message.getText(), message.getText().contains("TELLERS"));
        } finally {
            // Closing the connection in finally also closes its session and consumer.
            connection.close();
        }
    }

    private static String resource(String name) throws Exception {
        // Reads the whole classpath resource as UTF-8 and closes the stream in finally.
        InputStream in = JMSEndPointProcessorTest.class.getClassLoader().getResourceAsStream(name);
        try {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }
}
