/*
 * Authenticates a user name and password through an injected Acegi AuthenticationManager. On
 * success it publishes a UserPasswordAuthenticationToken into the thread's SecurityContextHolder,
 * enriched with BankFusion permissions, groups and a policy model. On failure it clears the
 * context and maps the Acegi exception to a BankFusionException with a message code. The
 * authentication manager and policy lookup strategy must be injected through their setters before
 * any authenticating method is called; the user details provider has a default.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.subsystem.security.IBOPolicyLookupStrategy;
import com.oblatro.bankfusion.subsystem.security.runtime.exception.PassWordInvalidException;
import com.oblatro.bankfusion.subsystem.security.user.runtime.impl.UserDetailsProvider;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.BankFusionMessages;

import java.util.List;

import javax.security.auth.login.LoginException;

import org.acegisecurity.Authentication;
import org.acegisecurity.AuthenticationException;
import org.acegisecurity.AuthenticationManager;
import org.acegisecurity.AuthenticationServiceException;
import org.acegisecurity.BadCredentialsException;
import org.acegisecurity.CredentialsExpiredException;
import org.acegisecurity.GrantedAuthority;
import org.acegisecurity.LockedException;
import org.acegisecurity.context.SecurityContextHolder;
import org.acegisecurity.ldap.LdapDataAccessException;
import org.acegisecurity.providers.UsernamePasswordAuthenticationToken;
import org.acegisecurity.userdetails.UsernameNotFoundException;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Provides delegated Acegi authentication.
 */
public class AuthenticationProvider {
	/**
	 * Shared by every instance; the debug lines it writes are all guarded by isDebugEnabled so
	 * their strings are only built when debug is on.
	 */
	private final static transient Log LOG = LogFactory.getLog(AuthenticationProvider.class.getName());
	/**
	 * Used by authenticateUser and setSecurityForOfflineJobProcess to build the policy model; it
	 * has no default, so it must be set before either is called.
	 */
	private IBOPolicyLookupStrategy policyLookupStrategy;
	/**
	 * Performs the actual credential check for authenticateUser and validateUser; it has no
	 * default and must be injected.
	 */
	private AuthenticationManager authenticationManager;
	private UserDetailsProvider userDetailsProvider;

	/**
	 * Creates a default UserDetailsProvider so permissions and groups can be looked up even if
	 * setUserDetailsProvider is never called.
	 */
	public AuthenticationProvider() {
		this.userDetailsProvider = new UserDetailsProvider();
	}

