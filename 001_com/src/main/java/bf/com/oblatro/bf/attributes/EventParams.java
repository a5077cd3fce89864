package bf.com.oblatro.bf.attributes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * The parameters of a validation event, in message order.
 */
public class EventParams implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private List<EventParam> _eventParamsList = new ArrayList<EventParam>();

    public void addEventParams(EventParam vEventParams) {
        _eventParamsList.add(vEventParams);
    }

    /**
     * Inserts an entry at the given position (0 to the count; the count appends).
     */
    public void addEventParams(int index, EventParam vEventParams) {
        _eventParamsList.add(index, vEventParams);
    }

    public Enumeration<EventParam> enumerateEventParams() {
        return Collections.enumeration(_eventParamsList);
    }

    /**
     * Returns the entries in order, as a new array (empty when there are none).
     */
    public EventParam[] getEventParams() {
        return _eventParamsList.toArray(new EventParam[_eventParamsList.size()]);
    }

    public int getEventParamsCount() {
        return _eventParamsList.size();
    }
}
