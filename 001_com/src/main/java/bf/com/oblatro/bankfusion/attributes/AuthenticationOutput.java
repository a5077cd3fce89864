/*
 * Collects the outcome of one authentication call as six strings: two result values, the user
 * name, two tickets and an error text. The fields are independent, so a caller reads whichever
 * ones the invoked operation filled and treats the rest as null. Nothing here ties the error to
 * the results.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * The result of a CAS authentication call: the authentication and service validation results, the
 * user name, the tickets obtained and the error text, if any.
 */
public class AuthenticationOutput implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _authenticationResult;

    private String _serviceValidationResult;

    private String _userName;

    private String _tgt;

    private String _serviceTicket;

    /**
     * Null unless a caller sets it. Setting the result fields does not clear it, so a reused
     * instance can carry an old error alongside new results.
     */
    private String _error;

    public AuthenticationOutput() {
    }

    public String getAuthenticationResult() {
        return this._authenticationResult;
    }

    public void setAuthenticationResult(final String vAuthenticationResult) {
        this._authenticationResult = vAuthenticationResult;
    }

    public String getServiceValidationResult() {
        return this._serviceValidationResult;
    }

    public void setServiceValidationResult(final String vServiceValidationResult) {
        this._serviceValidationResult = vServiceValidationResult;
    }

    public String getUserName() {
        return this._userName;
    }

    public void setUserName(final String vUserName) {
        this._userName = vUserName;
    }

    public String getTgt() {
        return this._tgt;
    }

    public void setTgt(final String vTgt) {
        this._tgt = vTgt;
    }

    public String getServiceTicket() {
        return this._serviceTicket;
    }

    public void setServiceTicket(final String vServiceTicket) {
        this._serviceTicket = vServiceTicket;
    }

    public String getError() {
        return this._error;
    }

    public void setError(final String vError) {
        this._error = vError;
    }
}
