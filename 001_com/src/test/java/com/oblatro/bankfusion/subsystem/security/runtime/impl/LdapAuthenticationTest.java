/*
 * Starts an in-memory LDAP directory once for the class, on loopback port 10389. It holds one
 * person, clerk, and one group, tellers, that lists clerk as a member. The test fetches the
 * ldapAuthenticationProvider bean from the security service's context. It checks that a bind as
 * clerk gives the single authority ROLE_TELLERS, and that a wrong password raises
 * BadCredentialsException. Every directory operation requires a bind, so the provider cannot read
 * the directory anonymously.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.oblatro.bankfusion.subsystem.security.ISecurityService;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import java.net.InetAddress;
import java.util.HashSet;
import java.util.Set;

import org.acegisecurity.Authentication;
import org.acegisecurity.BadCredentialsException;
import org.acegisecurity.GrantedAuthority;
import org.acegisecurity.providers.AuthenticationProvider;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Directory sign-in: the ldapAuthenticationProvider of conf/security/BFSecurityBeans.xml (the
 * provider the provider manager takes with AuthenticationProvider=LDAP), from the running
 * security service, binds a user to an in-memory directory on localhost:10389 and gives the user's
 * groups as authorities; a wrong password is refused.
 */
public class LdapAuthenticationTest {

    private static InMemoryDirectoryServer directory;

    @BeforeClass
    public static void startDirectory() throws Exception {
        // Every entry added below lies under the base DN dc=bank,dc=local.
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=bank,dc=local");
        // The loopback address and port 10389 must match the directory address the provider is
        // configured with; the null passes no socket factory for StartTLS.
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("LDAP", InetAddress.getLoopbackAddress(),
                10389, null));
        // This DN and password are accepted for binds even though no entry for them exists in the
        // tree.
        config.addAdditionalBindCredentials("cn=runtime,ou=services,dc=bank,dc=local", "runtime");
        // Requiring authentication for every allowed operation type makes the directory refuse
        // anonymous searches.
        config.setAuthenticationRequiredOperationTypes(config.getAllowedOperationTypes());
        directory = new InMemoryDirectoryServer(config);
        // Entries are added parent first, because the directory rejects an entry whose parent is
        // missing.
        directory.add("dn: dc=bank,dc=local", "objectClass: top", "objectClass: domain", "dc: bank");
        directory.add("dn: ou=people,dc=bank,dc=local", "objectClass: organizationalUnit", "ou: people");
        directory.add("dn: ou=groups,dc=bank,dc=local", "objectClass: organizationalUnit", "ou: groups");
        directory.add("dn: uid=clerk,ou=people,dc=bank,dc=local", "objectClass: inetOrgPerson", "uid: clerk",
                "cn: Counter Clerk", "sn: Clerk", "userPassword: clerk-secret");
        // The group lists clerk by full DN in its member attribute; the assertion expects its name
        // tellers to come back as ROLE_TELLERS.
        directory.add("dn: cn=tellers,ou=groups,dc=bank,dc=local", "objectClass: groupOfNames", "cn: tellers",
                "member: uid=clerk,ou=people,dc=bank,dc=local");
        directory.startListening();
        ServiceManagerFactory.getInstance().getServiceManager();
    }

    @AfterClass
    public static void stopDirectory() {
        // Passing true also closes connections that are still open.
        directory.shutDown(true);
    }

    @Test
    public void directoryUserLogsInAndWrongPasswordIsRefused() {
        AuthenticationProvider ldap = ldapProvider();

        Authentication result = ldap.authenticate(new UserPasswordAuthenticationToken("clerk", "clerk-secret"));
        assertEquals("clerk", result.getName());
        Set<String> authorities = new HashSet<String>();
        for (GrantedAuthority authority : result.getAuthorities()) {
            authorities.add(authority.getAuthority());
        }
        // Exactly one authority is expected: the one group the user belongs to.
        assertEquals(java.util.Collections.singleton("ROLE_TELLERS"), authorities);

        try {
            ldap.authenticate(new UserPasswordAuthenticationToken("clerk", "guess"));
            fail("a wrong password was accepted");
        } catch (BadCredentialsException expected) {
            // refused
        }
    }

    /**
     * Looks up the security service by name in the service manager, and then the provider bean by
     * name in that service's context.
     */
    private static AuthenticationProvider ldapProvider() {
        ISecurityService security = (ISecurityService) ServiceManagerFactory.getInstance().getServiceManager()
                .getServiceForName("SecurityService");
        return (AuthenticationProvider) security.getContext().getBean("ldapAuthenticationProvider");
    }
}
