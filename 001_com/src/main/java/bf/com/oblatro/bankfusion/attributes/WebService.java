/*
 * Carries the names, headers, payloads and settings of one web service call as a serializable
 * bean. Each accessor pair reads or writes a single field with no checks. Request and response
 * live on the same object, and nothing here orders their use.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * A web service call: the service and operation names, the request and response payloads, the BF
 * header, a custom header and its namespace, the WS-Security type, whether a security check is
 * required and the timeout.
 */
public class WebService implements java.io.Serializable {

    /**
     * The fixed ID stops Java from deriving one from the class shape, so adding a member does not
     * break streams written earlier.
     */
    private static final long serialVersionUID = 1L;

    private String _serviceName;

    private String _operationName;

    /**
     * Typed as Object so any payload form fits, and a caller must cast what getRequestPayload
     * returns to the type it expects.
     */
    private Object _requestPayload;

    /**
     * Also Object, so it stays null until a setter runs and needs the same cast when read.
     */
    private Object _responsePayload;

    private BFHeader _bfHeader;

    /**
     * The header object and _customHeaderNS are stored separately, and neither is checked against
     * the other.
     */
    private Object _customHeader;

    private String _customHeaderNS;

    /**
     * The security type is held as free text, and this class accepts any String, including null.
     */
    private String _WSSecurityType;

    /**
     * This field is primitive, so it reads false until set.
     */
    private boolean _securityCheckRequired;

    /**
     * This primitive int is 0 until set, and this class fixes no unit for it.
     */
    private int _timeOut;

    public WebService() {
    }

    public String getServiceName() {
        return this._serviceName;
    }

    public void setServiceName(final String vServiceName) {
        this._serviceName = vServiceName;
    }

    public String getOperationName() {
        return this._operationName;
    }

    public void setOperationName(final String vOperationName) {
        this._operationName = vOperationName;
    }

    public Object getRequestPayload() {
        return this._requestPayload;
    }

    public void setRequestPayload(final Object vRequestPayload) {
        this._requestPayload = vRequestPayload;
    }

    public Object getResponsePayload() {
        return this._responsePayload;
    }

    public void setResponsePayload(final Object vResponsePayload) {
        this._responsePayload = vResponsePayload;
    }

    public BFHeader getBfHeader() {
        return this._bfHeader;
    }

    public void setBfHeader(final BFHeader vBfHeader) {
        this._bfHeader = vBfHeader;
    }

    public Object getCustomHeader() {
        return this._customHeader;
    }

    public void setCustomHeader(final Object vCustomHeader) {
        this._customHeader = vCustomHeader;
    }

    public String getCustomHeaderNS() {
        return this._customHeaderNS;
    }

    public void setCustomHeaderNS(final String vCustomHeaderNS) {
        this._customHeaderNS = vCustomHeaderNS;
    }

    public String getWSSecurityType() {
        return this._WSSecurityType;
    }

    public void setWSSecurityType(final String vWSSecurityType) {
        this._WSSecurityType = vWSSecurityType;
    }

    public boolean getSecurityCheckRequired() {
        return this._securityCheckRequired;
    }

    public void setSecurityCheckRequired(final boolean vSecurityCheckRequired) {
        this._securityCheckRequired = vSecurityCheckRequired;
    }

    public int getTimeOut() {
        return this._timeOut;
    }

    public void setTimeOut(final int vTimeOut) {
        this._timeOut = vTimeOut;
    }
}
