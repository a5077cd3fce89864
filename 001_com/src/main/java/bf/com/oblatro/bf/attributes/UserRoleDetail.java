package bf.com.oblatro.bf.attributes;

import java.util.ArrayList;
import java.util.List;

/**
 * The users of an organisation group (role).
 */
public class UserRoleDetail implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private List<UserRoleInfo> _userRoleDetailsList = new ArrayList<UserRoleInfo>();
    private String _hostExtension;
    private String _userExtension;

    public void addUserRoleDetails(UserRoleInfo vUserRoleDetails) {
        _userRoleDetailsList.add(vUserRoleDetails);
    }

    /**
     * Inserts an entry at the given position (0 to the count; the count appends).
     */
    public void addUserRoleDetails(int index, UserRoleInfo vUserRoleDetails) {
        _userRoleDetailsList.add(index, vUserRoleDetails);
    }

    /**
     * Returns the entries in order, as a new array (empty when there are none).
     */
    public UserRoleInfo[] getUserRoleDetails() {
        return _userRoleDetailsList.toArray(new UserRoleInfo[_userRoleDetailsList.size()]);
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
