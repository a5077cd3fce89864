package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.security.IEncryptionService;
import com.oblatro.bankfusion.subsystem.security.user.runtime.impl.UserSession;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.acegisecurity.Authentication;
import org.acegisecurity.AuthenticationException;
import org.acegisecurity.GrantedAuthority;
import org.acegisecurity.context.SecurityContextHolder;
import org.acegisecurity.providers.AuthenticationProvider;
import org.acegisecurity.providers.ProviderManager;
import org.acegisecurity.providers.UsernamePasswordAuthenticationToken;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.factory.access.BeanFactoryReference;
import org.springframework.beans.factory.access.BeanFactoryLocator;
import org.springframework.context.access.ContextSingletonBeanFactoryLocator;

import standin.as400.As400Host;

/**
 * AS/400 sign-in: the jaasAuthenticationProvider of the security factory BFCoreFactoryAS400
 * (conf/security/BFAS400SecurityBeans.xml) runs AS400LoginModule, which signs the user on to the
 * AS/400 stand-in of AS400_URL (localhost: port mapper 449 and sign-on server), gets a profile token
 * and keeps it encrypted; AS400AuthorityGranter grants AS400_LOGIN, by which AS400LoginHelper puts
 * the token into the user's session. The token then signs the user on again; a wrong password is
 * refused. The login of the security service (Login) signs a user on with a password as well.
 */
public class AS400LoginModuleTest {

    private static As400Host host;

    private static BeanFactoryReference factory;

    @BeforeClass
    public static void startHost() throws Exception {
        Map<String, String> users = new HashMap<String, String>();
        users.put("clerk", "As400-secret");
        users.put("system", "As400-system");
        host = new As400Host(449, 0, users);
        host.start();
        ServiceManagerFactory.getInstance().getServiceManager();
        BeanFactoryLocator locator = ContextSingletonBeanFactoryLocator.getInstance("conf/security/BFBeanRefContext.xml");
        factory = locator.useBeanFactory("BFCoreFactoryAS400");
    }

    @AfterClass
    public static void stopHost() throws Exception {
        factory.release();
        host.stop();
        SecurityContextHolder.clearContext();
        BankFusionThreadLocal.setAS400TokenUsedAsPassword(Boolean.FALSE);
    }

    @Test
    public void signOnGivesAProfileTokenForTheSession() {
        AuthenticationProvider jaas = (AuthenticationProvider) factory.getFactory().getBean("jaasAuthenticationProvider");
        BankFusionThreadLocal.setAS400TokenUsedAsPassword(Boolean.FALSE);

        Authentication result = jaas.authenticate(new UsernamePasswordAuthenticationToken("clerk", "As400-secret"));
        boolean as400Login = false;
        for (GrantedAuthority authority : result.getAuthorities()) {
            as400Login |= "AS400_LOGIN".equals(authority.getAuthority());
        }
        assertTrue(as400Login);

        SecurityContextHolder.getContext().setAuthentication(result);
        UserSession session = new UserSession();
        session.setUserId("clerk");
        AS400LoginHelper.setAS400TokenToSession(session);
        assertNotNull(session.getAS400Token());
        IEncryptionService encryption = (IEncryptionService) ServiceManagerFactory.getInstance().getServiceManager()
                .getServiceForName("EncryptionService");
        String token = encryption.getTokenFromSession(session);
        assertNotNull("the session's token cannot be read", token);

        BankFusionThreadLocal.setAS400TokenUsedAsPassword(Boolean.TRUE);
        assertTrue(jaas.authenticate(new UsernamePasswordAuthenticationToken("clerk", token)).isAuthenticated());

        BankFusionThreadLocal.setAS400TokenUsedAsPassword(Boolean.FALSE);
        try {
            jaas.authenticate(new UsernamePasswordAuthenticationToken("clerk", "guess"));
            fail("a wrong password was accepted");
        } catch (AuthenticationException expected) {
            // refused by the host
        }
    }

    /**
     * The system user's login as at the runtime's start, on a thread where nothing has said whether
     * the password is a profile token: the host checks it as a password (the host's, not the
     * database's) and refuses a wrong one with the event of a wrong AS/400 password.
     */
    @Test
    public void passwordLoginIsCheckedByTheHost() {
        com.oblatro.bankfusion.subsystem.security.runtime.impl.AuthenticationProvider login =
                (com.oblatro.bankfusion.subsystem.security.runtime.impl.AuthenticationProvider) factory.getFactory()
                        .getBean("bankFusionAuthenticationProvider");
        // The provider manager of the settings keeps, JVM-wide, the provider of the running runtime.
        ProviderManager hostOnly = new ProviderManager();
        hostOnly.setProviders(Collections.singletonList(factory.getFactory().getBean("jaasAuthenticationProvider")));
        login.setAuthenticationManager(hostOnly);
        BankFusionThreadLocal.setAS400TokenUsedAsPassword(null);

        SecurityContextHolder.clearContext();
        Map result = new Login().login(login, "system", "As400-system", null, "", "", "", "", false, false, null,
                new BankFusionEnvironment(null));
        assertNotNull(String.valueOf(result.get("ERROR")), result.get("054"));

        SecurityContextHolder.clearContext();
        result = new Login().login(login, "system", "system", null, "", "", "", "", false, false, null,
                new BankFusionEnvironment(null));
        assertEquals(11400035, ((BankFusionException) result.get("ERROR")).getMessageNumber());
    }
}
