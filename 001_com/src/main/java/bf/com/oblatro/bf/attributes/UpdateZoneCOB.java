/*
 * Pairs a zone name with a running flag as a serializable bean; both start null.
 */
package bf.com.oblatro.bf.attributes;

/**
 * Tells whether close of business is running in a zone.
 */
public class UpdateZoneCOB implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _zoneName;
    private Boolean _COBisRunning;

    public String getZoneName() {
        return _zoneName;
    }

    public void setZoneName(String zoneName) {
        _zoneName = zoneName;
    }

    public Boolean getCOBisRunning() {
        return _COBisRunning;
    }

    /**
     * Returns the same value as getCOBisRunning; because it returns a Boolean, the result can be
     * null, and unboxing a null result throws NullPointerException.
     */
    public Boolean isCOBisRunning() {
        return _COBisRunning;
    }

    public void setCOBisRunning(Boolean COBisRunning) {
        _COBisRunning = COBisRunning;
    }
}
