/*
 * Decides, as an Acegi voter, whether a caller may invoke a microflow through an
 * AspectJ-intercepted call on MFManager. vote keeps only calls whose config carries an attribute
 * from protectAttributesConfig, takes the first call argument as the microflow ID and writes an
 * audit line before and after the decision. performCheck reads the role names cached for that ID,
 * and checkAuthorization matches them against the caller's granted authorities, falling back to a
 * per-user permission query that also stores matched roles in the user session. Granted or denied
 * results then pass zone-restriction and COB checks that raise business events.
 * protectAttributesConfig must be set before any vote, and the audit manager is static, so it is
 * shared by every instance, subclasses included.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.oblatro.bankfusion.subsystem.audit.runtime.impl.AuditInformationManager;
import com.oblatro.bankfusion.subsystem.cache.runtime.impl.CacheFactoryHelper;
import com.oblatro.bankfusion.subsystem.infrastructure.IFrameworkInformation;
import com.oblatro.bankfusion.subsystem.security.IBFResourceRoleLookupStrategy;
import com.oblatro.bankfusion.subsystem.security.runtime.exception.SmugglingException;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.microflow.MFManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.acegisecurity.Authentication;
import org.acegisecurity.ConfigAttribute;
import org.acegisecurity.ConfigAttributeDefinition;
import org.acegisecurity.ConfigAttributeEditor;
import org.acegisecurity.vote.AccessDecisionVoter;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;

/**
 * Microflow voter to vote on invocation of microflows.
 */
public class MicroFlowAccessVoter implements AccessDecisionVoter {

    private static final Log LOG = LogFactory.getLog(MicroFlowAccessVoter.class.getName());

    private IBFResourceRoleLookupStrategy resourceRolesLookupStrategy;

    /**
     * Parsed from the text given to setProtectAttributesConfig; it stays null until that setter
     * runs, and both supports(ConfigAttribute) and vote read it.
     */
    private ConfigAttributeDefinition protectAttributesConfig;

    // Audit manager used to record each vote
    private static AuditInformationManager auditManager;

    /**
     * Pieces of the two audit lines per vote, e.g. "Vote for " + "MF1" + " and user " + "u1" + "
     * resulted with Access Granted."
     */
    private static final String AUDIT_START_OF_VOTE_STRING = "Voting for Microflow:";

    private static final String AUDIT_ACCESS_DENIED = " resulted in Access Denied.";

    private static final String AUDIT_ACCESS_ABSTAIN = " resulted in Access Abstained.";

    private static final String AUDIT_END_OF_VOTE_STRING = "Vote for ";

    private static final String AUDIT_ACCESS_GRANTED = " resulted with Access Granted.";

    private static final String AUDIT_USER_MSG = " and user ";

    private static final String AUDIT_USER_COLON = " and user:";

