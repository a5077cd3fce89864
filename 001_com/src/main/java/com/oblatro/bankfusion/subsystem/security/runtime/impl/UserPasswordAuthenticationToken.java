/*
 * Authentication token that carries, beside the user name and password held by the Acegi base
 * class, an access-policy model, a group list and an optional second set of granted authorities.
 * Constructors hand the principal, credentials and any authorities to the superclass and keep the
 * rest in fields. The group list and policies can also be replaced later through setters.
 * getAuthorities joins the base class's authorities with the extra ones, so callers see a single
 * array. When debug logging is on, three constructors log the principal, and two of them also log
 * authority names, always writing a fixed placeholder in place of the credentials.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.List;

import org.acegisecurity.GrantedAuthority;
import org.acegisecurity.providers.UsernamePasswordAuthenticationToken;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UserPasswordAuthenticationToken extends UsernamePasswordAuthenticationToken {

	private static final transient Log logger = LogFactory.getLog(AuthenticationProvider.class.getName());

	public static final String cvsRevision = "$Revision: 1.6 $";
	static {
		// Registered with Tracer once, when the class is loaded.
		Tracer.register(cvsRevision);
	}

	private static final long serialVersionUID = 0;

    /**
     * Access Policies user belongs to
     */
    private BOInstancePolicyModel policies = null;
    
    /**
     * Raw list stored by reference as given, so later changes made through the caller's list show
     * through here.
     */
    private List groupList = null;
    
    public List getGroupList() {
		return groupList;
	}

	public void setGroupList(List groupList) {
		this.groupList = groupList;
	}

	/**
     * ContextHolder Authorities
     */
    private GrantedAuthority[] extraRoles = null;


    /**
     * Creates a new <code>UserPasswordAuthenticationToken</code> instance.
     * 
     * @param principal The user name.
     * @param credentials The password.
     */
    
    public UserPasswordAuthenticationToken(Object principal, Object credentials) {
        // Acegi's two-argument form, which leaves the token marked as not authenticated.
        super(principal, credentials);
        if (logger.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("> ");
            logBuffer.append("principal: ").append(principal).append(", ");
            // The credentials object is never written to the log; only the placeholder text is
            // appended.
            logBuffer.append("credentials: ").append("[PROTECTED]");

            logger.debug(logBuffer);
        }
        
    }
    
    /**
     * existingRoles go to the superclass, while extraRoles stay in their own field and are only
     * joined to them in getAuthorities; this constructor logs nothing.
     */
    public UserPasswordAuthenticationToken(GrantedAuthority[] existingRoles, GrantedAuthority[] extraRoles,
    		Object principal, Object credentials, List groupList, BOInstancePolicyModel policies) {
    		super(principal, credentials, existingRoles);
    		this.extraRoles = extraRoles;
    		this.policies = policies;
    		this.groupList = groupList;
    }

    /**
     * Creates a new <code>UserPasswordAuthenticationToken</code> instance.
     * 
     * @param principal The user name.
     * @param credentials The password.
     * @param authorities The authorities for the principal.
     */
    public UserPasswordAuthenticationToken(Object principal, Object credentials, GrantedAuthority[] authorities) {
        super(principal, credentials, authorities);
        
        if (logger.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("> ");
            logBuffer.append("principal: ").append(principal).append(", ");
            logBuffer.append("credentials: ").append("[PROTECTED]");
            logBuffer.append("authorities: ");
            for (int i = 0; i < authorities.length; i++) {
                logBuffer.append(" ").append(authorities[i].getAuthority());
            }

            logger.debug(logBuffer);
        }
    }
    
    
    public UserPasswordAuthenticationToken(Object principal, Object credentials, GrantedAuthority[] authorities, List groupList, BOInstancePolicyModel policies) {
        super(principal, credentials, authorities);
        
        if (logger.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("> ");
            logBuffer.append("principal: ").append(principal).append(", ");
            logBuffer.append("credentials: ").append("[PROTECTED]");
            logBuffer.append("policies: ").append(policies);
            logBuffer.append("authorities: ");
            // This null guard lets this constructor accept null authorities while debug logging is
            // on.
            if (authorities != null) {
            	for (int i = 0; i < authorities.length; i++) {
            		logBuffer.append(" ").append(authorities[i].getAuthority());
            	}
            }
            logger.debug(logBuffer);
        }
        // Policies and group list are set after the superclass call and the logging, so the logged
        // policies value is the argument rather than the field.
        this.policies = policies;
        this.groupList = groupList;
    }
    
    public BOInstancePolicyModel getPolicies() {
        return policies;
    }
    
    public void setPolicies(BOInstancePolicyModel policies) {
        this.policies = policies;
    }
    
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString () {
        StringBuffer objectAsString = new StringBuffer();
        objectAsString.append(objectAsString.toString());
        objectAsString.append(getClass().getName()).append(" ( ");
        objectAsString.append("policies: ").append(policies);
        objectAsString.append(" )");
        return objectAsString.toString();
    }
    
    /**
     * Merges the base authorities with extraRoles. If both are null it returns null, and if only
     * one is null it returns the other array itself rather than a copy. Otherwise it builds a new
     * array, for example base [A, B] and extra [C] give [A, B, C] of length 3.
     */
    public GrantedAuthority[] getAuthorities() {
        GrantedAuthority[] originalRoles = super.getAuthorities();
        if (originalRoles == null && extraRoles == null) {
            return null;
        }
        else if (originalRoles == null) {
            return extraRoles;
        }
        else if (extraRoles == null) {
            return originalRoles;
        }
        // Base authorities come first and the extra ones follow at offset originalRoles.length.
        GrantedAuthority[] roles = new GrantedAuthority[originalRoles.length + extraRoles.length];
        System.arraycopy(originalRoles, 0, roles, 0, originalRoles.length);
        System.arraycopy(extraRoles, 0, roles, originalRoles.length, extraRoles.length);
        
        return roles;
    }

}
