package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable holder for a group, its member groups, users and parent.
 */
public class SimpleGroupHolder implements Serializable {

	/**
	 * The Revision number of this class.
	 */
	public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }
	/**
	 * Group Id.
	 */
	private String groupId = null;

	/**
	 * Group Name.
	 */
	private String groupName = null;

	/**
	 * Folder where the group is stored.
	 */
	private String parentId = null;

	/**
	 * Display Name of the Group.
	 */
	private String displayName = null;

	/**
	 * Groups associated the Group.
	 */
	private List memberGroups = null;

	/**
	 * List of the Users associated with the Group.
	 */
	private List groupUsers = null;
	
	private SimpleGroupHolder parent;
	
	/**
	 * Both lists are created here and no setter replaces them, so their getters never return null.
	 */
	public SimpleGroupHolder(){
		memberGroups = new ArrayList();
		groupUsers = new ArrayList();
	}
	
	/**
	 * @return Returns the parentId.
	 */
	public String getParentId() {
		return parentId;
	}

	/**
	 * @return Returns the groupName.
	 */
	public String getGroupName() {
		return groupName;
	}

	/**
	 * @return Returns the groupId.
	 */
	public String getGroupId() {
		return groupId;
	}

	/**
	 * @return Returns the memberGroups.
	 */
	public List getMemberGroups() {
		// Returns the live list; changes through it alter this holder.
		return memberGroups;
	}

	/**
	 * @return Returns the groupUsers.
	 */
	public List getGroupUsers() {
		return groupUsers;
	}

	/**
	 * @param parentId The parentId to set.
	 */
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	/**
	 * @param groupName The groupName to set.
	 */
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/**
	 * @param groupId The groupId to set.
	 */
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}
	
	/**
	 * Adds, not replaces; duplicates are kept.
	 */
	public void setMemberGroup(SimpleGroupHolder childGroup) {
		memberGroups.add(childGroup);
	}

	public void removeMemberGroup(SimpleGroupHolder childGroup){
		memberGroups.remove(childGroup);			
	}	
	
	public void setGroupUser(String userName) {
		groupUsers.add(userName);
	}

	/**
	 * Removes only the first equal entry.
	 */
	public void removeGroupUser(String userName){
		groupUsers.remove(userName);			
	}	
	/**
	 * @return Returns the parent.
	 */
	public SimpleGroupHolder getParent() {
		return parent;
	}

	/**
	 * @param parent The parent to set.
	 */
	public void setParent(SimpleGroupHolder parent) {
		this.parent = parent;
	}
	
	/**
	 * Nested groups print through their own toString; the parent prints as its groupId.
	 */
	@Override
	public String toString() {
		StringBuffer objectAsString = new StringBuffer();
        objectAsString.append(new StringBuilder(String.valueOf(getClass().getName())).append(" ( ").toString());
		 
		objectAsString.append("groupId: ").append(groupId).append(", ");
		objectAsString.append("groupName: ").append(groupName).append(", ");
		objectAsString.append("parentId: ").append(parentId).append(", ");
		objectAsString.append("displayName: ").append(displayName).append(", ");
		objectAsString.append("memberGroups: ").append(memberGroups).append(", ");
		objectAsString.append("groupUsers: ").append(groupUsers).append(", ");
		objectAsString.append("parent: ").append(parent == null ? null : parent.getGroupId());

		objectAsString.append(" )");

		return objectAsString.toString();
	}	
}
