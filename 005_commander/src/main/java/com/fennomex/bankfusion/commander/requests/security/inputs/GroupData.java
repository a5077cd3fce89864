package com.fennomex.bankfusion.commander.requests.security.inputs;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collection;

public class GroupData extends SecurityData implements IGroupData {

    public static final String CVS_REVISION = "$Revision: 1.1 $"; //$NON-NLS-1$
    static {
        Tracer.register(CVS_REVISION);
    }
    /**
     * A new group gets parent id "1" unless setParentId is called.
     */
    private String parentId ="1";
    /**
     * Both collections start empty and non-null, so addPermission and addUser work without calling
     * a setter first.
     */
    private Collection<IPermissionData> permissions = new ArrayList<IPermissionData>();
    private Collection<IUserData> users = new ArrayList<IUserData>();
    
    public GroupData(String groupName){
        setName(groupName);  
    }
    
    /**
     * @return Returns the parentId.
     */
    public String getParentId() {
        return parentId;
    }

    /**
     * @param parentId The parentId to set.
     */
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
    
    /**
     * @return Returns the permissions.
     */
    public Collection<IPermissionData> getPermissions() {
        return permissions;
    }

    /**
     * @param permissions
     *            The permissions to set.
     */
    public void setPermissions(Collection<IPermissionData> permissions) {
        // Stores the caller's collection itself, not a copy. Passing null or an unmodifiable
        // collection makes addPermission fail.
        this.permissions = permissions;
    }
    /**
     * @param permissionData add a permission to this group.
     */
    public void addPermission(IPermissionData permissionData) {
        getPermissions().add(permissionData);
    }

    /**
     * @return Returns the users.
     */
    public Collection<IUserData> getUsers() {
        return users;
    }

    /**
     * @param users
     *            The users to set.
     */
    public void setUsers(Collection<IUserData> users) {
        // Same rule as setPermissions, here for addUser.
        this.users = users;
    }
    /**
     * @param userData add a user to this group.
     */
    public void addUser(IUserData userData) {
        getUsers().add(userData);
    }
}
