/*
 * Calls the echo operation of a local Axis2 server through the InvokeSyncWebService step, logged
 * in as the system user, and checks the step's response. The server is started once before the
 * tests and stopped after them.
 */
package com.oblatro.bankfusion.subsystem.webservice.runtime.impl;

import static org.junit.Assert.assertEquals;

import bf.com.oblatro.bankfusion.attributes.WebService;

import com.oblatro.bankfusion.connector.LocalRuntime;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.steps.refimpl.InvokeSyncWebServiceImpl;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A web service call of a microflow step (InvokeSyncWebService) through Axis2's ServiceClient to a
 * service run by a local Axis2 server.
 */
public class BFWebServiceInvocationImplTest {

    private static LocalAxis2Server server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new LocalAxis2Server(LocalRuntime.freePort());
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void synchronousCallReturnsTheAnswerOfTheService() {
        BankFusionEnvironment env = LocalRuntime.loginSystemUser();
        InvokeSyncWebServiceImpl step = new InvokeSyncWebServiceImpl(env);
        WebService webService = step.getF_IN_WebService();
        // Here the service name given is the WSDL address of the local server itself, not a
        // registered name.
        webService.setServiceName(server.wsdlLocation());
        webService.setOperationName("echo");
        webService.setRequestPayload("hello branch");
        webService.setCustomHeader("");

        step.process(env);

        // The request text comes back behind the prefix EchoService adds.
        assertEquals("Echo: hello branch", step.getF_OUT_Response());
    }
}
