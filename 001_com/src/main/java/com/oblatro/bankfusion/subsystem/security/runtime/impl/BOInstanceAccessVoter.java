/*
 * Filters business objects returned from an intercepted call against the instance-level policies
 * held in the user's UserPasswordAuthenticationToken. decide checks the call's config attributes
 * against the set parsed by setProtectAttributesConfig. It takes the first call argument as the
 * business object name and looks for policies under that name or under the name the repository
 * service substitutes for it. When a policy collection is found, an Iterator result is wrapped
 * with the policies, a List result is pruned in place by filterCollection, and a single
 * SimplePersistentObject is vetted by SPOInstanceChecker.allowObject. Denials are audited through
 * the injected AuditInformationManager.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.subsystem.audit.runtime.impl.AuditInformationManager;
import com.oblatro.bankfusion.subsystem.security.runtime.util.SecuredContinousPagedIterator;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.acegisecurity.Authentication;
import org.acegisecurity.ConfigAttribute;
import org.acegisecurity.ConfigAttributeDefinition;
import org.acegisecurity.ConfigAttributeEditor;
import org.acegisecurity.afterinvocation.AfterInvocationProvider;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;

public class BOInstanceAccessVoter implements AfterInvocationProvider {
	public static final String cvsRevision = "$Revision: 1.5 $";
	private static final transient Log logger = LogFactory
			.getLog(BOInstanceAccessVoter.class.getName());

	static {
		Tracer.register(cvsRevision);
	}

	private AuditInformationManager auditManager;

	private ConfigAttributeDefinition protectAttributesConfig;

	/**
	 * Filled lazily by getRepositoryService on first use and then kept for this instance.
	 */
	private IRepositoryService repositoryService;


	// *****************************************************************************
	// Constructors
	// *****************************************************************************

	/**
	 * Constructor BOInstanceAccessVoter
	 * 
	 */
	public BOInstanceAccessVoter() {
		super();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.acegisecurity.afterinvocation.AfterInvocationProvider#decide(org.acegisecurity.Authentication,
	 *      java.lang.Object, org.acegisecurity.ConfigAttributeDefinition, java.lang.Object)
	 */
	public Object decide(Authentication authentication, Object object,
			ConfigAttributeDefinition config, Object returnedObject) {

		if (logger.isDebugEnabled()) {
			StringBuffer logBuffer = new StringBuffer();
			logBuffer.append("> ");
			logBuffer.append("authentication: ").append(authentication);
			logBuffer.append("config: ").append(config);
			logBuffer.append("returnedObject: ").append(returnedObject);
			logger.debug(logBuffer);
		}

		boolean supportAttribute = false;
		Iterator iTestConfigAtributes = config.getConfigAttributes();
		ConfigAttribute configAttribute = null;

		// One matching attribute is enough to turn the check on, so the loop breaks at the first
		// hit; with none, the result passes through unchanged.
		while (iTestConfigAtributes.hasNext()) {
			configAttribute = (ConfigAttribute) iTestConfigAtributes.next();
			if (protectAttributesConfig.contains(configAttribute)) {
				supportAttribute = true;
				if (logger.isDebugEnabled()) {
					StringBuffer logBuffer = new StringBuffer();
					logBuffer.append("supportAttribute: ").append(
							supportAttribute);
					logBuffer.append("configAttribute: ").append(
							configAttribute);
					logger.debug(logBuffer);
				}
				break;
			}
		}

		if (supportAttribute) {
			JoinPoint execState = (JoinPoint) object;
			if (logger.isDebugEnabled())
				logger.debug("execState: " + execState);

			// Argument 0 of the join point is the business object name; the call must have at
			// least one argument.
			Object boType = execState.getArgs()[0];

			String auditMessage = "Checking Instance Policies  for BOType: "
					+ boType + " and user " + authentication.getName();
			auditManager.audit(0, auditMessage);
			
			if (logger.isDebugEnabled())
				logger.debug(auditMessage);

			// Proceeds only when that argument's class can take a String, in practice a String,
			// and the authentication is a UserPasswordAuthenticationToken; in all other cases the
			// result is returned unfiltered.
			if (boType.getClass().isAssignableFrom(String.class)
					&& (authentication instanceof UserPasswordAuthenticationToken)) {
				String boName = (String) boType;
				// A policy stored under either the plain or the substituted name triggers
				// filtering. For example, if "Account" is substituted by "AccountExt" and the
				// model holds policies only for "AccountExt", the containsPolicy test below still
				// passes.
				String substitutedBOName = getRepositoryService().getSubstitutedArtefactId(boName,
						3, null);
				BOInstancePolicyModel policyModel = ((UserPasswordAuthenticationToken) authentication)
						.getPolicies();
				List groupLIst = ((UserPasswordAuthenticationToken) authentication)
						.getGroupList();
				if (policyModel != null
						&& (policyModel.containsPolicy(boName) || policyModel.containsPolicy(substitutedBOName))) {
					// Policies are fetched by the plain boName together with the user and group
					// list, even when the match came from the substituted name; a null collection
					// means nothing is filtered.
					Collection policies = policyModel.getProtectedAttributesPolicies(boName,
							authentication, groupLIst);
					if (policies != null) {
						// An Iterator result is not walked here; it is replaced by a
						// SecuredContinousPagedIterator carrying the policies and the audit
						// manager.
						if (returnedObject instanceof Iterator) {
							SecuredContinousPagedIterator scpi = new SecuredContinousPagedIterator(
									(Iterator) returnedObject);
							scpi.setPolicies(policies);
							scpi.setAuditManager(auditManager);
							if (logger.isDebugEnabled()) {
								logger.debug("< scpi " + scpi);
							}
							return scpi;
						} else if (returnedObject instanceof List) {
							// Prunes the caller's List in place, so the same list object is
							// returned with denied entries removed.
							filterCollection(((List) returnedObject)
									.iterator(), policies);
						}
						// A single object that allowObject rejects is audited at level 1 and
						// reported as technical error event 11400018 through
						// TechnicalEventSupport.
						if (returnedObject instanceof SimplePersistentObject) {
							if (!SPOInstanceChecker.allowObject(
									(SimplePersistentObject)returnedObject,
									policies)) {
								auditMessage = "Accessed denied, blocking object: " + returnedObject.toString();
								auditManager.audit(1, auditMessage);
								
								if (logger.isDebugEnabled())
									logger.debug(auditMessage);
								
								TechnicalEventSupport.getInstance()
								.raiseTechnicalErrorEvent(11400018,
										new Object[]{"Access Denied"}, logger);
							}
						}
					}
				}
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug("< returnedObject: " + returnedObject);
		}

		return returnedObject;
	}

	/**
	 * Removes, through the iterator, every element that SPOInstanceChecker.allowObject rejects,
	 * auditing each at level 1. Each element is cast to SimplePersistentObject, so a list holding
	 * anything else throws ClassCastException, and the list must support Iterator.remove.
	 */
	private void filterCollection(Iterator iBusinessObjects, Collection policies) {
		if (logger.isDebugEnabled()) {
			StringBuffer logBuffer = new StringBuffer();
			logBuffer.append("> ");
			logBuffer.append("iBusinessObjects: ").append(iBusinessObjects);
			logBuffer.append("policies: ").append(policies);
			logger.debug(logBuffer);
		}
		
		SimplePersistentObject spo = null;
		while (iBusinessObjects.hasNext()) {
			spo = (SimplePersistentObject) iBusinessObjects.next();
			if (!SPOInstanceChecker.allowObject(spo, policies)) {
				auditManager.audit(1, "Blocking object: " + spo.toString());
				
				if (logger.isDebugEnabled()) {
					logger.debug("Blocking object: " + spo.toString());
				}
				iBusinessObjects.remove();
			}
		}
		if (logger.isDebugEnabled()) {
			logger.debug("< ");
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.acegisecurity.afterinvocation.AfterInvocationProvider#supports(org.acegisecurity.ConfigAttribute)
	 */
	public boolean supports(ConfigAttribute attribute) {
		if (logger.isDebugEnabled()) {
			logger.debug(">");
			logger.debug("attribute: " + attribute);
		}
		// True only for attributes in the parsed config, matching the test decide applies;
		// protectAttributesConfig must have been set first.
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
		// Accepts every secured object type; decide casts it to JoinPoint.
		return true;
	}

	/**
	 * Sets the config attributes this voter votes on.
	 * 
	 * @param protectAttributesConfig
	 */
	public void setProtectAttributesConfig(String protectAttributesConfig) {
		if (logger.isDebugEnabled()) {
			logger.debug("> protectAttributesConfig: " + protectAttributesConfig);
		}

		// Parses the attribute text into a ConfigAttributeDefinition; call this before decide or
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

		objectAsString.append("auditManager: ").append(this.auditManager)
				.append(", ");
		objectAsString.append("protectAttributesConfig: ").append(
				this.protectAttributesConfig);

		objectAsString.append(" )");
		return objectAsString.toString();
	}
	
    /**
     * The service manager is fetched from ServiceManagerFactory on every call, but the service
     * named "RepositoryService" is looked up only while the cached field is null.
     */
    private IRepositoryService getRepositoryService() {
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        if (this.repositoryService == null) {
            this.repositoryService = (IRepositoryService) serviceManager.getServiceForName("RepositoryService");
        }
        return this.repositoryService;
    }

}
