/*
 * Describes one entry of a navigation group as a serializable bean; a ServiceLinkGroup holds these
 * in its list, and each link may carry its own RequestDataEntries for the service it names.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * A link to a service (microflow) in the navigation panel: its index, name, display name, status,
 * request data and the enabled and active flags.
 */
public class ServiceLink implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A primitive int, so an index that was never set reads as 0 rather than null.
     */
    private int _index;

    private String _serviceName;

    private String _serviceDisplayName;

    private String _status;

    /**
     * Null until setRequestData runs; the getter returns this same object, so entries added
     * through it change this link.
     */
    private RequestDataEntries _requestData;

    /**
     * Primitive, so it reads false until set; the same holds for the active flag below.
     */
    private boolean _enabled;

    private boolean _isActive;

    public ServiceLink() {
    }

    public int getIndex() {
        return this._index;
    }

    public void setIndex(final int vIndex) {
        this._index = vIndex;
    }

    public String getServiceName() {
        return this._serviceName;
    }

    public void setServiceName(final String vServiceName) {
        this._serviceName = vServiceName;
    }

    public String getServiceDisplayName() {
        return this._serviceDisplayName;
    }

    public void setServiceDisplayName(final String vServiceDisplayName) {
        this._serviceDisplayName = vServiceDisplayName;
    }

    public String getStatus() {
        return this._status;
    }

    public void setStatus(final String vStatus) {
        this._status = vStatus;
    }

    public RequestDataEntries getRequestData() {
        return this._requestData;
    }

    public void setRequestData(final RequestDataEntries vRequestData) {
        this._requestData = vRequestData;
    }

    /**
     * Named with get rather than is, although the field is a primitive boolean.
     */
    public boolean getEnabled() {
        return this._enabled;
    }

    public void setEnabled(final boolean vEnabled) {
        this._enabled = vEnabled;
    }

    public boolean getIsActive() {
        return this._isActive;
    }

    public void setIsActive(final boolean vIsActive) {
        this._isActive = vIsActive;
    }
}
