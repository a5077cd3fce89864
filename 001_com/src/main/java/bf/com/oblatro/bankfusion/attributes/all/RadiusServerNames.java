package bf.com.oblatro.bankfusion.attributes.all;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of RADIUS server names.
 */
public class RadiusServerNames implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> _serverNameList = new ArrayList<String>();

    public void addServerName(String vServerName) {
        _serverNameList.add(vServerName);
    }

    /**
     * Inserts an entry at the given position (0 to the count; the count appends).
     */
    public void addServerName(int index, String vServerName) {
        _serverNameList.add(index, vServerName);
    }

    public String getServerName(int index) {
        return _serverNameList.get(index);
    }

    /**
     * Returns the entries in order, as a new array (empty when there are none).
     */
    public String[] getServerName() {
        return _serverNameList.toArray(new String[_serverNameList.size()]);
    }

    public int getServerNameCount() {
        return _serverNameList.size();
    }
}
