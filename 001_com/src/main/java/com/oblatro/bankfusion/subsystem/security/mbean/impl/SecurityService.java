/*
 * Spring-backed security service. On start it picks a bean-factory key based on whether AS400
 * authentication is enabled, loads that factory from a bean-ref context file, and switches the
 * Acegi security context holder to inheritable thread-local mode. Login and credential checks then
 * fetch the "bankFusionAuthenticationProvider" bean from that factory, so start must run before
 * them, and stop unloads the factory again. The three instance flags set through the setters are
 * copied onto a fresh Login object on every login call.
 */
package com.oblatro.bankfusion.subsystem.security.mbean.impl;

import com.oblatro.bankfusion.subsystem.security.ISecurityService;
import com.oblatro.bankfusion.subsystem.security.runtime.eventcode.SecurityEventCodes;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.AS400LoginHelper;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.AuthenticationProvider;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.BeanFactoryLoader;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.Login;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.BankFusionMessages;

import java.util.Map;

import org.acegisecurity.context.SecurityContextHolder;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.access.ContextSingletonBeanFactoryLocator;

public class SecurityService extends BeanFactoryLoader implements ISecurityService,
        SecurityServiceMBean {

    private static final transient Log LOG = LogFactory.getLog(SecurityService.class.getName());

    private static final String BEAN_REF_CONTEXT_NAME = "conf/security/BFBeanRefContext.xml";

    private static final String PRIMARY_DEFAULT_CONTEXT_ID = "BFCoreFactory";

    private static final String PRIMARY_AS400_CONTEXT_ID = "BFCoreFactoryAS400";

    /**
     * Static, so it is shared by every instance and holds whatever key the most recent start call
     * chose.
     */
    private static String primaryContextId;

    private boolean isFromBPD = false;

    private boolean isFromFit = false;

    private boolean isArtefactScope = false;

    private static final String BEAN_BANK_FUSION_LOGIN_PROVIDER = "bankFusionAuthenticationProvider";

    // Register a Message Lookup handler for this class so we can
    // use message codes.
    static {
        SecurityService.LOG.info("Initialising Messages for SecurityService Subsystem..");
        // Runs once at class load, so message codes can be resolved before any instance is
        // started.
        BankFusionMessages.getInstance().registerEventMessageLookupHandler(
                SecurityEventCodes.getInstance());
    }

    /**
     * This will load the Spring context into memory and any validation on the Spring context file
     * can be done here
     */
    public void start() {
        if (SecurityService.LOG.isDebugEnabled()) {
            SecurityService.LOG.debug(">");
        }

        super.start();

        // The result decides the factory key: "BFCoreFactoryAS400" when AS400 authentication is
        // enabled, otherwise "BFCoreFactory".
        final boolean isASAuthEnable = AS400LoginHelper.isAS400AuthenticationEnable();

        if (isASAuthEnable) {
            SecurityService.primaryContextId = SecurityService.PRIMARY_AS400_CONTEXT_ID;
        } else {
            SecurityService.primaryContextId = SecurityService.PRIMARY_DEFAULT_CONTEXT_ID;
        }

        // The locator and key must both be set before loadBeanFactory, which needs them to find
        // the factory.
        setBeanFactoryLocator(ContextSingletonBeanFactoryLocator
                .getInstance(SecurityService.BEAN_REF_CONTEXT_NAME));
        setBeanFactoryLocatorKey(SecurityService.primaryContextId);
        loadBeanFactory();

        // This runs after the factory is loaded, and from then on threads created later inherit
        // the creating thread's authentication.
        initializeACEGI();

        if (SecurityService.LOG.isDebugEnabled()) {
            SecurityService.LOG.debug("<");
        }
    }

    public void stop() {

        if (SecurityService.LOG.isDebugEnabled()) {
            SecurityService.LOG.debug(">");
        }

        // The parent's stop runs first, then the factory loaded in start is released; calls to
        // getContext after this cannot rely on the factory.
        super.stop();

        unloadBeanFactory();
        if (SecurityService.LOG.isDebugEnabled()) {
            SecurityService.LOG.debug("<");
        }
    }

    /**
     * Returns the factory loaded by start, and both login and validateCredentials look up the
     * provider through it.
     */
    public BeanFactory getContext() {
        // We just need to call the getBeanFactory() convenience method.
        return getBeanFactory();
    }

    public String getProviderName() {
        return "Spring";
    }

    private void initializeACEGI() {
        // This is a JVM-wide setting of SecurityContextHolder, so it changes the strategy for
        // every caller, not just this service.
        SecurityContextHolder.setStrategyName("MODE_INHERITABLETHREADLOCAL");
    }

    public Map login(String userName, String userPassword, String branchShortCode,
            String clientURL, String userLanguage, String userCountry, String userLocaleVariant,
            boolean isFromBFTC, boolean isVerifyOnly, String osUserId, BankFusionEnvironment env) {
        if (SecurityService.LOG.isDebugEnabled()) {
            SecurityService.LOG.debug(">");
        }
        // The bean under this name must be an AuthenticationProvider, or the cast throws
        // ClassCastException.
        final AuthenticationProvider authenticationProvider = (AuthenticationProvider) getContext()
                .getBean(SecurityService.BEAN_BANK_FUSION_LOGIN_PROVIDER);

        // A new Login is built per call, so flag changes made through the setters apply from the
        // next login onward.
        final Login login = new Login();
        login.setIsFromBPD(isFromBPD);
        login.setIsFromFit(isFromFit);
        login.setIsArtefactScope(isArtefactScope);
        final Map returnHash = login.login(authenticationProvider, userName, userPassword,
                branchShortCode, clientURL, userLanguage, userCountry, userLocaleVariant,
                isFromBFTC, isVerifyOnly, osUserId, env);
        if (SecurityService.LOG.isDebugEnabled()) {
            SecurityService.LOG.debug("<");
        }
        return returnHash;
    }

    public Map login(String userName, String userPassword, String clientURL, String userLanguage,
            String userCountry, String userLocaleVariant, boolean isFromBFTC, boolean isVerifyOnly,
            BankFusionEnvironment env) {
        // Delegates with a null branch short code and a null OS user id.
        return login(userName, userPassword, null, clientURL, userLanguage, userCountry,
                userLocaleVariant, isFromBFTC, isVerifyOnly, null, env);
    }

    public Map login(String userName, String userPassword, String clientURL, String userLanguage,
            String userCountry, String userLocaleVariant, boolean isFromBFTC, boolean isVerifyOnly,
            String osUserId, BankFusionEnvironment env) {
        // Same as the overload above, but it passes the caller's OS user id through and leaves
        // only the branch short code null.
        return login(userName, userPassword, null, clientURL, userLanguage, userCountry,
                userLocaleVariant, isFromBFTC, isVerifyOnly, osUserId, env);
    }

    public void doLogout() {
        if (SecurityService.LOG.isDebugEnabled()) {
            SecurityService.LOG.debug(">");
        }

        // Logout uses a fresh Login and does not touch the bean factory or the authentication
        // provider.
        final Login login = new Login();
        login.logout();
        if (SecurityService.LOG.isDebugEnabled()) {
            SecurityService.LOG.debug("<");
        }
    }

    protected String getServiceName() {
        return "SecurityService";
    }

    @Override
    public String toString() {
        // For example, it gives "com.oblatro...SecurityService ( 12345 )", where the number is the
        // hash code.
        return new StringBuilder(getClass().getName()).append(" ( ").append(hashCode()).append(
                " )").toString();
    }

    public boolean validateCredentials(String userName, String password) {

        final AuthenticationProvider authenticationProvider = (AuthenticationProvider) getContext()
                .getBean(SecurityService.BEAN_BANK_FUSION_LOGIN_PROVIDER);

        // The provider's answer is returned directly: no Login object is built, so the BPD, Fit
        // and artefact-scope flags play no part here.
        return authenticationProvider.validateUser(userName, password);
    }

    public boolean getIsFromBPD() {
        return isFromBPD;
    }

    public void setIsFromBPD(boolean isFromBPD) {
        this.isFromBPD = isFromBPD;
    }

    public void setIsArtefactScope(boolean isArtefactScope) {
        this.isArtefactScope = isArtefactScope;
    }

    public boolean getIsFromFit() {
        return isFromFit;
    }

    public void setIsFromFit(boolean isFromFit) {
        this.isFromFit = isFromFit;
    }

}
