package bf.com.oblatro.bf.attributes;

import java.util.ArrayList;
import java.util.List;

/**
 * An event group with its display name, short description and member event codes.
 */
public class EventGroupDetails implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _EVENTGROUPID;
    private String _EVENTGRPDISPLAYNAME;
    private String _EVENTGRPSHORTDESC;
    private List<EventDetails> _eventsList = new ArrayList<EventDetails>();

    public String getEVENTGROUPID() {
        return _EVENTGROUPID;
    }

    public void setEVENTGROUPID(String EVENTGROUPID) {
        _EVENTGROUPID = EVENTGROUPID;
    }

    public String getEVENTGRPDISPLAYNAME() {
        return _EVENTGRPDISPLAYNAME;
    }

    public void setEVENTGRPDISPLAYNAME(String EVENTGRPDISPLAYNAME) {
        _EVENTGRPDISPLAYNAME = EVENTGRPDISPLAYNAME;
    }

    public String getEVENTGRPSHORTDESC() {
        return _EVENTGRPSHORTDESC;
    }

    public void setEVENTGRPSHORTDESC(String EVENTGRPSHORTDESC) {
        _EVENTGRPSHORTDESC = EVENTGRPSHORTDESC;
    }

    public void addEvents(EventDetails vEvents) {
        _eventsList.add(vEvents);
    }

    /**
     * Inserts an entry at the given position (0 to the count; the count appends).
     */
    public void addEvents(int index, EventDetails vEvents) {
        _eventsList.add(index, vEvents);
    }

    public EventDetails getEvents(int index) {
        return _eventsList.get(index);
    }

    /**
     * Returns the entries in order, as a new array (empty when there are none).
     */
    public EventDetails[] getEvents() {
        return _eventsList.toArray(new EventDetails[_eventsList.size()]);
    }

    public int getEventsCount() {
        return _eventsList.size();
    }
}
