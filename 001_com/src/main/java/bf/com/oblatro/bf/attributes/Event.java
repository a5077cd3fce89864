/*
 * Holds one event's fields as a serializable bean, and each getter returns exactly what its setter
 * last stored, with no checks or conversion. Every field stays null until it is set. The message
 * parameters are kept as an EvtMsgParams object by reference.
 */
package bf.com.oblatro.bf.attributes;

/**
 * A raised event as passed between microflows: its code, message, severity (Error, Warning or
 * Information) and message parameters.
 */
public class Event implements java.io.Serializable {

    /**
     * Serialization version; changing it makes Event objects serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String _eventID;
    private Integer _eventNumber;
    private String _eventMessage;
    private String _severity;
    private String _description;
    private String _subsystemCode;
    /**
     * The handleable and collectable flags are held as Integer rather than Boolean, so null means
     * unset; the shown code gives no meaning to particular numbers.
     */
    private Integer _isHandleable;
    private Integer _isCollectable;
    private EvtMsgParams _messageParameters;

    public String getEventID() {
        return _eventID;
    }

    public void setEventID(String eventID) {
        _eventID = eventID;
    }

    public Integer getEventNumber() {
        return _eventNumber;
    }

    public void setEventNumber(Integer eventNumber) {
        _eventNumber = eventNumber;
    }

    public String getEventMessage() {
        return _eventMessage;
    }

    public void setEventMessage(String eventMessage) {
        _eventMessage = eventMessage;
    }

    public String getSeverity() {
        return _severity;
    }

    public void setSeverity(String severity) {
        _severity = severity;
    }

    public String getDescription() {
        return _description;
    }

    public void setDescription(String description) {
        _description = description;
    }

    public String getSubsystemCode() {
        return _subsystemCode;
    }

    public void setSubsystemCode(String subsystemCode) {
        _subsystemCode = subsystemCode;
    }

    public Integer getIsHandleable() {
        return _isHandleable;
    }

    public void setIsHandleable(Integer isHandleable) {
        _isHandleable = isHandleable;
    }

    public Integer getIsCollectable() {
        return _isCollectable;
    }

    public void setIsCollectable(Integer isCollectable) {
        _isCollectable = isCollectable;
    }

    public EvtMsgParams getMessageParameters() {
        return _messageParameters;
    }

    /**
     * Stores the given object itself, not a copy, so later changes to those parameters show
     * through this event.
     */
    public void setMessageParameters(EvtMsgParams messageParameters) {
        _messageParameters = messageParameters;
    }
}
