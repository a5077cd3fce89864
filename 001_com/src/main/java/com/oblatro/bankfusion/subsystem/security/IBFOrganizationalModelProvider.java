/*
 * Declares lookups of organisation groups: one group by ID, the groups of a user, and the root
 * group.
 */
package com.oblatro.bankfusion.subsystem.security;

import java.util.List;

public interface IBFOrganizationalModelProvider {

	public IBFOrganizationGroup getGroupByID(String userGroupID);

	public List getGroupsForUser(String userName);

	public IBFOrganizationGroup getRootGroup();
}
