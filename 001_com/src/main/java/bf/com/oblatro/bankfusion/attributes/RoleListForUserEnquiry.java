package bf.com.oblatro.bankfusion.attributes;

/**
 * The roles of a user: one {@link RoleNameForUser} per role.
 */
public class RoleListForUserEnquiry implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<RoleNameForUser> _usersList = new java.util.ArrayList<RoleNameForUser>();

    public RoleListForUserEnquiry() {
    }

    public void addUsers(final RoleNameForUser vUsers) {
        this._usersList.add(vUsers);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addUsers(final int index, final RoleNameForUser vUsers) {
        this._usersList.add(index, vUsers);
    }

    /**
     * @return a copy of the users elements as an array
     */
    public RoleNameForUser[] getUsers() {
        return this._usersList.toArray(new RoleNameForUser[0]);
    }
}
