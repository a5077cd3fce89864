/*
 * Answers questions about organisation groups, their users, and their supervisor and member links
 * by querying the current thread's persistence factory. Most lookups first turn a group name into
 * its boID through getGroupId and stop with an empty list or "" when no ID comes back. They then
 * query GroupSupervisorLink or OrganisationGroupUser rows and map each stored ID back to a name
 * with one further query per row. getAllSupervisorGroupUsers and getUsers(List) only compose these
 * lookups. The class has no fields, and every call reads the factory from BankFusionThreadLocal at
 * the moment it runs.
 */
package com.oblatro.bankfusion.subsystem.organisationgroup.mbean.impl;

import com.fennomex.bankfusion.bo.refimpl.IBOGroupSupervisorLink;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroup;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroupUser;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.services.AbstractService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OrganizationGroupService extends AbstractService implements IOrganizationGroupService,
OrganizationGroupServiceMBean {

    @Override
    protected String getServiceName() {     
        // getInstance looks the service up under this same literal.
        return "OrganizationGroupService";
    }

    /**
     * Casts whatever the service manager holds under this name, so a differently typed entry would
     * fail with ClassCastException here.
     */
    public static synchronized IOrganizationGroupService getInstance() {
        final IServiceManager serviceManager = ServiceManagerFactory.getInstance()
                .getServiceManager();
    	return (IOrganizationGroupService)serviceManager.getServiceForName("OrganizationGroupService");
    }

    /**
     * Goes only one level up: it concatenates the users of each direct supervisor group, in
     * supervisor order, and keeps duplicates. For example, if B holds u1 and u2 and C holds u2,
     * and both supervise A, the result is [u1, u2, u2].
     */
    public List<String> getAllSupervisorGroupUsers(String groupName){
    	
    	List<String>allUsers = new ArrayList<String>();
    	List<String>groupList = new ArrayList<String>();
    	groupList.addAll(getSupervisorGroups(groupName));
    	for(Iterator iterator = groupList.iterator(); iterator.hasNext();){
    		String group = iterator.next().toString();
    		allUsers.addAll(getUsers(group));
    	}   	
    	return allUsers;
    }
    /**
     * Finds the groups that this group supervises: link rows whose f_SUPERVISORGROUPID equals this
     * group's ID, each mapped from its f_GROUPID back to a name.
     */
    public List<String> getMemberGroups(String groupName) {
        final List<String> memberList = new ArrayList<String>();

        // obtain the group id for the named group
        final String groupId = getGroupId(groupName);
        // getGroupId returns "" rather than null for an unknown name, so the empty check is the
        // case that actually stops the lookup.
        if (groupId == null || groupId.isEmpty()) {
            // return an empty list as there were no results for group name
            // passed
            return memberList;
        }
        final ArrayList<String> params = new ArrayList<String>();
        params.add(groupId);

        final List<IBOGroupSupervisorLink> boGroupMemberIDList = this.getPersistenceFactory()
                .findByQuery("GroupSupervisorLink", OrganizationGroupConstants.GETMEMBERID_QUERY, params,
                        null, false);

        for (final Iterator<IBOGroupSupervisorLink> iterator = boGroupMemberIDList.iterator(); iterator
                .hasNext();) {
            // obtain the group name for each member group id
            final ArrayList<String> params1 = new ArrayList<String>();
            params1.add(iterator.next().getF_GROUPID());
            final List<IBOOrganisationGroup> boOrganizationGroup = this.getPersistenceFactory()
                    .findByQuery("OrganisationGroup", OrganizationGroupConstants.GETGROUPNAME_QUERY, params1,
                            null, false);
            // Takes the first matching group row, so a link whose group ID has no
            // OrganisationGroup row throws IndexOutOfBoundsException instead of being skipped.
            memberList.add(boOrganizationGroup.get(0).getF_GROUPNAME());
        }
        return memberList;
    }

    /**
     * Mirrors getMemberGroups in the opposite direction. For a link row (group G1, supervisor G2),
     * this method gives G2's name for G1, while getMemberGroups gives G1's name for G2.
     */
    public List<String> getSupervisorGroups(String groupName) {
        final List<String> supervisorList = new ArrayList<String>();

        // obtain the group id for the named group
        final String groupId = getGroupId(groupName);
        if (groupId == null || groupId.isEmpty()) {
            // return an empty list as there were no results for group name
            // passed
            return supervisorList;
        }
        final ArrayList<String> params = new ArrayList<String>();
        params.add(groupId);

        final List<IBOGroupSupervisorLink> boGroupSupervisorIDList = this.getPersistenceFactory()
                .findByQuery("GroupSupervisorLink", OrganizationGroupConstants.GETSUPERVISORID_QUERY,
                        params, null, false);

        for (final Iterator<IBOGroupSupervisorLink> iterator = boGroupSupervisorIDList.iterator(); iterator.hasNext();) {
            // obtain the group name for each supervisor group id
            final ArrayList<String> params1 = new ArrayList<String>();
            params1.add(iterator.next().getF_SUPERVISORGROUPID());
            final List<IBOOrganisationGroup> boOrganizationGroup = this.getPersistenceFactory()
                    .findByQuery("OrganisationGroup", OrganizationGroupConstants.GETGROUPNAME_QUERY, params1,
                            null, false);
            // Same first-row lookup as in getMemberGroups: a supervisor ID with no group row
            // throws IndexOutOfBoundsException.
            supervisorList.add(boOrganizationGroup.get(0).getF_GROUPNAME());
        }

        return supervisorList;
    }

    /**
     * Returns the f_USERNAME of every membership row for the group, in the order the query yields
     * them, or an empty list when the name resolves to no ID.
     */
    public List<String> getUsers(String groupName) {
        final List<String> usersList = new ArrayList<String>();

        // obtain the group id for the named group
        final String groupId = getGroupId(groupName);
        if (groupId == null || groupId.isEmpty()) {
            // return an empty list as there were no results for group name
            // passed
            return usersList;
        }
        final ArrayList<String> params = new ArrayList<String>();
        params.add(groupId);

        // find the users that are members of the supplied group
        final List<IBOOrganisationGroupUser> boOrgGroupUserList = this.getPersistenceFactory()
                .findByQuery("OrganisationGroupUser", OrganizationGroupConstants.GETUSERS_QUERY, params,
                        null, false);
        for (final Iterator<IBOOrganisationGroupUser> iterator = boOrgGroupUserList.iterator(); iterator.hasNext();) {
        	IBOOrganisationGroupUser user= iterator.next();
            usersList.add(user.getF_USERNAME());
        }
        return usersList;
    }

    private IPersistenceObjectsFactory getPersistenceFactory() {
        return BankFusionThreadLocal.getPersistanceFactory();
    }

    /**
     * Only the first row is used, so if several groups share a name, the ID of whichever the query
     * returns first wins.
     */
    public String getGroupId(String groupName) {
        final ArrayList<String> params = new ArrayList<String>();
        params.add(groupName);
        final List<IBOOrganisationGroup> organisationGroup = this.getPersistenceFactory()
                .findByQuery("OrganisationGroup", OrganizationGroupConstants.GETGROUPID_QUERY, params, null, false);

        if (organisationGroup != null && !organisationGroup.isEmpty()) {
            return organisationGroup.get(0).getBoID();
        }else
        {
        	return "";	
        }
    }

    /**
     * Returns "" when no group has this ID. Callers such as getGroupsFromUserName pass that ""
     * straight through.
     */
    public String getGroupName(String groupID) {
        final ArrayList<String> params = new ArrayList<String>();
        params.add(groupID);
        final List<IBOOrganisationGroup> organisationGroup = this.getPersistenceFactory()
                .findByQuery("OrganisationGroup", OrganizationGroupConstants.GETGROUPNAME_QUERY, params, null, false);
        if (organisationGroup != null && !organisationGroup.isEmpty()) {
            return organisationGroup.get(0).getF_GROUPNAME();
        }else
        {
        	return "";	
        }
    }

    /**
     * Uses only the first membership row, so a user in several groups yields just one of them. The
     * result is "" when the user has no membership or that group row is missing.
     */
    public String getGroupFromUserName(String userName) {
    	String groupName = "";
        // find the group of a user
        final ArrayList<String> params = new ArrayList<String>();
        params.add(userName);

        final List<IBOOrganisationGroupUser> orgGroupUser = this.getPersistenceFactory()
                .findByQuery("OrganisationGroupUser", OrganizationGroupConstants.GETGROUPUSERS_QUERY, params,
                        null, false);

        // Unlike getGroupId, this relies on findByQuery returning a non-null list.
        if (!orgGroupUser.isEmpty()) {
            // get the group name
        	groupName = getGroupName(orgGroupUser.get(0).getF_GROUPID());            
        }
        return groupName;
    }
    
    /**
     * Produces one entry per membership row. A row whose group no longer exists contributes "", so
     * the list size always equals the number of rows.
     */
    public List<String> getGroupsFromUserName(String userName) {
        List<String> groupNames = new ArrayList<String>();
        // find the groups of a user
        final ArrayList<String> params = new ArrayList<String>();
        params.add(userName);

        final List<IBOOrganisationGroupUser> orgGroupUser = this.getPersistenceFactory()
                .findByQuery("OrganisationGroupUser", OrganizationGroupConstants.GETGROUPUSERS_QUERY, params,
                        null, false);

        if (!orgGroupUser.isEmpty()) {
            // get the group names
        	for (Iterator<IBOOrganisationGroupUser> iterator = orgGroupUser.iterator(); iterator.hasNext();) {
        		String groupName = getGroupName(iterator.next().getF_GROUPID());        		
        		groupNames.add(groupName);			
        	}
        	return groupNames;
        }
        return groupNames;
    }
    
    public String getEscalationSupervisorGroup(String groupName) {
    	// A null name returns "" before any query is made.
    	if (groupName == null) return "";
        // from the supplied group name, find the escalation group name
        final ArrayList<String> params = new ArrayList<String>();
        params.add(groupName);
        final List<IBOOrganisationGroup> organisationGroup = this.getPersistenceFactory()
                .findByQuery("OrganisationGroup", OrganizationGroupConstants.GETESCALATIONSUPERVISORGROUP_QUERY,
                        params, null, false);

        // Reads the group's f_ESCALATIONGROUP ID and converts it with getGroupName, so the result
        // is also "" when that ID matches no group.
        if (organisationGroup != null && !organisationGroup.isEmpty()) {
            // get the escalation group name
            return getGroupName(organisationGroup.get(0).getF_ESCALATIONGROUP());
        }else
        
        	return "";
    }
       
	/**
	 * Each element is handed to getUsers(String) and so is looked up as a group name. The result
	 * is one flat list of user-name strings from all the groups, duplicates included, even though
	 * it is declared with a raw List element type.
	 */
	public List getUsers(List<String> ids) {
		List<List> userList = new ArrayList<List>();
		for (Iterator iterator = ids.iterator(); iterator.hasNext();) {
			String id = (String) iterator.next();
			List users = getUsers(id);
			userList.addAll(users);
		}

		return userList;
	}
}
