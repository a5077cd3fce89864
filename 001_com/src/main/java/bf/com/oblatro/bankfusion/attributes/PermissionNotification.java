package bf.com.oblatro.bankfusion.attributes;

/**
 * A notification that a permission changed: one {@link UserRoleNotification} per user or role
 * concerned.
 */
public class PermissionNotification implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<UserRoleNotification> _userOrRoleNamesList = new java.util.ArrayList<UserRoleNotification>();

    public PermissionNotification() {
    }

    public void addUserOrRoleNames(final UserRoleNotification vUserOrRoleNames) {
        this._userOrRoleNamesList.add(vUserOrRoleNames);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addUserOrRoleNames(final int index, final UserRoleNotification vUserOrRoleNames) {
        this._userOrRoleNamesList.add(index, vUserOrRoleNames);
    }

    /**
     * @return a copy of the userOrRoleNames elements as an array
     */
    public UserRoleNotification[] getUserOrRoleNames() {
        return this._userOrRoleNamesList.toArray(new UserRoleNotification[0]);
    }
}
