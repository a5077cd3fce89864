package bf.com.oblatro.bf.attributes;

import java.util.ArrayList;
import java.util.List;

/**
 * The zones to take away from a user.
 */
public class UserZonesToRemove implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> _zoneList = new ArrayList<String>();

    public void addZone(String vZone) {
        _zoneList.add(vZone);
    }

    /**
     * Inserts an entry at the given position (0 to the count; the count appends).
     */
    public void addZone(int index, String vZone) {
        _zoneList.add(index, vZone);
    }

    public String getZone(int index) {
        return _zoneList.get(index);
    }

    /**
     * Returns the entries in order, as a new array (empty when there are none).
     */
    public String[] getZone() {
        return _zoneList.toArray(new String[_zoneList.size()]);
    }

    public int getZoneCount() {
        return _zoneList.size();
    }
}
