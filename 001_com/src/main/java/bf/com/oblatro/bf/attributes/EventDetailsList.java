package bf.com.oblatro.bf.attributes;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of event codes, such as those to remove from an event group.
 */
public class EventDetailsList implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private List<EventDetails> _eventCodeList = new ArrayList<EventDetails>();

    public void addEventCode(EventDetails vEventCode) {
        _eventCodeList.add(vEventCode);
    }

    /**
     * Inserts an entry at the given position (0 to the count; the count appends).
     */
    public void addEventCode(int index, EventDetails vEventCode) {
        _eventCodeList.add(index, vEventCode);
    }

    public EventDetails getEventCode(int index) {
        return _eventCodeList.get(index);
    }

    /**
     * Returns the entries in order, as a new array (empty when there are none).
     */
    public EventDetails[] getEventCode() {
        return _eventCodeList.toArray(new EventDetails[_eventCodeList.size()]);
    }

    public int getEventCodeCount() {
        return _eventCodeList.size();
    }
}
