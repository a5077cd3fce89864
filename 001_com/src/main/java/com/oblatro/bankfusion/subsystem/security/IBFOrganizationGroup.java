package com.oblatro.bankfusion.subsystem.security;

import java.util.List;

/**
 * One group of the organisational model: its place in the group tree, its child groups and its
 * user members.
 */
public interface IBFOrganizationGroup {

    public String getGroupID();

    public String getName();

    public String getDisplayName();

    public void setDisplayName(String name);

    public String getParentGroupID();

    /**
     * @return true for the root of the group tree
     */
    public boolean isRootGroup();

    /**
     * Moves this group under another parent.
     */
    public void moveGroup(String newParentGroupID);

    /**
     * Creates a child group of the given name.
     * 
     * @return the id of the new group
     */
    public String createChildGroup(String name);

    /**
     * @return the child group of the given name, or null
     */
    public IBFOrganizationGroup getChildGroup(String name);

    /**
     * @return the direct child groups
     */
    public List getAllChildGroups();

    public boolean hasChildGroups();

    /**
     * Deletes the child group with all its descendants and their memberships.
     */
    public void deleteChildGroup(String childID);

    /**
     * Deletes every descendant of this group.
     */
    public void deleteAllChildGroups();

    public void addUserMember(String user);

    public void removeUserMember(String user);

    public boolean hasMember(String user);

    public boolean hasMembers();

    /**
     * @return the user names of the members
     */
    public List getMembers();
}
