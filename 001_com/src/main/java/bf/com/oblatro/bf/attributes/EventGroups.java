package bf.com.oblatro.bf.attributes;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of event group IDs, such as the groups to delete.
 */
public class EventGroups implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private List<EventGroupID> _eventGroupIdsList = new ArrayList<EventGroupID>();

    public void addEventGroupIds(EventGroupID vEventGroupIds) {
        _eventGroupIdsList.add(vEventGroupIds);
    }

    /**
     * Inserts an entry at the given position (0 to the count; the count appends).
     */
    public void addEventGroupIds(int index, EventGroupID vEventGroupIds) {
        _eventGroupIdsList.add(index, vEventGroupIds);
    }

    public EventGroupID getEventGroupIds(int index) {
        return _eventGroupIdsList.get(index);
    }

    /**
     * Returns the entries in order, as a new array (empty when there are none).
     */
    public EventGroupID[] getEventGroupIds() {
        return _eventGroupIdsList.toArray(new EventGroupID[_eventGroupIdsList.size()]);
    }

    public int getEventGroupIdsCount() {
        return _eventGroupIdsList.size();
    }
}
