package bf.com.oblatro.bf.attributes;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of users.
 */
public class UserInformation implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private List<User> _userInformationList = new ArrayList<User>();
    private String _hostExtension;
    private String _userExtension;

    /**
     * Inserts an entry at the given position (0 to the count; the count appends).
     */
    public void addUserInformation(int index, User vUserInformation) {
        _userInformationList.add(index, vUserInformation);
    }

    public User getUserInformation(int index) {
        return _userInformationList.get(index);
    }

    /**
     * Returns the entries in order, as a new array (empty when there are none).
     */
    public User[] getUserInformation() {
        return _userInformationList.toArray(new User[_userInformationList.size()]);
    }

    public int getUserInformationCount() {
        return _userInformationList.size();
    }

    /**
     * Replaces all entries with those of the given array, in its order.
     */
    public void setUserInformation(User[] vUserInformationArray) {
        _userInformationList.clear();
        for (int i = 0; i < vUserInformationArray.length; i++) {
            _userInformationList.add(vUserInformationArray[i]);
        }
    }

    public String getHostExtension() {
        return _hostExtension;
    }

    public void setHostExtension(String hostExtension) {
        _hostExtension = hostExtension;
    }

    public String getUserExtension() {
        return _userExtension;
    }

    public void setUserExtension(String userExtension) {
        _userExtension = userExtension;
    }
}
