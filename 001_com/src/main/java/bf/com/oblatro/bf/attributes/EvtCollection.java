package bf.com.oblatro.bf.attributes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * An ordered collection of events, such as the validation events collected by a microflow.
 */
public class EvtCollection implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private List<Event> _eventList = new ArrayList<Event>();

    public void addEvent(Event vEvent) {
        _eventList.add(vEvent);
    }

    /**
     * Inserts an entry at the given position (0 to the count; the count appends).
     */
    public void addEvent(int index, Event vEvent) {
        _eventList.add(index, vEvent);
    }

    public Enumeration<Event> enumerateEvent() {
        return Collections.enumeration(_eventList);
    }

    public Event getEvent(int index) {
        return _eventList.get(index);
    }

    /**
     * Returns the entries in order, as a new array (empty when there are none).
     */
    public Event[] getEvent() {
        return _eventList.toArray(new Event[_eventList.size()]);
    }

    public int getEventCount() {
        return _eventList.size();
    }
}
