/*
 * A serializable bean that holds a single response string, null until setResponse is called and
 * returned unchanged by getResponse.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * The response text of an encryption service operation.
 */
public class EncryptionResponse implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _response;

    public EncryptionResponse() {
    }

    public String getResponse() {
        return this._response;
    }

    public void setResponse(final String vResponse) {
        this._response = vResponse;
    }
}
