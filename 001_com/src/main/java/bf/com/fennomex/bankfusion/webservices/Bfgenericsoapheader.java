package bf.com.fennomex.bankfusion.webservices;

/**
 * The generic SOAP header sent with web service calls; it carries the authentication block.
 */
public class Bfgenericsoapheader implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private Authentication _authentication;

    public Authentication getAuthentication() {
        return _authentication;
    }

    public void setAuthentication(Authentication authentication) {
        _authentication = authentication;
    }
}
