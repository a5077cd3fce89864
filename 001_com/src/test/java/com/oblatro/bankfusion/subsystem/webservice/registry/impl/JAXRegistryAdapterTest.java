/*
 * Publishes EchoService, with the endpoint and WSDL of a local Axis2 server, into whichever
 * registry the registry service is configured with, then checks that it is found by name and
 * called by name. The same server serves the whole class, started before the tests and stopped
 * after them. Unpublishing at the end is checked too, so the registry holds no EchoService entry
 * once the test passes.
 */
package com.oblatro.bankfusion.subsystem.webservice.registry.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bf.com.oblatro.bankfusion.attributes.WebService;

import com.oblatro.bankfusion.connector.LocalRuntime;
import com.oblatro.bankfusion.subsystem.webservice.registry.IWebServiceRegistry;
import com.oblatro.bankfusion.subsystem.webservice.registry.util.BFJAXRValueObject;
import com.oblatro.bankfusion.subsystem.webservice.runtime.impl.LocalAxis2Server;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.registry.IWSRegistryService;
import com.fennomex.bankfusion.steps.refimpl.InvokeSyncWebServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The UDDI registry through JAXR (Apache Scout) and the local registry: a web service is published
 * in it, found by name, and then called by its name alone, the call looking its address up there.
 */
public class JAXRegistryAdapterTest {

    /**
     * Shared by the class; created and started once in startServer.
     */
    private static LocalAxis2Server server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new LocalAxis2Server(LocalRuntime.freePort());
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        // Null when the constructor threw in startServer, in which case stopping is skipped.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void publishedServiceIsFoundAndCalledByName() {
        BankFusionEnvironment env = LocalRuntime.loginSystemUser();
        IWSRegistryService registryService = (IWSRegistryService) LocalRuntime.start().getServiceForName("WSRegistryService");
        // The registry implementation is the one named by the service's configured registry class.
        IWebServiceRegistry registry = registryService.getWebServiceRegisteryFactory().getWebServiceRegistery(
                registryService.getWebServiceRegistryClass());

        BFJAXRValueObject echo = new BFJAXRValueObject();
        echo.setServiceName("EchoService");
        echo.setEndPoint(server.endpoint());
        // Endpoint and WSDL location both carry this run's port, so the entry is published afresh
        // each run.
        echo.setWsdlLocation(server.wsdlLocation());
        // EchoPortType is the port type the WSDL of EchoService declares.
        echo.setPortTypeName("EchoPortType");
        List<BFJAXRValueObject> published = new ArrayList<BFJAXRValueObject>();
        published.add(echo);
        assertTrue(registry.publishService(published));

        BFJAXRValueObject query = new BFJAXRValueObject();
        query.setServiceName("EchoService");
        // A query holding only the service name finds the published endpoint and exactly one
        // match.
        assertEquals(server.endpoint(), registry.findServiceEndPoint(query));
        assertEquals(1, registry.findMatchingServices(query).size());

        InvokeSyncWebServiceImpl step = new InvokeSyncWebServiceImpl(env);
        WebService webService = step.getF_IN_WebService();
        // Only the service name is set, no address, so the step has to look the endpoint up in the
        // registry; BFWebServiceInvocationImplTest passes the WSDL location instead.
        webService.setServiceName("EchoService");
        webService.setOperationName("echo");
        webService.setRequestPayload("found in the registry");
        webService.setCustomHeader("");
        step.process(env);
        // EchoService puts the prefix Echo: before the request text.
        assertEquals("Echo: found in the registry", step.getF_OUT_Response());

        // Unpublishing by the same name query leaves no match.
        assertTrue(registry.unpublishService(query));
        assertEquals(0, registry.findMatchingServices(query).size());
    }
}
