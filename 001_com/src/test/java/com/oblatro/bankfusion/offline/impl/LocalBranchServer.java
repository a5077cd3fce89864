package com.oblatro.bankfusion.offline.impl;

import com.oblatro.bankfusion.common.command.CommandResponse;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.oblatro.bankfusion.common.util.BankFusionIOSupport;
import com.fennomex.bankfusion.messaging.core.MessagingManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/**
 * A branch server on a port of localhost (Jetty 7): it takes the serialized command requests posted
 * to /bfweb/offline, runs each through the runtime's command registry in this JVM and answers the
 * serialized command response. It keeps the requests it was sent.
 */
public final class LocalBranchServer {

    private final Server server;

    private final List<ICommandRequest> received = Collections.synchronizedList(new ArrayList<ICommandRequest>());

    private final List<CommandResponse> answered = Collections.synchronizedList(new ArrayList<CommandResponse>());

    public LocalBranchServer(int port) {
        server = new Server(port);
        ServletContextHandler context = new ServletContextHandler();
        context.setContextPath("/bfweb");
        context.addServlet(new ServletHolder(new HttpServlet() {
            private static final long serialVersionUID = 1L;

            @Override
            protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
                ICommandRequest command = (ICommandRequest) BankFusionIOSupport.convertFromBytes(read(request.getInputStream()));
                received.add(command);
                Object reply = MessagingManager.getInstance().executeCommandSync(command);
                CommandResponse commandResponse = new CommandResponse(reply, command.getHeader());
                answered.add(commandResponse);
                response.setContentType("application/octet-stream");
                response.getOutputStream().write(BankFusionIOSupport.convertToBytes(commandResponse));
            }
        }), "/offline");
        server.setHandler(context);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0;) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    public void start() throws Exception {
        server.start();
    }

    public void stop() throws Exception {
        server.stop();
    }

    /**
     * @return the command requests posted to the server, in order
     */
    public List<ICommandRequest> received() {
        return received;
    }

    /**
     * @return the responses the server sent back, in order
     */
    public List<CommandResponse> answered() {
        return answered;
    }
}
