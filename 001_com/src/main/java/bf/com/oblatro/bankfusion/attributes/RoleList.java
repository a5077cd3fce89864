package bf.com.oblatro.bankfusion.attributes;

/**
 * The users of a role: one {@link UserNameForRole} per user.
 */
public class RoleList implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<UserNameForRole> _usersList = new java.util.ArrayList<UserNameForRole>();

    public RoleList() {
    }

    public void addUsers(final UserNameForRole vUsers) {
        this._usersList.add(vUsers);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addUsers(final int index, final UserNameForRole vUsers) {
        this._usersList.add(index, vUsers);
    }

    /**
     * @return a copy of the users elements as an array
     */
    public UserNameForRole[] getUsers() {
        return this._usersList.toArray(new UserNameForRole[0]);
    }
}
