/*
 * Bundles the values one authentication call needs into a single serializable object: a method
 * name that selects the operation, two URLs, a user name and password, and the ticket and service
 * strings. Callers fill only the fields their chosen operation reads. Every field starts null and
 * each setter stores whatever it is passed, so any check of presence or format is left to the code
 * that consumes the object.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * The input of a CAS authentication call: the method to invoke, the CAS and validation URLs, the
 * user's credentials, the ticket-granting ticket, the service and its service ticket.
 */
public class AuthenticationInput implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _methodName;

    private String _casUrl;

    private String _casValidateUrl;

    private String _userName;

    /**
     * Held as a plain String; the field is not transient, so it is written out with the rest of
     * the object whenever an instance is serialized.
     */
    private String _password;

    private String _tgt;

    private String _service;

    private String _serviceTicket;

    public AuthenticationInput() {
    }

    public String getMethodName() {
        return this._methodName;
    }

    public void setMethodName(final String vMethodName) {
        this._methodName = vMethodName;
    }

    public String getCasUrl() {
        return this._casUrl;
    }

    public void setCasUrl(final String vCasUrl) {
        this._casUrl = vCasUrl;
    }

    public String getCasValidateUrl() {
        return this._casValidateUrl;
    }

    public void setCasValidateUrl(final String vCasValidateUrl) {
        this._casValidateUrl = vCasValidateUrl;
    }

    public String getUserName() {
        return this._userName;
    }

    public void setUserName(final String vUserName) {
        this._userName = vUserName;
    }

    public String getPassword() {
        return this._password;
    }

    public void setPassword(final String vPassword) {
        this._password = vPassword;
    }

    public String getTgt() {
        return this._tgt;
    }

    public void setTgt(final String vTgt) {
        this._tgt = vTgt;
    }

    public String getService() {
        return this._service;
    }

    public void setService(final String vService) {
        this._service = vService;
    }

    public String getServiceTicket() {
        return this._serviceTicket;
    }

    public void setServiceTicket(final String vServiceTicket) {
        this._serviceTicket = vServiceTicket;
    }
}
