/*
 * Wraps one group ID string as a serializable bean; it is null until set, and the setter accepts
 * any value, null included.
 */
package bf.com.oblatro.bf.attributes;

/**
 * The ID of an event group.
 */
public class EventGroupID implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _EVENTGROUPID;

    public String getEVENTGROUPID() {
        return _EVENTGROUPID;
    }

    public void setEVENTGROUPID(String EVENTGROUPID) {
        _EVENTGROUPID = EVENTGROUPID;
    }
}
