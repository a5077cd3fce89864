/*
 * Declares one lookup that builds a BOInstancePolicyModel from a user's granted authorities and
 * list of user groups.
 */
package com.oblatro.bankfusion.subsystem.security;

import com.oblatro.bankfusion.subsystem.security.runtime.impl.BOInstancePolicyModel;

import java.util.List;

import org.acegisecurity.GrantedAuthority;

public interface IBOPolicyLookupStrategy {

	public abstract BOInstancePolicyModel getPolicyModel(GrantedAuthority myAuthorities[], List myUserGroups);
}
