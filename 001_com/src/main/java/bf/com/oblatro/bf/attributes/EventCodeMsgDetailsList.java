package bf.com.oblatro.bf.attributes;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of event code messages, one per locale.
 */
public class EventCodeMsgDetailsList implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private List<EventCodeMsgDetails> _eventCodeMsgDetailsList = new ArrayList<EventCodeMsgDetails>();

    public void addEventCodeMsgDetails(EventCodeMsgDetails vEventCodeMsgDetails) {
        _eventCodeMsgDetailsList.add(vEventCodeMsgDetails);
    }

    /**
     * Inserts an entry at the given position (0 to the count; the count appends).
     */
    public void addEventCodeMsgDetails(int index, EventCodeMsgDetails vEventCodeMsgDetails) {
        _eventCodeMsgDetailsList.add(index, vEventCodeMsgDetails);
    }

    public EventCodeMsgDetails getEventCodeMsgDetails(int index) {
        return _eventCodeMsgDetailsList.get(index);
    }

    /**
     * Returns the entries in order, as a new array (empty when there are none).
     */
    public EventCodeMsgDetails[] getEventCodeMsgDetails() {
        return _eventCodeMsgDetailsList.toArray(new EventCodeMsgDetails[_eventCodeMsgDetailsList.size()]);
    }

    public int getEventCodeMsgDetailsCount() {
        return _eventCodeMsgDetailsList.size();
    }
}
