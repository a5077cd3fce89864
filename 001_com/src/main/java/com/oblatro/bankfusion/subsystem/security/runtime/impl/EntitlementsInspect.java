/*
 * Checks, for the user on the current thread, whether one entitlement value is allowed, and raises
 * a technical error event when it is not. The check is skipped when there is no session or when
 * the user id matches the configured system user. It runs only when the session holds a security
 * context with an authentication. The decision itself comes from the lookup bean that
 * EntitlementsLookupStrategyImpl supplies, which gets the token's group list.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.Tracer;

import org.acegisecurity.context.SecurityContext;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EntitlementsInspect {

    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$
    
    private static final transient Log logger = LogFactory.getLog(EntitlementsInspect.class.getName());

    /**
     * Read once at class load from the userName key in conf/bankfusion.properties, falling back to
     * "system"; inspect compares it without regard to case.
     */
    private static final String SYSTEM_USER = BankFusionPropertySupport.getProperty("conf/bankfusion.properties","userName", "system"); //$NON-NLS-1$ //$NON-NLS-2$

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Raises an access denied event when the current non-system user is not entitled to the given value.
     */
    public void inspect(String entitlementType, String entitlementValue) {
    	if(logger.isDebugEnabled()){
    		logger.debug("Checking for entitlement");
    	}
        if (BankFusionThreadLocal.getUserSession() == null || BankFusionThreadLocal.getUserSession().getUserId().equalsIgnoreCase(SYSTEM_USER)) {
            return;
        }
        SecurityContext userSecurityContext = (SecurityContext)BankFusionThreadLocal.getUserSession().getSecurityContext();
        if (userSecurityContext != null && userSecurityContext.getAuthentication() != null) {
            // The cast assumes the session's authentication is a UserPasswordAuthenticationToken,
            // the type that exposes the group list.
            UserPasswordAuthenticationToken auth = (UserPasswordAuthenticationToken) userSecurityContext.getAuthentication();
            boolean isEntitled =  EntitlementsLookupStrategyImpl.getRoleEntitlementsLookup().
            isEntitledForResource(entitlementType, entitlementValue, auth.getGroupList());
            // Nothing is returned to the caller, so a failed check is reported only through the
            // raised event.
            if (!isEntitled) {
            	if(logger.isDebugEnabled()){
            		logger.debug("Failed entitlement check");
            	}
            	TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11400018, new Object[] {"Access Denied"}, logger); //$NON-NLS-1$
            }
        }
    }
}
