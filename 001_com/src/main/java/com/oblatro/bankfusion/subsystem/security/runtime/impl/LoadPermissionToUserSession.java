/*
 * Publishes a user's permissions into the security context. Each permission string becomes a
 * granted authority, in list order, and a new token is built that copies the original's
 * authorities, principal, credentials, groups and policies. That token is set on the thread's
 * context, and the context is then stored in the user session.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;

import java.util.List;

import org.acegisecurity.Authentication;
import org.acegisecurity.GrantedAuthority;
import org.acegisecurity.GrantedAuthorityImpl;
import org.acegisecurity.context.SecurityContextHolder;

public class LoadPermissionToUserSession {
	
	public static void setAuthenticationToUserSession(Authentication authentication,
			List<String> finalPermissionList) {
		GrantedAuthority[] extraRoles = new GrantedAuthority[finalPermissionList.size()];
		for (int i = 0; i < finalPermissionList.size(); i++) {
			extraRoles[i] = new GrantedAuthorityImpl(finalPermissionList.get(i));
		}
		// The authentication must be a UserPasswordAuthenticationToken, because its group list and
		// policies are read through a cast.
		UserPasswordAuthenticationToken publishToken = new UserPasswordAuthenticationToken(authentication
				.getAuthorities(), extraRoles, authentication.getPrincipal(), authentication.getCredentials(),
				((UserPasswordAuthenticationToken) authentication).getGroupList(),
				((UserPasswordAuthenticationToken) authentication).getPolicies());
		SecurityContextHolder.getContext().setAuthentication(publishToken);
		BankFusionThreadLocal.getUserSession().setSecurityContext(SecurityContextHolder.getContext());
	}
}
