/*
 * Supplies a password to each WS-Security password callback so that an outgoing web service call
 * carries credentials for the current BankFusion user. For each callback it reads
 * AuthenticationProvider from conf/bankfusion.properties. When that value is CAS it requests a CAS
 * service ticket for the thread's user locator and uses the ticket as the password. For any other
 * value it uses the credentials of the Acegi security context's current authentication.
 */
package com.oblatro.bankfusion.subsystem.webservice.common.impl;

import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.security.runtime.util.CASAuthenticationUtil;

import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.UnsupportedCallbackException;

import org.acegisecurity.Authentication;
import org.acegisecurity.context.SecurityContextHolder;
import org.apache.ws.security.WSPasswordCallback;

/**
 * Session Password Handler - extracts password of the web user who
 * logged into bankfusion and sends the same password to the external web service
 */
public class PasswordHandler implements CallbackHandler {

    /**
     * LDAP is only the default used when the property is absent; any provider value other than
     * CAS, compared case-insensitively, takes the security context path.
     */
    private static final String LDAP = "LDAP";
    private static final String CAS  = "CAS";

    @Override
    public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException {

        String pwd = null;
        for (int i = 0; i < callbacks.length; i++) {
            // Every callback must be a WSPasswordCallback; any other type fails this cast with a
            // ClassCastException.
            WSPasswordCallback pwcb = (WSPasswordCallback) callbacks[i];

            final String providerType = BankFusionPropertySupport.getProperty(
                "conf/bankfusion.properties",
                "AuthenticationProvider",
                LDAP);

            // If the AuthenticationProvider is CAS, we need to get the password
            // using CASAuthenticationUtil.getServiceTkt API Call
            if (providerType.equalsIgnoreCase(CAS)) {
                // Both CAS URLs default to empty strings, which are passed unchanged to
                // getServiceTkt when the properties are unset.
                String restletURL = BankFusionPropertySupport.getProperty(
                    "conf/bankfusion.properties",
                    "CAS_RESTLET_URL",
                    "");

                String serviceURL = BankFusionPropertySupport.getProperty(
                    "conf/bankfusion.properties",
                    "SERVICE_URL_FOR_CAS",
                    "");
                pwd = CASAuthenticationUtil.getServiceTkt(restletURL,
                    BankFusionThreadLocal.getUserLocator().getStringRepresentation(),
                    serviceURL);
            }
            else {
                Authentication existingAuth = SecurityContextHolder.getContext().getAuthentication(); 
                // The credentials object must be a String, or this cast throws a
                // ClassCastException.
                pwd = (String) existingAuth.getCredentials();
            }
            // Each callback receives the password computed in the same iteration.
            pwcb.setPassword(pwd);
        }
    }
}
