/*
 * Pairs a zone name with a new business date in a serializable bean that has no checks.
 */
package bf.com.oblatro.bankfusion.attributes.all;

import java.sql.Timestamp;

/**
 * A new business date for a zone.
 */
public class ZoneBusinessDate implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _ZONENAME;
    /**
     * Timestamp is mutable, and the getter returns this same object, so changes a caller makes to
     * it show here.
     */
    private Timestamp _NEWBUSINESSDATE;

    public String getZONENAME() {
        return _ZONENAME;
    }

    public void setZONENAME(String ZONENAME) {
        _ZONENAME = ZONENAME;
    }

    public Timestamp getNEWBUSINESSDATE() {
        return _NEWBUSINESSDATE;
    }

    public void setNEWBUSINESSDATE(Timestamp NEWBUSINESSDATE) {
        _NEWBUSINESSDATE = NEWBUSINESSDATE;
    }
}
