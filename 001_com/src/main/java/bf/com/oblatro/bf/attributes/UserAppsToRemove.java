package bf.com.oblatro.bf.attributes;

import java.util.ArrayList;
import java.util.List;

/**
 * The applications to take away from a user.
 */
public class UserAppsToRemove implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> _applicationList = new ArrayList<String>();

    public void addApplication(String vApplication) {
        _applicationList.add(vApplication);
    }

    /**
     * Inserts an entry at the given position (0 to the count; the count appends).
     */
    public void addApplication(int index, String vApplication) {
        _applicationList.add(index, vApplication);
    }

    public String getApplication(int index) {
        return _applicationList.get(index);
    }

    /**
     * Returns the entries in order, as a new array (empty when there are none).
     */
    public String[] getApplication() {
        return _applicationList.toArray(new String[_applicationList.size()]);
    }

    public int getApplicationCount() {
        return _applicationList.size();
    }
}
