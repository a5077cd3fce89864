package bf.com.oblatro.bf.attributes;

import java.util.ArrayList;
import java.util.List;

/**
 * The organisation groups (roles) to take away from a user.
 */
public class UserGroupsToRemove implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> _groupList = new ArrayList<String>();

    public void addGroup(String vGroup) {
        _groupList.add(vGroup);
    }

    /**
     * Inserts an entry at the given position (0 to the count; the count appends).
     */
    public void addGroup(int index, String vGroup) {
        _groupList.add(index, vGroup);
    }

    public String getGroup(int index) {
        return _groupList.get(index);
    }

    /**
     * Returns the entries in order, as a new array (empty when there are none).
     */
    public String[] getGroup() {
        return _groupList.toArray(new String[_groupList.size()]);
    }

    public int getGroupCount() {
        return _groupList.size();
    }
}
