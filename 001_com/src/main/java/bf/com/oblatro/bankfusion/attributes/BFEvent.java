/*
 * Holds the descriptive fields of one event: three strings, a subsystem code and three int values,
 * each with its own getter and setter and no rules across fields. The int fields start at 0, so an
 * unset event number or flag reads the same as one set to 0.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * An event collected during a process: its ID, number, message, description, subsystem and the
 * collectable and handleable flags.
 */
public class BFEvent implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _eventID;

    private int _eventNumber;

    private String _eventMessage;

    private String _description;

    private String _subsystemCode;

    /**
     * Stored as an int rather than a boolean, so any value is accepted. Nothing here limits it to
     * 0 and 1, and the same holds for the handleable flag.
     */
    private int _isCollectable;

    private int _isHandleable;

    public BFEvent() {
    }

    public String getEventID() {
        return this._eventID;
    }

    public void setEventID(final String vEventID) {
        this._eventID = vEventID;
    }

    public int getEventNumber() {
        return this._eventNumber;
    }

    public void setEventNumber(final int vEventNumber) {
        this._eventNumber = vEventNumber;
    }

    public String getEventMessage() {
        return this._eventMessage;
    }

    public void setEventMessage(final String vEventMessage) {
        this._eventMessage = vEventMessage;
    }

    public String getDescription() {
        return this._description;
    }

    public void setDescription(final String vDescription) {
        this._description = vDescription;
    }

    public String getSubsystemCode() {
        return this._subsystemCode;
    }

    public void setSubsystemCode(final String vSubsystemCode) {
        this._subsystemCode = vSubsystemCode;
    }

    public int getIsCollectable() {
        return this._isCollectable;
    }

    public void setIsCollectable(final int vIsCollectable) {
        this._isCollectable = vIsCollectable;
    }

    public int getIsHandleable() {
        return this._isHandleable;
    }

    public void setIsHandleable(final int vIsHandleable) {
        this._isHandleable = vIsHandleable;
    }
}
