/*
 * Serves the one echo operation for LocalAxis2Server, which builds the Axis2 service from the WSDL
 * that wsdl(port) writes and hands each request body to echo as a raw element. The WSDL describes
 * a document/literal SOAP binding whose request element echo holds one text element and whose
 * response element echoResponse holds one return element. Its address carries the given port, so
 * the server and its WSDL must be built with the same port.
 */
package com.oblatro.bankfusion.subsystem.webservice.runtime.impl;

import java.util.Iterator;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axiom.om.OMNamespace;

/**
 * The test web service that the local Axis2 server runs: "echo" answers the text of its request
 * with "Echo: " before it.
 */
public class EchoService {

    /**
     * Target namespace of the WSDL and of its schema; LocalAxis2Server names the service with it
     * too.
     */
    public static final String NAMESPACE = "http://localhost/echo";

    /**
     * @param request
     *            the echo element of the request body
     * @return the echoResponse element
     */
    public OMElement echo(OMElement request) {
        // A request without child elements is answered with the prefix alone and nothing after it.
        String text = "";
        Iterator<?> children = request.getChildElements();
        if (children.hasNext()) {
            // Only the first child is read, the text element the schema defines; any further
            // children are ignored.
            text = ((OMElement) children.next()).getText();
        }
        OMFactory factory = OMAbstractFactory.getOMFactory();
        // The response element is qualified by the service namespace, as echoResponse is declared
        // in the schema.
        OMNamespace ns = factory.createOMNamespace(NAMESPACE, "tns");
        OMElement response = factory.createOMElement("echoResponse", ns);
        // return has no namespace, matching the schema's elementFormDefault of unqualified for
        // local elements.
        OMElement value = factory.createOMElement("return", null);
        // For example, a request text of hello branch is answered with Echo: hello branch.
        value.setText("Echo: " + text);
        response.addChild(value);
        return response;
    }

    /**
     * @param port
     *            port of the local server
     * @return the service's WSDL, its endpoint on that port of localhost
     */
    public static String wsdl(int port) {
        // The soapAction and operation name echo match the method, and the port address must agree
        // with endpoint() of LocalAxis2Server, which is built from the same port.
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<wsdl:definitions xmlns:wsdl=\"http://schemas.xmlsoap.org/wsdl/\""
                + " xmlns:soap=\"http://schemas.xmlsoap.org/wsdl/soap/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
                + " xmlns:tns=\"" + NAMESPACE + "\" targetNamespace=\"" + NAMESPACE + "\">\n"
                + " <wsdl:types>\n"
                + "  <xsd:schema targetNamespace=\"" + NAMESPACE + "\" elementFormDefault=\"unqualified\">\n"
                + "   <xsd:element name=\"echo\"><xsd:complexType><xsd:sequence>"
                + "<xsd:element name=\"text\" type=\"xsd:string\"/></xsd:sequence></xsd:complexType></xsd:element>\n"
                + "   <xsd:element name=\"echoResponse\"><xsd:complexType><xsd:sequence>"
                + "<xsd:element name=\"return\" type=\"xsd:string\"/></xsd:sequence></xsd:complexType></xsd:element>\n"
                + "  </xsd:schema>\n"
                + " </wsdl:types>\n"
                + " <wsdl:message name=\"echoRequest\"><wsdl:part name=\"parameters\" element=\"tns:echo\"/></wsdl:message>\n"
                + " <wsdl:message name=\"echoResponse\"><wsdl:part name=\"parameters\" element=\"tns:echoResponse\"/></wsdl:message>\n"
                + " <wsdl:portType name=\"EchoPortType\">\n"
                + "  <wsdl:operation name=\"echo\"><wsdl:input message=\"tns:echoRequest\"/>"
                + "<wsdl:output message=\"tns:echoResponse\"/></wsdl:operation>\n"
                + " </wsdl:portType>\n"
                + " <wsdl:binding name=\"EchoSoapBinding\" type=\"tns:EchoPortType\">\n"
                + "  <soap:binding style=\"document\" transport=\"http://schemas.xmlsoap.org/soap/http\"/>\n"
                + "  <wsdl:operation name=\"echo\"><soap:operation soapAction=\"echo\"/>"
                + "<wsdl:input><soap:body use=\"literal\"/></wsdl:input>"
                + "<wsdl:output><soap:body use=\"literal\"/></wsdl:output></wsdl:operation>\n"
                + " </wsdl:binding>\n"
                + " <wsdl:service name=\"EchoService\">\n"
                + "  <wsdl:port name=\"EchoPort\" binding=\"tns:EchoSoapBinding\">"
                + "<soap:address location=\"http://localhost:" + port + "/axis2/services/EchoService\"/></wsdl:port>\n"
                + " </wsdl:service>\n"
                + "</wsdl:definitions>\n";
    }
}
