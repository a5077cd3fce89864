package com.fennomex.bankfusion.commander.requests.security.inputs;

import java.util.Collection;

/**
 * A group with a parent id, permissions and users. In GroupData, addPermission and addUser add to
 * the collections the getters return. Setting those collections to null or unmodifiable ones makes
 * the add calls fail.
 */
public interface IGroupData extends ISecurityData {

    /**
     * @return Returns the parentId.
     */
    public String getParentId();

    /**
     * @param parentId
     *            The parentId to set.
     */
    public void setParentId(String parentId);

    /**
     * @return Returns the permissions.
     */
    public Collection<IPermissionData> getPermissions();

    /**
     * @param permissions
     *            The permissions to set.
     */
    public void setPermissions(Collection<IPermissionData> permissions);

    /**
     * @param permissionData add a permission to this group.
     */
    public void addPermission(IPermissionData permissionData);

    /**
     * @return Returns the users.
     */
    public Collection<IUserData> getUsers();

    /**
     * @param users
     *            The users to set.
     */
    public void setUsers(Collection<IUserData> users);
    /**
     * @param userData add a user to this group.
     */
    public void addUser(IUserData userData);
}
