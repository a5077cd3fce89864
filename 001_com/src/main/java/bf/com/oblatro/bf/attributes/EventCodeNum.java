/*
 * Wraps a single Integer that stays null until setEVENTCODENUMBER is called; the setter accepts
 * null and does no range check.
 */
package bf.com.oblatro.bf.attributes;

/**
 * The number of an event code.
 */
public class EventCodeNum implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private Integer _EVENTCODENUMBER;

    public Integer getEVENTCODENUMBER() {
        return _EVENTCODENUMBER;
    }

    public void setEVENTCODENUMBER(Integer EVENTCODENUMBER) {
        _EVENTCODENUMBER = EVENTCODENUMBER;
    }
}
