/*
 * Starts a CAS server on port 8180 that knows one user, bfadmin with password cas-secret, and runs
 * the CASAuthentication step once per request through run. The tests check the three calls of a
 * sign-in in order: Authenticate gives a ticket granting ticket, GetServiceTkt turns that into a
 * service ticket for SERVICE, and ValidateServiceTkt gives back the user name. Each call gets a
 * new AuthenticationInput and a new step, so a ticket passes from one call to the next only
 * through the test's own variables and the server. A wrong password is refused with Failure and no
 * ticket granting ticket.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bf.com.oblatro.bankfusion.attributes.AuthenticationInput;
import bf.com.oblatro.bankfusion.attributes.AuthenticationOutput;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.steps.refimpl.CASAuthentication;
import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;

import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.cas.CasServer;

/**
 * CAS sign-in: the CASAuthentication step, through CASAuthenticationProvider and
 * CASAuthenticationUtil, gets a ticket granting ticket for a user's password from the CAS stand-in
 * of CAS_RESTLET_URL (localhost:8180), a service ticket for it, and has the ticket validated at
 * CAS_VALIDATE_URL, which names the user. A wrong password gets no ticket granting ticket.
 */
public class CASAuthenticationProviderTest {

    /**
     * The service the ticket is issued for; validation names the same service, since CAS checks a
     * service ticket against the service it was issued for.
     */
    private static final String SERVICE = "http://localhost/teller";

    private static CasServer cas;

    @BeforeClass
    public static void startCas() throws Exception {
        // Port 8180 and the /cas path must match the server address the step is configured to
        // call, or every request fails to connect.
        cas = new CasServer(8180, "/cas", Collections.singletonMap("bfadmin", "cas-secret"));
        cas.start();
        // Fetched once in the class setup, so the service manager is set up before the first step
        // runs rather than inside a test.
        ServiceManagerFactory.getInstance().getServiceManager();
    }

    @AfterClass
    public static void stopCas() {
        // Stopping the server frees port 8180 for the test classes that run after this one.
        cas.stop();
    }

    @Test
    public void serviceTicketIsValidated() {
        AuthenticationInput authenticate = new AuthenticationInput();
        authenticate.setMethodName("Authenticate");
        authenticate.setUserName("bfadmin");
        authenticate.setPassword("cas-secret");
        AuthenticationOutput authenticated = run(authenticate);
        // The step's error text is the assertion message, so a failed sign-in reports why it
        // failed.
        assertEquals(authenticated.getError(), "Success", authenticated.getAuthenticationResult());
        assertTrue(authenticated.getTgt(), authenticated.getTgt().startsWith("TGT-"));

        AuthenticationInput ticketRequest = new AuthenticationInput();
        ticketRequest.setMethodName("GetServiceTkt");
        ticketRequest.setTgt(authenticated.getTgt());
        ticketRequest.setService(SERVICE);
        AuthenticationOutput ticket = run(ticketRequest);
        // The service ticket request carries only the ticket granting ticket and the service, with
        // no user name or password.
        assertNull(ticket.getError());
        assertTrue(ticket.getServiceTicket(), ticket.getServiceTicket().startsWith("ST-"));

        AuthenticationInput validation = new AuthenticationInput();
        validation.setMethodName("ValidateServiceTkt");
        validation.setTgt(authenticated.getTgt());
        validation.setService(SERVICE);
        validation.setServiceTicket(ticket.getServiceTicket());
        // The validation address comes from conf/bankfusion.properties; if the key is absent, the
        // empty default is passed.
        validation.setCasValidateUrl(BankFusionPropertySupport.getProperty("conf/bankfusion.properties",
                "CAS_VALIDATE_URL", ""));
        AuthenticationOutput validated = run(validation);
        assertNull(validated.getError());
        assertEquals("bfadmin", validated.getUserName());

        // a service ticket is good for one validation only
        AuthenticationOutput again = run(validation);
        assertNull(again.getUserName());
        // The second validation must report an error and no user, because CAS spends a service
        // ticket on its first validation.
        assertNotNull(again.getError());
    }

    @Test
    public void serviceTicketIsValidatedAtTheConfiguredUrlWhenTheCallerNamesNone() {
        // Unlike the first test, this one never sets a validation URL, so the step has to use the
        // configured one.
        AuthenticationInput authenticate = new AuthenticationInput();
        authenticate.setMethodName("Authenticate");
        authenticate.setUserName("bfadmin");
        authenticate.setPassword("cas-secret");
        String tgt = run(authenticate).getTgt();
        AuthenticationInput ticketRequest = new AuthenticationInput();
        ticketRequest.setMethodName("GetServiceTkt");
        ticketRequest.setTgt(tgt);
        ticketRequest.setService(SERVICE);

        AuthenticationInput validation = new AuthenticationInput();
        validation.setMethodName("ValidateServiceTkt");
        validation.setTgt(tgt);
        validation.setService(SERVICE);
        // The service ticket is requested inline, and its value is used directly as the ticket to
        // validate.
        validation.setServiceTicket(run(ticketRequest).getServiceTicket());
        AuthenticationOutput validated = run(validation);
        assertNull(validated.getError());
        assertEquals("bfadmin", validated.getUserName());
    }

    @Test
    public void wrongPasswordGetsNoTicket() {
        AuthenticationInput authenticate = new AuthenticationInput();
        authenticate.setMethodName("Authenticate");
        authenticate.setUserName("bfadmin");
        authenticate.setPassword("not-the-password");
        AuthenticationOutput output = run(authenticate);
        // On a refused password, the result is the text Failure and the ticket granting ticket
        // stays null.
        assertEquals("Failure", output.getAuthenticationResult());
        assertNull(output.getTgt());
    }

    /**
     * Gives every call a new environment and a new step, so no state carries over between calls;
     * the input must be set before process runs.
     */
    private static AuthenticationOutput run(AuthenticationInput input) {
        BankFusionEnvironment env = new BankFusionEnvironment(null);
        CASAuthentication step = new CASAuthentication(env);
        step.setF_IN_authenticationInput(input);
        step.process(env);
        return step.getF_OUT_authenticationOutput();
    }
}
