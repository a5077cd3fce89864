/*
 * Stores RADIUS settings in a serializable bean whose fields are all boxed or String. Each can
 * therefore be null, meaning not set, which is apart from false or zero.
 */
package bf.com.oblatro.bankfusion.attributes.all;

/**
 * System-wide settings of RADIUS (RSA) authentication: DFA support, the fail-over times of the RADIUS
 * servers and the sender address of notification e-mails.
 */
public class RSAProperties implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Unboxing a null result of getDFASupport() into a boolean throws NullPointerException.
     */
    private Boolean _DFASupport;
    /**
     * The two fail-over values are separate Integers, and this class sets no unit and no link
     * between them.
     */
    private Integer _radiusServerFailOverTime;
    private Integer _radiusTotalFailOver;
    /**
     * The sender address is stored as given, with no format check.
     */
    private String _fromEmailAddress;

    public Boolean getDFASupport() {
        return _DFASupport;
    }

    public void setDFASupport(Boolean DFASupport) {
        _DFASupport = DFASupport;
    }

    public Integer getRadiusServerFailOverTime() {
        return _radiusServerFailOverTime;
    }

    public void setRadiusServerFailOverTime(Integer radiusServerFailOverTime) {
        _radiusServerFailOverTime = radiusServerFailOverTime;
    }

    public Integer getRadiusTotalFailOver() {
        return _radiusTotalFailOver;
    }

    public void setRadiusTotalFailOver(Integer radiusTotalFailOver) {
        _radiusTotalFailOver = radiusTotalFailOver;
    }

    public String getFromEmailAddress() {
        return _fromEmailAddress;
    }

    public void setFromEmailAddress(String fromEmailAddress) {
        _fromEmailAddress = fromEmailAddress;
    }
}
