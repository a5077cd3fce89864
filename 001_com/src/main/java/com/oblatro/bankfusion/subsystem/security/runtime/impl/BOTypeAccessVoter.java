/*
 * An Acegi access decision voter for calls on a business-object type, intercepted as AspectJ join
 * points. It votes only when the call's config attributes include one of those parsed by
 * setProtectAttributesConfig, which must run before any vote. When the call's first argument is a
 * String naming the BO type, the roles cached for that name under "ResourceRoleCacheKey" are
 * compared with the user's authorities. A match denies access and no match grants it. Each vote
 * past the support check is written to the audit manager, which must also be injected.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.subsystem.audit.runtime.impl.AuditInformationManager;
import com.oblatro.bankfusion.subsystem.cache.runtime.impl.CacheFactoryHelper;
import com.oblatro.bankfusion.subsystem.security.IBFResourceRoleLookupStrategy;
import com.oblatro.bankfusion.subsystem.security.runtime.exception.SmugglingException;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Collection;
import java.util.Iterator;

import org.acegisecurity.Authentication;
import org.acegisecurity.ConfigAttribute;
import org.acegisecurity.ConfigAttributeDefinition;
import org.acegisecurity.ConfigAttributeEditor;
import org.acegisecurity.vote.AccessDecisionVoter;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;

public class BOTypeAccessVoter implements AccessDecisionVoter {

	public static final String cvsRevision = "$Revision: 1.5 $";
    
	static {
		Tracer.register(cvsRevision);
	}

	private static final transient Log logger = LogFactory.getLog(BOTypeAccessVoter.class.getName());

	// config
	private IBFResourceRoleLookupStrategy resourceRolesLookupStrategy;
	/**
	 * Null until setProtectAttributesConfig runs; both supports(ConfigAttribute) and vote
	 * dereference it.
	 */
	private ConfigAttributeDefinition protectAttributesConfig;
	private AuditInformationManager auditManager;
	

	public boolean supports(ConfigAttribute attribute) {
		if (logger.isDebugEnabled()) {
			logger.debug(">");
			logger.debug("attribute: " + attribute);
		}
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

	/**
	 * Accepts every secured object class, but vote casts the object to JoinPoint, so this voter
	 * must only be consulted for AspectJ interceptions.
	 */
	public boolean supports(Class clazz) {
		return true;
	}

	public int vote(Authentication authentication, Object object, ConfigAttributeDefinition config) {
		if (logger.isDebugEnabled()) {
			StringBuffer logBuffer = new StringBuffer();
			logBuffer.append("> ");
			logBuffer.append("authentication: " + authentication);
			logBuffer.append("object: " + object);
			logBuffer.append("config: " + config);
			logger.debug(logBuffer);
		}

		boolean supportAttribute = false;
		Iterator iTestConfigAtributes = config.getConfigAttributes();
		ConfigAttribute configAttribute = null;

		// Check if any of the config attributes are supported by this voter
		while (iTestConfigAtributes.hasNext()){
			configAttribute = (ConfigAttribute) iTestConfigAtributes.next();

			if (protectAttributesConfig.contains(configAttribute)) {
				supportAttribute = true;
			}
			
			if (logger.isDebugEnabled()){
				StringBuffer logBuffer = new StringBuffer();
				logBuffer.append("supportAttribute: " + supportAttribute);
				logBuffer.append("configAttribute: " + configAttribute);
				logger.debug(logBuffer);
			}				
		}

		// Don't vote if none of the config attributes supported
		if (!supportAttribute) {
			if (logger.isDebugEnabled()) {
				logger.debug("< 0");
			}
			return ACCESS_ABSTAIN;
		} else {
			int result = ACCESS_ABSTAIN;
			// The intercepted method must take at least one argument, and the first one is treated
			// as the BO type.
			JoinPoint execState = (JoinPoint) object;

			if (logger.isDebugEnabled()) {
				logger.debug("execState: " + execState);
			}

			Object arg0 = execState.getArgs()[0];
			
			auditManager.audit(0, "Voting for BOType: " + arg0 + " and user " + authentication.getName());
			
			// String is final, so this holds only when arg0 is a String; any other argument leaves
			// the result at abstain, and it is audited as such.
			if (arg0.getClass().isAssignableFrom(String.class)) {
				result = ACCESS_GRANTED;
				Collection roles=null;
				try{
					// Cache failures are rethrown as SmugglingException, so on that path the vote
					// neither grants nor abstains.
					roles = (Collection) (CacheFactoryHelper.getInstance().cacheGet((String) arg0,
							"ResourceRoleCacheKey", null));
				}catch (BankFusionException bfe){
					throw new SmugglingException("Can not acquire cache service", bfe);
				}

				// any granted authority listed for this BO type denies access
				if(roles != null) {
					
					Iterator rrIter = roles.iterator();
					String authName = null;
					while(rrIter.hasNext()){
						authName = (String)rrIter.next();
						// Example: cached roles "R1" and "R2" with a user holding "R2" end in
						// ACCESS_DENIED at the first match; a null role collection, or no overlap,
						// keeps ACCESS_GRANTED.
						for(int i=0;i<authentication.getAuthorities().length;i++){
							if(authName.equals(authentication.getAuthorities()[i].getAuthority())) {
								String auditMessage = "Vote for " + arg0 + " resulted with Access Denied.";
								auditManager.audit(0, auditMessage);
								if (logger.isDebugEnabled()) {
									StringBuffer logBuffer = new StringBuffer();
									logBuffer.append(auditMessage);
									logBuffer.append("< " + ACCESS_DENIED);
									logger.debug(logBuffer);
								}
								
								return ACCESS_DENIED;
							}
						}
						
					}

				}
        }
			
			// This line is reached for both the grant and the abstain outcome; a denial returns
			// earlier with its own audit line.
			String auditMessage = "Vote for BOType: " + arg0 + " and user " + authentication.getName() + (result == ACCESS_ABSTAIN ? " resulted in Access Abstained." : " resulted in Access Granted.");
			auditManager.audit(0, auditMessage);
			if (logger.isDebugEnabled()) {
				StringBuffer logBuffer = new StringBuffer();
				logBuffer.append(auditMessage);
				logBuffer.append("< " + result);
				logger.debug(logBuffer);
			}
			
			return result;
		}
	}

	public IBFResourceRoleLookupStrategy getResourceRolesLookupStrategy() {
		return resourceRolesLookupStrategy;
	}

	// setters
	public void setResourceRolesLookupStrategy(IBFResourceRoleLookupStrategy resourceRolesLookupStrategy) {
		// Stored here and exposed through the getter; vote obtains roles from the cache, not from
		// this strategy.
		this.resourceRolesLookupStrategy = resourceRolesLookupStrategy;
	}

	public void setProtectAttributesConfig(String protectAttributesConfig) {
		if (logger.isDebugEnabled()) {
			logger.debug("> protectAttributesConfig: " + protectAttributesConfig);
		}
		// The editor parses the text, as a comma-separated list, into the
		// ConfigAttributeDefinition that supports and vote test membership against.
		ConfigAttributeEditor cae = new ConfigAttributeEditor();
		cae.setAsText(protectAttributesConfig);
		this.protectAttributesConfig = (ConfigAttributeDefinition) cae.getValue();
		if (logger.isDebugEnabled()) {
			logger.debug("<");
		}
	}
	
	public AuditInformationManager getAuditManager() {
  	return auditManager;
  }

	public void setAuditManager(AuditInformationManager auditManager) {
  	this.auditManager = auditManager;
  }

	public String toString (){
		StringBuffer objectAsString = new StringBuffer();
		objectAsString.append(getClass().getName() + " ( ");
		objectAsString.append("auditManager: ").append(auditManager).append(", ");
		objectAsString.append("protectAttributesConfig: ").append(protectAttributesConfig).append(", ");
		objectAsString.append("resourceRolesLookupStrategy: ").append(resourceRolesLookupStrategy);
		return objectAsString.toString();
	}
	
}
