/*
 * Holds a user ID and a user name as a serializable bean; the two are set independently,
 * unchecked, and each is null until set.
 */
package bf.com.oblatro.bf.attributes;

/**
 * A user by ID and name.
 */
public class User implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _userID;
    private String _userName;

    public String getUserID() {
        return _userID;
    }

    public void setUserID(String userID) {
        _userID = userID;
    }

    public String getUserName() {
        return _userName;
    }

    public void setUserName(String userName) {
        _userName = userName;
    }
}
