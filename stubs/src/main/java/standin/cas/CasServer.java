/*
 * Stand-in for a CAS sign-in service (no such server can be had on this machine): a plain HTTP
 * server on localhost that speaks the three calls the runtime makes of CAS's REST ("restlet") API.
 *
 *   POST <base>/v1/tickets            username, password   -> 201 and a form whose action is the new
 *                                                               ticket granting ticket (TGT) URL;
 *                                                               400 "error.authentication.credentials.bad.usernameorpassword"
 *                                                               for unknown users and wrong passwords
 *   POST <base>/v1/tickets/<TGT>      service              -> 200 and a service ticket (ST) as the body;
 *                                                               404 "TicketGrantingTicket could not be found"
 *   GET|POST <base>/serviceValidate   service, ticket      -> the CAS 2 validation response: the user of a
 *                                                               valid ticket for that service, else
 *                                                               INVALID_TICKET (a service ticket is used once)
 *
 * The users and their passwords are given to the constructor (or as user=password arguments to main).
 */
package standin.cas;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class CasServer {

    private final Map<String, String> passwords;

    /** ticket granting ticket -> user */
    private final Map<String, String> grantingTickets = new ConcurrentHashMap<String, String>();

    /** service ticket -> {user, service} */
    private final Map<String, String[]> serviceTickets = new ConcurrentHashMap<String, String[]>();

    private final HttpServer server;

    private final String base;

    /**
     * @param port
     *            port on the loopback address (0 for any free port)
     * @param contextPath
     *            path of the service, e.g. "/cas"
     * @param passwords
     *            user name -> password of the users who may sign in
     */
    public CasServer(int port, String contextPath, Map<String, String> passwords) throws IOException {
        this.passwords = new HashMap<String, String>(passwords);
        this.base = contextPath;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(contextPath + "/v1/tickets", this::tickets);
        server.createContext(contextPath + "/serviceValidate", this::serviceValidate);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** @return the port the server listens on */
    public int getPort() {
        return server.getAddress().getPort();
    }

    private void tickets(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, "Method not allowed");
            return;
        }
        Map<String, String> form = form(exchange);
        String path = exchange.getRequestURI().getPath();
        String prefix = base + "/v1/tickets";
        String rest = path.length() > prefix.length() ? path.substring(prefix.length() + 1) : "";
        if (rest.length() == 0) {
            grantTicket(exchange, form);
        } else {
            issueServiceTicket(exchange, rest, form.get("service"));
        }
    }

    private void grantTicket(HttpExchange exchange, Map<String, String> form) throws IOException {
        String user = form.get("username");
        String password = form.get("password");
        if (user == null || password == null || !password.equals(passwords.get(user))) {
            reply(exchange, 400, "error.authentication.credentials.bad.usernameorpassword");
            return;
        }
        String tgt = "TGT-" + UUID.randomUUID();
        grantingTickets.put(tgt, user);
        String location = "http://localhost:" + getPort() + base + "/v1/tickets/" + tgt;
        exchange.getResponseHeaders().add("Location", location);
        reply(exchange, 201, "<!DOCTYPE HTML PUBLIC \"-//IETF//DTD HTML 2.0//EN\"><html><head><title>201 Created"
                + "</title></head><body><h1>TGT Created</h1><form action=\"" + location
                + "\" method=\"POST\">Service:<input type=\"text\" name=\"service\" value=\"\"><br>"
                + "<input type=\"submit\" value=\"Submit\"></form></body></html>");
    }

    private void issueServiceTicket(HttpExchange exchange, String tgt, String service) throws IOException {
        String user = grantingTickets.get(tgt);
        if (user == null) {
            reply(exchange, 404, "TicketGrantingTicket could not be found");
            return;
        }
        if (service == null || service.length() == 0) {
            reply(exchange, 400, "No service given");
            return;
        }
        String st = "ST-" + UUID.randomUUID();
        serviceTickets.put(st, new String[] { user, service });
        reply(exchange, 200, st);
    }

    private void serviceValidate(HttpExchange exchange) throws IOException {
        Map<String, String> params = form(exchange);
        String ticket = params.get("ticket");
        String service = params.get("service");
        String[] issued = ticket == null ? null : serviceTickets.remove(ticket);
        StringBuilder body = new StringBuilder("<cas:serviceResponse xmlns:cas='http://www.yale.edu/tp/cas'>\n");
        if (issued != null && issued[1].equals(service)) {
            body.append("    <cas:authenticationSuccess>\n        <cas:user>").append(issued[0])
                    .append("</cas:user>\n    </cas:authenticationSuccess>\n");
        } else {
            body.append("    <cas:authenticationFailure code='INVALID_TICKET'>Ticket ").append(ticket)
                    .append(" not recognized</cas:authenticationFailure>\n");
        }
        body.append("</cas:serviceResponse>\n");
        reply(exchange, 200, body.toString());
    }

    /** Parameters of the query string and of a form-encoded body. */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) > 0;) {
            body.write(buffer, 0, n);
        }
        parse(new String(body.toByteArray(), StandardCharsets.ISO_8859_1), params);
        return params;
    }

    private static void parse(String encoded, Map<String, String> params) {
        if (encoded == null || encoded.length() == 0) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/html;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /**
     * Runs the stand-in: <code>CasServer port user=password ...</code>, at http://localhost:port/cas.
     */
    public static void main(String[] args) throws IOException {
        Map<String, String> users = new HashMap<String, String>();
        for (int i = 1; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            users.put(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        CasServer server = new CasServer(Integer.parseInt(args[0]), "/cas", users);
        server.start();
        System.out.println("CAS stand-in at http://localhost:" + server.getPort() + "/cas");
    }
}
