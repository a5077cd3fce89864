/*
 * Acts as an Acegi after-invocation check that screens business objects returned from an
 * intercepted call against a password-protection extension point. decide first matches the call's
 * config attributes against the set parsed by setProtectAttributesConfig. When the call's first
 * argument is a String and the user holds a UserPasswordAuthenticationToken, it wraps an Iterator
 * result, prunes a List result in place through filterCollection, or vets a single
 * SimplePersistentObject. checkObject does the per-object test by loading the class named in the
 * object's extension points and asking it whether processing completes. Blocks and errors go to
 * the injected AuditInformationManager, which must be set, along with the attribute config, before
 * use.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.subsystem.audit.runtime.impl.AuditInformationManager;
import com.oblatro.bankfusion.subsystem.security.runtime.exception.SmugglingException;
import com.oblatro.bankfusion.subsystem.security.runtime.util.SecuredContinousPagedIterator;
import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.persistence.hibernatesupport.BFAuditedThreadLocalSessionContext;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.extensionpoints.ExtensionPoint;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.acegisecurity.AccessDeniedException;
import org.acegisecurity.Authentication;
import org.acegisecurity.ConfigAttribute;
import org.acegisecurity.ConfigAttributeDefinition;
import org.acegisecurity.ConfigAttributeEditor;
import org.acegisecurity.afterinvocation.AfterInvocationProvider;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;

public class BOEnquiryPasswordVoter implements AfterInvocationProvider {

    public static final String cvsRevision = "$Revision: 1.5 $";

    private static final transient Log logger = LogFactory.getLog(BOEnquiryPasswordVoter.class.getName());

    static {
        // Registers the revision constant with Tracer once, when the class is loaded.
        Tracer.register(cvsRevision);
    }

    /**
     * Receives audit records: level 0 for the check notice in decide, level 1 for each blocked
     * object and for errors; it is called without a null check, so it must be injected before the
     * first decide.
     */
    private AuditInformationManager auditManager;

    /**
     * Null until setProtectAttributesConfig runs, and both decide and supports(ConfigAttribute)
     * dereference it.
     */
    private ConfigAttributeDefinition protectAttributesConfig;

    /*
     * (non-Javadoc)
     * 
     * @see org.acegisecurity.afterinvocation.AfterInvocationProvider#decide(org.acegisecurity.Authentication,
     *      java.lang.Object, org.acegisecurity.ConfigAttributeDefinition, java.lang.Object)
     */
    public Object decide(Authentication authentication, Object object, ConfigAttributeDefinition config,
            Object returnedObject) throws AccessDeniedException {
        if (logger.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("> ");
            logBuffer.append("authentication: ").append(authentication);
            logBuffer.append("config: ").append(config);
            logBuffer.append("returnedObject: ").append(returnedObject);
            logger.debug(logBuffer);
        }

        // Any one of the call's attributes found in protectAttributesConfig turns the check on;
        // the loop runs over all of them without stopping, so several matches act like one. With
        // no match the returned object passes through unchanged at the end.
        boolean supportAttribute = false;
        Iterator iTestConfigAtributes = config.getConfigAttributes();
        ConfigAttribute configAttribute = null;

        while (iTestConfigAtributes.hasNext()) {
            configAttribute = (ConfigAttribute) iTestConfigAtributes.next();
            if (protectAttributesConfig.contains(configAttribute)) {
                supportAttribute = true;
                if (logger.isDebugEnabled()) {
                    StringBuffer logBuffer = new StringBuffer();
                    logBuffer.append("supportAttribute: ").append(supportAttribute);
                    logBuffer.append("configAttribute: ").append(configAttribute);
                    logger.debug(logBuffer);
                }
            }
        }

        if (supportAttribute) {
            // The secured object must be an AspectJ join point; the cast throws ClassCastException
            // for anything else.
            JoinPoint execState = (JoinPoint) object;
            if (logger.isDebugEnabled()) {
                logger.debug("execState: " + execState);
            }

            // Argument 0 of the intercepted call is taken as the business object type; this runs
            // outside the try, so a failure here propagates as is.
            Object boType = execState.getArgs()[0];

            String auditMessage = "Checking Password Protection flag for BOType: " + boType + " and user "
                    + authentication.getName();
            // Audited before any filtering, so every supported call leaves a record even when
            // nothing is blocked.
            auditManager.audit(0, "Info - Password Protection : " + auditMessage);
            if (logger.isDebugEnabled()) {
                logger.debug(auditMessage);
            }

            try {

                // isAssignableFrom(String.class) holds when the argument's runtime class is String
                // or a superclass of it; any other argument type or token type returns the result
                // unfiltered. For example, a name "Account" with a UserPasswordAuthenticationToken
                // proceeds, while an Integer argument does not.
                if (boType.getClass().isAssignableFrom(String.class)
                        && authentication instanceof UserPasswordAuthenticationToken) {
                    // get BankFusionEnvironment
                    BankFusionEnvironment env = BFAuditedThreadLocalSessionContext.getBankFusionEnvironment();
                    // An Iterator is not walked here; it is wrapped in a
                    // SecuredContinousPagedIterator carrying the audit manager, and the wrapper is
                    // returned in place of the original.
                    if (returnedObject instanceof Iterator) {
                        SecuredContinousPagedIterator scpi = new SecuredContinousPagedIterator((Iterator) returnedObject);
                        scpi.setAuditManager(auditManager);
                        if (logger.isDebugEnabled()) {
                            logger.debug("< scpi " + scpi);
                        }
                        return scpi;
                    } else if (returnedObject instanceof List) {
                        // The caller's List is pruned through its own iterator, so the same list
                        // object is returned at the end with blocked entries removed; the list
                        // must support Iterator.remove.
                        filterCollection(((List) returnedObject).iterator(), new ArrayList(), env, authentication);
                    }
                    // A single persistent object is either returned as is or refused outright:
                    // checkObject returning false raises AccessDeniedException rather than
                    // returning null.
                    if (returnedObject instanceof SimplePersistentObject
                            && !checkObject((SimplePersistentObject) returnedObject, env, authentication)) {
                        auditManager.audit(1, "Blocking object: " + returnedObject.toString());
                        throw new AccessDeniedException("Object Access Denied due to password protection");
                    }
                }
            } catch (AccessDeniedException ade) {
                // Rethrown untouched so the generic Exception handler below does not re-audit and
                // re-wrap a denial already decided above.
                throw ade;
            } catch (BankFusionException bfe) {
                // A BankFusionException is logged with event message 11500062 and wrapped in
                // SmugglingException, so it leaves with a different type than a denial.
                String message = BankFusionMessages.getInstance().getFormattedEventMessage(11500062,
                        new Object[] { bfe }, null, true);
                logger.error(message);
                throw new SmugglingException("BankFusionException during EnquiryPasswordVoter", bfe);
            } catch (Exception ex) {
                // Any other failure, such as the extension point class not loading, is logged,
                // audited at level 1 and turned into AccessDeniedException, so an error inside the
                // try does not let the object through.
                String message = BankFusionMessages.getInstance().getFormattedEventMessage(10300136,
                        new Object[] { ex }, null, true);
                logger.error(message);
                auditManager.audit(1, "Error - Problem while checking Password Protection flag for BOType: "
                        + boType + " and user " + authentication.getName());

                auditManager.audit(1, "Blocking object: " + returnedObject.toString());

                throw new AccessDeniedException(
                        "Object Access Denied due to errors while attempting to check password protection");
            }
        }

        if (logger.isDebugEnabled()) {
            logger.debug("< returnedObject " + returnedObject);
        }
        return returnedObject;
    }

    /**
     * Walks the iterator and removes each SimplePersistentObject that checkObject rejects,
     * auditing it at level 1; elements of other types stay in place. policies is only logged,
     * while env and authentication go to checkObject. An exception from checkObject stops the walk
     * with earlier removals already applied.
     */
    private void filterCollection(Iterator iBusinessObjects, Collection policies, BankFusionEnvironment env,
            Authentication authentication) throws Exception {
        if (logger.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("> ");
            logBuffer.append("iBusinessObjects: ").append(iBusinessObjects);
            logBuffer.append("policies: ").append(policies);
            logBuffer.append("env: ").append(env);
            logBuffer.append("authentication: ").append(authentication);
            logger.debug(logBuffer);
        }

        SimplePersistentObject spo = null;
        while (iBusinessObjects.hasNext()) {
            Object obj = iBusinessObjects.next();

            if (obj instanceof SimplePersistentObject) {
                spo = (SimplePersistentObject) obj;

                if (!checkObject(spo, env, authentication)) {
                    auditManager.audit(1, "Blocking object: " + spo.toString());
                    if (logger.isDebugEnabled()) {
                        logger.debug("Blocking object: " + spo.toString());
                    }
                    iBusinessObjects.remove();
                }
            }
        }
        if (logger.isDebugEnabled()) {
            logger.debug("< ");
        }
    }

    /**
     * Decides one object by the class name stored under key "354" in its extension points map.
     * With no entry the object is allowed; otherwise a fresh instance of that class is created
     * through BankFusionClassLoader, given the object's data map and run with env, and its
     * isComplete() result becomes the answer. Loading, instantiation, cast or process failures
     * propagate to the caller.
     */
    private boolean checkObject(SimplePersistentObject spo, BankFusionEnvironment env, Authentication authentication)
            throws Exception {
        if (logger.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("> ");
            logBuffer.append("spo: ").append(spo);
            logBuffer.append("env: ").append(env);
            logBuffer.append("authentication: ").append(authentication);
            logger.debug(logBuffer);
        }

        boolean allowValue = true;

        String pswProtectExtnClass = (String) (spo.getExtensionPoints().get("354"));

        if (pswProtectExtnClass == null) {
            // No extension point implemented for this
            // business object
            if (logger.isDebugEnabled()) {
                logger.debug("pswProtectExtnClass is null");
                logger.debug("<");
            }
            return allowValue;
        }

        if (logger.isDebugEnabled()) {
            logger.debug("Extension point class : " + pswProtectExtnClass);
        }

        ExtensionPoint thisEP = (ExtensionPoint) (BankFusionClassLoader.forName(pswProtectExtnClass).newInstance());

        thisEP.setAttributes(spo.getDataMap());
        if (logger.isDebugEnabled()) {
            logger.debug("thisEP : " + thisEP);
        }
        thisEP.process(env);
        allowValue = thisEP.isComplete();
        if (logger.isDebugEnabled()) {
            logger.debug("< allowValue : " + allowValue);
        }
        return allowValue;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.acegisecurity.afterinvocation.AfterInvocationProvider#supports(org.acegisecurity.ConfigAttribute)
     */
    public boolean supports(ConfigAttribute attribute) {
        if (logger.isDebugEnabled()) {
            logger.debug("> attribute: " + attribute);
        }

        // True only for attributes in the parsed config, the same test decide applies to each
        // attribute of a call.
        if (protectAttributesConfig.contains(attribute)) {
            if (logger.isDebugEnabled()) {
                logger.debug("< true");
            }

            return true;
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug("< false");
            }

            return false;
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see org.acegisecurity.afterinvocation.AfterInvocationProvider#supports(java.lang.Class)
     */
    public boolean supports(Class clazz) {
        // Accepts every secured object type; decide itself casts the object to JoinPoint.
        return true;
    }

    /**
     * Sets the config attributes this voter votes on.
     * 
     * @param protectAttributesConfig
     */
    public void setProtectAttributesConfig(String protectAttributesConfig) {
        if (logger.isDebugEnabled()) {
            logger.debug(">");
            logger.debug("protectAttributesConfig: " + protectAttributesConfig);
        }
        // ConfigAttributeEditor parses the text, a comma-separated list of attribute names, into a
        // ConfigAttributeDefinition; this setter must run before decide or
        // supports(ConfigAttribute).
        ConfigAttributeEditor cae = new ConfigAttributeEditor();
        cae.setAsText(protectAttributesConfig);
        this.protectAttributesConfig = (ConfigAttributeDefinition) cae.getValue();
        if (logger.isDebugEnabled()) {
            logger.debug("<");
        }
    }

    /**
     * @return the auditManager
     */
    public AuditInformationManager getAuditManager() {
        return this.auditManager;
    }

    /**
     * @param auditManager
     *            the auditManager to set
     */
    public void setAuditManager(AuditInformationManager auditManager) {
        this.auditManager = auditManager;
    }

    /**
     * Method toString
     * 
     * 
     * @return String
     */
    public String toString() {
        StringBuffer objectAsString = new StringBuffer();
        objectAsString.append(this.getClass().getName() + " ( ");

        objectAsString.append("auditManager: ").append(this.auditManager).append(", ");
        objectAsString.append("protectAttributesConfig: ").append(this.protectAttributesConfig);

        objectAsString.append(" )");
        return objectAsString.toString();
    }

}
