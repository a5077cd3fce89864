package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.common.runtime.service.ServiceManagerFactory;
import com.oblatro.bankfusion.common.service.IServiceManager;
import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.oblatro.bankfusion.subsystem.security.ISecurityService;

import org.acegisecurity.AbstractAuthenticationManager;
import org.acegisecurity.AuthenticationServiceException;
import org.acegisecurity.Authentication;
import org.acegisecurity.AuthenticationException;
import org.acegisecurity.providers.AuthenticationProvider;

/**
 * Authentication manager that delegates to a single <code>AuthenticationProvider</code>. The provider is chosen
 * by the "AuthenticationProvider" property (CAS, LDAP, JAAS, DB or CUSTOMISED) and looked up once from the
 * security service's context.
 */
public class BFProviderManager extends AbstractAuthenticationManager {

	/**
	 * The field is static, so one provider is shared by every manager instance. Once it is chosen,
	 * later changes to the property have no effect.
	 */
	private static AuthenticationProvider authenticationProvider;
	private static final String LDAP = "LDAP";
	private static final String JAAS = "JAAS";
	private static final String CAS = "CAS";
	private static final String CUSTOMISED = "CUSTOMISED";
	private static final String DB = "DB";

	/**
	 * Configures the provider on first use and passes the request to it.
	 * 
	 * @param authentication
	 *            authentication request object
	 * 
	 * @return Fully authenticated object including credentials.
	 * 
	 * @throws AuthenticationException
	 *             if authentication fails
	 */
	public Authentication doAuthentication(Authentication authentication) throws AuthenticationException {

		// The provider is configured on the first authentication rather than at construction, so
		// the security service only needs to exist by then.
		if (null == authenticationProvider) configurAuthenticationProvider();

		return authenticationProvider.authenticate(authentication);

	}

	private void configurAuthenticationProvider() {

		// The key is read from conf/bankfusion.properties and defaults to LDAP when absent. The
		// comparisons below ignore case.
		String property = BankFusionPropertySupport.getProperty("conf/bankfusion.properties",
				"AuthenticationProvider", LDAP); // Default authentication
															// is LDAP
		IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
		ISecurityService securityService = (ISecurityService) serviceManager.getServiceForName("SecurityService");
		// Each name maps to a bean in the security service's context, and that bean must exist
		// there. A value matching none of the five leaves authenticationProvider unset.
		if (property.equalsIgnoreCase(CAS))
			authenticationProvider = (AuthenticationProvider) securityService.getContext().getBean(
					"casAuthenticationProvider");
		else if (property.equalsIgnoreCase(LDAP))
			authenticationProvider = (AuthenticationProvider) securityService.getContext().getBean(
					"ldapAuthenticationProvider");
		else if (property.equalsIgnoreCase(JAAS))
			authenticationProvider = (AuthenticationProvider) securityService.getContext().getBean(
					"jaasAuthenticationProvider");
		else if (property.equalsIgnoreCase(DB))
			authenticationProvider = (AuthenticationProvider) securityService.getContext().getBean(
					"DBAuthenticationProvider");
		else if (property.equalsIgnoreCase(CUSTOMISED))
			authenticationProvider = (AuthenticationProvider) securityService.getContext().getBean(
					"customisedAuthenticationProvider");
		else
			throw new AuthenticationServiceException("Unrecognised AuthenticationProvider property value: "
					+ property);

	}

}
