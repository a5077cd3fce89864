package com.oblatro.bankfusion.subsystem.organisationgroup.mbean.impl;

import java.util.List;

/**
 * Lookups over organisation groups, their users and supervisor links. Groups and users are
 * identified by plain strings.
 */
public interface IOrganizationGroupService {

	public List<String> getUsers(String groupName);

	public List<String> getAllSupervisorGroupUsers(String groupName);


	public List<String> getSupervisorGroups(String groupName);

	public List<String> getMemberGroups(String groupName);

	public String getGroupId(String groupName);

	public String getGroupName(String groupID);

	/**
	 * Yields one group even when the user belongs to several; getGroupsFromUserName returns all of
	 * them.
	 */
	public String getGroupFromUserName(String userName);
	public List<String> getGroupsFromUserName(String userName);

	/**
	 * return the name of the escalation group of the given group.
	 * @param groupName
	 * @return The name of the escalation group or the empty string
	 */
	public String getEscalationSupervisorGroup(String groupName);

	/**
	 * Raw list; the shown implementation fills it with user name strings.
	 */
	public List getUsers(List<String> id);
}
