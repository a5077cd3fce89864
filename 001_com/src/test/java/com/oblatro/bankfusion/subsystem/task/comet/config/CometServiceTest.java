/*
 * Runs Jetty on a free port with the CometD servlet at /bfweb/cometd and ConfigurationServlet. It
 * connects a long-polling BayeuxClient whose handshake carries a user token in the ext field. One
 * test signs in the system user and uses its locator as the token. It then subscribes to
 * /channel/system, sends a notification through the comet service for recipient system, and
 * expects its taskId back. The other test uses an unknown token and expects the handshake to be
 * refused. The server and HTTP client are shared by both tests and stopped once.
 */
package com.oblatro.bankfusion.subsystem.task.comet.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.oblatro.bankfusion.connector.LocalRuntime;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.cometd.bayeux.Channel;
import org.cometd.bayeux.Message;
import org.cometd.bayeux.client.ClientSessionChannel;
import org.cometd.client.BayeuxClient;
import org.cometd.client.transport.LongPollingTransport;
import org.cometd.server.CometdServlet;
import org.eclipse.jetty.client.HttpClient;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Task notifications pushed over CometD: the Bayeux server of the web application (/bfweb/cometd on
 * Jetty 7, configured by ConfigurationServlet) and a Bayeux client of a signed-in user.
 */
public class CometServiceTest {

    private static Server server;

    private static HttpClient httpClient;

    private static String cometdUrl;

    @BeforeClass
    public static void startServer() throws Exception {
        // The runtime is started before the server is built on a free port it provides.
        LocalRuntime.start();
        int port = LocalRuntime.freePort();
        server = new Server(port);
        ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
        context.setContextPath("/bfweb");
        ServletHolder cometd = new ServletHolder(CometdServlet.class);
        // Init orders 1 and 2 start the CometD servlet before ConfigurationServlet, so the Bayeux
        // server exists when the configuration runs.
        cometd.setInitOrder(1);
        context.addServlet(cometd, "/cometd/*");
        ServletHolder configuration = new ServletHolder(ConfigurationServlet.class);
        configuration.setInitOrder(2);
        // Added without a path mapping, so this servlet serves no requests; it is there only for
        // its initialisation.
        context.getServletHandler().addServlet(configuration);
        server.setHandler(context);
        server.start();
        cometdUrl = "http://localhost:" + port + "/bfweb/cometd";
        httpClient = new HttpClient();
        httpClient.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Null checks cover a setup that failed before these were created.
        if (httpClient != null) {
            httpClient.stop();
        }
        if (server != null) {
            server.stop();
        }
    }

    /**
     * @return a client that has handshaken with the given user token, or failed to
     */
    private static BayeuxClient handshake(String userToken) throws InterruptedException {
        // Transport options are null, and the transport uses the shared HTTP client.
        BayeuxClient client = new BayeuxClient(cometdUrl, new LongPollingTransport(null, httpClient));
        Map<String, Object> userDetails = new HashMap<String, Object>();
        userDetails.put("userToken", userToken);
        Map<String, Object> authentication = new HashMap<String, Object>();
        authentication.put("authentication", userDetails);
        Map<String, Object> fields = new HashMap<String, Object>();
        // The handshake carries ext: {authentication: {userToken: token}}.
        fields.put(Message.EXT_FIELD, authentication);
        client.handshake(fields);
        // Waits up to ten seconds for either state; a refused handshake ends disconnected, so the
        // caller checks isHandshook itself.
        client.waitFor(10000, BayeuxClient.State.CONNECTED, BayeuxClient.State.DISCONNECTED);
        return client;
    }

    @Test
    public void signedInUserReceivesTaskNotification() throws Exception {
        LocalRuntime.loginSystemUser();
        // The token is the string form of the locator that the system login put on the thread.
        String userLocator = BankFusionThreadLocal.getUserLocator().getStringRepresentation();
        BayeuxClient client = handshake(userLocator);
        try {
            assertTrue(client.isHandshook());
            // offer never blocks; if more than five messages arrive, the extra ones are dropped.
            final BlockingQueue<Message> received = new ArrayBlockingQueue<Message>(5);
            final BlockingQueue<Boolean> subscribed = new ArrayBlockingQueue<Boolean>(1);
            // The subscribe reply on the meta channel records whether the server accepted the
            // subscription.
            client.getChannel(Channel.META_SUBSCRIBE).addListener(new ClientSessionChannel.MessageListener() {
                public void onMessage(ClientSessionChannel channel, Message message) {
                    subscribed.offer(message.isSuccessful());
                }
            });
            client.getChannel("/channel/system").subscribe(new ClientSessionChannel.MessageListener() {
                public void onMessage(ClientSessionChannel channel, Message message) {
                    received.offer(message);
                }
            });
            // Waiting for the subscription to be accepted first means a notification sent before
            // the subscription existed cannot be missed.
            assertEquals(Boolean.TRUE, subscribed.poll(10, TimeUnit.SECONDS));

            Map<String, Object> notification = new HashMap<String, Object>();
            notification.put("recipient", "system");
            notification.put("messageType", "Information");
            notification.put("taskId", "TASK-1");
            // The recipient name system matches the /channel/system channel subscribed above.
            CometServiceHandler.getCometService().sendMsgToCometChannel(notification, "system");

            Message message = received.poll(10, TimeUnit.SECONDS);
            assertNotNull("no notification reached the client", message);
            assertEquals("TASK-1", message.getDataAsMap().get("taskId"));
        } finally {
            // Waits up to five seconds for the disconnect.
            client.disconnect(5000);
        }
    }

    @Test
    public void handshakeWithUnknownUserTokenIsRefused() throws Exception {
        // Started here as well, in case this test runs before the other one.
        LocalRuntime.start();
        // An unknown token in the 1:number form of a locator string.
        BayeuxClient client = handshake("1:999999");
        try {
            assertFalse(client.isHandshook());
        } finally {
            client.disconnect(5000);
        }
    }
}