    /**
     * Only attributes listed in the configured protect set are claimed by this voter.
     */
    public boolean supports(final ConfigAttribute attribute) {
        if (protectAttributesConfig.contains(attribute)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Every secured object class is accepted; vote itself abstains on targets that are not
     * MFManager.
     */
    public boolean supports(final Class clazz) {
        return true;
    }

    public int vote(final Authentication authentication, final Object object, final ConfigAttributeDefinition config) {
        boolean supportAttribute = false;
        int result;

        // The secured object is cast to an AspectJ JoinPoint, so this voter must only be given
        // join points.
        if (!(((JoinPoint) object).getTarget() instanceof MFManager)) {
            return ACCESS_ABSTAIN;
        }

        Iterator iTestConfigAtributes = config.getConfigAttributes();
        ConfigAttribute configAttribute = null;

        while (iTestConfigAtributes.hasNext()) {
            configAttribute = (ConfigAttribute) iTestConfigAtributes.next();

            // One matching attribute is enough; the loop stops at the first.
            if (protectAttributesConfig.contains(configAttribute)) {
                supportAttribute = true;
                break;
            }
        }

        if (supportAttribute) {
            result = ACCESS_ABSTAIN;
            JoinPoint execState = (JoinPoint) object;
            // The first argument of the intercepted MFManager call is treated as the microflow ID.
            Object arg0 = execState.getArgs()[0];
            String auditMsg = AUDIT_START_OF_VOTE_STRING + arg0 + AUDIT_USER_COLON + authentication.getName();
            auditManager.audit(0, auditMsg);

            // A String argument passes this test; for types such as Integer it fails, so result
            // stays ACCESS_ABSTAIN and only the two audit lines are written.
            if (arg0.getClass().isAssignableFrom(String.class)) {
                result = performCheck(authentication, arg0);
            }
            // Audit every each vote of Microflows
            auditMsg = AUDIT_END_OF_VOTE_STRING + arg0 + AUDIT_USER_MSG + authentication.getName()
                    + ((result == ACCESS_ABSTAIN) ? AUDIT_ACCESS_ABSTAIN
                            : (result == ACCESS_GRANTED) ? AUDIT_ACCESS_GRANTED : AUDIT_ACCESS_DENIED);
            auditManager.audit(1, auditMsg);

            return result;
        } else {
            return ACCESS_ABSTAIN;
        }
    }



	// Central check for voting a particular Microflow, also used by the
    // MicroflowSecurityChecker
    protected int performCheck(final Authentication authentication, final Object arg0) {

        int result = ACCESS_DENIED;

        try {
            // Role names come from the cache entry keyed by the microflow ID under
            // "ResourceRoleCacheKey"; a missing entry leaves the result at ACCESS_DENIED.
            Collection roles = (Collection) CacheFactoryHelper.getInstance().cacheGet((String) arg0,
                    "ResourceRoleCacheKey", null);

            if (roles != null) {
                result = checkAuthorization(authentication, arg0, roles);
            }

        } catch (BankFusionException bfe) {
            // vote declares no checked exceptions, so the cache failure is rethrown wrapped and
            // unchecked.
            throw new SmugglingException("Can not acquire cache service", bfe);
        }

        return result;
    }

    private int checkAuthorization(final Authentication authentication, final Object arg0, final Collection roles) {
        Iterator rrIter = roles.iterator();
        String authName = null;

        // Example: roles [A, B] and authorities [B] give A no match, B a match, list [B] and
        // ACCESS_GRANTED.
        int returnvalue = ACCESS_ABSTAIN;
        List<String> finalPermissionList = new ArrayList<String>();
        while (rrIter.hasNext()) {

            authName = (String) rrIter.next();
            // Null authorities skip only the direct match for this role; the fallback query below
            // still runs.
            if (authentication.getAuthorities() == null) {
                continue;
            }
            for (int i = 0; i < authentication.getAuthorities().length; i++) {
                if (authName.equals(authentication.getAuthorities()[i].getAuthority())) {
                    finalPermissionList.add(authName);
                    returnvalue = ACCESS_GRANTED;
                    String auditMsg = AUDIT_END_OF_VOTE_STRING + arg0 + AUDIT_ACCESS_GRANTED;
                    auditManager.audit(0, auditMsg);
                    // Leaves only the inner loop, so every matching role is added and audited,
                    // once per entry in roles.
                    break;

                }
            }
        } // end while

        // The fallback runs only when no authority matched, so finalPermissionList is still empty
        // when it is handed over.
        if (returnvalue == ACCESS_ABSTAIN) {

            returnvalue = isUserHavePermissionforArtf(authentication, finalPermissionList, roles);

        }
        // No match from either source gives ACCESS_ABSTAIN, not ACCESS_DENIED; only a cache miss
        // in performCheck yields a denial.
        if (returnvalue == ACCESS_ABSTAIN) {
            return returnvalue;
        }

        // Zone checks are skipped for "ProcessNotifications", compared without regard to case.
        if (!arg0.toString().equalsIgnoreCase("ProcessNotifications")) {
            String userZone = BankFusionThreadLocal.getUserZone();

            int userAccess = ((IFrameworkInformation) SystemInformationManager.getInstance()).isUserRestricted(
                    finalPermissionList, userZone);

            // A restriction code of 2 is logged and raised as an info event; returnvalue itself is
            // not changed here.
            if (userAccess == 2) {
                LOG.error("User don't have access for : " + arg0 + " in " + userZone + " Zone");
                BusinessEventSupport.getInstance().raiseBusinessInfoEvent(10300234, new Object[] { arg0, userZone },
                        LOG, null);
            }

            boolean isCOBRunning = ((IFrameworkInformation) SystemInformationManager.getInstance())
                    .isZoneCOBRunning(userZone);
            if (isCOBRunning) {
                // A running COB in the user's zone is reported only when the restriction code is
                // 0.
                if (userAccess == 0) {
                    LOG.error("COB is Running For: " + userZone + " Zone");
                    BusinessEventSupport.getInstance().raiseBusinessInfoEvent(10300227, new Object[] { userZone },
                            LOG, null);
                }
            }
        }

        return returnvalue;
    }

    // Lookup strategy for resource roles and entities.
    public IBFResourceRoleLookupStrategy getResourceRolesLookupStrategy() {
        return resourceRolesLookupStrategy;
    }

    public void setResourceRolesLookupStrategy(final IBFResourceRoleLookupStrategy resourceRolesLookupStrategy) {
        this.resourceRolesLookupStrategy = resourceRolesLookupStrategy;
    }

    /**
     * Set the ConfigAttributeDefinition
     * 
     * @param protectAttributesConfig : single String holding all the config attributes to be voted on
     */
    public void setProtectAttributesConfig(final String protectAttributesConfig) {
        // The editor turns the single text value into a ConfigAttributeDefinition.
        ConfigAttributeEditor cae = new ConfigAttributeEditor();
        cae.setAsText(protectAttributesConfig);
        this.protectAttributesConfig = (ConfigAttributeDefinition) cae.getValue();
    }

    public AuditInformationManager getAuditManager() {
        return auditManager;
    }

    public void setAuditManager(final AuditInformationManager auditManager) {
        // Written to the static field, so setting it on one instance changes auditing for all of
        // them.
        MicroFlowAccessVoter.auditManager = auditManager;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        StringBuffer objectAsString = new StringBuffer(75);
        objectAsString.append(this.getClass().getName());
        objectAsString.append(" ( protectAttributesConfig: ").append(this.protectAttributesConfig);
        objectAsString.append(", resourceRolesLookupStrategy: ").append(this.resourceRolesLookupStrategy);
        objectAsString.append("auditManager: ").append(auditManager);

        return objectAsString.toString();

    }

    private int isUserHavePermissionforArtf(final Authentication authentication,
            final List<String> finalPermissionList, final Collection roles) {

        Iterator rrIter = roles.iterator();
        String authName = null;
        int result = ACCESS_ABSTAIN;
        while (rrIter.hasNext()) {
            authName = (String) rrIter.next();

            // Asked per role with the thread's user ID rather than the Authentication name; any
            // positive answer grants.
            boolean isUserHaveAccess = ((IFrameworkInformation) SystemInformationManager.getInstance())
                    .isUserHavePermission(BankFusionThreadLocal.getUserId(), authName);
            if (isUserHaveAccess) {
                finalPermissionList.add(authName);
                result = ACCESS_GRANTED;

            }
        }
        if (!finalPermissionList.isEmpty()) {
            // Matched roles are stored on the user session only when at least one was found.
            LoadPermissionToUserSession.setAuthenticationToUserSession(authentication, finalPermissionList);
        }
        return result;
    }
}
