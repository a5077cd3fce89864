/*
 * A serializable bean with three strings (user name, zone and microflow name) and a payload typed
 * as Object. Each is stored and returned unchanged through its own setter and getter, and all are
 * null until set.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * A request for the supervisors of a user: the user name, zone, the microflow asking and its
 * payload.
 */
public class GetSupervisorsRequestPayload implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _userName;

    private String _zone;

    private String _microflowName;

    /**
     * Typed as Object, so any payload fits. Serializing this request throws
     * NotSerializableException when the payload is not itself serializable.
     */
    private Object _payload;

    public GetSupervisorsRequestPayload() {
    }

    public String getUserName() {
        return this._userName;
    }

    public void setUserName(final String vUserName) {
        this._userName = vUserName;
    }

    public String getZone() {
        return this._zone;
    }

    public void setZone(final String vZone) {
        this._zone = vZone;
    }

    public String getMicroflowName() {
        return this._microflowName;
    }

    public void setMicroflowName(final String vMicroflowName) {
        this._microflowName = vMicroflowName;
    }

    public Object getPayload() {
        return this._payload;
    }

    public void setPayload(final Object vPayload) {
        this._payload = vPayload;
    }
}
