/*
 * An Acegi voter that decides whether the authenticated user may run the current microflow when
 * the call carries a configured protect attribute. For a message transformer call it denies by
 * default and grants if any role linked to the thread's microflow id equals one of the user's
 * granted authorities. Failing that, it asks SystemInformationManager, role by role, whether the
 * user id holds the permission, and copies the accepted roles into the user session. Other calls
 * abstain, whether or not they carry the attribute. setProtectAttributesConfig and
 * setResourceRolesLookupStrategy must be called before voting.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.subsystem.infrastructure.IFrameworkInformation;
import com.oblatro.bankfusion.subsystem.infrastructure.common.impl.SystemInformationManager;
import com.oblatro.bankfusion.subsystem.security.IBFResourceRoleLookupStrategy;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.Tracer;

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

public class ExecuteMicroflowAccessVoter implements AccessDecisionVoter {
	
    public static final String cvsRevision = "$Revision: 1.4 $"; //$NON-NLS-1$
    
    private static final transient Log logger = LogFactory.getLog(ExecuteMicroflowAccessVoter.class.getName());

    static {
        Tracer.register(cvsRevision);
    }
    
    private IBFResourceRoleLookupStrategy resourceRolesLookupStrategy;
    
    /**
     * Parsed by ConfigAttributeEditor in setProtectAttributesConfig; supports and vote dereference
     * it, so it must be set first.
     */
    private ConfigAttributeDefinition protectAttributesConfig;
    
    public boolean supports(ConfigAttribute attribute) {
    	if (logger.isDebugEnabled()) {
            logger.debug("> attribute: " + attribute);
    	}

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
     * Any secured object class is accepted; vote casts the object to a JoinPoint only when an
     * attribute matches.
     */
    public boolean supports(Class clazz) {
		return true;
	}

    @SuppressWarnings("unchecked")
	public int vote(Authentication authentication, Object object, ConfigAttributeDefinition config) {
		if (logger.isDebugEnabled()) {
	        StringBuffer logBuffer = new StringBuffer();
	        logBuffer.append("> "); //$NON-NLS-1$
	        logBuffer.append("authentication: ").append(authentication); //$NON-NLS-1$
		    logBuffer.append("object: ").append(object); //$NON-NLS-1$
		    logBuffer.append("config: ").append(config); //$NON-NLS-1$
		    logger.debug(logBuffer);
		}
		
        boolean supportAttribute = false;
        
        // The loop does not stop early, so every attribute is debug-logged; supportAttribute stays
        // true once any attribute matches.
        for (Iterator iTestConfigAtributes = config.getConfigAttributes(); iTestConfigAtributes.hasNext();) {
        	ConfigAttribute configAttribute = (ConfigAttribute) iTestConfigAtributes.next();

        	if (protectAttributesConfig.contains(configAttribute)) {
	    		supportAttribute = true;
        	}

	   		if (logger.isDebugEnabled()) {
	        	StringBuffer logBuffer = new StringBuffer();
		        logBuffer.append("supportAttribute: ").append(supportAttribute); //$NON-NLS-1$
		        logBuffer.append("configAttribute: ").append(configAttribute); //$NON-NLS-1$
			    logger.debug(logBuffer);
          	}
        }
        
        if (supportAttribute) {
            // Stays ACCESS_ABSTAIN when the first argument is not a message transformer, so only
            // message transformer invocations get a grant or a deny.
            int result = AccessDecisionVoter.ACCESS_ABSTAIN;
            JoinPoint execState = (JoinPoint) object;
            
            if (logger.isDebugEnabled()) {
                logger.debug("execState: " + execState); //$NON-NLS-1$
	        }

            
            Object arg0 = execState.getArgs()[0];
            if (arg0 instanceof com.fennomex.bankfusion.messaging.gateway.interfaces.IMessageTransformer) {
        		// The microflow id comes from the thread, not from the intercepted arguments.
        		String microflowId = BankFusionThreadLocal.getMFId();

        		 if (logger.isDebugEnabled()) {
                     logger.debug("Voting for Microflow: "+microflowId+ " and User: "+authentication.getName()); //$NON-NLS-1$
          		}
                 
                 // Deny is the default. It holds when the role lookup returns null and is replaced
                 // only by an early grant below or by the database check's result.
                 result = AccessDecisionVoter.ACCESS_DENIED;
                 
                 
                Collection roles = resourceRolesLookupStrategy.getResourceNameRelatedRoles(microflowId);
                if(roles != null ){
                    Iterator rrIter = roles.iterator();
                    String authName=null;	
                    while (rrIter.hasNext()) {
                        authName = (String)rrIter.next();
						// Compares each microflow role with every granted authority by exact,
						// case-sensitive equality, and the first match returns ACCESS_GRANTED at
						// once, skipping the database check. For example, roles Teller and Admin
						// with the single authority Admin grant access on Admin.
						for (int i = 0; i < authentication.getAuthorities().length; i++) {
	                         if (authName.equals(authentication.getAuthorities()[i].getAuthority())) {
	                             if (logger.isDebugEnabled()) {
	                                 logger.debug("Vote for "+microflowId+" resulted with Access Granted."); //$NON-NLS-1$ //$NON-NLS-2$
	                             }
	                             
	                             if (logger.isDebugEnabled()) {
		                            logger.debug("< 1"); //$NON-NLS-1$
	                            }
	                            return AccessDecisionVoter.ACCESS_GRANTED; 
	                          }
						}
                    }
                    
                    // Filled by isUserHavePermissionforArtf with the roles its permission check
                    // accepts.
                    List<String> finalPermissionList = new ArrayList<String>();
                    
                    // After checking all the values in the role list of authentication object if we have no permission 
                    // then we are checking in the database list
                    result=isUserHavePermissionforArtf(authentication,finalPermissionList,roles);
                }
                if (logger.isDebugEnabled()) {
                	logger.debug("Vote for Microflow: " + arg0 + " and User: " + authentication.getName() + (result == AccessDecisionVoter.ACCESS_ABSTAIN ? " resulted in Access Abstained." : result == AccessDecisionVoter.ACCESS_GRANTED ? " resulted in Access Granted." : " resulted in Access Denied.")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                }
            }
            if (logger.isDebugEnabled()) {
                logger.debug("< result: " + result); //$NON-NLS-1$
            }
            return result;
        }
        if (logger.isDebugEnabled()) {
            logger.debug("< 0");
        }
        return AccessDecisionVoter.ACCESS_ABSTAIN;
	}

	public IBFResourceRoleLookupStrategy getResourceRolesLookupStrategy() {
		return resourceRolesLookupStrategy;
	}

	public void setResourceRolesLookupStrategy(IBFResourceRoleLookupStrategy resourceRolesLookupStrategy) {
		this.resourceRolesLookupStrategy = resourceRolesLookupStrategy;
	}

	public void setProtectAttributesConfig(String protectAttributesConfig) {
	    if (logger.isDebugEnabled()) {
	        logger.debug("> protectAttributesConfig: " + protectAttributesConfig); //$NON-NLS-1$
	    }
	    
	    ConfigAttributeEditor cae = new ConfigAttributeEditor();
	    cae.setAsText(protectAttributesConfig);
	    this.protectAttributesConfig = (ConfigAttributeDefinition) cae.getValue();
	    
	    if (logger.isDebugEnabled()) {
	        logger.debug("<"); //$NON-NLS-1$
	    }
	}
	
	public String toString() {
	    StringBuffer objectAsString = new StringBuffer();
	    objectAsString.append(this.getClass().getName()).append(" ( "); //$NON-NLS-1$
	    objectAsString.append("protectAttributesConfig: ").append(protectAttributesConfig).append(", "); //$NON-NLS-1$ //$NON-NLS-2$
	    objectAsString.append( "resourceRolesLookupStrategy: ").append(resourceRolesLookupStrategy); //$NON-NLS-1$
	    return objectAsString.toString();
	}
	
	/**
	 * Asks the framework information service, for each microflow role, whether the thread's user
	 * id holds that permission. It returns ACCESS_GRANTED if at least one role is accepted and
	 * ACCESS_DENIED otherwise. It does not stop at the first hit, so it gathers every accepted
	 * role. For example, roles A, B and C with only B and C accepted give ACCESS_GRANTED and a
	 * list of B and C.
	 */
	private int isUserHavePermissionforArtf(final Authentication authentication,final List<String> finalPermissionList,final Collection roles)
    {
        Iterator rrIter = roles.iterator();
        String authName=null;
        int result = AccessDecisionVoter.ACCESS_DENIED;
        while (rrIter.hasNext()) {
            authName = (String)rrIter.next();
            boolean isUserHaveAccess=((IFrameworkInformation)SystemInformationManager.getInstance()).isUserHavePermission(BankFusionThreadLocal.getUserId(),authName);
            if(isUserHaveAccess){
                finalPermissionList.add(authName);
                result = AccessDecisionVoter.ACCESS_GRANTED;
            }
        }
        // The user session is updated only when at least one role was accepted, receiving the
        // authentication and the accepted roles.
        if(finalPermissionList.size()>0){
            LoadPermissionToUserSession.setAuthenticationToUserSession(authentication,finalPermissionList);
        }
        return result;

    }
 
}
