package bf.com.oblatro.bankfusion.attributes.all;

import java.util.ArrayList;
import java.util.List;

/**
 * The zones of a permission.
 */
public class ZonePermissionList implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private List<ZonePermList> _zonePermListList = new ArrayList<ZonePermList>();

    public void addZonePermList(ZonePermList vZonePermList) {
        _zonePermListList.add(vZonePermList);
    }

    /**
     * Inserts an entry at the given position (0 to the count; the count appends).
     */
    public void addZonePermList(int index, ZonePermList vZonePermList) {
        _zonePermListList.add(index, vZonePermList);
    }

    public ZonePermList getZonePermList(int index) {
        return _zonePermListList.get(index);
    }

    /**
     * Returns the entries in order, as a new array (empty when there are none).
     */
    public ZonePermList[] getZonePermList() {
        return _zonePermListList.toArray(new ZonePermList[_zonePermListList.size()]);
    }

    public int getZonePermListCount() {
        return _zonePermListList.size();
    }
}
