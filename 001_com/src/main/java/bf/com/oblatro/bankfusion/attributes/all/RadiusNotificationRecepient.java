/*
 * Holds one recipient's name and e-mail address as Strings. Both are stored and returned as given
 * and stay null until set.
 */
package bf.com.oblatro.bankfusion.attributes.all;

/**
 * A recipient of RADIUS notification e-mails: name and e-mail address.
 */
public class RadiusNotificationRecepient implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _name;
    private String _emailAddress;

    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    public String getEmailAddress() {
        return _emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        _emailAddress = emailAddress;
    }
}
