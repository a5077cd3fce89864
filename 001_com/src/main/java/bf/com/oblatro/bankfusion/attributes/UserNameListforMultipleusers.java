package bf.com.oblatro.bankfusion.attributes;

/**
 * A list of users: one {@link UserNameforMultipleUsers} per user.
 */
public class UserNameListforMultipleusers implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<UserNameforMultipleUsers> _usersList = new java.util.ArrayList<UserNameforMultipleUsers>();

    public UserNameListforMultipleusers() {
    }

    public void addUsers(final UserNameforMultipleUsers vUsers) {
        this._usersList.add(vUsers);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addUsers(final int index, final UserNameforMultipleUsers vUsers) {
        this._usersList.add(index, vUsers);
    }

    /**
     * @return a copy of the users elements as an array
     */
    public UserNameforMultipleUsers[] getUsers() {
        return this._usersList.toArray(new UserNameforMultipleUsers[0]);
    }
}
