package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.subsystem.security.IBOPolicyLookupStrategy;
import com.oblatro.bankfusion.subsystem.security.user.runtime.impl.UserDetailsProvider;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.utils.Tracer;

import org.acegisecurity.Authentication;
import org.acegisecurity.GrantedAuthority;
import org.acegisecurity.event.authentication.AuthenticationSuccessEvent;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;

/**
 * Listens for successful authentications only. Will attempt to edit the current
 * Authentication object's authorities from BankFusion Permissions to their
 * mapped Policy.
 */
public class AfterAuthenticationProcess implements ApplicationListener {

    // for Tracer utility class
    public static final String cvsRevision = "$Revision: 1.5 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger = LogFactory.getLog(AfterAuthenticationProcess.class.getName());

    private IBOPolicyLookupStrategy policyLookupStrategy;

    /**
     * Checks if the event is of the AuthenticationSuccessEvent type and if so
     * will attempt to map #if LazyLodingReqForUserPerm then it will get
     * permissons from DB. bankfusion's gateway 'permissions' to mapped bfPolicy
     * models.
     * 
     * @param event
     */
    public void onApplicationEvent(ApplicationEvent event) {
        // All other application events are ignored.
        if (event instanceof AuthenticationSuccessEvent) {
            AuthenticationSuccessEvent ase = (AuthenticationSuccessEvent) event;
            final Authentication authentication = ase.getAuthentication();
            // The Authentication's own authorities are never modified; only the token's policies
            // change.
            GrantedAuthority[] bfPermissions = authentication.getAuthorities();
            // LazyLodingReqForUserPerm is true then It will get permissions
            // from DB else from BFAuthentication.
            final Boolean isLazyLodingReqForUserPerm = Boolean.valueOf(BankFusionPropertySupport.getProperty(
                    "conf/bankfusion.properties", "LazyLodingReqForUserPerm", "false"));
            // Boolean.valueOf accepts "true" in any case, and any other value leaves lazy loading
            // off. When on, permissions are reloaded using the principal's toString() as the user
            // key.
            if (isLazyLodingReqForUserPerm) {
                final UserDetailsProvider userDetailsProvider = new UserDetailsProvider();
                bfPermissions = userDetailsProvider.getUserPermissions(authentication.getPrincipal().toString());
            }
            // Only UserPasswordAuthenticationToken receives policies, so other types pass
            // unchanged. policyLookupStrategy must be injected before the first success event.
            if (authentication instanceof UserPasswordAuthenticationToken) {
                ((UserPasswordAuthenticationToken) authentication).setPolicies(policyLookupStrategy.getPolicyModel(
                        bfPermissions, ((UserPasswordAuthenticationToken) authentication).getGroupList()));
            }
        }
    }

    public IBOPolicyLookupStrategy getPolicyLookupStrategy() {
        return policyLookupStrategy;
    }

    public void setPolicyLookupStrategy(IBOPolicyLookupStrategy policyLookupStrategy) {
        this.policyLookupStrategy = policyLookupStrategy;
    }

}