	/**
     * Core authentication service.
     * 
     * @param userName
     *      User login credentials
     * @param password
     *      Password credentials
     * @param bfEnvironment
     *      BankFusionEnvironment reference
	 */
	public void authenticateUser(String userName, String password, BankFusionEnvironment bfEnvironment) {

		if (LOG.isDebugEnabled()) {
			StringBuffer logBuffer = new StringBuffer(35);
			logBuffer.append("> userName: ").append(userName).append(", bfEnvironment: ").append(bfEnvironment);
			LOG.debug(logBuffer);
		}

		// The context is held per thread, so this reads any authentication already published for
		// the current thread.
		Authentication existingAuth = SecurityContextHolder.getContext().getAuthentication();
		UserPasswordAuthenticationToken authRequest;
		Authentication authResult;

		// Skips re-authentication when the thread already holds an authenticated token that is
		// either of another type or has the same name. For example, an authenticated
		// UsernamePasswordAuthenticationToken named "alice" with userName "bob" falls through to a
		// new authentication.
		if (existingAuth != null && (!(existingAuth instanceof UsernamePasswordAuthenticationToken) || existingAuth.getName().equals(userName))
				&& existingAuth.isAuthenticated()) {
			if (LOG.isDebugEnabled())
				LOG.debug("User already authenticed: " + existingAuth.toString());
		}
		else {
			authRequest = new UserPasswordAuthenticationToken(userName, password);
			try {
				authResult = this.authenticationManager.authenticate(authRequest);
				if (LOG.isDebugEnabled())
					LOG.debug("Authentication success: " + authResult.toString());
			} catch (AuthenticationException failed) {
				StringBuffer failedMessage = new StringBuffer();
				failedMessage.append( " failed : ").append(failed.toString());
				if (LOG.isDebugEnabled()) {
					LOG.debug("Authentication request for user: " + userName + failedMessage);
				}
				// Authentication failed
				SecurityContextHolder.getContext().setAuthentication(null);

				if (LOG.isDebugEnabled()) {
					LOG.debug("<");
				}

				// Cause-based checks run first, so an LDAP or service failure wrapped in any
				// exception type is reported as the connectivity-style code rather than by the
				// outer type.
				if (failed.getCause() instanceof LdapDataAccessException
						|| failed.getCause() instanceof AuthenticationServiceException) {
					String eMessage = BankFusionMessages.getFormattedMessage(11400025, null);
					LOG.error("LDAP Authentication request for the user: " + userName + failedMessage);
					throw new BankFusionException(11400025, eMessage);
				}
				
				// In Acegi, UsernameNotFoundException is a BadCredentialsException subclass, so it
				// must be tested before the general BadCredentialsException branch below, or it
				// would get that branch's code.
				if (failed instanceof UsernameNotFoundException) {
					Object[] objects = {"\n"};
					String eMessage = BankFusionMessages.getFormattedMessage(11400028, objects);
					LOG.error("Username not found in LDAP for the user: " + userName + failedMessage);
					throw new BankFusionException(11400028, eMessage);
				}

				if (failed instanceof PassWordInvalidException) {
					Object[] objects = {"\n"};
					String eMessage = BankFusionMessages.getFormattedMessage(11400029, objects);
					LOG.error("Invalid Password in LDAP for the user: " + userName + failedMessage);
					throw new BankFusionException(11400029, eMessage);
				}
				
				if (failed instanceof BadCredentialsException) {
					String eMessage = BankFusionMessages.getFormattedMessage(11400031, null);
					throw new BankFusionException(11400031, eMessage);
				}
				
				if (failed instanceof LockedException) {
					String eMessage = BankFusionMessages.getFormattedMessage(11400027, null);
					LOG.error("User Locked in LDAP for the user: " + userName + failedMessage);
					throw new BankFusionException(11400027, eMessage);
				}

				if (failed instanceof CredentialsExpiredException) {
					String eMessage = BankFusionMessages.getFormattedMessage(11400030, null);
					LOG.error("Password Expired in LDAP for the user: " + userName + failedMessage);
					throw new BankFusionException(11400030, eMessage);
				}
				
				// handleLoginException always throws, so the rethrow below is reached only when no
				// earlier branch matched and the cause is not a LoginException.
				if (failed.getCause() instanceof LoginException)
					handleLoginException(failed);

				throw failed;
			}

			GrantedAuthority[] bfPermissions;
			// config property used to check for LazyLoding,to set permission.
			boolean isLazyLodingRequiredForUserPermission;
			GrantedAuthority[] providerPermissions = authResult.getAuthorities();
			UserPasswordAuthenticationToken publishToken;
			// Permissions and groups are looked up by the name returned from the manager, not by
			// the userName argument.
			bfPermissions = userDetailsProvider.getUserPermissions(authResult.getName());
			GrantedAuthority[] combinedPermissions = getPermissions(bfPermissions, providerPermissions);
			final List bfGroups = userDetailsProvider.getUserGroups(authResult.getName());
			// The policy model is built from the combined permissions before the lazy-loading
			// switch below, so it reflects both the BankFusion and provider sets even when the
			// published token does not.
			final BOInstancePolicyModel policyModel = policyLookupStrategy.getPolicyModel(combinedPermissions, bfGroups);
			// Read on every call with a default of "false"; Boolean.valueOf gives true only for
			// "true" in any case, so any other value keeps the combined set.
			isLazyLodingRequiredForUserPermission = Boolean.valueOf(BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "LazyLodingReqForUserPerm" ,"false"));
			if(isLazyLodingRequiredForUserPermission){
				// With lazy loading on, only the provider's authorities go into the token.
				combinedPermissions=providerPermissions;
			}
			publishToken = new UserPasswordAuthenticationToken(authResult.getPrincipal(), authResult.getCredentials(), combinedPermissions, bfGroups,
					policyModel);
			// Publishing the token here is what later security checks on this thread see.
			SecurityContextHolder.getContext().setAuthentication(publishToken);
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug("<");
		}
	}

    /**
     * Always throws. It picks the code by searching the cause's message for exception class names
     * in a fixed order, and the first name found wins. A null message becomes empty, which matches
     * nothing and so gives the final fallback code.
     */
    private void handleLoginException(AuthenticationException failed) {
        String detailMessage = failed.getCause().getMessage();
        if (detailMessage == null) {
            detailMessage = "";
        }
        final String bfLDAPDataAccessException = LdapDataAccessException.class.getName();
        final String bfUserNotFoundException = UsernameNotFoundException.class.getName();
        // Holds the invalid-password exception's class name, not BadCredentialsException's.
        final String bfBadCredentialsException = PassWordInvalidException.class.getName();
        final String bfCredentialsExpiredException = CredentialsExpiredException.class.getName();
        final String bfLockedException = LockedException.class.getName();
        
        if (detailMessage.contains(bfLDAPDataAccessException)) {
        	String eMessage = BankFusionMessages.getFormattedMessage(11400032, null);
            throw new BankFusionException(11400032, eMessage);
        }
        else if (detailMessage.contains(bfUserNotFoundException)) {
        	String eMessage = BankFusionMessages.getFormattedMessage(11400034, null);
            throw new BankFusionException(11400034, eMessage);
        }
        else if (detailMessage.contains(bfBadCredentialsException)) {
        	String eMessage = BankFusionMessages.getFormattedMessage(11400035, null);
            throw new BankFusionException(11400035, eMessage);
        }
        else if (detailMessage.contains(bfCredentialsExpiredException)) {
        	String eMessage = BankFusionMessages.getFormattedMessage(11400036, null);
            throw new BankFusionException(11400036, eMessage);
        }
        else if (detailMessage.contains(bfLockedException)) {
        	String eMessage = BankFusionMessages.getFormattedMessage(11400033, null);
            throw new BankFusionException(11400033, eMessage);
        }
        else {
        	String eMessage = BankFusionMessages.getFormattedMessage(11400037, null);
            throw new BankFusionException(11400037, eMessage);
        }
    }

	/*
	 * Merges the BankFusion permissions with those granted by the authentication provider.
	 */
	private synchronized GrantedAuthority[] getPermissions(GrantedAuthority[] bfPermissions, GrantedAuthority[] providerPermissions) {
		GrantedAuthority[] combinedPermissions = null;
		// Note: There might be no permissions assigned. Allow but check
		if (providerPermissions != null) {
			combinedPermissions = new GrantedAuthority[(bfPermissions.length + providerPermissions.length)];
			System.arraycopy(bfPermissions, 0, combinedPermissions, 0, bfPermissions.length);
			System.arraycopy(providerPermissions, 0, combinedPermissions, bfPermissions.length, providerPermissions.length);
		}
		else {
			// With no provider authorities, the BankFusion array itself is returned rather than a
			// copy.
			combinedPermissions = bfPermissions;
		}
		return combinedPermissions;
	}

    /**
     * Publishes a token for the named user without checking any password; credentials are null and
     * only BankFusion permissions are used, with no provider authorities merged in.
     */
    public void setSecurityForOfflineJobProcess(String username) {
        GrantedAuthority[] permisssions = userDetailsProvider.getUserPermissions(username);
        List groupList=userDetailsProvider.getUserGroups(username);
        BOInstancePolicyModel policyModel = policyLookupStrategy.getPolicyModel(permisssions, groupList);
        UserPasswordAuthenticationToken publishToken = new UserPasswordAuthenticationToken(username, null, permisssions,groupList,policyModel);
        SecurityContextHolder.getContext().setAuthentication(publishToken);

    }
    /**
     * Checks credentials only; nothing is published to the security context. It returns true on
     * success and never returns false, because every failure ends in a BankFusionException.
     */
    public boolean validateUser(String userName, String password) {
        UserPasswordAuthenticationToken authRequest;
        
        authRequest = new UserPasswordAuthenticationToken(userName, password);
        try {
            
            this.authenticationManager.authenticate(authRequest);
            
            return true;
        } catch (AuthenticationException failed) {
            LOG.error("Authentication request for the user: " + userName + " failed : " + failed.toString());
           
            
            final BankFusionException bankfusionException = new BankFusionException(11400011,
                    new Object[] { userName }, LOG, BankFusionThreadLocal.getBankFusionEnvironment());
            throw bankfusionException;
            
        }catch(Exception exception) {
            
            String eMessage = BankFusionMessages.getFormattedMessage(10300025, null);
            LOG.error("Authentication request for the user: " + userName + " failed : " + exception.toString());
            throw new BankFusionException(10300025, eMessage);
            
        }
        
       
    }

    /**
     * Authentication manager
     * 
     * @return a AuthenticationManager
     */
    public AuthenticationManager getAuthenticationManager() {
        return this.authenticationManager;
    }

    /**
     * Authentication manager
     * 
     * @param authenticationManager
     *            a AuthenticationManager
     */
    public void setAuthenticationManager(AuthenticationManager authenticationManager) {
        this.authenticationManager = authenticationManager;
    }

    /**
     * BankFusion policy lookup strategy
     * 
     * @return IBOPolicyLookupStrategy
     */
    public IBOPolicyLookupStrategy getPolicyLookupStrategy() {
        return this.policyLookupStrategy;
    }

    /**
     * BankFusion policy lookup strategy
     * 
     * @param policyLookupStrategy
     *            IBOPolicyLookupStrategy
     */
    public void setPolicyLookupStrategy(IBOPolicyLookupStrategy policyLookupStrategy) {
        this.policyLookupStrategy = policyLookupStrategy;
    }

    /**
     * User Details Provider
     * 
     * @param provider
     *            UserDetailsProvider
     */
    public void setUserDetailsProvider(UserDetailsProvider provider) {
        this.userDetailsProvider = provider;
    }

    /**
     * Create string representation of object
     * 
     * @return Object as string
     */
    public String toString() {
        StringBuffer objectAsString = new StringBuffer(30);
        objectAsString.append(super.getClass().getName()).append(" ( authenticationManager: ");
        objectAsString.append(this.authenticationManager).append(", ");

        return objectAsString.append(" )").toString();
    }
}
