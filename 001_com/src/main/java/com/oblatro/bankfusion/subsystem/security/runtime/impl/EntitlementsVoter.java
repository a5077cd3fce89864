/*
 * An Acegi access decision voter that grants or denies by entitlement when the secured call
 * carries one of the configured protect attributes, and abstains otherwise. The attributes are
 * parsed from text by setProtectAttributesConfig, which must run before any supports or vote call.
 * For a matching call, the intercepted join point's second and third arguments are read as the
 * entitlement type and value. These are passed, with the token's group list, to the injected
 * lookup strategy.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.subsystem.audit.runtime.impl.AuditInformationManager;
import com.oblatro.bankfusion.subsystem.security.IBFEntitlementsLookupStrategy;

import java.util.Iterator;

import org.acegisecurity.Authentication;
import org.acegisecurity.ConfigAttribute;
import org.acegisecurity.ConfigAttributeDefinition;
import org.acegisecurity.ConfigAttributeEditor;
import org.acegisecurity.vote.AccessDecisionVoter;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;

public class EntitlementsVoter implements AccessDecisionVoter {

    private static final transient Log logger = LogFactory.getLog(EntitlementsVoter.class.getName());
    
    private IBFEntitlementsLookupStrategy entitlementsLookupStrategy;
    
    /**
     * Parsed by ConfigAttributeEditor in setProtectAttributesConfig and null until then.
     */
    private ConfigAttributeDefinition protectAttributesConfig;
    
    private AuditInformationManager auditManager;
    
    public boolean supports(ConfigAttribute attribute) {
    	if (logger.isDebugEnabled()) {
            logger.debug("> attribute: " + attribute);
    	}

    	// True only when the attribute is one of the configured protect attributes.
    	if (protectAttributesConfig.contains(attribute)) {
        	if (logger.isDebugEnabled()) {
                logger.debug("< true");
        	}
    		return true;
    	}
        	
    	if (logger.isDebugEnabled()) {
            logger.debug("< false");
    	}

    	return false;
	}

    /**
     * Accepts any secured object class, although vote casts a matching object to a JoinPoint.
     */
    public boolean supports(Class clazz) {
		return true;
	}

	@SuppressWarnings("unchecked")
	public int vote(Authentication authentication, Object object, ConfigAttributeDefinition config) {
		boolean supportAttribute = false;
	        
        // Stops at the first configured attribute found, since one match is enough to vote.
        for (Iterator iTestConfigAtributes = config.getConfigAttributes(); iTestConfigAtributes.hasNext();) {
        	ConfigAttribute configAttribute = (ConfigAttribute) iTestConfigAtributes.next();

        	if (protectAttributesConfig.contains(configAttribute)) {
        		supportAttribute = true;
	    		if (logger.isDebugEnabled()) {
	            	StringBuffer logBuffer = new StringBuffer();
	    	        logBuffer.append("supportAttribute: ").append(supportAttribute); //$NON-NLS-1$
	    	        logBuffer.append("configAttribute: ").append(configAttribute); //$NON-NLS-1$
	    		    logger.debug(logBuffer);
	    		}
	    		break;
        	}
        }
        
        if (supportAttribute) {
        	int result = AccessDecisionVoter.ACCESS_ABSTAIN;
        	// The object must be an AspectJ JoinPoint with at least three arguments, with strings
        	// at positions 1 and 2; otherwise the casts or the index throw.
        	JoinPoint execState = (JoinPoint) object;
        	UserPasswordAuthenticationToken auth = (UserPasswordAuthenticationToken) authentication;
        	String entitlementType = (String) execState.getArgs()[1];
        	String entitlementValue = (String) execState.getArgs()[2];
        	// The lookup result maps directly, true to ACCESS_GRANTED and false to ACCESS_DENIED,
        	// so the initial abstain value is replaced on this path.
        	boolean isEntitled =  entitlementsLookupStrategy.isEntitledForResource(entitlementType, entitlementValue, auth.getGroupList());
            if(isEntitled){
            	result=AccessDecisionVoter.ACCESS_GRANTED;
            	
            }
            else
            	result=AccessDecisionVoter.ACCESS_DENIED;
            return result;
        }
        if (logger.isDebugEnabled()) {
            logger.debug("< 0");
        }
 
        // No configured attribute was present, so this voter leaves the decision to the other
        // voters.
        return AccessDecisionVoter.ACCESS_ABSTAIN;
	}

	public void setProtectAttributesConfig(String protectAttributesConfig) {
	    if (logger.isDebugEnabled()) {
	        logger.debug("> protectAttributesConfig: " + protectAttributesConfig); //$NON-NLS-1$
	    }
	    
	    ConfigAttributeEditor cae = new ConfigAttributeEditor();
	    // Must run before supports or vote, because both dereference the parsed definition.
	    cae.setAsText(protectAttributesConfig);
	    this.protectAttributesConfig = (ConfigAttributeDefinition) cae.getValue();
	    
	    if (logger.isDebugEnabled()) {
	        logger.debug("<"); //$NON-NLS-1$
	    }
	}

	public AuditInformationManager getAuditManager() {
		return auditManager;
	}

	public void setAuditManager(AuditInformationManager auditManager) {
		this.auditManager = auditManager;
	}
	
	public String toString() {
	    StringBuffer objectAsString = new StringBuffer();
	    objectAsString.append(this.getClass().getName()).append(" ( "); //$NON-NLS-1$
	    objectAsString.append( "protectAttributesConfig: ").append(protectAttributesConfig).append(", "); //$NON-NLS-1$ //$NON-NLS-2$
	    objectAsString.append( "entitlementsLookupStrategy: ").append(entitlementsLookupStrategy); //$NON-NLS-1$
	    objectAsString.append( "auditManager: ").append(auditManager); //$NON-NLS-1$
	    return objectAsString.toString();
	}

	public IBFEntitlementsLookupStrategy getEntitlementsLookupStrategy() {
		return entitlementsLookupStrategy;
	}

	public void setEntitlementsLookupStrategy(IBFEntitlementsLookupStrategy entitlementsLookupStrategy) {
		this.entitlementsLookupStrategy = entitlementsLookupStrategy;
	}

}
