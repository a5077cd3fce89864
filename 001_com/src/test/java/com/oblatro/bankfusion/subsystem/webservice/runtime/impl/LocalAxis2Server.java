/*
 * Builds an Axis2 service from EchoService's WSDL for one port, tells it to call EchoService with
 * raw XML, and serves it through Axis2's SimpleHTTPServer. Construction only prepares the server:
 * start must be called before requests are answered, and stop afterwards. wsdlLocation and
 * endpoint give the addresses the tests hand to the step or to the registry.
 */
package com.oblatro.bankfusion.subsystem.webservice.runtime.impl;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import javax.xml.namespace.QName;

import org.apache.axis2.context.ConfigurationContext;
import org.apache.axis2.context.ConfigurationContextFactory;
import org.apache.axis2.description.AxisOperation;
import org.apache.axis2.description.AxisService;
import org.apache.axis2.description.WSDL11ToAxisServiceBuilder;
import org.apache.axis2.receivers.RawXMLINOutMessageReceiver;
import org.apache.axis2.transport.http.SimpleHTTPServer;

/**
 * An Axis2 server on a port of localhost running {@link EchoService} as the service "EchoService"
 * of its WSDL (served at http://localhost:port/axis2/services/EchoService?wsdl).
 */
public final class LocalAxis2Server {

    private final SimpleHTTPServer server;

    private final int port;

    public LocalAxis2Server(int port) throws Exception {
        this.port = port;
        // No repository or configuration file path is given to the context.
        ConfigurationContext context = ConfigurationContextFactory.createConfigurationContextFromFileSystem(null, null);
        // The WSDL for this port is parsed from memory; the service EchoService and port EchoPort
        // must match the names the WSDL declares.
        WSDL11ToAxisServiceBuilder builder = new WSDL11ToAxisServiceBuilder(new ByteArrayInputStream(EchoService
                .wsdl(port).getBytes(StandardCharsets.UTF_8)), new QName(EchoService.NAMESPACE, "EchoService"), "EchoPort");
        AxisService service = builder.populateService();
        // Tells the message receivers which class to instantiate and call.
        service.addParameter("ServiceClass", EchoService.class.getName());
        // The WSDL is served as written, with its localhost address.
        service.addParameter("useOriginalwsdl", "true");
        service.addParameter("modifyUserWSDLPortAddress", "false");
        // Each operation gets a raw XML in-out receiver, which passes the request body element to
        // the EchoService method named like the operation and sends back the element it returns.
        for (Iterator<?> operations = service.getOperations(); operations.hasNext();) {
            ((AxisOperation) operations.next()).setMessageReceiver(new RawXMLINOutMessageReceiver());
        }
        context.getAxisConfiguration().addService(service);
        // The HTTP server listens on the port only once start runs.
        server = new SimpleHTTPServer(context, port);
    }

    public void start() throws Exception {
        server.start();
    }

    public void stop() {
        server.stop();
    }

    /**
     * @return the address of the service's WSDL
     */
    public String wsdlLocation() {
        return "http://localhost:" + port + "/axis2/services/EchoService?wsdl";
    }

    /**
     * @return the service's endpoint
     */
    public String endpoint() {
        // The same address the WSDL's SOAP address holds for this port.
        return "http://localhost:" + port + "/axis2/services/EchoService";
    }
}
