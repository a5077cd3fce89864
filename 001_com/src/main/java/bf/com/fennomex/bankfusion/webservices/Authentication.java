package bf.com.fennomex.bankfusion.webservices;

/**
 * The authentication block of the generic SOAP header: either a user name or the caller's user
 * locator with the CAS URLs of its session.
 */
public class Authentication implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _userName;
    private String _userLocator;
    private String _casRestletUrl;
    private String _casValidateUrl;

    public String getUserName() {
        return _userName;
    }

    public void setUserName(String userName) {
        _userName = userName;
    }

    public String getUserLocator() {
        return _userLocator;
    }

    public void setUserLocator(String userLocator) {
        _userLocator = userLocator;
    }

    public String getCasRestletUrl() {
        return _casRestletUrl;
    }

    public void setCasRestletUrl(String casRestletUrl) {
        _casRestletUrl = casRestletUrl;
    }

    public String getCasValidateUrl() {
        return _casValidateUrl;
    }

    public void setCasValidateUrl(String casValidateUrl) {
        _casValidateUrl = casValidateUrl;
    }
}
