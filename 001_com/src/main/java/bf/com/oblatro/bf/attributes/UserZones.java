package bf.com.oblatro.bf.attributes;

/**
 * A zone a user may work in.
 */
public class UserZones implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _zone;

    public String getZone() {
        return _zone;
    }

    public void setZone(String zone) {
        _zone = zone;
    }
}
