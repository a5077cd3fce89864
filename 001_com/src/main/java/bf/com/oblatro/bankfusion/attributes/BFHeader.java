package bf.com.oblatro.bankfusion.attributes;

/**
 * The header sent with a web service request: the zone of the caller and the correlation ID of the
 * request.
 */
public class BFHeader implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _zone;

    private String _correlationID;

    public BFHeader() {
    }

    public String getZone() {
        return this._zone;
    }

    public void setZone(final String vZone) {
        this._zone = vZone;
    }

    public String getCorrelationID() {
        return this._correlationID;
    }

    public void setCorrelationID(final String vCorrelationID) {
        this._correlationID = vCorrelationID;
    }
}
