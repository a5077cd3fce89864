/*
 * Carries one event code's settings and its per-locale messages as a serializable bean. The scalar
 * fields have plain getters and setters with no checks, and each is null until set. The message
 * entries live in a list that starts empty and grows only through the two add methods; it is read
 * by index, as an array or by count. Nothing removes duplicates, so adding the same locale twice
 * keeps both entries.
 */
package bf.com.oblatro.bf.attributes;

import java.util.ArrayList;
import java.util.List;

/**
 * Details of an event code as maintained by the event code services: number, host module, severity,
 * handling flags and the messages per locale.
 */
public class EventCodeDetails implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _EVENTCODEID;
    /**
     * The number is wrapped in an EventCodeNum, so callers read it as
     * getEventCodeNumber().getEVENTCODENUMBER(); that call throws NullPointerException if no
     * wrapper was set.
     */
    private EventCodeNum _eventCodeNumber;
    private String _HOSTID;
    private String _HOSTMODULEID;
    private String _SEVERITY;
    private String _DESCRIPTION;
    private String _HANDLER;
    /**
     * These are Boolean wrappers, so each flag has three states: true, false, or null when never
     * set.
     */
    private Boolean _HANDLEABLE;
    private Boolean _COLLECTIBLE;
    private Boolean _USERCONFIGURABLE;
    /**
     * Created at construction so the list methods never meet null; no setter replaces or clears
     * it.
     */
    private List<EventCodeMsgDetails> _eventCodeMsgDetailsList = new ArrayList<EventCodeMsgDetails>();

    public String getEVENTCODEID() {
        return _EVENTCODEID;
    }

    public void setEVENTCODEID(String EVENTCODEID) {
        _EVENTCODEID = EVENTCODEID;
    }

    public EventCodeNum getEventCodeNumber() {
        return _eventCodeNumber;
    }

    public void setEventCodeNumber(EventCodeNum eventCodeNumber) {
        _eventCodeNumber = eventCodeNumber;
    }

    public String getHOSTID() {
        return _HOSTID;
    }

    public void setHOSTID(String HOSTID) {
        _HOSTID = HOSTID;
    }

    public String getHOSTMODULEID() {
        return _HOSTMODULEID;
    }

    public void setHOSTMODULEID(String HOSTMODULEID) {
        _HOSTMODULEID = HOSTMODULEID;
    }

    public String getSEVERITY() {
        return _SEVERITY;
    }

    public void setSEVERITY(String SEVERITY) {
        _SEVERITY = SEVERITY;
    }

    public String getDESCRIPTION() {
        return _DESCRIPTION;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        _DESCRIPTION = DESCRIPTION;
    }

    public String getHANDLER() {
        return _HANDLER;
    }

    public void setHANDLER(String HANDLER) {
        _HANDLER = HANDLER;
    }

    public Boolean getHANDLEABLE() {
        return _HANDLEABLE;
    }

    public void setHANDLEABLE(Boolean HANDLEABLE) {
        _HANDLEABLE = HANDLEABLE;
    }

    public Boolean getCOLLECTIBLE() {
        return _COLLECTIBLE;
    }

    public void setCOLLECTIBLE(Boolean COLLECTIBLE) {
        _COLLECTIBLE = COLLECTIBLE;
    }

    public Boolean getUSERCONFIGURABLE() {
        return _USERCONFIGURABLE;
    }

    public void setUSERCONFIGURABLE(Boolean USERCONFIGURABLE) {
        _USERCONFIGURABLE = USERCONFIGURABLE;
    }

    /**
     * Appends at the end; null is accepted, since ArrayList allows it.
     */
    public void addEventCodeMsgDetails(EventCodeMsgDetails vEventCodeMsgDetails) {
        _eventCodeMsgDetailsList.add(vEventCodeMsgDetails);
    }

    /**
     * Inserts an entry at the given position (0 to the count; the count appends).
     */
    public void addEventCodeMsgDetails(int index, EventCodeMsgDetails vEventCodeMsgDetails) {
        // Throws IndexOutOfBoundsException for a negative index or one above the count; inserting
        // at 1 into [A, B] gives [A, new, B].
        _eventCodeMsgDetailsList.add(index, vEventCodeMsgDetails);
    }

    public EventCodeMsgDetails getEventCodeMsgDetails(int index) {
        // Throws IndexOutOfBoundsException for an index below 0 or at or above the count; with 2
        // entries, only 0 and 1 are valid.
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
