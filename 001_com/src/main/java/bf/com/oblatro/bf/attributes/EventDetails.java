/*
 * A serializable bean of three independent fields with plain getters and setters; nothing is
 * validated, and each field is null until set.
 */
package bf.com.oblatro.bf.attributes;

/**
 * An event code as a member of an event group: its number, host module and description.
 */
public class EventDetails implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Held as a plain Integer here, unlike EventCodeDetails, which wraps the number in an
     * EventCodeNum object.
     */
    private Integer _eventCodeNumber;
    private String _hostModuleId;
    private String _description;

    public Integer getEventCodeNumber() {
        return _eventCodeNumber;
    }

    public void setEventCodeNumber(Integer eventCodeNumber) {
        _eventCodeNumber = eventCodeNumber;
    }

    public String getHostModuleId() {
        return _hostModuleId;
    }

    public void setHostModuleId(String hostModuleId) {
        _hostModuleId = hostModuleId;
    }

    public String getDescription() {
        return _description;
    }

    public void setDescription(String description) {
        _description = description;
    }
}
